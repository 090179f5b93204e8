/*
 * Base binding holding a ConstraintLayout container, an AppCompatImageView, a ProgressBar and a
 * WebView, each set once by a subclass constructor; the 0 passed to ViewDataBinding means no
 * observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;


    /**
     * The order is container, image, progress bar, web view; the types all differ, so a misordered
     * call fails to compile.
     */
    public WebViewBinding3(Object _bindingComponent, View _root, ConstraintLayout container,
                              AppCompatImageView imageView, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
