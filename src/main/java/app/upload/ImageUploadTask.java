package app.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import app.documents.Thumbnails;
import app.ui.clicks.ImageFiles;
import chat.ImageBaseCommand;
import com.evdedex.messaging.network.http.RestRequestParams;
import controller.AppComponent;

/**
 * A photo's upload (FileSharingManager.uploadPhotoDirect): the photo file's bytes are what goes to the file store, a
 * copy at most 100 pixels wide or high (chosen) is the message's preview, and the image message command
 * (ImageBaseCommand: the photo with its caption) stores the message and publishes it once the file is up. The source
 * names the brand's file store (its "swift" domain, as name) and certificate pins.
 */
public final class ImageUploadTask extends UploadTask {
    public final UriUploadSource source = new UriUploadSource();
    public final String thumbnail;

    public ImageUploadTask(AppComponent component, Context context, String brandId, String targetId, String uri, String caption) throws IOException {
        super(null);
        String path = ImageFiles.getImagePath(context, Uri.parse(uri));
        if (path == null) {
            throw new IOException("no file for " + uri);
        }
        this.data = kotlin.io.FilesKt.readBytes(new File(path));
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        float scale = Math.min(1f, 100f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        this.thumbnail = Thumbnails.toBase64(Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true));
        source.uri = Uri.fromFile(new File(path));
        source.prepare(0);
        source.name = component.accounts.getServiceUrl(brandId, "swift");
        source.payload = new RestRequestParams();
        source.payload.mCertificates = component.accounts.getCertificatePinningKeys(brandId);
        this.command = new ImageBaseCommand(component, targetId, brandId, source.mime, path, path, source.extension,
                component.buildMessage(brandId, caption));
        attachListener();
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public int getChunkSize() {
        return source.flags;
    }

    /** The preview, as UploadDocumentTask gives its thumbnail here. */
    @Override
    public String getMimeType() {
        return thumbnail;
    }

    @Override
    public UriUploadSource getSource() {
        return source;
    }
}
