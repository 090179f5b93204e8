package app.lobby2;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import com.bumptech.glide.e_2;
import com.v9.app.domain.type.ProductGroupType;
import com.v9.app.domain.type.ProductType;

import app.common.base.JobCancellingViewModel;
import app.cdn2.AnnouncementViewModel;
import app.banking2.PromotionViewModel;
import app.imlogin.GetProductStatusListUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.language.LocaleDetector;
import app.lobby.UpdateFavouriteUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.RefreshMemberBalanceUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.RefreshPromotionUseCase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.Transformations;
import scope.BetOptionHelper;

import kotlinx.coroutines.flow.s_2;

/**
 * Base view model for sports lobbies holding product group, type selection, promotion and
 * announcement state.
 */
public abstract class BaseSportsViewModel extends JobCancellingViewModel {

    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final CurrencyCodeViewModel getMemberCurrencyCodeUseCase;
    public final GetPromotionCategoryListUseCase promotionCategoryListUseCase;
    public final GetProductStatusListUseCase productListUseCase;
    public final UpdateFavouriteUseCase toggleGameFavoriteUseCase;
    public final GetProductUrlUseCase launchGameProductInfoUseCase;
    public final RefreshMemberBalanceUseCase memberBalanceUseCase;
    public final RefreshPromotionUseCase navigateToPromotionDetailUseCase;
    public final AnnouncementViewModel systemAnnouncementUseCase;
    public final r0_2 mutableMemberState;
    public final r0_2 memberState;
    public final r0_2 mutableProductGroups;
    public final r0_2 productGroups;
    public final s_2 refreshFlow;
    /**
     * Created with no replay, like refreshFlow; late collectors miss earlier emissions.
     */
    public final s_2 productTypeFlow;
    public final r0_2 mutableSelectedGroup;
    public final r0_2 selectedGroup;
    public final r0_2 mutableSelectedType;
    public final r0_2 selectedType;
    public final p0_2 productsBySelectedType;
    public final p0_2 promotionCategoryLiveData;
    public final p0_2 announcementLiveData;

    public BaseSportsViewModel(GetPromotionCategoryListUseCase getPromotionCategoryListUseCase, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, LocaleDetector getLanguageUseCase, GetSsoTokenMessageUseCaseAlt getUnreadMessageCountUseCase, GetProductStatusListUseCase getProductListUseCase, UpdateFavouriteUseCase toggleGameFavoriteUseCase, AnnouncementViewModel getSystemAnnouncementUseCase, GetProductUrlUseCase getLaunchGameProductInfoUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase, RefreshPromotionUseCase navigateToPromotionDetailUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getUnreadMessageCountUseCase, "getUnreadMessageCountUseCase");
        Intrinsics.checkNotNullParameter(getProductListUseCase, "getProductListUseCase");
        Intrinsics.checkNotNullParameter(toggleGameFavoriteUseCase, "toggleGameFavoriteUseCase");
        Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
        Intrinsics.checkNotNullParameter(getLaunchGameProductInfoUseCase, "getLaunchGameProductInfoUseCase");
        Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
        Intrinsics.checkNotNullParameter(navigateToPromotionDetailUseCase, "navigateToPromotionDetailUseCase");
        this.promotionCategoryListUseCase = getPromotionCategoryListUseCase;
        this.isMemberLoggedInUseCase = isMemberLoggedInUseCase;
        this.getMemberCurrencyCodeUseCase = getMemberCurrencyCodeUseCase;
        this.productListUseCase = getProductListUseCase;
        this.toggleGameFavoriteUseCase = toggleGameFavoriteUseCase;
        this.systemAnnouncementUseCase = getSystemAnnouncementUseCase;
        this.launchGameProductInfoUseCase = getLaunchGameProductInfoUseCase;
        this.memberBalanceUseCase = getMemberBalanceUseCase;
        this.navigateToPromotionDetailUseCase = navigateToPromotionDetailUseCase;
        r0_2 mutableLiveData = new r0_2();
        this.mutableMemberState = mutableLiveData;
        this.memberState = mutableLiveData;
        r0_2 mutableLiveData2 = new r0_2();
        this.mutableProductGroups = mutableLiveData2;
        this.productGroups = mutableLiveData2;
        this.refreshFlow = e_2.g(0, null, 7);
        this.productTypeFlow = e_2.g(0, null, 7);
        ProductType type = ProductType.SPORTS;
        r0_2 mutableLiveData3 = new r0_2();
        this.mutableSelectedGroup = mutableLiveData3;
        // Assigned before selectedType and productsBySelectedType read it in the lines after.
        this.mutableSelectedType = new r0_2();
        this.selectedGroup = mutableLiveData3;
        r0_2 mutableLiveData4 = this.mutableSelectedType;
        this.selectedType = mutableLiveData4;
        this.productsBySelectedType = Transformations.map(mutableLiveData4, new SportsLiveDataMapper(this, 0));
        // Cast assumes the promotion repository is a PromotionViewModel; the map reloads when its
        // promotions change.
        this.promotionCategoryLiveData = Transformations.switchMap(((PromotionViewModel) getPromotionCategoryListUseCase.promotionRepository).promotions, new SportsLiveDataMapper(this, 1));
        // Member data is requested once at construction, not on each refresh.
        getMemberUseCase.invoke();
        new r0_2();
        this.announcementLiveData = (p0_2) getSystemAnnouncementUseCase.getAnnouncementConfig();
    }

    /**
     * Bit 1 of i defaults the flag to false, bit 2 the group to Sports; e.g. i = 3 uses both
     * defaults.
     */
    public static void selectProductGroup$default(BaseSportsViewModel baseSportsViewModel, boolean z, ProductGroupType productGroupType, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            productGroupType = ProductGroupType.Sports;
        }
        baseSportsViewModel.getClass();
        Intrinsics.checkNotNullParameter(productGroupType, "productGroupType");
        e_2.I(BetOptionHelper.getViewModelScope(baseSportsViewModel), null, new ProductGroupLoader(baseSportsViewModel, productGroupType, z, null), 3);
    }

    /**
     * Each subclass supplies its own refresh; SportsViewModel restarts its loop.
     */
    public abstract Object refresh(Continuation continuation);

    public final boolean isMemberLoggedIn() {
        return this.isMemberLoggedInUseCase.isLoggedIn();
    }
}
