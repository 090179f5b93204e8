/*
 * Abstract base that binds a root view and keeps an image view and a WebView, the latter stored as
 * wvTermAndCond; no fields are observed.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class WebImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final WebView wvTermAndCond;

    public WebImageBinding(Object _bindingComponent, View _root, ImageView _imageView, WebView _webView) {
        super(_bindingComponent, _root, 0);
        this.imageView = _imageView;
        this.wvTermAndCond = _webView;
    }
}
