/*
 * Screen that shows a masked mobile number taken from its navigation arguments and attaches tap
 * handlers to a label and an action button. setupViews reads the journey value through argsLazy
 * and masks the number against the view model's mobile country list. It shows hintText only when
 * the number's country reports isVNCountryCode. Both click handlers are given this fragment, so
 * what a tap does is defined in OnSpecialInputClickAction and SwitchDispatcher. No LiveData is
 * observed; the screen shows the app bar with a close button and hides the bottom navigation.
 */
package com.v9.app.ui.otp;

import app.common.base.BaseInputFragment;


import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.OTPJourneyValue;
import com.selvenia.v9.R;

import app.databinding2.ActionFooterBinding;

import app.dispatch3.SwitchDispatcher;

import app.lobby.events.FragmentArgumentsSupplier;

import java.util.Iterator;
import java.util.List;

import app.util.Views;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import app.ui.support.MaskingUtils;

import kotlin.text.StringsKt;

import app.ui.support.SingleClickKt;

import app.auth.verification.MobileCountryViewModel;
import app.auth.verification.OnSpecialInputClickAction;
import app.auth.verification.OtpMethodSpecialInputFragmentArgs;

public final class OtpMethodSpecialInputFragment extends BaseInputFragment<MobileCountryViewModel, ActionFooterBinding> {
    public static final int $stable;
    /**
     * The arguments are parsed on first access into OtpMethodSpecialInputFragmentArgs, from the
     * bundle that FragmentArgumentsSupplier provides; getArgs and setupViews both read through
     * this one instance.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OtpMethodSpecialInputFragmentArgs.class), new FragmentArgumentsSupplier(this, 16));

    public final OtpMethodSpecialInputFragmentArgs getArgs() {
        return (OtpMethodSpecialInputFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.otp_get_otp;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_otp_method_special_input;
    }

    @Override
    public final boolean isCloseButton() {
        return true;
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final void setupViews() {
        ActionFooterBinding binding = getBinding();
        if (binding != null) {
            // Only a Mobile journey value yields a number. Any other value gives null, which skips
            // both the masking and the hint, so valueText and hintText keep whatever the layout
            // defines.
            OTPJourneyValue value = ((OtpMethodSpecialInputFragmentArgs) argsLazy.getValue()).getJourney().getValue();
            OTPJourneyValue.Mobile mobile = (value instanceof OTPJourneyValue.Mobile) ? (OTPJourneyValue.Mobile) value : null;
            String mobileNumber = mobile != null ? mobile.getMobileNumber() : null;
            if (mobileNumber != null) {
                // A null country list is replaced by an empty one, so maskPhone and the prefix
                // search below still run without a null check.
                List countries = getViewModel().getMobileCountryUseCase.getMobileCountries();
                if (countries == null) {
                    countries = kotlin.collections.CollectionsKt.emptyList();
                }
                String maskPhone = MaskingUtils.maskPhone(mobileNumber, countries, mobileNumber);
                binding.valueText.setText(maskPhone);
                List countries2 = getViewModel().getMobileCountryUseCase.getMobileCountries();
                if (countries2 == null) {
                    countries2 = kotlin.collections.CollectionsKt.emptyList();
                }
                // Linear search for the first country whose "+" plus country code is a prefix of
                // the number, compared case-sensitively. For example, "+441234" matches a code of
                // "44". When codes overlap, list order decides which country wins.
                Iterator it2 = countries2.iterator();
                Object item;
                while (true) {
                    if (!it2.hasNext()) {
                        item = null;
                        break;
                    }
                    item = it2.next();
                    if (StringsKt.startsWith(mobileNumber, "+" + ((CDNConfig.MobileCountry) item).getCountryCode(), false)) {
                        break;
                    }
                }
                CDNConfig.MobileCountry mobileCountry = (CDNConfig.MobileCountry) item;
                // When no country matches, the flag is false and the hint is hidden.
                boolean isVNCountryCode = mobileCountry != null ? mobileCountry.isVNCountryCode() : false;
                ActionFooterBinding binding2 = getBinding();
                if (binding2 != null) {
                    V9TextView v9TextView = binding2.hintText;
                    if (v9TextView != null) {
                        Views.showIf(v9TextView, isVNCountryCode);
                    }
                }
            }
            // These listeners are attached even when no mobile number was found, as long as a
            // binding exists.
            ActionFooterBinding binding3 = getBinding();
            if (binding3 != null) {
                V9TextView tvEdit = binding3.labelText;
                Intrinsics.checkNotNullExpressionValue(tvEdit, "tvEdit");
                SingleClickKt.setOnSingleClickListener(tvEdit, 500, null, new OnSpecialInputClickAction(this));
                V9Button btnRequestOtp = binding3.actionButton;
                Intrinsics.checkNotNullExpressionValue(btnRequestOtp, "btnRequestOtp");
                SingleClickKt.setOnSingleClickListener(btnRequestOtp, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(28, this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    static {
        $stable = 0;
    }
}
