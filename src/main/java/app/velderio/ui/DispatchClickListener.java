/*
 * Routes clicks from several list adapters through one View.OnClickListener, choosing the handler
 * by actionId: 0 for DateFilterAdapter, 1 for BetTypeAdapter, 2 for SportTypeAdapter, 3 for
 * JalveDorAdapter, and any other value for MarketLineAdapter. Each case casts adapter and payload
 * to the types its caller passes, so actionId, adapter and payload must agree or the click throws
 * ClassCastException. Cases 0 to 2 move the adapter's selection and report it to
 * SportBookLobbyFragment. Case 3 asks a JalveDorDialog to remove an option, and the default case
 * toggles a market line's expanded state.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainPageBinding;
import app.lobby.events.JalveDorAdapter;
import app.lobby.events.BetMarker;
import app.lobby.events.EventViewHolder;
import app.jalvedor.MarketLineAdapter;
import app.util.BetTypeOption;
import app.util.UiHelper;
import app.ui.player.BindingViewHolder;
import app.util.Views;
import jalvedor.JalveDorDialog;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralSportCount;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.DateFilterModel;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.selvenia.v9.R;

import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0 to 3 falls to the default branch.
     */
    public final int actionId;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object payload;

    /**
     * The two constructors differ only in the order of position and payload, so callers pick one
     * by their argument types. Both store the same four fields.
     */
    public DispatchClickListener(RecyclerView.Adapter adapter, int position, Object payload, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
        this.payload = payload;
    }

    public DispatchClickListener(RecyclerView.Adapter adapter, Object payload, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        int position = this.position;
        Object payload = this.payload;
        RecyclerView.Adapter adapter = this.adapter;
        switch (actionId) {
            case 0: {
                DateFilterAdapter dateFilterAdapter = (DateFilterAdapter) adapter;
                RecyclerView.ViewHolder holder = (BindingViewHolder) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFilterAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                UiHelper uiHelper = UiHelper.INSTANCE;
                UiHelper.performClickFeedback();
                // The highlight follows the holder's current layout position, while the model
                // below is read with the position captured at bind time.
                dateFilterAdapter.selectedPosition = holder.getLayoutPosition();
                // Redrawing every row is what removes the red background from the previously
                // highlighted row.
                dateFilterAdapter.notifyDataSetChanged();
                DateFilterModel dateFilterModel = dateFilterAdapter.dateFilters.get(position);
                SportBookLobbyFragment sportBookLobbyFragment = (SportBookLobbyFragment) dateFilterAdapter.selectedDateListener;
                sportBookLobbyFragment.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFilterModel, "filteredEarlyDate");
                // When getBbStatus() returns 2, the picked date becomes the fragment's filter and
                // a fresh event list is requested. For any other status, the filter and query are
                // cleared and the header text shows the all-selection string instead.
                boolean filterByDate = sportBookLobbyFragment.getBbStatus() == 2;
                TextView textView = null;
                if (filterByDate) {
                    sportBookLobbyFragment.dateFilter = dateFilterModel.getSbkDate();
                    sportBookLobbyFragment.refreshCount = position;
                    // lastQuery and the header text both take the model's getDate() value, while
                    // dateFilter takes getSbkDate(). refreshCount records the clicked position.
                    String date = sportBookLobbyFragment.lastQuery = dateFilterModel.getDate();
                    MainPageBinding mainPageBinding = sportBookLobbyFragment.binding;
                    if (mainPageBinding != null) {
                        textView = mainPageBinding.descText;
                    }
                    if (textView != null) {
                        textView.setText(date);
                    }
                    // adapterReady is reset and the banner list is scrolled to the top before the
                    // loading indicator is shown and requestEventList runs.
                    sportBookLobbyFragment.adapterReady = false;
                    MainPageBinding mainPageBinding2 = sportBookLobbyFragment.binding;
                    if (mainPageBinding2 != null) {
                        RecyclerView recyclerView = mainPageBinding2.bannerList;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                    sportBookLobbyFragment.showLoading(true);
                    sportBookLobbyFragment.requestEventList();
                } else {
                    sportBookLobbyFragment.dateFilter = "";
                    sportBookLobbyFragment.lastQuery = "";
                    MainPageBinding mainPageBinding3 = sportBookLobbyFragment.binding;
                    if (mainPageBinding3 != null) {
                        textView = mainPageBinding3.descText;
                    }
                    if (textView != null) {
                        textView.setText(uiHelper.getString(R.string.n8sbk_all_selection));
                    }
                }
                // Both branches end by hiding the header layout. Every binding access is
                // null-checked because the fragment's binding field can be null.
                MainPageBinding mainPageBinding4 = sportBookLobbyFragment.binding;
                if (mainPageBinding4 != null) {
                    ConstraintLayout constraintLayout = mainPageBinding4.headerLayout;
                    if (constraintLayout != null) {
                        Views.hide(constraintLayout);
                    }
                }
                return;
            }
            case 1: {
                BetTypeAdapter betTypeAdapter = (BetTypeAdapter) adapter;
                BetTypeOption betTypeOption = (BetTypeOption) payload;
                int defaultType = BetTypeViewHolder.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betTypeAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betTypeOption, "$betType");
                // Stores the clicked position and passes the option's id to the fragment's
                // applyFilterIndex. It then redraws the whole range so the old selection is
                // cleared.
                betTypeAdapter.setSelectedPosition(position);
                ((SportBookLobbyFragment) betTypeAdapter.getBridge()).applyFilterIndex(betTypeOption.id);
                betTypeAdapter.notifyItemRangeChanged(0, betTypeAdapter.getItemCount());
                return;
            }
            case 2: {
                SportTypeAdapter sportTypeAdapter = (SportTypeAdapter) adapter;
                GeneralSportCount generalSportCount = (GeneralSportCount) payload;
                int viewType = SportTypeViewHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportTypeAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalSportCount, "$sportType");
                UiHelper.performClickFeedback();
                // The listener is optional here. With none set, the selection still moves and the
                // rows redraw, but no sport is reported.
                sportTypeAdapter.selectedPosition = position;
                JalveDorObserver jalveDorObserver = sportTypeAdapter.listener;
                if (jalveDorObserver != null) {
                    ((SportBookLobbyFragment) jalveDorObserver).onSportSelected(generalSportCount);
                }
                sportTypeAdapter.notifyItemRangeChanged(0, sportTypeAdapter.getItemCount());
                return;
            }
            case 3: {
                JalveDorAdapter jalveDorAdapter = (JalveDorAdapter) adapter;
                GeneralBetOptionData generalBetOptionData = (GeneralBetOptionData) payload;
                int viewType = EventViewHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jalveDorAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalBetOptionData, "$betOption");
                // While the adapter is in its load-more state, clicks do nothing, not even the
                // click feedback.
                if (!jalveDorAdapter.getShowLoadMore()) {
                    UiHelper.performClickFeedback();
                    try {
                        BetMarker betMarker = (BetMarker) jalveDorAdapter.getViewPoolOrListener();
                        if (betMarker != null) {
                            ((JalveDorDialog) betMarker).removeBetOption(position, generalBetOptionData);
                        }
                    } catch (Exception e) {
                        // a failed removal is ignored
                    }
                }
                return;
            }
            default: {
                MarketLineAdapter marketLineAdapter = (MarketLineAdapter) adapter;
                List list = (List) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLineAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$distinctBetTypePeriod");
                // The payload is the list the adapter bound, and position indexes into it to find
                // the BetTypeDetail to expand or collapse.
                marketLineAdapter.toggleExpandState((BetTypeDetail) list.get(position));
                return;
            }
        }
    }
}
