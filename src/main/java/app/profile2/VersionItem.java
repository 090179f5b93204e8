/*
 * Binds a single line of version text, setting a fixed string on every bind and keeping the
 * binding on the item.
 */
package app.profile2;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;

import com.selvenia.v9.R;

import app.databinding2.SingleTextBinding2;

public final class VersionItem extends DataBindingItem {
    @Override
    public void bind(ViewDataBinding binding, int i11) {
        SingleTextBinding2 singleTextBinding = (SingleTextBinding2) binding;
        this.binding = singleTextBinding;
        singleTextBinding.text.setText("v2.1.011");
    }

    @Override
    public int getLayout() {
        return R.layout.item_profile_version;
    }
}
