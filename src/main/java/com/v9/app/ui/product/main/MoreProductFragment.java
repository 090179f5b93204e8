/*
 * More tab of the lobby. It gives LobbyBaseFragment the title, ProductGroupType.More, and the
 * PromotionLobbyViewModel's more lobby games and favorite games LiveData. It adds no lifecycle
 * work of its own, so the base class drives setup and observation.
 */
package com.v9.app.ui.product.main;

import androidx.lifecycle.LiveData;

import com.v9.app.domain.type.ProductGroupType;
import com.selvenia.v9.R;
import app.lobby2.LobbyBaseFragment;
import app.lobby2.PromotionLobbyViewModel;

public final class MoreProductFragment extends LobbyBaseFragment<PromotionLobbyViewModel> {
	public MoreProductFragment() {
		super();
	}

	@Override
	public final Integer getAppBarTitle() {
		return Integer.valueOf(R.string.label_more);
	}

	@Override
	public final ProductGroupType getProductGroupType() {
		return ProductGroupType.More;
	}

	@Override
	public final LiveData getCategoryLiveData() {
		return getViewModel().moreLobbyGamesLiveData;
	}

	@Override
	public final LiveData getFavoritesLiveData() {
		return getViewModel().favoriteGamesLiveData;
	}

}
