/*
 * Shows a preview of one remote file and can save it to the public Downloads folder. The file URL,
 * a content string and a MIME type arrive through the arguments bundle built by newInstance, and
 * onViewCreated reads them into fields. It then either loads the URL as an image, with the stored
 * token sent as an ssoToken header, or shows the no-preview layout. saveFileToLocal reuses the
 * same three fields, so they hold real values only once onViewCreated has run, and it reports the
 * download result with toasts.
 */
package com.selvenia.v9.fragment.lobby;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.DownloadProgressListener;
import com.selvenia.v9.tool.FileUtil;
import com.selvenia.v9.tool.Utility;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewFragment extends BaseFragment {
    /**
     * These argument keys are written by newInstance and read back by onViewCreated, so both must
     * use the same constants.
     */
    public static final String PREVIEW_FILE_URL = "preview_file_url";
    public static final String PREVIEW_FILE_CONTENT = "preview_file_content";
    public static final String PREVIEW_FILE_MIME_TYPE = "preview_file_mime_type";
    /**
     * Header name under which the token is sent with the image request.
     */
    public static final String KEY_SSOTOKEN = "ssoToken";

    @BindView(R.id.imgPreview)
    ImageView imgPreview;
    @BindView(R.id.layNoPreview)
    LinearLayout layNoPreview;

    /**
     * These fields start empty rather than null, and onViewCreated also turns a missing or null
     * argument into "", so the string calls below never see null.
     */
    private String mFilePath = "";
    private String mFileMimeType = "";
    private String mFileContent = "";

    /**
     * Resolved once when the class loads; every saved file goes directly into this directory under
     * the name guessFileName returns.
     */
    private static final String DOWNLOAD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getPath();

    /**
     * The values go into the arguments bundle rather than into fields, so they are still there
     * when the system recreates the fragment; mineType is stored under the MIME type key.
     */
    public static PreviewFragment newInstance(String fileUrl, String fileContent, String mineType) {
        PreviewFragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PREVIEW_FILE_URL, fileUrl);
        bundle.putString(PREVIEW_FILE_CONTENT, fileContent);
        bundle.putString(PREVIEW_FILE_MIME_TYPE, mineType);
        previewFragment.setArguments(bundle);

        return previewFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFilePath = getArguments().getString(PREVIEW_FILE_URL, "");
        mFileMimeType = getArguments().getString(PREVIEW_FILE_MIME_TYPE, "");
        mFileContent = getArguments().getString(PREVIEW_FILE_CONTENT, "");

        if(mFilePath.toLowerCase().contains("png") || mFilePath.toLowerCase().contains("jpeg")
                || mFilePath.toLowerCase().contains("jpg") || mFilePath.toLowerCase().contains("gif")) {

            // Glide sends these headers with the image request, so the server receives the current
            // token as ssoToken.
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader(KEY_SSOTOKEN, DataManager.getInstance().getSSOToken(getActivity()))
                    .build();

            GlideUrl glideUrl = new GlideUrl(mFilePath, headers);

            Glide.with(getActivity()).load(glideUrl).into(imgPreview);

            // In each branch exactly one of the two views is left visible.
            layNoPreview.setVisibility(View.GONE);
            imgPreview.setVisibility(View.VISIBLE);

        } else {
            layNoPreview.setVisibility(View.VISIBLE);
            imgPreview.setVisibility(View.GONE);
        }

    }

    public void saveFileToLocal() {
        // Nothing is requested and no message is shown unless Utility.checkPermission returns
        // true, both here and again before the target file is created.
        if(Utility.checkPermission(getActivity())) {
            // guessFileName takes the URL, the content disposition and the MIME type in that
            // order, so mFileContent is used as the content-disposition value; when that yields
            // nothing, the name falls back to the URL's last path segment.
            String fileName = URLUtil.guessFileName(mFilePath, mFileContent, mFileMimeType);
            if(Utility.checkPermission(getActivity())) {
                final File downloadFile = new File(DOWNLOAD_PATH, fileName);
                // The callback runs after the request finishes, so the fragment may already be
                // detached by then; its messages use the application context taken here.
                final Context context = getActivity().getApplicationContext();
                // enqueue runs the request asynchronously, and Retrofit on Android delivers the
                // callbacks on the main thread, so the toasts below can be shown directly.
                mApiRequestHelper.reqestDownloadFile(DataManager.getInstance().getSSOToken(getActivity()), mFilePath).enqueue(
                        new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // A non-2xx status or an empty body is reported as a failure, and
                                // nothing is written.
                                if (!response.isSuccessful() || response.body() == null) {
                                    Toast.makeText(context, context.getString(R.string.download_file_content_fail), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The body is handed to FileUtil together with the target file;
                                // the finish toast comes only from this listener, and progress
                                // updates are ignored.
                                FileUtil.writeFileToSDCard(downloadFile, response.body(), new DownloadProgressListener() {
                                    @Override
                                    public void dowloadFinish() {
                                        Toast.makeText(context, context.getString(R.string.download_file_content_finish), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void progress(long progress, long length) {

                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Network errors, such as no connection or a timeout, show the
                                // same message as a bad response.
                                Toast.makeText(context, context.getString(R.string.download_file_content_fail), Toast.LENGTH_SHORT).show();

                            }
                        }
                );
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_preview;
    }

    /**
     * Results from the base callbacks are not used on this screen.
     */
    @Override
    public void onSuccess(Call call, JsonObject result) {

    }

    @Override
    public void onFailed(Call call, String errorCode, String errorMessage) {

    }

    @Override
    public void onFailure(Call call, Throwable ex) {

    }
}
