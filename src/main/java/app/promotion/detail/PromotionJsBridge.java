/*
 * Exposes openTnc to JavaScript in the promotion page's WebView; it shows the terms part that
 * PromotionDetailResponseHandler saved as the fragment's selectedTitle.
 */
package app.promotion.detail;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.v9.app.ui.promotion.PromotionDetailFragment;

import app.terms.TermsAndConditionsDialog;

public final class PromotionJsBridge {
    public final PromotionDetailFragment fragment;

    public PromotionJsBridge(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void openTnc() {
        PromotionDetailFragment promotionDetailFragment = this.fragment;
        String str = promotionDetailFragment.selectedTitle;
        // selectedTitle stays null until a response with HTML is processed while a context is
        // present; until then this call does nothing.
        if (str != null) {
            TermsAndConditionsDialog termsAndConditionsDialog = new TermsAndConditionsDialog();
            termsAndConditionsDialog.body = str;
            FragmentManager childFragmentManager = promotionDetailFragment.getChildFragmentManager();
            // The dialog is shown in the fragment's child fragment manager with no tag.
            termsAndConditionsDialog.show(childFragmentManager, null);
        }
    }
}
