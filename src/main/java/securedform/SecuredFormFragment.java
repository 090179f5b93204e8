package securedform;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.ui.clicks.NoOpCallbacks;
import app.ui.clicks.OrientationRestoreTask;
import app.ui.clicks.PciWebInterface;
import app.ui.clicks.ViewCallbacks;
import logging.Logger;

/**
 * The conversation's secured (PCI) form, shown over the conversation (child tag "SecuredFormFragment") when a form
 * invitation's URL arrives (ConversationReceiver kind 8: arguments url, invitation_id, form_title; written from its
 * callers; ConversationReceiver spelled it BetStatusChecker, PciWebInterface PciFragment). The form page
 * reports its state through {@link PciWebInterface}; when it is submitted or ends, the activity's orientation saved
 * on creation is put back and the conversation screen closes the form ({@link OrientationRestoreTask}).
 * Lost: not in the tree: the name the form page calls the interface by ({@link #JS_INTERFACE_NAME}) and what the
 * screen does when the form is viewed.
 */
public class SecuredFormFragment extends Fragment {
    /** Lost: not in the tree: the JavaScript name of the form's interface. */
    public static final String JS_INTERFACE_NAME = "lost_not_in_the_tree";

    public String url;
    /** The form's invitation id: its key in the message store's forms. */
    public String formKey;
    public String formTitle;
    /** The last state the page reported (viewed, submit, error, aborted). */
    public String state;
    /** The activity's requested orientation when the form opened. */
    public int oldOrientation;
    /** The conversation screen. */
    public ViewCallbacks securedFormCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securedFormCallback = getParentFragment() instanceof ViewCallbacks ? (ViewCallbacks) getParentFragment() : new NoOpCallbacks();
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
            formKey = arguments.getString("invitation_id");
            formTitle = arguments.getString("form_title");
        }
        oldOrientation = requireActivity().getRequestedOrientation();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new PciWebInterface(this), JS_INTERFACE_NAME);
        webView.loadUrl(url);
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host shows the form's title while it is open (onRetry hides it again).
        securedFormCallback.onFlagChanged(formTitle, true);
    }

    /** The page shows the form. Lost: not in the tree: what followed (logged only). */
    public void onViewed() {
        Logger.debug("SecuredFormFragment", "form viewed: " + formKey);
    }

    /** The form ended without a submit (error, aborted or an unknown state): it closes. */
    public void onDone() {
        requireActivity().runOnUiThread(new OrientationRestoreTask(this));
    }
}
