/*
 * Drives the fragment's loading view and visibility from WebView page events. The banking layout
 * is hidden when a page finishes, when a link is followed or when the main frame fails. Following
 * a link posts visibility false, while a main-frame error posts true and blanks the page.
 * Certificate errors cancel the load.
 */
package app.banking;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding2.ViewBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class DepositWebViewClient extends WebViewClient {
   public void onPageFinished(WebView view, String url) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(url, "url");
      // The binding may be null once the fragment's view is gone, so each step is null-guarded.
      ViewBindingBase binding = (ViewBindingBase)self.getBinding();
      View loadingView;
      if (binding != null) {
         loadingView = binding.bankingLayout;
      } else {
         loadingView = null;
      }

      if (loadingView != null) {
         loadingView.setVisibility(View.GONE);
      }

   }

   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      boolean mainFrame;
      // Errors from subresources such as images or scripts are ignored here; only a failing main
      // frame changes the views.
      if (request != null && request.isForMainFrame()) {
         mainFrame = true;
      } else {
         mainFrame = false;
      }

      if (mainFrame) {
            ViewBindingBase binding = (ViewBindingBase)self.getBinding();
         View loadingView;
         if (binding != null) {
            loadingView = binding.bankingLayout;
         } else {
            loadingView = null;
         }

         if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
         }

         BankingWebFragment.postViewVisibility(self, true);
         if (view != null) {
            // Loading empty HTML replaces the WebView's built-in error page with a blank one.
            view.loadData("", "text/html", "utf-8");
         }
      }

      super.onReceivedError(view, request, error);
   }


   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      BankingWebFragment.postViewVisibility(self, false);
      ViewBindingBase binding = (ViewBindingBase)self.getBinding();
      View loadingView;
      if (binding != null) {
         loadingView = binding.bankingLayout;
      } else {
         loadingView = null;
      }

      if (loadingView != null) {
         loadingView.setVisibility(View.GONE);
      }

      // The superclass returns false, so the WebView still loads the URL itself after the views
      // change.
      return super.shouldOverrideUrlLoading(view, request);
   }

   public DepositWebViewClient(BankingWebFragment fragment) {
      super();
      this.self = fragment;
   }

   public final BankingWebFragment self;

/**
 * Cancelling the handler stops the load on any certificate error, and super is not called; a null
 * handler leaves the error unanswered.
 */
public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	if(handler != null)
	{
		handler.cancel();
	}

	}
}
