/*
 * Wraps a ProductRepository, rejected if null when constructed, and exposes it as a final field
 * with no other behaviour.
 */
package app.lobby;

import repository.ProductRepository;

public final class ProductGateway {
    public final ProductRepository productRepository;

    public ProductGateway(ProductRepository productRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        this.productRepository = productRepository;
    }
}
