/*
 * Serves as the web view client for three screens, with kind deciding what target holds and how
 * each callback behaves. Kind 0 serves the promotion detail page with a PromotionDetailFragment
 * target: it pads the body, restores the saved scroll position and app bar state, and sends tapped
 * links to openUrlInPackage. Kind 1 expects a WebViewBinding and every other kind a
 * WebViewBinding3; for these, finishing a page hides the progress bar and shows the web view. SSL
 * errors cancel the load for kinds 1 and 2 and use the base handling otherwise.
 */
package app.promotion.detail;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.v9.app.ui.promotion.PromotionDetailFragment;

import app.databinding2.PromoDetailsBaseBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.WebViewBinding3;
import app.passcode.FragmentAction;
import app.popup.ContactLinks;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionWebViewClient extends WebViewClient {

    /**
     * Its type must match kind, because each callback casts it without checking.
     */
    public final Object target;
    public final int kind;
    public static final int DEFAULT_KIND = 0;

    @Override
    public final void onPageFinished(WebView web, String url) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(web, "web");
                // Sets 30px of body padding by script once the page has loaded.
                web.loadUrl("javascript:(function(){ document.body.style.padding = '30px'})();");
                PromotionDetailFragment promotionDetailFragment = (PromotionDetailFragment) this.target;
                // currentIndex is the web view scroll offset saved when a game is tapped; 0 or
                // less skips the restore.
                if (promotionDetailFragment.currentIndex > 0) {
                    PromoDetailsBaseBinding promoDetailsBaseBinding = promotionDetailFragment.getBinding();
                    if (promoDetailsBaseBinding != null) {
                        // Expands or collapses the app bar without animation, using the
                        // isRefreshing flag kept by PromotionAppBarOffsetListener, before
                        // scrolling to the saved offset.
                        promoDetailsBaseBinding.ablHeader.setExpanded(promotionDetailFragment.isRefreshing, false);
                        promoDetailsBaseBinding.svWebview.scrollTo(0, promotionDetailFragment.currentIndex);
                    }
                }
                // Posted on the web view with a 1000 ms delay, so it runs after the restore above.
                web.postDelayed(new FragmentAction(promotionDetailFragment, 10), 1000L);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(web, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                WebViewBinding webViewBinding = (WebViewBinding) this.target;
                ProgressBar progressBar = webViewBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                Views.hide(progressBar);
                WebView webView = webViewBinding.webView;
                Intrinsics.checkNotNullExpressionValue(webView, "webViewLayout");
                Views.show(webView);
                break;
            // Kind 2, and any kind other than 0 and 1, lands here.
            default:
                Intrinsics.checkNotNullParameter(web, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                WebViewBinding3 webViewBinding3 = (WebViewBinding3) this.target;
                progressBar = webViewBinding3.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                Views.hide(progressBar);
                webView = webViewBinding3.webView;
                Intrinsics.checkNotNullExpressionValue(webView, "webViewLayout");
                Views.show(webView);
                break;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.kind) {
            case 1:
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
                break;
            case 2:
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
                break;
            // Kind 0, and any kind outside 1 and 2, falls back to WebViewClient's own SSL
            // handling.
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);

        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A link tapped on the promotion page (kind 0) opens outside the app, so no page but the promotion's reaches
        // its "jsBridge" object; the other kinds load it in place.
        if (this.kind != 0) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // requireActivity throws if the fragment is not attached; returning true stops the WebView
        // from loading the URL itself.
        ContactLinks.INSTANCE.openUrlInPackage(((PromotionDetailFragment) this.target).requireActivity(), url, null);
        return true;
    }

    public PromotionWebViewClient(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

}
