/*
 * Crops a bitmap to its centred square and paints that square, through a clamped shader, as an
 * anti-aliased circle for Picasso; the fixed key lets Picasso cache the circular result apart from
 * the plain image.
 */
package app.chat.bubble;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * The agent avatar's Picasso transformation (bubbles, co-browse row, typing indicator): the picture
 * cut to the largest centred circle.
 */
public final class CircleAvatarTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A 300x200 source gives size 200 and offsets (50, 0), cutting the middle 200x200.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        // createBitmap may return the source itself for a full-size crop, so recycling here must
        // not double-recycle it.
        if (square != source) {
            square.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle-avatar";
    }
}
