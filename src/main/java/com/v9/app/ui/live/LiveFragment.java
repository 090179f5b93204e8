/*
 * Hosts the live screen as a fragment with no app bar and no title, inflating its layout; view
 * setup only reads the binding and no observers are registered.
 */
package com.v9.app.ui.live;

import app.common.base.BaseFragment;
import app.databinding2.AbstractRootBinding;
import register.RegisterMemberViewModel;
import com.selvenia.v9.R;

public final class LiveFragment extends BaseFragment<RegisterMemberViewModel, AbstractRootBinding> {
	@Override
	public final boolean isShowAppBar() {
		return false;
	}

	@Override
	public final Integer getAppBarTitle() {
		return null;
	}

	@Override
	public final int getLayout() {
		return R.layout.fragment_live;
	}

	@Override
	public final void setupViews() {
		AbstractRootBinding binding = getBinding();
	}

	@Override
	public final void setupObservers() {
	}
}
