/*
 * Fragment that inflates R.layout.dialog_contact_us under BaseFragment with ContactUsViewModel and
 * RefreshAnimBaseBinding; it registers no observers and sets up no views.
 */
package app.ui.listeners2;

import app.common.base.BaseFragment;
import app.databinding.RefreshAnimBaseBinding;

import com.selvenia.v9.R;

public class ContactUsDialog extends BaseFragment<ContactUsViewModel, RefreshAnimBaseBinding> {
    @Override
    public final int getLayout() {
        return R.layout.dialog_contact_us;
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void setupViews() {
    }
}
