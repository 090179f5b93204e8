/*
 * A list row for one mobile country. bind writes the country's name into the card's text view and
 * loads its flag image with Glide into the card's icon view. Equality, hash code and string form
 * all depend only on the wrapped country, so two items that hold equal countries count as the same
 * item.
 */
package app.country.item;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.CardItemBinding2;
import app.ui.selection.SelectableItem;
import com.bumptech.glide.Glide;
import com.v9.app.domain.entity.CDNConfig;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class CountryItem extends SelectableItem {
    public final CDNConfig.MobileCountry country;

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        CardItemBinding2 binding = (CardItemBinding2) viewDataBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        // The base class binds first, with the same binding and position, before the country
        // content is filled in.
        super.bind(binding, i);
        CDNConfig.MobileCountry mobileCountry = this.country;
        binding.textView.setText(mobileCountry.getCountryName());
        ImageView iconView = binding.icon;
        // The country's icon path is appended straight after the fixed host prefix, with no
        // separator added. Glide.with(iconView) ties the load to that view.
        Glide.with(iconView).load("https://images.example/" + mobileCountry.getIconUrl())
                .into(iconView);
    }

    public CountryItem(CDNConfig.MobileCountry mobileCountry) {
        super();
        // A null country is rejected here, so bind and hashCode can read the field without a null
        // check.
        Intrinsics.checkNotNullParameter(mobileCountry, "countryType");
        this.country = mobileCountry;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_country;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryItem)) {
            return false;
        }
        // Two items are equal exactly when their countries are equal. This matches hashCode below.
        return Intrinsics.areEqual(this.country, ((CountryItem) obj).country);
    }

    @Override
    public int hashCode() {
        return this.country.hashCode();
    }

    @Override
    public String toString() {
        return Intrinsics.stringPlus("CountryItem(countryType=", this.country) + ")";
    }
}
