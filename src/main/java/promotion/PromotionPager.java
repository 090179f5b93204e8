/*
 * Base list row that shows promotions as a horizontally snapping pager with a dot indicator. bind
 * wires a horizontal layout manager, a PagerSnapHelper and the indicator onto the subclass's
 * RecyclerView and restores any saved scroll position, and unbind saves that position and detaches
 * the adapter, observer and dots. setPromotions wraps each promotion in a PromotionItem and
 * updates the single adapter this row owns. updateTopMargin collapses the row to zero height and
 * margin when the list is empty, unless collapsesWhenEmpty is off. Subclasses supply the layout
 * and the two views.
 */
package promotion;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.v9.app.domain.entity.Promotion;

import java.util.ArrayList;
import java.util.List;

import app.common.base.DataBindingItem;
import me.relex.circleindicator.CircleIndicator2;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import kotlin.jvm.functions.Function1;

public abstract class PromotionPager extends DataBindingItem implements org.koin.core.component.KoinComponent {

  public static final int DEFAULT_INDEX = 0;

  /**
   * The last layout-manager state. It is captured from a replaced row, on unbind and before each
   * promotion update, then applied on the next bind.
   */
  public Parcelable savedLayoutState;

  /**
   * The indicator's observer, registered on the adapter so the dots follow item changes. It is
   * kept so it can be unregistered before re-registering and on unbind.
   */
  public RecyclerView.AdapterDataObserver adapterDataObserver;

  /**
   * The row's first-seen top margin, restored whenever the row is shown and null until first read.
   */
  public Integer originalTopMargin;

  public List promotions;

  /** Whether an empty list collapses the row (the profile's row keeps its header over its no-data view). */
  public boolean collapsesWhenEmpty = true;

  public final Function1 callback;

  /**
   * One adapter per row, created once. It outlives individual binds, so the items set by
   * setPromotions persist across rebinding.
   */
  public final GroupieAdapter adapter;

  public abstract RecyclerView getRecyclerView(ViewDataBinding binding);

  public abstract CircleIndicator2 getIndicator(ViewDataBinding binding);

  public PromotionPager(final List promotions, Function1 callback) {
    this.promotions = promotions;
    this.callback = callback;
    this.adapter = new GroupieAdapter();
  }

  /**
   * When the other row is a bound PromotionPager, its scroll state is copied here so this row
   * reopens at the same page. An unbound one clears the saved state. Identity itself is left to
   * the base check.
   */
  @Override public final boolean isSameAs(Item other) {
    Intrinsics.checkNotNullParameter(other, "other");

    if (other instanceof PromotionPager) {
      PromotionPager withSave = (PromotionPager) other;
      // keep the scroll position of the item that is being replaced
      Parcelable recyclerViewState = null;
      if (withSave.binding != null) {
        RecyclerView.LayoutManager layoutManager = withSave.getRecyclerView(withSave.binding).getLayoutManager();
        if (layoutManager != null) {
          recyclerViewState = layoutManager.onSaveInstanceState();
        } else {
          recyclerViewState = null;
        }
      }

      savedLayoutState = recyclerViewState;
    }

    return super.isSameAs(other);
  }

  @Override public final void onViewAttachedToWindow(final GroupieViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
  }

