/*
 * A click handler that inverts one of two Boolean visibility flags in the fragment's
 * NorraNixViewModel: index 0 toggles isBankDetailsVisibleLiveData, and any other index toggles
 * isAddNewAccountVisibleLiveData.
 */
package app.norranix;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.common.base.BaseFragment;

import com.v9.app.ui.norranix.NorraNixFragment;

public final class ToggleClickListener implements View.OnClickListener {

    public final int index;

    public final NorraNixFragment fragment;

    public ToggleClickListener(NorraNixFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        BaseFragment baseFragment = this.fragment;
        switch (index) {
        case 0:
            int norraNixIndex = NorraNixFragment.DEFAULT_INDEX;
            // getViewModel must return a NorraNixViewModel here, or the cast throws
            // ClassCastException.
            MutableLiveData visibleLiveData = ((NorraNixViewModel) baseFragment.getViewModel()).isBankDetailsVisibleLiveData;
            Boolean current = (Boolean) visibleLiveData.getValue();
            // A null current value counts as false. Example: a current value of TRUE posts FALSE,
            // while a current value of FALSE or null posts TRUE.
            visibleLiveData.postValue(Boolean.valueOf(!(current == null ? Boolean.FALSE : current).booleanValue()));
            return;
        default:
            int norraNixIndex2 = NorraNixFragment.DEFAULT_INDEX;
            MutableLiveData visibleLiveData2 = ((NorraNixViewModel) baseFragment.getViewModel()).isAddNewAccountVisibleLiveData;
            Boolean current2 = (Boolean) visibleLiveData2.getValue();
            visibleLiveData2.postValue(Boolean.valueOf(!(current2 == null ? Boolean.FALSE : current2).booleanValue()));
            return;
        }
    }
}
