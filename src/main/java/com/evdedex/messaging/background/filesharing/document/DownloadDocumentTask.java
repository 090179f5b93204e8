/*
 * Saves a downloaded document's bytes as a file in a documents subfolder of the app's private
 * files directory. The parent download task passes the bytes to saveFileToDisk and gets back the
 * file's absolute path, or null if any step fails. The subtype given to the constructor picks the
 * file extension. A random id from CryptoUtils forms the base name.
 */
package com.evdedex.messaging.background.filesharing.document;

import infra.AppSingleton;
import com.evdedex.infra.log.LPMobileLog;
import encryption.CryptoUtils;
import com.evdedex.messaging.background.DownloadFileTask;
import com.evdedex.messaging.background.filesharing.DownloadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.FileSharingType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadDocumentTask extends DownloadFileTask {
    public static final String TAG = DownloadDocumentTask.class.getCanonicalName();

    private File mFilesFolder;
    private FileSharingType mSubFileType;
    private static String DOCUMENTS_FOLDER = "documents/";

    public DownloadDocumentTask(DownloadFileTaskBundle bundle, FileSharingType subFileType) {
        super(bundle);
        mSubFileType = subFileType;
        // The files directory is read once here from the app-wide context, so every save by this
        // task goes under the same root.
        mFilesFolder = AppSingleton.instance.context.getFilesDir();
    }

    @Override
    protected String saveFileToDisk(byte[] fileByteArray) {
        return saveByteArrayToDisk(fileByteArray);
    }


    /**
     * Save document byte array to app's data folder.
     *
     * @param byteArray
     * @return absolute path of the saved file, or null on failure
     */

    private String saveByteArrayToDisk(byte[] byteArray) {
        // Creating File object
        File f = new File(getDocumentsFolder(), generateDocumentName(mSubFileType));
        LPMobileLog.d(TAG, "saveByteArrayToDisk: filePath: " + f.getAbsolutePath());

        // Saving the document to app's data
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream creates the file, or truncates an existing file with the same
            // name.
            fileOutputStream = new FileOutputStream(f);
            fileOutputStream.write(byteArray);

        } catch (FileNotFoundException e) {
            LPMobileLog.e(TAG, "saveByteArrayToDisk: File not found", e);
            return null;
        } catch (IOException e) {
            // A failed write logs and returns null, since the file may be partial.
            LPMobileLog.e(TAG, e);
            return null;
        } finally {
            // A close failure returns null from finally, so the caller gets no path even when the
            // write itself finished.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                LPMobileLog.e("saveByteArrayToDisk: error closing file", e);
                return null;
            }
        }

        LPMobileLog.d(TAG, "saveByteArrayToDisk: file absolute path: " + f.getAbsolutePath());
        return f.getAbsolutePath();
    }

    private String generateDocumentName(FileSharingType subFileType) {
        // Example: PPTX gives a name ending in .pptx; any subtype outside these four cases falls
        // through to the .pdf name below.
        switch (subFileType) {
            case DOCX:
                return (CryptoUtils.randomId() + ".docx");
            case PPTX:
                return (CryptoUtils.randomId() + ".pptx");
            case XLSX:
                return (CryptoUtils.randomId() + ".xlsx");
            case PDF:
                return (CryptoUtils.randomId() + ".pdf");
        }
        return (CryptoUtils.randomId() + ".pdf");
    }


    private String getDocumentsFolder() {
        // The folder constant already ends in a slash, so this yields the files directory followed
        // by /documents/.
        File f = new File(mFilesFolder + "/" + DOCUMENTS_FOLDER);
        if(!f.exists()) {
            // An existing folder is reused as is; null is returned only when the folder is missing
            // and can't be created.
            if(!f.mkdirs()) {
                LPMobileLog.e(TAG, "getDocumentsFolder: /documents folder could not be created");
                return null;
            }
        }
        return f.getPath();
    }
}
