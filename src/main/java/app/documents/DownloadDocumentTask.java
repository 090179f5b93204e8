/*
 * Writes downloaded document bytes under the app's files directory, in a folder named after the
 * source document inside documents, under a random file name whose suffix comes from the format.
 * saveFile returns the file's absolute path, or null when the name escapes documents or the write
 * fails. The base directory is fixed once in the constructor.
 */
package app.documents;

import infra.AppSingleton;
import chat.filesharing.FileDownloadTask;
import encryption.CryptoUtils;
import logging.Logger;
import app.upload.FileType;
import app.upload.LocalUploadSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DownloadDocumentTask extends FileDownloadTask {
  public final FileType format;
  public final File documentsDir;
  public final String documentName;

  public DownloadDocumentTask(LocalUploadSource source, FileType format) {
    super(source);
    this.format = format;
    documentsDir = AppSingleton.instance.context.getFilesDir();
    documentName = source.name;
  }

  @Override
  public final String saveFile(byte[] data) {
    var filePath = documentsDir + "/documents//" + documentName;
    File folder = new File(filePath);
    // Rejects names such as ../x whose canonical path leaves documents, before anything is created
    // on disk.
    if (!isWithin(new File(documentsDir, "documents"), folder)) {
      Logger.warn("DownloadDocumentTask", 182, "getDocumentsFolder: document name resolves outside the /documents folder");
      return null;
    }
    // mkdirs also creates documents itself on first use.
    if (!folder.exists()) {
      var success = folder.mkdirs();
      if (!success) {
        Logger.warn("DownloadDocumentTask", 182, "getDocumentsFolder: /documents folder could not be created");
        filePath = null;
      } else {
        filePath = folder.getPath();
      }
    } else {
      filePath = folder.getPath();
    }
    // The format's position picks the extension; anything else is saved as PDF.
    var extension = switch (format.ordinal()) {
      case 1 -> CryptoUtils.randomId() + ".docx";
      case 2 -> CryptoUtils.randomId() + ".pptx";
      case 3 -> CryptoUtils.randomId() + ".xlsx";
      default -> CryptoUtils.randomId() + ".pdf";
    };
    File file = new File(filePath, extension);
    Logger.debug("DownloadDocumentTask", "saveByteArrayToDisk: filePath: " + file.getAbsolutePath());
    try (FileOutputStream fos = new FileOutputStream(file)) {
      fos.write(data);
    } catch (FileNotFoundException e) {
      Logger.error("DownloadDocumentTask", 180, "saveByteArrayToDisk: File not found", e);
      return null;
    } catch (IOException e) {
      Logger.error("DownloadDocumentTask", 181, "saveByteArrayToDisk: IOException", e);
      return null;
    }
    Logger.debug("DownloadDocumentTask", "saveByteArrayToDisk: file absolute path: " + file.getAbsolutePath());
    return file.getAbsolutePath();
  }

  private static boolean isWithin(File base, File target) {
    try {
      String basePath = base.getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      // The separator suffix stops a sibling such as documents2 from passing as a prefix match.
      // Canonical paths resolve .. and symbolic links before the comparison.
      return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    } catch (IOException e) {
      // A path that can't be resolved counts as outside.
      return false;
    }
  }
}
