/*
 * Android view model holding a product repository and two live data holders, one for products and
 * one for errors, both created with no value set.
 */
package app.lordeto;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.holder.ApiHelperCarrier;

import kotlin.jvm.internal.Intrinsics;

public final class ProductViewModel extends ViewModel {
    public final MutableLiveData products;
    public final MutableLiveData errors;
    public final ApiHelperCarrier productRepository;

    public ProductViewModel(ApiHelperCarrier productRepository) {
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        this.productRepository = productRepository;
        this.products = new MutableLiveData();
        this.errors = new MutableLiveData();
    }
}
