package com.selvenia.v9.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.selvenia.v9.databinding.ViewPopupWebviewBinding;

/**
 * The bet slip popup of the lobby's sports widget: a web view showing what the widget handed over (a page address or
 * the page itself). The page talks back through window.AndroidFunction; once it reports that no selection is left,
 * the callback closes the popup.
 */
public class PopUpWebview extends FrameLayout {

    public interface JalveDorCallback {
        void onNoselection();
    }

    private final ViewPopupWebviewBinding mBinding;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public PopUpWebview(Context context, String content, final JalveDorCallback callback) {
        super(context);
        mBinding = ViewPopupWebviewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.webPopup.getSettings().setJavaScriptEnabled(true);
        mBinding.webPopup.getSettings().setDomStorageEnabled(true);
        mBinding.webPopup.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void jalveDorSelection(int count) {
                // Called on the web view's own thread.
                if (count <= 0 && callback != null) {
                    post(callback::onNoselection);
                }
            }
        }, "AndroidFunction");
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            mBinding.webPopup.loadUrl(content);
        } else {
            mBinding.webPopup.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        }
    }
}
