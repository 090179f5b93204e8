/*
 * Base lobby fragment that shows its product rows in one Groupie Section and feeds three LiveData
 * streams into separate ProductSectionHandler instances. Subclasses supply the category and
 * favourites streams. The view model's productGroups stream is observed only when the view model
 * is a BaseSportsViewModel and that stream is non-null. On pause, the scroll position of each
 * horizontal row is saved into its HorizontalListItem. All observers use the view lifecycle owner,
 * so setupObservers must run once the view exists.
 */
package app.lobby2;

import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;
import app.matchdetails.adapter.DetailsBindingItem;
import app.databinding2.RecyclerBinding4;
import app.norranix.FunctionObserver;
import app.product.item.HorizontalListItem;

import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.type.GameListType;
import com.v9.app.domain.type.ProductGroupType;
import com.v9.app.domain.type.ProductType;

import kotlin.jvm.internal.Intrinsics;

public abstract class LobbyBaseFragment<VM extends BaseSportsViewModel> extends ProductListFragment<VM> {
   public static final int INITIAL_INDEX = 0;
   public DetailsBindingItem adapter2;
   /**
    * This section is added to the adapter in attachSections, so items placed in it appear in the
    * list; saveScrollStates walks only this group.
    */
   public final Section items = new Section();

   /**
    * Stores each horizontal row's layout-manager state. The state is null when the row is unbound
    * or lacks a recycler or layout manager, so an old saved state is overwritten rather than kept.
    */
   public final void saveScrollStates() {
      Section group = this.items;
      int count = group.getItemCount();
      for (int index = 0; index < count; index++) {
         Item item = group.getItem(index);
         HorizontalListItem listItem;
         if (item instanceof HorizontalListItem) {
            listItem = (HorizontalListItem) item;
         } else {
            listItem = null;
         }
         if (listItem != null) {
            Parcelable layoutState = null;
            RecyclerBinding4 binding = listItem.boundBinding;
            if (binding != null) {
               RecyclerView recyclerView = binding.recyclerView;
               if (recyclerView != null) {
                  RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                  if (layoutManager != null) {
                     layoutState = layoutManager.onSaveInstanceState();
                  }
               }
            }
            listItem.savedLayoutState = layoutState;
         }
      }
   }

   @Override
   public void setupObservers() {
      super.setupObservers();
      ViewModel viewModel = this.getViewModel();
      BaseSportsViewModel sportsViewModel;
      if (viewModel instanceof BaseSportsViewModel) {
         sportsViewModel = (BaseSportsViewModel) viewModel;
      } else {
         sportsViewModel = null;
      }

      // Nothing is observed for productGroups when the view model is of another type or the stream
      // is null.
      if (sportsViewModel != null) {
         LiveData productGroups = sportsViewModel.productGroups;
         if (productGroups != null) {
            LifecycleOwner owner = this.getViewLifecycleOwner();
            // Each stream gets its own handler instance, built with a different mode number: 0
            // here, 2 for categories and 3 for favourites.
            ProductSectionHandler handler = new ProductSectionHandler(this, 0);
            productGroups.observe(owner, new FunctionObserver(16, handler));
         }
      }

      LiveData categories = this.getCategoryLiveData();
      LifecycleOwner categoryOwner = this.getViewLifecycleOwner();
      ProductSectionHandler categoryHandler = new ProductSectionHandler(this, 2);
      categories.observe(categoryOwner, new FunctionObserver(17, categoryHandler));
      LiveData favorites = this.getFavoritesLiveData();
      LifecycleOwner favoritesOwner = this.getViewLifecycleOwner();
      ProductSectionHandler favoritesHandler = new ProductSectionHandler(this, 3);
      favorites.observe(favoritesOwner, new FunctionObserver(18, favoritesHandler));
   }

   public abstract LiveData getFavoritesLiveData();

   @Override
   public final ProductGroupType getFavoriteProductGroupType() {
      return this.getProductGroupType();
   }

   @Override
   public final Boolean isHasAnyFavorited() {
      // Returns the favourites stream's current value, which is null until the stream has emitted;
      // a value that is not a Boolean fails the cast.
      return (Boolean) this.getFavoritesLiveData().getValue();
   }

   @Override
   public void onPause() {
      // Scroll states are captured on every pause, before the superclass handles the pause.
      this.saveScrollStates();
      super.onPause();
   }

   @Override
   public final void bindProductStatus(ProductType type, ProductStatus product) {
      Intrinsics.checkNotNullParameter(product, "product");
      // Opens the game list for the product carried by the status; product must be non-null.
      this.openGameList(new GameListType.ProductGame(product.getProduct()));
   }

   @Override
   public final void attachSections(GroupieAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      adapter.add(this.items);
   }

   public abstract LiveData getCategoryLiveData();
}
