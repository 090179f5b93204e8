/*
 * Switch-map functions for a SportsViewModel that turn a selected lobby tab, or an API result,
 * into a LiveData of events. With id 0 the value is the selected tab. A null tab gives null. The
 * live-match tab switches to the view model's sportEvents stream and re-enters this class with id
 * 1. Every other tab maps the loader's per-tab event stream through a SuccessPropagator built over
 * the favourites and member-state streams. Any other id takes an ApiResult and builds the same
 * chain with two extra mapping steps.
 */
package app.lobby2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.cdn2.MappingFunction;
import app.common.base.SuccessPropagator;
import app.euro.viewmodel.ProductEventListLoader;
import app.euro.viewmodel.ProductEventListViewModel;
import androidx.lifecycle.Transformations;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.domain.entity.SportLobbyTab;
import com.v9.app.domain.type.SportLobbyTabType;

import kotlin.jvm.internal.Intrinsics;

public final class LobbyTabLiveDataMapper implements Function {
   public final int id;
   public final SportsViewModel owner;

   @Override
   public final Object apply(Object value) {
      int id = this.id;
      SportsViewModel owner = this.owner;
      switch (id) {
         case 0: {
            SportLobbyTab tab = (SportLobbyTab) value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            LiveData result;
            // If a switchMap function returns null, the downstream LiveData is left with no source
            // and emits nothing for that tab.
            if (tab != null) {
               int tabId = tab.getTabId();
               int peopleChoiceId = SportLobbyTabType.PEOPLE_CHOICE.getTabTypeId();
               MutableLiveData memberState = owner.mutableMemberState;
               MutableLiveData loadingState = owner.mutableGameFavorites;
               ProductEventListViewModel loader = owner.sportProductEventListUseCase;
               LiveData events;
               SuccessPropagator propagator;
               // The people's-choice tab and ordinary tabs build the same chain; only the
               // live-match id, checked below, takes a different route.
               if (tabId == peopleChoiceId) {
                  events = Transformations.switchMap(loader.getSelectedTabId(), new MappingFunction(3, loader));
                  // The streams are passed to the propagator in this order: favourites first,
                  // member state second.
                  MutableLiveData[] sources = {loadingState, memberState};
                  propagator = new SuccessPropagator(sources);
               } else {
                  // Live matches are driven by their own result stream.
                  if (tabId == SportLobbyTabType.LIVE_MATCH.getTabTypeId()) {
                     return Transformations.switchMap(owner.sportEvents, new LobbyTabLiveDataMapper(owner, 1));
                  }
                  events = Transformations.switchMap(loader.getSelectedTabId(), new MappingFunction(3, loader));
                  MutableLiveData[] sources = {loadingState, memberState};
                  propagator = new SuccessPropagator(sources);
               }
               result = Transformations.map(events, propagator);
            } else {
               result = null;
            }
            return result;
         }
         default: {
            // On the live-match path, value is each result emitted by sportEvents, and a new event
            // chain is built for each one.
            ApiResult apiResult = (ApiResult) value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            ProductEventListViewModel viewModel = owner.sportProductEventListUseCase;
            ProductEventListViewModel loader = viewModel;
            LiveData events = Transformations.map(Transformations.switchMap(loader.getSelectedTabId(), new MappingFunction(3, loader)), new MappingFunction(4, viewModel));
            MutableLiveData[] sources = {owner.mutableGameFavorites, owner.mutableMemberState};
            // The last map receives the apiResult captured here, so each emission of the chain is
            // paired with the result that triggered it.
            return Transformations.map(Transformations.map(events, new SuccessPropagator(sources)), new MappingFunction(15, apiResult));
         }
      }
   }

   public LobbyTabLiveDataMapper(SportsViewModel owner, int id) {
      this.id = id;
      this.owner = owner;
   }
}
