/*
 * Reads the size and name of a document behind a Uri, and copies document bytes into app-internal
 * storage under a random name. A "content" Uri is resolved by a ContentResolver query of its
 * "_size" and "_display_name" columns; any other Uri is treated as a file path. saveDocumentToDisk
 * first calls getFileName to choose an extension, then writes to a file created by InternalFiles.
 * The query and I/O exceptions these methods catch are logged and returned as 0 or null.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.misc.CommonUtils2;
import logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public abstract class DocumentUtils {
    /**
     * Extensions are compared in lower case, so "Report.PDF" counts as supported.
     */
    public static final List<String> supportedExtensions = Arrays.asList("pdf", "docx", "pptx", "xlsx");

    /**
     * Returns bytes as an int. A content size too large for an int fails Integer.parseInt and ends
     * as 0. For a file, the (int) cast keeps only the low 32 bits of the long length.
     */
    public static int getFileSize(Context context, Uri uri) {
        int size;
        int fileLength;
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals("content")) {
            try {
                Cursor query = context.getContentResolver().query(uri, null, null, null, null, null);
                if (query != null) {
                    try {
                        // An empty result or a null "_size" gives 0, the same value as a failure,
                        // so callers cannot tell an unknown size from an empty one.
                        if (query.moveToFirst()) {
                            int columnIndex = query.getColumnIndex("_size");
                            if (query.isNull(columnIndex)) {
                                query.close();
                                return 0;
                            }
                            size = Integer.parseInt(query.getString(columnIndex));
                            query.close();
                            return size;
                        }
                    } catch (Throwable th) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (query != null) {
                    query.close();
                }
                return 0;
            } catch (Exception e) {
                Logger.error("DocumentUtils", 28, "Failed to get document size", e);
                return 0;
            }
        }
        try {
            // File.length() gives 0 for a missing file, so a missing file is not logged as a
            // failure. A null path throws from the File constructor and is logged.
            fileLength = (int) new File(uri.getPath()).length();
            Logger.debug("DocumentUtils", "File size: " + fileLength);
        } catch (Exception e2) {
            Logger.error("DocumentUtils", 29, "Failed to calculate file size", e2);
            return 0;
        }
        return fileLength;
    }

    public static String saveDocumentToDisk(Uri uri, Context context, String folderName, byte[] content) {
        String savedPath = null;
        String documentName;
        // A Uri that resolves to no name gives null, because the split below needs a name.
        String fileName = getFileName(context, uri);
        if (fileName == null) {
            return null;
        }
        String randomName = UUID.randomUUID().toString();
        // The extension is the text after the last dot: "a.tar.gz" gives "gz". A name without a
        // dot yields the whole name, e.g. "report", which is then treated as an unsupported
        // extension.
        String[] nameParts = fileName.split("\\.");
        String extension = nameParts[nameParts.length - 1];
        // A supported extension is kept as written. Any other non-empty one is replaced by the
        // extension MimeTypeMap gives for the resolver's MIME type, which may be null and leaves
        // the file without an extension. For example, "notes.txt" typed text/plain is saved as
        // "<uuid>.txt".
        if (TextUtils.isEmpty(extension) || !supportedExtensions.contains(extension.toLowerCase())) {
            if (!TextUtils.isEmpty(extension)) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                extension = null;
            }
        }
        if (extension != null) {
            documentName = CommonUtils2.concatThree(randomName, ".", extension);
        } else {
            documentName = randomName;
        }
        Logger.debug("DocumentUtils", "new file name: " + documentName);
        // Files go under /documents/<folderName>. If createFile gives null, nothing is written and
        // null is returned.
        File documentFile = InternalFiles.createFile(context, "/documents/" + folderName, documentName);
        if (documentFile != null) {
            Logger.debug("DocumentUtils", "saveDocumentToDisk: filePath: " + documentFile.getAbsolutePath());
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(documentFile);
                fileOutputStream.write(content);
            } catch (FileNotFoundException e) {
                Logger.error("DocumentUtils", 32, "saveDocumentToDisk: File not found", e);
                return null;
            } catch (IOException e) {
                Logger.error("DocumentUtils", 33, "saveDocumentToDisk: IOException", e);
                return null;
            } finally {
                // A failure while closing discards the result, whatever happened before.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Logger.error("DocumentUtils", 34, "saveDocumentToDisk: error closing file", e);
                        return null;
                    }
                }
            }
            Logger.debug("DocumentUtils", "saveDocumentToDisk: file absolute path: " + documentFile.getAbsolutePath());
            savedPath = documentFile.getAbsolutePath();
        }
        return savedPath;
    }

    /**
     * For a content Uri, returns the "_display_name" of the first row, which may itself be null;
     * no row gives null. Other Uris give the last path segment via File.getName.
     */
    public static String getFileName(Context context, Uri uri) {
        String displayName;
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals("content")) {
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            Logger.info("DocumentUtils", "File Name: " + displayName);
                            cursor.close();
                            return displayName;
                        }
                    } catch (Throwable th) {
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            } catch (Exception e) {
                Logger.error("DocumentUtils", 30, "Failed to retrieve file name", e);
                return null;
            }
        }
        try {
            return new File(uri.getPath()).getName();
        } catch (Exception e2) {
            Logger.error("DocumentUtils", 31, "Failed to retrieve file name", e2);
            return null;
        }
    }
}