  @Override public void bind(final ViewDataBinding viewBinding, final int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    binding = viewBinding;
    final RecyclerView pager = getRecyclerView(viewBinding);
    CircleIndicator2 tabLayout = getIndicator(viewBinding);
    Intrinsics.checkNotNullExpressionValue(pager.getContext(), "pager.context");
    LinearLayoutManager layoutManager = new LinearLayoutManager(pager.getContext(), 0, false);
    pager.setLayoutManager(layoutManager);
    // Each click casts the item to PromotionItem and passes its Promotion to the callback.
    adapter.setOnItemClickListener((item, view) -> callback.invoke(((PromotionItem) item).promotion));
    pager.setAdapter(adapter);
    // Clears any fling listener left from an earlier bind. PagerSnapHelper's attach throws when
    // one is already set.
    pager.setOnFlingListener(null);

    if (adapterDataObserver != null) {
      // Removes the observer from a previous bind before the indicator supplies a new one, so the
      // adapter never holds two.
      adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
    // attach the indicator to the pager with a snap helper
    CircleIndicator2 indicator = tabLayout;
    RecyclerView recyclerView = pager;
    SnapHelper snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(recyclerView);
    // The indicator takes the pager and its snap helper: its dots are the adapter's items, its
    // scroll listener is removed before it is added, so a second bind does not register it twice.
    indicator.attachToRecyclerView(recyclerView, snapHelper);

    adapterDataObserver = indicator.getAdapterDataObserver();

    if (adapterDataObserver != null) {
      adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    // Reapplied after the adapter is set, so the restored position refers to the current items.
    if (savedLayoutState != null) {
      final RecyclerView.LayoutManager layoutManager1 = pager.getLayoutManager();
      if (layoutManager1 != null) {
        layoutManager1.onRestoreInstanceState(savedLayoutState);
      }
    }

    // Height and margin are recomputed on every bind, because the bound root view can differ from
    // the last one.
    updateTopMargin();
  }

  @Override public final void unbind(com.xwray.groupie.databinding.GroupieViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    super.unbind(viewHolder);
    final ViewDataBinding binding = viewHolder.binding;
    Intrinsics.checkNotNullExpressionValue(binding, "viewHolder.binding");
    final RecyclerView recyclerView = getRecyclerView(binding);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    Parcelable layoutState;
    if (layoutManager != null) {
      layoutState = layoutManager.onSaveInstanceState();
    } else {
      layoutState = null;
    }
    savedLayoutState = layoutState;
    // Detaches the adapter so the recycled view no longer refers to this row's items.
    recyclerView.setAdapter(null);
    if (adapterDataObserver != null) {
      adapter.unregisterAdapterDataObserver(adapterDataObserver);
      adapterDataObserver = null;
    }
    Intrinsics.checkNotNullExpressionValue(binding, "viewHolder.binding");
    final CircleIndicator2 tabLayout = getIndicator(binding);
    // Clears the indicator dots. The next bind's attach recreates them.
    tabLayout.removeAllViews();
  }

  public final void setPromotions(final List promotions) {
    this.promotions = promotions;

    // Margin and height are updated before the items change.
    updateTopMargin();
    Parcelable layoutState = null;
    RecyclerView.LayoutManager layoutManager;
    if (binding != null && (
        layoutManager = this.getRecyclerView(binding).getLayoutManager()) != null) {
      layoutState = layoutManager.onSaveInstanceState();
    }

    // Saved before the update, so a later bind restores the page the user was on. With no binding
    // it resets to null.
    savedLayoutState = layoutState;
    final GroupieAdapter promotionItems = adapter;
    final Iterable source = promotions;
    // Uses the list size as capacity, or 10 when the source is not a Collection.
    ArrayList temp = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(promotions, 10));

    for (Object element : source) {
      temp.add(new PromotionItem((Promotion) element));
    }

    // The update diffs new items against old ones through PromotionItem's id and title checks.
    promotionItems.update(temp);
  }

  public final void updateTopMargin() {
    // Does nothing before the first bind.
    if (binding != null) {
      final View root = binding.getRoot();

      ViewGroup.LayoutParams layoutParams1 = this.binding.getRoot().getLayoutParams();
      ViewGroup.MarginLayoutParams rootParams = layoutParams1 instanceof ViewGroup.MarginLayoutParams
          ?
          (ViewGroup.MarginLayoutParams) layoutParams1
          : null;

      if (rootParams != null) {
        byte height;
        // An empty list with collapsing on gives height 0. Otherwise the height is -2, the
        // WRAP_CONTENT constant.
        if (this.promotions.isEmpty() && collapsesWhenEmpty) {
          height = 0;
        } else {
          height = -2;
        }

        rootParams.height = height;

        // Recorded once, before any zeroing, so the first value seen is the one restored later.
        if (originalTopMargin == null) {
          originalTopMargin = rootParams.topMargin;
        }

        // For example, with an original margin of 16, an empty collapsing row gets 0, and a
        // non-empty row gets 16 back.
        Object margin1 = this.promotions.isEmpty() && collapsesWhenEmpty ? DEFAULT_INDEX : originalTopMargin;
        if (margin1 == null) {
          margin1 = DEFAULT_INDEX;
        }

        rootParams.topMargin = (Integer) margin1;
      }

      root.setLayoutParams(rootParams);
    }
  }

  /**
   * Koin lookups resolve against the global application context.
   */
  @Override public final org.koin.core.Koin getKoin() {
    return org.koin.core.context.GlobalContext.INSTANCE.get();
  }
}
