package app.ui.clicks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import logging.Logger;

/**
 * The conversation's co-browse (voice or video call) screen, shown over the conversation (child tag
 * "CobrowseFragment") when the consumer joins a call (ConversationFragment.showCobrowse: arguments dialogId, url;
 * written from its callers): the call's page in {@link #cobrowseView}. While it is shown the conversation
 * screen's host is told so (setLoading), the page's size goes to the screen (onDimensionsChanged), and
 * {@link CobrowseView#hide()} (the dialog or conversation closed) closes it (onClosed).
 */
public class CobrowseFragment extends Fragment {
    public String dialogId;
    public String url;
    public CobrowseView cobrowseView;
    public ViewCallbacks callbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbacks = getParentFragment() instanceof ViewCallbacks ? (ViewCallbacks) getParentFragment() : new NoOpCallbacks();
        Bundle arguments = getArguments();
        if (arguments != null) {
            dialogId = arguments.getString("dialogId");
            url = arguments.getString("url");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cobrowseView = new CobrowseView(requireContext(), callbacks);
        cobrowseView.getSettings().setJavaScriptEnabled(true);
        cobrowseView.setWebViewClient(new WebViewClient());
        cobrowseView.loadUrl(url);
        callbacks.setLoading(true);
        return cobrowseView;
    }

    /** The call's page. */
    public static final class CobrowseView extends WebView {
        public final ViewCallbacks callbacks;

        public CobrowseView(Context context, ViewCallbacks callbacks) {
            super(context);
            this.callbacks = callbacks;
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            callbacks.onDimensionsChanged(width, height);
        }

        /** The call ended: its page stops and the screen closes. */
        public void hide() {
            Logger.debug("CobrowseFragment", "hide");
            stopLoading();
            callbacks.onClosed();
        }
    }
}
