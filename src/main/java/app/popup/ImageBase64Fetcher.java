/*
 * Downloads the image at $url through a connection wrapped by Firebase Performance's instrument,
 * decodes it to a Bitmap, re-encodes it as JPEG at quality 70 and returns those bytes as a Base64
 * string. invoke builds a new instance through create and runs invokeSuspend with Unit at once, as
 * the body has no suspension point. Any exception from the URL, network, decoding or encoding is
 * printed and becomes an empty string.
 */
package app.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the image and returns it as a Base64-encoded JPEG, or an empty string on failure.
 */
public final class ImageBase64Fetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $url;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageBase64Fetcher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public ImageBase64Fetcher(String str, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ImageBase64Fetcher(this.$url, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure; otherwise that value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        Bitmap decodeStream;
        String str;
        try {
            InputStream inputStream = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(this.$url).openConnection())).getInputStream();
            try {
                decodeStream = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
            // A null bitmap, returned when the bytes are not a decodable image, makes this check
            // throw, so the catch below returns an empty string.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decodeStream, "decodeStream(newUrl.open\u2026ction().getInputStream())");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            decodeStream.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            // Flag 0 is Base64.DEFAULT, which pads the output and breaks it into lines.
            str = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "encodeToString(outputStr\u2026eArray(), Base64.DEFAULT)");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Recycling happens only after the string is built; if it fails, the error is printed and
        // the string is still returned.
        try {
            decodeStream.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
