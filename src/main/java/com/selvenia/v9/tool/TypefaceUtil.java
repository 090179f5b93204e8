package com.selvenia.v9.tool;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Swaps a static default Typeface field for a font loaded from assets, so views using that default
 * family show the custom font.
 */
public class TypefaceUtil {
    /**
     * Using reflection to override default typeface
     *
     * @param context                     to work with assets
     * @param defaultFontNameToOverride   for example "monospace"
     * @param customFontFileNameInAssets  file name of the font from assets (e.g. "Roboto-Medium.ttf")
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            // The name must match a static field declared on Typeface, such as "MONOSPACE"; an
            // unknown name fails and only logs an error.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }
}
