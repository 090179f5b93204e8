/*
 * Three-argument lambda whose behaviour is fixed by index at construction. Indexes 0, 1 and 2
 * unbox three Booleans and pass them to the receiver, cast to HomeBannerController, through
 * showDelayed with CAMPAIGN, LOBBY_PIP or EVENT respectively. Any other index reads a LanguageType
 * and two Booleans and acts on a ProfileFragment receiver. Every path returns Unit.
 */
package app.popup;

import com.v9.app.domain.type.PopupLayoutType;
import com.v9.app.ui.memberprofile.ProfileFragment;

import app.databinding2.RefreshListBinding;
import language2.LanguageType;
import app.util.UiTaskRunner;

public final class PopupActionAdapter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int index;
    /**
     * Typed as KoinComponent but cast to HomeBannerController or ProfileFragment according to
     * index, so a receiver of the other class throws ClassCastException when invoked.
     */
    public final org.koin.core.component.KoinComponent receiver;

    public final void invokeCallback(boolean first, boolean second, boolean third) {
        int index = this.index;
        org.koin.core.component.KoinComponent target = this.receiver;
        switch (index) {
            case 0:
                ((HomeBannerController) target).showDelayed(first, second, third, PopupLayoutType.CAMPAIGN);
                return;
            case 1:
                ((HomeBannerController) target).showDelayed(first, second, third, PopupLayoutType.LOBBY_PIP);
                return;
            // From invoke this is reached only with index 2, since every other index is handled
            // there first.
            default:
                ((HomeBannerController) target).showDelayed(first, second, third, PopupLayoutType.EVENT);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                invokeCallback(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue());
                return unit;
            case 1:
                invokeCallback(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue());
                return unit;
            case 2:
                invokeCallback(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue());
                return unit;
            // Example: index 3 with (lang, true, true) first schedules the list refresh, then asks
            // the view model to change the language.
            default:
                LanguageType languageType = (LanguageType) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                // Throws on a null language before any UI work.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageType, "lang");
                org.koin.core.component.KoinComponent target = this.receiver;
                // The third flag posts a UiTaskRunner to the root view's handler, run 100 ms
                // later; nothing is posted while the binding is null.
                if (booleanValue2) {
                    ProfileFragment profileFragment = (ProfileFragment) target;
                    int defaultIndex = ProfileFragment.defaultIndex;
                    RefreshListBinding refreshListBinding2 = profileFragment.getBinding();
                    if (refreshListBinding2 != null) {
                        refreshListBinding2.getRoot().getHandler().postDelayed(new UiTaskRunner(refreshListBinding2, 12, profileFragment), 100L);
                    }
                }
                // The second flag alone decides whether the view model's changeLanguage is called.
                if (booleanValue) {
                    ProfileFragment.access$getViewModel((ProfileFragment) target).changeLanguage(languageType);
                }
                return unit;
        }
    }

    /**
     * super(3) declares the lambda's arity of three.
     */
    public PopupActionAdapter(org.koin.core.component.KoinComponent target, int index) {
        super(3);
        this.index = index;
        this.receiver = target;
    }
}
