/*
 * Checks two graphics helpers: bitmap downscaling by its longer side, and replacing a static
 * Typeface field with a font loaded from assets.
 */
package com.selvenia.v9.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {
    @Test
    public void scalesTheLongerSideToTheMaximum() {
        // 400×200 with a maximum of 100: the longer side 400 becomes 100, a factor of 0.25, so the
        // height 200 becomes 50.
        Bitmap scaled = Graphics.ScaleDownBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100);
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
    }

    @Test
    public void overridesADefaultTypefaceWithTheAssetFont() {
        Typeface before = Typeface.MONOSPACE;
        // Overriding replaces the object held in Typeface.MONOSPACE itself, so the old reference
        // no longer matches.
        TypefaceUtil.overrideFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "Roboto-Medium.ttf");
        assertNotSame(before, Typeface.MONOSPACE);

        Typeface now = Typeface.MONOSPACE;
        // A font asset that cannot be loaded leaves the field untouched. That is why the reference
        // is taken after the first override.
        TypefaceUtil.overrideFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "Missing.ttf");
        assertSame(now, Typeface.MONOSPACE);
    }
}
