/*
 * Exposes one method, ResubmitDeposit, to JavaScript in the web page; it prints a failure line and
 * asks the fragment to set its view visibility to true.
 */
package app.banking;

import android.webkit.JavascriptInterface;

public final class DepositJsBridge {
   @JavascriptInterface
   public final void ResubmitDeposit() {
	   System.out.println("ResubmitDeposit: failed");
      BankingWebFragment.postViewVisibility(self, true);
   }

   public DepositJsBridge(BankingWebFragment fragment) {
      self = fragment;
   }

   public final BankingWebFragment self;
}
