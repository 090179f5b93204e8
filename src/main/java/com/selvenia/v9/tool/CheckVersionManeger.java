/*
 * Decides whether the installed app must or may be updated, and starts the download when the user
 * agrees. A caller gets the shared instance with getInstance, which also stores the current
 * context and refreshes the version URL from ConfigManager, then calls isNeedUpdate with a
 * callback. isNeedUpdate reads the installed version name, fetches the server's version data with
 * Retrofit, compares the two and passes the outcome to checkUpdateStatus. checkUpdateStatus either
 * reports to the callback or shows an update dialog. Confirming that dialog starts CheckSizeTask,
 * which compares free storage with the file size and then either hands the download to
 * DownloadService and finishes the activity or shows a storage dialog. The static context must be
 * a FragmentActivity, since the dialogs and finish calls cast it.
 */
package com.selvenia.v9.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.selvenia.v9.R;
import com.selvenia.v9.callback.CheckVersionCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.VersionObject;
import com.selvenia.v9.service.DownloadService;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckVersionManeger {
    /**
     * Shared instance and the context from the latest getInstance call; both are static, so every
     * caller uses the most recent context.
     */
    private static CheckVersionManeger mCheckVersionManeger = null;
    private static Context mContext;

    private ApiRequestHelper mApiRequestHelper = null;

    /**
     * Version data URL, read again from ConfigManager on each getInstance call, which formats its
     * template with the current time.
     */
    private static String VERSION_CHECK_URL = "";

    public enum UpdateType {
        NONE,
        UPDATE,
        FORCE_UPDATE,
        FAIL
    }

    /**
     * Build numbers, taken from the fourth dot-separated part, of the server's current version,
     * the server's minimum version and the installed APK; mAPKVersion stays -1 until isNeedUpdate
     * reads package info.
     */
    private int mCurVersion = 1;
    private int mMinVersion = 1;
    private int mAPKVersion = -1;
    /**
     * Version names split on dots; only index 0 (major) and index 3 (build) are ever compared.
     */
    private String mCurVersionData[] = new String[4];
    private String mMinVersionData[] = new String[4];
    private String mAPKVersionData[] = new String[4];
    /**
     * Base download URL from the server response; when a file name is given it is extended with
     * that name, a prefix string resource and the current build number.
     */
    private String mDownloadURL = "";
    private String mFileName = "";
    /**
     * File name inside DOWNLOAD_PATH; an existing file with this name is deleted before each
     * download starts.
     */
    private String mSaveFileName = "V9App.apk";

    /**
     * Path of the public Downloads directory, resolved once when the class loads.
     */
    private static final String DOWNLOAD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();;

    /**
     * Time at which the version request was enqueued; onResponse subtracts it to log how long the
     * check took.
     */
    private long mTimeCheckVersion = 0;

    private CheckVersionCallback mCheckVersionCallback              = null;

    /**
     * Builds the API helper used for the version request; only getInstance stores the context.
     */
    public CheckVersionManeger(Context context) {
        mApiRequestHelper = new ApiRequestHelper(context, null);
    }

    /**
     * Returns the single instance, creating it on first use, and replaces the static context on
     * every call. ConfigManager.initalize must already have run, because this method reads the
     * version URL through ConfigManager.getInstance.
     */
    public static CheckVersionManeger getInstance(Context context) {
        mContext = context;

        if (mCheckVersionManeger == null) {
            mCheckVersionManeger = new CheckVersionManeger(context);
        }

        VERSION_CHECK_URL = ConfigManager.getInstance().getVersionDataUrl();

        return mCheckVersionManeger;
    }

    /**
     * Drops the shared instance and its callback so that the next getInstance call builds a new
     * manager; the static context is kept.
     */
    public void destroy() {
        if (mCheckVersionManeger != null) {
            mCheckVersionManeger = null;
            mCheckVersionCallback = null;
        }
    }

    /**
     * Starts an asynchronous check whose result reaches the callback as onCheckSuccess(false), as
     * onCheckFailed, or later through the update dialog. Both the installed and the server version
     * names need at least four dot-separated parts, because index 3 is read without a length
     * check.
     */
    public void isNeedUpdate(CheckVersionCallback callback) {
        mCheckVersionCallback = callback;

        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            mAPKVersionData = info.versionName.split("\\.");
            mAPKVersion = Integer.valueOf(mAPKVersionData[3]);
        }


        Call<VersionObject> versionInfoCall = mApiRequestHelper.getAPI().getVersionInfo(VERSION_CHECK_URL);
        versionInfoCall.enqueue(new Callback<VersionObject>() {
            @Override
            public void onResponse(Call<VersionObject> call, Response<VersionObject> response) {
                Bundle bundle;
                // Elapsed milliseconds since the request was enqueued, logged as loading_time with
                // the check_version event whether or not the response can be used.
                long timeCheckVersion = System.currentTimeMillis() - mTimeCheckVersion;

                bundle = new Bundle();
                bundle.putLong("loading_time", timeCheckVersion);

                FirebaseUtil.logEvent(mContext, "check_version", bundle);
                // A response counts as usable only when it has a body and no error body; anything
                // else reports FAIL, as a network failure does.
                if (response.body() != null && response.errorBody() == null) {
                    VersionObject version = response.body();
                    mCurVersionData = version.getCurrentVersion().split("\\.");
                    mMinVersionData = version.getMiniVersion().split("\\.");
                    mFileName = version.getFileName();
                    mDownloadURL = version.getDownloadUrl();

                    if (mCurVersionData[3] != null) {
                        mCurVersion = Integer.valueOf(mCurVersionData[3]);
                    }
                    if (mMinVersionData[3] != null) {
                        mMinVersion = Integer.valueOf(mMinVersionData[3]);
                    }

                    if (!mFileName.isEmpty()) {
                        // Appends the file name, the version_prefix string and the current build
                        // number. mDownloadURL is reassigned from the response just above, so
                        // repeated checks do not stack suffixes.
                        mDownloadURL += mFileName + mContext.getString(R.string.version_prefix) + mCurVersion;
                    }

                    Integer.valueOf(mMinVersionData[0]);
                    // A higher server major part forces an update whatever the build numbers;
                    // otherwise only build numbers decide, and the middle parts are ignored.
                    // Example: APK build 13 with current 20 and minimum 10 gives UPDATE, minimum
                    // 15 gives FORCE_UPDATE, and current 13 or lower gives NONE.
                    if (Integer.valueOf(mCurVersionData[0]) > Integer.valueOf(mAPKVersionData[0])) {
                        // 強制更新
                        // EX: 目前版號為 2.0.9, APK版號為 1.4.13
                        checkUpdateStatus(UpdateType.FORCE_UPDATE);
                    } else if (mAPKVersion < mCurVersion) {
                        if (mAPKVersion >= mMinVersion) {
                            // 彈一般更新
                            checkUpdateStatus(UpdateType.UPDATE);
                        } else {
                            // 彈強制更新
                            checkUpdateStatus(UpdateType.FORCE_UPDATE);
                        }
                    } else {
                        // 繼續進行
                        // EX: 線上APP版號為 1.2.9, APK版號為 1.2.13
                        checkUpdateStatus(UpdateType.NONE);
                    }

                } else {
                    // Connect fail
                    checkUpdateStatus(UpdateType.FAIL);
                }


            }

            @Override
            public void onFailure(Call<VersionObject> call, Throwable t) {
                checkUpdateStatus(UpdateType.FAIL);
            }
        });

        // Set after the enqueue call; onResponse reads it to compute loading_time.
        mTimeCheckVersion = System.currentTimeMillis();

    }

    /**
     * NONE reports onCheckSuccess(false) and FAIL reports onCheckFailed. Both update types open
     * showUpdateDialog, and the callback hears nothing until the user presses a button.
     */
    private void checkUpdateStatus(UpdateType status) {
        switch (status) {
            case NONE:
                if (mCheckVersionCallback != null) {
                    mCheckVersionCallback.onCheckSuccess(false);
                }
                break;
            case UPDATE:
                // The UPDATE case is reached only when mAPKVersion >= mMinVersion, so this passes
                // false and shows the dialog that can be dismissed.
                showUpdateDialog((mAPKVersion < mMinVersion) ? true : false);
                break;
            case FORCE_UPDATE:
                showUpdateDialog(true);
                break;
            case FAIL:
                if (mCheckVersionCallback != null) {
                    mCheckVersionCallback.onCheckFailed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the free bytes on external storage strictly exceed spaceRequired; for
     * example, 1000 available blocks of 4096 bytes give 4,096,000 bytes, which is enough for
     * 4,095,999 but not for 4,096,000. A spaceRequired of -1, which HttpURLConnection reports for
     * an unknown length, always passes because the product is never negative.
     */
    boolean checkStorageSize(long spaceRequired) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long availableBlocks;
        long blockSize;
        // The long-returning StatFs methods exist from API 18; older releases use the int
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = stat.getAvailableBlocksLong();
            blockSize = stat.getBlockSizeLong();
        } else {
            availableBlocks = stat.getAvailableBlocks();
            blockSize = stat.getBlockSize();
        }

        if ((availableBlocks * blockSize) > spaceRequired) {
            return true;
        }

        return false;
    }

    /**
     * The optional form has a cancel button that reports onCheckSuccess(false) and is shown
     * normally. The forced form has no cancel button and is committed with state loss allowed, so
     * it is added even after the activity has saved its state. Both forms handle the confirm
     * button the same way.
     */
    void showUpdateDialog(boolean needForceUpdate) {
        NotifyDialogFragment dialog;
        if (!needForceUpdate) {
            dialog = NotifyDialogFragment.newInstance();
            dialog.setTitle(mContext.getString(R.string.version_check_title)).setContent(mContext.getString(R.string.version_check_content)).setPositiveButton(mContext.getString(R.string.version_check_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With permission granted, removes any earlier APK, starts the size
                            // check and reports onCheckPermission(false); without permission it
                            // reports onCheckPermission(true) and starts nothing.
                            if (Utility.checkPermission(mContext)) {
                                File file = new File(DOWNLOAD_PATH + "/" + mSaveFileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                                try {
                                    URL link = new URL(mDownloadURL);
                                    CheckSizeTask task = new CheckSizeTask();
                                    task.execute(link);
                                } catch (MalformedURLException e) {
                                    // A malformed URL is only logged, and the permission callback
                                    // below still fires with false.
                                    e.printStackTrace();
                                }

                                if (mCheckVersionCallback != null) {
                                    mCheckVersionCallback.onCheckPermission(false);
                                }
                            }
                            else {
                                if (mCheckVersionCallback != null) {
                                    mCheckVersionCallback.onCheckPermission(true);
                                }
                            }
                        }
                    }).setNagtiveButton(mContext.getString(R.string.version_check_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCheckVersionCallback != null) {
                                mCheckVersionCallback.onCheckSuccess(false);
                            }
                        }
                    });

            // The cast requires mContext to be a FragmentActivity.
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "NotifyDialogFragment");
        } else {
            dialog = NotifyDialogFragment.newInstance();
            dialog.setTitle(mContext.getString(R.string.version_check_title)).setContent(mContext.getString(R.string.version_check_content)).setPositiveButton(mContext.getString(R.string.version_check_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utility.checkPermission(mContext)) {
                                File file = new File(DOWNLOAD_PATH + "/" + mSaveFileName);
                                if (file.exists()) {
                                    file.delete();
                                }

                                try {
                                    URL link = new URL(mDownloadURL);
                                    CheckSizeTask task = new CheckSizeTask();
                                    task.execute(link);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }

                                if (mCheckVersionCallback != null) {
                                    mCheckVersionCallback.onCheckPermission(false);
                                }
                            }
                            else {
                                if (mCheckVersionCallback != null) {
                                    mCheckVersionCallback.onCheckPermission(true);
                                }
                            }
                        }
                    }).setNagtiveButton(null, null);
            // Not cancelable, so neither the back button nor a touch outside closes the forced
            // prompt.
            dialog.setCancelable(false);

            FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "NotifyDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Checks off the main thread whether the APK fits in free storage, then on the main thread
     * either starts the download service or shows a storage dialog.
     */
    private class CheckSizeTask extends AsyncTask<URL, Void, Boolean> {
        @Override
        protected Boolean doInBackground(URL... params) {
            HttpURLConnection connection = null;
            try {

                // Connects only to read the Content-Length header; the connection is wrapped for
                // Firebase Performance monitoring and is disconnected in the finally block.
                connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(params[0].openConnection());
                connection.connect();
                int fileSize = connection.getContentLength();
                if (checkStorageSize(fileSize)) {
                    return true;
                } else {
                    return false;
                }

            } catch (Exception e) {
                // Any exception, including a connection failure, returns false and so leads to the
                // not-enough-storage dialog.
                SelveniaLog.d("Error: " + e.getMessage());
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                // Passes the URL and the target path to DownloadService and then finishes the
                // activity, so mContext must be an Activity here.
                Intent intent = new Intent(mContext, DownloadService.class);
                intent.putExtra("url", mDownloadURL);
                intent.putExtra("path", DOWNLOAD_PATH + "/" + mSaveFileName);
                SelveniaLog.d("mDownloadURL: " + mDownloadURL);
                mContext.startService(intent);
                ((Activity)mContext).finish();
            }
            else {
                // The dialog's only button finishes the activity.
                NotifyDialogFragment dialog = NotifyDialogFragment.newInstance();
                dialog.setTitle(mContext.getString(R.string.version_check_title)).setContent(mContext.getString(R.string.version_download_storage_not_enough)).setPositiveButton(mContext.getString(R.string.version_download_storage_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Activity)mContext).finish();
                        }
                    });
                dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "NotifyDialogFragment");

            }
        }
    }
}
