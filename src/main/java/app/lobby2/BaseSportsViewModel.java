/*
 * Holds the shared state for the sports product pages as LiveData: the selected product group and
 * type, the product list, promotion categories and announcements. Public methods launch coroutines
 * in the view model scope, and those coroutines post to these holders. Choosing a group posts the
 * group and then its first product type. Each posted type switches productsBySelectedType to a new
 * source. Game launch info is emitted on refreshFlow for collectors, and each subclass must supply
 * refresh.
 */
package app.lobby2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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


/**
 * The LiveData holders are public so the coroutine classes in this package can post to them
 * directly; for example, SelectProductTypeCoroutine writes mutableSelectedType.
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
    /**
     * Each mutable/read-only pair (memberState, productGroups, selectedGroup, selectedType) refers
     * to the same instance, so a post through either name reaches the observers of both. Both
     * names are typed MutableLiveData, so the read-only name does not stop writes.
     */
    public final MutableLiveData mutableMemberState;
    public final MutableLiveData memberState;
    public final MutableLiveData mutableProductGroups;
    public final MutableLiveData productGroups;
    public final MutableSharedFlow refreshFlow;
    public final MutableSharedFlow productTypeFlow;
    public final MutableLiveData mutableSelectedGroup;
    public final MutableLiveData selectedGroup;
    public final MutableLiveData mutableSelectedType;
    public final MutableLiveData selectedType;
    public final LiveData productsBySelectedType;
    public final LiveData promotionCategoryLiveData;
    public final LiveData announcementLiveData;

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
        // One object is stored in both fields. Member state starts with no value, so observers are
        // not called until the first post.
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableMemberState = mutableLiveData;
        this.memberState = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableProductGroups = mutableLiveData2;
        this.productGroups = mutableLiveData2;
        // Both flows have no replay and no buffer, with SUSPEND. An emit waits until every current
        // subscriber has taken the value, and a value emitted while nobody collects is dropped.
        // Collectors must therefore be running before a launch is requested.
        this.refreshFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.productTypeFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        ProductType type = ProductType.SPORTS;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.mutableSelectedGroup = mutableLiveData3;
        this.mutableSelectedType = new MutableLiveData();
        this.selectedGroup = mutableLiveData3;
        MutableLiveData mutableLiveData4 = this.mutableSelectedType;
        this.selectedType = mutableLiveData4;
        // Each new selected type is handed to PromotionListMapper kind 0, and the LiveData it
        // returns replaces the previous source. Nothing is produced until a type is first posted.
        this.productsBySelectedType = Transformations.switchMap(mutableLiveData4, new PromotionListMapper(this, 0));
        // The promotion repository is cast to PromotionViewModel, so any other repository type
        // fails here with ClassCastException. Each promotions value is then mapped by
        // PromotionListMapper kind 1.
        this.promotionCategoryLiveData = Transformations.map(((PromotionViewModel) getPromotionCategoryListUseCase.getPromotionRepository()).promotions, new PromotionListMapper(this, 1));
        getMemberUseCase.getMemberState();
        new MutableLiveData();
        // The announcement config is cast to LiveData, so the constructor throws
        // ClassCastException if it returns another type.
        this.announcementLiveData = (LiveData) getSystemAnnouncementUseCase.getAnnouncementConfig();
    }

    /**
     * Applies defaults by bit mask before loading: bit 1 sets z to false, and bit 2 sets the group
     * to Sports. Example: mask 3 gives (false, Sports); mask 0, which loadProductStatus passes,
     * keeps both arguments as given.
     */
    public static void selectProductGroup$default(BaseSportsViewModel baseSportsViewModel, boolean z, ProductGroupType productGroupType, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            productGroupType = ProductGroupType.Sports;
        }
        // getClass() throws NullPointerException for a null view model before any work starts; the
        // next line throws for a null group.
        baseSportsViewModel.getClass();
        Intrinsics.checkNotNullParameter(productGroupType, "productGroupType");
        ProductGroupLoader loader = new ProductGroupLoader(baseSportsViewModel, productGroupType, z);
        // The loader runs in the view model scope, so it is cancelled when the view model is
        // cleared. The call returns before loading finishes.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(baseSportsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> loader.run(c));
    }

    /**
     * Loads the group's products (ProductGroupLoader); the product pages call it on every view setup.
     */
    public final void loadProductStatus(boolean isRefresh, ProductGroupType productGroupType) {
        selectProductGroup$default(this, isRefresh, productGroupType, 0);
    }

    /**
     * Selects the group, then its first product type (SelectProductGroupCoroutine).
     */
    public final void selectProductGroup(ProductGroupType productGroupType) {
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectProductGroupCoroutine(this, productGroupType, null));
    }

    /**
     * Suspending hook that each subclass supplies. SportsViewModel's version starts a loop and
     * returns without waiting for it.
     */
    public abstract Object refresh(Continuation continuation);

    /** Launches a lobby game (for fun when isFreePlay): the launch info goes to refreshFlow (GameLaunchFlow). */
    public final void launchProductGame(com.v9.app.domain.entity.GameProduct product, boolean isFreePlay) {
        // Returns at once. Each call starts an independent coroutine, so two quick calls start two
        // launches.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new GameLaunchFlow(this, product, isFreePlay).run(c));
    }

    public final boolean isMemberLoggedIn() {
        // Synchronous: it asks the login use case directly rather than reading memberState, so it
        // answers even before memberState has a value.
        return this.isMemberLoggedInUseCase.isLoggedIn();
    }
}
