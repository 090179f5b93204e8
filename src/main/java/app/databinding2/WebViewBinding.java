/*
 * Abstract binding base exposing a ProgressBar and a WebView as final fields, taken in that order,
 * with no observable fields registered.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding
extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(Object object, View view, ProgressBar progressBar, WebView webView) {
        super(object, view, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
