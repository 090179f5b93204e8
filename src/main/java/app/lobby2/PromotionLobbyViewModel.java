/*
 * Lobby view model for the More product group. Its constructor builds two derived streams, and
 * refresh chooses its path by login state. moreLobbyGamesLiveData maps the more-lobby repository's
 * product groups through GameLobbyMapper and then through a SuccessPropagator tied to member
 * state. favoriteGamesLiveData maps the favourites repository's game lists using the More group
 * type. When the member is logged in, refresh runs ProductLoadCoroutine inside a child coroutine
 * scope; otherwise it only asks the more-lobby use case to refresh. It returns Unit or the
 * suspension marker.
 */
package app.lobby2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.banking2.ProductViewModel;
import app.cdn2.AnnouncementViewModel;
import app.cdn2.MappingFunction;
import app.common.base.SuccessPropagator;
import app.imlogin.GetProductStatusListUseCase;
import app.imlogin.GetProductUrlUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt;
import app.language.LocaleDetector;
import androidx.lifecycle.Transformations;
import app.lobby.GameLobbyMapper;
import app.lobby.LobbyViewModel;
import app.lobby.ProductGateway;
import app.lobby.SlotTokenSyncUseCase;
import app.lobby.UpdateFavouriteUseCase;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.member.RefreshMemberBalanceUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.RefreshPromotionUseCase;

import com.v9.app.domain.type.ProductGroupType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionLobbyViewModel extends BaseSportsViewModel {
   public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
   public final SlotTokenSyncUseCase moreLobbyGameUseCase;
   public final LobbyViewModel gameListUseCase;
   /**
    * Created once in the constructor, so observers attach to this same instance for the whole life
    * of the view model.
    */
   public final LiveData moreLobbyGamesLiveData;
   public final LiveData favoriteGamesLiveData;

   /**
    * Most arguments go straight to the superclass. Only the logged-in check and the more-lobby and
    * game-list use cases are stored here, and hasAnyFavoritedGameUseCase is used only to build
    * favoriteGamesLiveData.
    */
   public PromotionLobbyViewModel(GetPromotionCategoryListUseCase getPromotionCategoryListUseCase, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, LocaleDetector getLanguageUseCase, GetSsoTokenMessageUseCaseAlt getUnreadMessageCountUseCase, GetProductStatusListUseCase getProductListUseCase, UpdateFavouriteUseCase toggleGameFavoriteUseCase, SlotTokenSyncUseCase getMoreLobbyGameUseCase, LobbyViewModel getGameListUseCase, ProductGateway hasAnyFavoritedGameUseCase, AnnouncementViewModel getSystemAnnouncementUseCase, GetProductUrlUseCase getLaunchGameProductInfoUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase, RefreshPromotionUseCase navigateToPromotionDetailUseCase) {
      super(getPromotionCategoryListUseCase, getMemberUseCase, isMemberLoggedInUseCase, getMemberCurrencyCodeUseCase, getLanguageUseCase, getUnreadMessageCountUseCase, getProductListUseCase, toggleGameFavoriteUseCase, getSystemAnnouncementUseCase, getLaunchGameProductInfoUseCase, getMemberBalanceUseCase, navigateToPromotionDetailUseCase);
      // These checks run after super(...) has already received the arguments, so a null reaches
      // the superclass constructor before it is rejected here.
      Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
      Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
      Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
      Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
      Intrinsics.checkNotNullParameter(getLanguageUseCase, "getLanguageUseCase");
      Intrinsics.checkNotNullParameter(getUnreadMessageCountUseCase, "getUnreadMessageCountUseCase");
      Intrinsics.checkNotNullParameter(getProductListUseCase, "getProductListUseCase");
      Intrinsics.checkNotNullParameter(toggleGameFavoriteUseCase, "toggleGameFavoriteUseCase");
      Intrinsics.checkNotNullParameter(getMoreLobbyGameUseCase, "getMoreLobbyGameUseCase");
      Intrinsics.checkNotNullParameter(getGameListUseCase, "getGameListUseCase");
      Intrinsics.checkNotNullParameter(hasAnyFavoritedGameUseCase, "hasAnyFavoritedGameUseCase");
      Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
      Intrinsics.checkNotNullParameter(getLaunchGameProductInfoUseCase, "getLaunchGameProductInfoUseCase");
      Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
      Intrinsics.checkNotNullParameter(navigateToPromotionDetailUseCase, "navigateToPromotionDetailUseCase");
      this.isMemberLoggedInUseCase = isMemberLoggedInUseCase;
      this.moreLobbyGameUseCase = getMoreLobbyGameUseCase;
      this.gameListUseCase = getGameListUseCase;
      LiveData moreLobbyGames = Transformations.map(((ProductViewModel) getMoreLobbyGameUseCase.getProductRepository()).getProductGroups(), new GameLobbyMapper(1));
      // Uses the member-state stream from the superclass, whose constructor has already run at
      // this point.
      MutableLiveData[] sources = {this.mutableMemberState};
      this.moreLobbyGamesLiveData = Transformations.map(moreLobbyGames, new SuccessPropagator(sources));
      ProductGroupType type = ProductGroupType.More;
      Intrinsics.checkNotNullParameter(type, "productGroupType");
      this.favoriteGamesLiveData = Transformations.map(((ProductViewModel) hasAnyFavoritedGameUseCase.productRepository).getGameLists(), new MappingFunction(1, type));
   }

   @Override
   public final Object refresh(Continuation completion) {
      // Login state is read once per call, so a login change during the refresh does not switch
      // paths.
      boolean loggedIn = this.isMemberLoggedInUseCase.isLoggedIn();
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (loggedIn) {
         // coroutineScope waits for every child that ProductLoadCoroutine launches, so a logged-in
         // refresh completes only after all of those loads have finished.
         Object outcome = kotlinx.coroutines.CoroutineScopeKt.coroutineScope((scope, c) -> ProductLoadCoroutineKt.ProductLoadCoroutine(scope, this, c), completion);
         // COROUTINE_SUSPENDED must be passed back unchanged so that the caller suspends; any
         // other outcome means the work has finished, and Unit is returned.
         if (outcome == suspended) {
            return outcome;
         }
         return unit;
      }
      // When the member is not logged in, only the more-lobby use case refreshes.
      Object outcome = this.moreLobbyGameUseCase.executeRefresh(completion);
      if (outcome == suspended) {
         return outcome;
      }
      return unit;
   }
}
