/*
 * Streams an OkHttp response body into a file, reporting the cumulative byte count to an optional
 * listener. Returns true once the stream ends, and false if reading, writing or closing throws.
 */
package com.selvenia.v9.tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

public class FileUtil {
  public static boolean writeFileToSDCard(File file, ResponseBody body, DownloadProgressListener listener) {
    InputStream inputStream = null;
    RandomAccessFile randomAccessFile = null;

    try {
      try {
        inputStream = body.byteStream();
        // Mode "rw" writes from offset 0 without truncating, so any existing content is cleared
        // before writing.
        randomAccessFile = new RandomAccessFile(file.getAbsolutePath(), "rw");
        randomAccessFile.setLength(0);
        // Copies in chunks of up to 1024 bytes. Example: a 2500-byte body read in full chunks
        // reports 1024, 2048, then 2500, each against body.contentLength(), which OkHttp reports
        // as -1 when the length is unknown.
        byte[] fileReader = new byte[1024 * 1];

        long fileSizeDownloaded = 0;
        int read = -1;

        while ((read = inputStream.read(fileReader)) != -1) {
          // Logs the count before adding this chunk.
          SelveniaLog.d(">>>>>"+fileSizeDownloaded);
          fileSizeDownloaded += read;
          randomAccessFile.write(fileReader, 0,  read );
          if(listener != null)
            listener.progress(fileSizeDownloaded, body.contentLength());
        }
        if(listener != null)
          listener.dowloadFinish();
        return true;
      } catch (Exception e) {
        SelveniaLog.d("Error: "+e.getMessage());
        return false;
      } finally {
        // The file is closed before the stream. If a close throws, the outer catch turns even a
        // finished copy into false.
        if (randomAccessFile != null)
          randomAccessFile.close();
        if (inputStream != null)
          inputStream.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
}
