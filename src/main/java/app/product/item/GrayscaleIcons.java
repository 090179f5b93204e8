package app.product.item;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/** The lobby's product and game icons: shown in grayscale while the product is under maintenance. */
public final class GrayscaleIcons {
    private GrayscaleIcons() {
    }

    public static void showMaintenance(ImageView icon, boolean maintenance) {
        if (maintenance) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            icon.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            icon.clearColorFilter();
        }
    }
}
