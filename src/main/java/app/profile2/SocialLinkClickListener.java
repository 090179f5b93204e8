/*
 * Routes each footer link tap to one of FooterItem's callbacks, using a kind code set when
 * FooterItem.bind creates the listener. Codes 0 to 2, 9 and 10 send a SocialMediaPageType to
 * onSocialClick, and codes 3 to 8 send a StaticContentType to onStaticContentClick. Any other
 * code, including the 11 used for the Instagram icon, falls to the default branch. Both callbacks
 * are invoked without a null check.
 */
package app.profile2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.v9.app.domain.type.SocialMediaPageType;
import com.v9.app.domain.type.StaticContentType;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final int kind;
    public final FooterItem owner;

    public SocialLinkClickListener(FooterItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FooterItem owner = this.owner;
        // The codes must match those used in FooterItem.bind. For example, code 5 is set on tvTnc
        // and sends TERMS_AND_COND, so changing a number in only one place opens the wrong page.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onSocialClick.invoke(SocialMediaPageType.BLOG);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onSocialClick.invoke(SocialMediaPageType.LIVECHAT);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onSocialClick.invoke(SocialMediaPageType.EMAIL);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onStaticContentClick.invoke(StaticContentType.RESPONSIBLE_GAMING);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onStaticContentClick.invoke(StaticContentType.ABOUT_US);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onStaticContentClick.invoke(StaticContentType.TERMS_AND_COND);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onStaticContentClick.invoke(StaticContentType.PRIVACY_POLICY);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onStaticContentClick.invoke(StaticContentType.FAQS);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onStaticContentClick.invoke(StaticContentType.CONTACT_US);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onSocialClick.invoke(SocialMediaPageType.FACEBOOK);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onSocialClick.invoke(SocialMediaPageType.YOUTUBE);
                return;
            // Every code outside 0 to 10, negatives included, ends here and sends INSTAGRAM.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onSocialClick.invoke(SocialMediaPageType.INSTAGRAM);
                return;
        }
    }
}
