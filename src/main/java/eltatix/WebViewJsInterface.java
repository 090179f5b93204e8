/*
 * Lets JavaScript in the EltaTix web view call navigateToTnc. The call is handed to a UiTaskRunner
 * posted onto the fragment's root view, which runs it on the UI thread.
 */
package eltatix;

import android.view.View;
import android.webkit.JavascriptInterface;

import app.databinding2.WebViewBinding3;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.ui.webview.EltaTixFragment;
import app.util.UiTaskRunner;

public final class WebViewJsInterface {
    public final EltaTixFragment host;

    public WebViewJsInterface(EltaTixFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void navigateToTnc(String promotionId) {
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        EltaTixFragment eltaTixFragment = this.host;
        WebViewBinding3 binding = eltaTixFragment.getBinding();
        // The call is dropped when the fragment has no binding, as before its view exists.
        if (binding == null) {
            return;
        }
        View root = binding.getRoot();
        if (root == null) {
            return;
        }
        root.post(new UiTaskRunner(eltaTixFragment, 15, promotionId));
    }
}
