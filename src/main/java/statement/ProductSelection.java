package statement;

import com.v9.app.domain.type.Product;

/**
 * Selectable product item for filtering / selection UIs
 */
public final class ProductSelection {
    public final Product product;
    public boolean selected;
    public final Boolean unlockedState;
    public final Boolean lockedState;
    public ProductSelection(Product product, boolean selected, Boolean unlockedState, Boolean lockedState) {
        super();
        this.product = product;
        this.selected = selected;
        this.unlockedState = unlockedState;
        this.lockedState = lockedState;
    }

    /**
     * Bit 4 of {@code defaultsMask} drops {@code unlockedState}; {@code lockedState} is always null.
     */
    public ProductSelection(Product product, boolean selected, Boolean unlockedState, int defaultsMask) {
        // The mask bit 4 test runs before delegation, so a set bit yields a null unlocked state
        // even when one was passed.
        this(product, selected, (defaultsMask & 4) != 0 ? null : unlockedState, (Boolean)null);
    }
}
