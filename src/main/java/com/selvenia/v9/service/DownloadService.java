/*
 * Downloads one file from a URL passed in the start intent, writes it to a given path on a worker
 * thread, and shows progress in a low-importance notification. onStartCommand reads the extras,
 * prepares the channel and builder, then enqueues the Retrofit call. A successful response hands
 * the body to FileUtil, whose listener reports progress and completion. On completion the saved
 * download state in Utility is reset, the file's MD5 is checked when one was supplied, the package
 * installer is opened, and the service stops itself.
 */
package com.selvenia.v9.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.selvenia.v9.R;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.tool.DownloadProgressListener;
import com.selvenia.v9.tool.FileUtil;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.tool.SelveniaLog;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadService extends Service{

    private static String NOTIFICATION_CHANNEL_ID = "v9_channel_id_02";

    private ApiRequestHelper mApiRequestHelper;

    /**
     * Notification id shared by the progress updates and the cancel on completion, so both act on
     * the same entry.
     */
    private int mID = 100008;

    private Context mContext;

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Time of the last posted progress notification; it starts at 0, so the first progress call
     * computes a huge elapsed time and the second call posts.
     */
    private long mStartTime;

    private String mDownloadURL = "";
    private String mDownloadVersion = "";
    private String mMD5 = "";
    private String mDownloadPath = "";
    private String mTmpDownloadPath = "";
    /**
     * Only its value modulo 3 is used, to cycle the text shown when the total length is unknown.
     */
    private int mAnimIndex = 0;

    private long mElapsedTime = 0;

    public DownloadService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A missing extra leaves the field as it was, so a later start on the same instance keeps
        // earlier values; an absent MD5 stays empty and skips the hash check.
        if (intent.getStringExtra("url") != null ){
            mDownloadURL = intent.getStringExtra("url");
        }

        if (intent.getStringExtra("version") != null){
            mDownloadVersion = intent.getStringExtra("version");
        }

        if (intent.getStringExtra("MD5") != null){
            mMD5 = intent.getStringExtra("MD5");
        }

        if (intent.getStringExtra("path") != null){
            mDownloadPath = intent.getStringExtra("path");
            mTmpDownloadPath = mDownloadPath + ".tmp";
        }

        mContext = this;
        mApiRequestHelper = new ApiRequestHelper(mContext, null);

        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8+ needs a channel for the notification; older versions set the priority on the
        // builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "V9 Notifications";
            String description = "Download Channel description";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mNotifyManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        }else {
            mBuilder = new NotificationCompat.Builder(mContext);
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        // The builder is prepared at 0% here, but nothing is posted until the first throttled
        // progress update.
        String message = String.format(mContext.getString(R.string.version_download_progress), 0);

        mBuilder.setContentTitle(mContext.getString(R.string.version_download_title))
                .setContentText(message)
                .setSmallIcon(R.mipmap.v9_launcher)
                .setProgress(100, 0, false);

        // Retrofit delivers these callbacks on the main thread, so Toast is called directly, while
        // the file writing is moved to a separate thread.
        mApiRequestHelper.getAPI().downloadFileWithDynamicUrlSync(mDownloadURL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                // An error status or empty body ends the service without writing anything.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(mContext, getString(R.string.version_download_failed), Toast.LENGTH_SHORT).show();
                    stopSelf();
                    return;
                }

                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.writeFileToSDCard(new File(mDownloadPath), response.body(), new DownloadProgressListener() {
                            @Override
                            public void dowloadFinish() {
                                SelveniaLog.d("Download Success");
                                // Runs on the worker thread: removes the progress notification,
                                // zeroes the saved downloaded and package sizes and empties the
                                // saved version.
                                mNotifyManager.cancel(mID);
                                Utility.setDownloadedSize(mContext, 0);
                                Utility.setApkSize(mContext, 0);
                                Utility.setDownloadedVersion(mContext, "");

                                File file = new File(mDownloadPath);

                                try {
                                    // An empty expected MD5 skips verification; otherwise the
                                    // file's hash must equal it exactly, case included, before the
                                    // installer opens.
                                    if (mMD5.equals("") || Utility.getMD5Hash(file).equals(mMD5)){
                                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                                        // From Android 7 a content URI through the FileProvider
                                        // authority with a read grant is used; older versions take
                                        // a plain file URI.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            installIntent.setDataAndType(FileProvider.getUriForFile(mContext, "com.selvenia.v9.fileProvider", new File(mDownloadPath)), "application/vnd.android.package-archive");
                                        }else {
                                            installIntent.setDataAndType(Uri.fromFile(new File(mDownloadPath)), "application/vnd.android.package-archive");
                                        }
                                        // Needed because the activity is started from a service,
                                        // not from an activity context.
                                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(installIntent);
                                    }else {
                                        // This listener runs on the worker thread, so the failure
                                        // toast is posted to the main looper.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mContext, getString(R.string.version_download_failed), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                } catch (IOException e) {
                                    // A hashing error is only printed; no installer opens, but the
                                    // service still stops below.
                                    e.printStackTrace();
                                }

                                stopSelf();
                            }

                            @Override
                            public void progress(long bytesRead, long contentLength) {

                                // Posts at most about once per 500 ms; calls in between only
                                // update the elapsed time.
                                if (mElapsedTime > 500) {

                                    if (contentLength > 0) {
                                        // Example: 2,500,000 of 10,000,000 bytes gives 250,000,000
                                        // / 10,000,000 = 25 percent; the product is computed in
                                        // long, so large files don't overflow int.
                                        int progress = (int) ((bytesRead * 100) / contentLength);
                                        mBuilder.setProgress(100, progress, false);
                                        String message = String.format(mContext.getString(R.string.version_download_progress), progress);
                                        mBuilder.setContentText(message);
                                    }else {
                                        // Unknown length (zero or negative): the bar is cleared
                                        // and the text cycles through the first three entries of
                                        // version_downloading.
                                        mAnimIndex++;
                                        mBuilder.setProgress(0,0,false);

                                        mBuilder.setContentText(mContext.getResources().getStringArray(R.array.version_downloading)[mAnimIndex % 3]);
                                    }

                                    mNotifyManager.notify(mID, mBuilder.build());
                                    mStartTime = System.currentTimeMillis();
                                    mElapsedTime = 0;
                                }else {
                                    mElapsedTime = new Date().getTime() - mStartTime;
                                }

                            }
                        });
                    }
                });
                t.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(mContext, getString(R.string.version_download_failed), Toast.LENGTH_SHORT).show();
                stopSelf();
            }
        });

        // If the process is killed, the system restarts the service and delivers this same intent
        // again.
        return START_REDELIVER_INTENT;
    }
}
