/*
 * Handles an item picked from a selection list. When the item is a CountryItem, its mobile country
 * is written into the edit-phone view model's live data, so anything observing that live data sees
 * the new country. Any other item type leaves the state unchanged. The callback returns Unit in
 * every case.
 */
package app.auth.verification;

import app.country.item.CountryItem;
import app.ui.selection.SelectableItem;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.ui.otp.OtpMethodInputFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountrySelectedHandler extends Lambda implements Function1 {
    public final OtpMethodInputFragment fragment;

    public CountrySelectedHandler(OtpMethodInputFragment otpMethodInputFragment) {
        super(1);
        this.fragment = otpMethodInputFragment;
    }

    @Override
    public final Object invoke(Object p02) {
        SelectableItem selectableItem = (SelectableItem) p02;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectableItem, "it");
        // The instanceof test, followed by nulling obj when it fails, works as a safe cast: a
        // non-country item falls through to the return with no effect.
        boolean isCountry = selectableItem instanceof CountryItem;
        Object obj = selectableItem;
        if (!isCountry) {
            obj = null;
        }
        CountryItem countryItem = (CountryItem) obj;
        if (countryItem != null) {
            EditPhoneOtpViewModel viewModel = this.fragment.getViewModel();
            CDNConfig.MobileCountry mobileCountry = countryItem.country;
            // LiveData.setValue must be called on the main thread, so this handler has to be
            // invoked from there.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileCountry, "country");
            ((androidx.lifecycle.MutableLiveData) viewModel.stateLazy.getValue()).setValue(mobileCountry);
        }
        return Unit.INSTANCE;
    }
}
