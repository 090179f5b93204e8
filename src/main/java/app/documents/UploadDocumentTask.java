/*
 * Builds an upload for a picked document in one constructor pass: it reads the bytes, keeps a
 * local copy's path, sets a placeholder thumbnail and picks the send command. Files over 5,000,000
 * bytes, or unreadable ones, raise AppException before any command exists. isPending chooses
 * DocumentSendCommand, which also carries size and fileName, over TypedFileSendCommand, and both
 * are followed by attachListener.
 */
package app.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import chat.DocumentSendCommand;
import chat.TypedFileSendCommand;
import com.selvenia.v9.R;

import app.error.AppException;
import app.util2.DocumentUtils;

import logging.Logger;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.upload.UploadTask;
import app.upload.UriUploadSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class UploadDocumentTask extends UploadTask {

  public final Context context;

  public final DocumentInfo document;

  public String thumbnail;

  public String mimeType;

  public UploadDocumentTask(Context context, DocumentInfo document, Integer chunkSize, boolean isPending) throws AppException {
    super(chunkSize);
    this.context = context;
    this.document = document;
    Uri uri = document.uri;
    try {
      int size = DocumentUtils.getFileSize(context, uri);
      // For example, 5,000,001 bytes fails here, while exactly 5,000,000 is read.
      if (size > 5000000L) {
        throw new AppException("Unsupported file size");
      }
      byte[] data = new byte[size];
      // Content URIs go through the ContentResolver. Any other URI is opened by its plain
      // file path.
      try (var inputStream = new BufferedInputStream((uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) ?
          context.getContentResolver().openInputStream(uri) : new FileInputStream(new File(uri.getPath())))) {
        // Reads until the buffer is full or the stream ends.
        int offset = 0;
        int count;
        // read may return fewer bytes than asked, so offset advances by count. A result of -1 or 0
        // ends the loop, and any unread tail stays zero.
        while (offset < data.length && (count = inputStream.read(data, offset, data.length - offset)) > 0) {
          offset += count;
        }
      }
      this.data = data;
    } catch (IOException e) {
      Logger.error("UploadDocumentTask", 184, "Failed to generate document's byte array.", e);
      throw new AppException("Failed to read document");
    }
    String path;
    try {
      path = DocumentUtils.saveDocumentToDisk(this.document.uri, this.context, this.document.name, data);
    } catch (Exception e) {
      Logger.error("UploadDocumentTask", 183, "Failed to copy file into app's local directory.", e);
      path = null;
    }
    // A failed or null copy falls back to document.filePath, the URI string that resolveFileInfo
    // stored.
    if (path == null) {
      path = document.filePath;
    }
    // Every document gets the same bundled drawable as its thumbnail, encoded by
    // Thumbnails.toBase64.
    this.thumbnail = Thumbnails.toBase64(BitmapFactory.decodeResource(context.getResources(),
        R.drawable.lp_messaging_dummy_file_thumbnal));
    // This is the type of the PNG thumbnail, not of the document; the document's own type goes as
    // document.mime.
    this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("png");
    if (isPending) {
      this.command = new DocumentSendCommand(this.document.size, this.document.metadata, ((AppComponent) AppContainer.getInstance()
          .component), this.document.location, this.document.name, this.document.mime, path, this.document.extension,
          mimeType, this.document.fileName);
      attachListener();
    } else {
      this.command = new TypedFileSendCommand(((AppComponent) AppContainer.getInstance().component), this.document.location,
          this.document.name, this.document.mime, null, path, this.document.extension, this.document.metadata, mimeType,
          0);
      attachListener();
    }
  }

  @Override
  public final byte[] getData() {
    return this.data;
  }

  @Override
  public final int getChunkSize() {
    return this.document.flags;
  }

  @Override
  public final String getMimeType() {
    return this.thumbnail;
  }

  @Override
  public final UriUploadSource getSource() {
    return this.document;
  }
}
