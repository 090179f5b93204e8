/*
 * RecyclerView adapter whose mode, fixed by which constructor is used, switches item ids, view
 * creation and binding between two row kinds. In mode 0 the rows are bet type tabs;
 * updateSelection supplies the tabs and the selected one, and binding colours the tab whose id
 * matches the selection. In mode 1 each row is an option group with a title and a nested list
 * whose BetOddsState adapter receives the outright bridge, the stored name and the group's market
 * id. The two generic fields hold different types per mode and are cast back when binding.
 */
package app.lobby.events;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.ui.click.BetOddsState;
import app.ui.click.ClickDispatcher;
import app.util.BetTypeTab;
import app.util.ToastManager;
import app.util.UiHelper;
import app.util.Views;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.selvenia.v9.R;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Serves two lists: mode 0 shows bet type tabs, mode 1 shows outright bet option groups.
 */
public final class BetSectionAdapter extends RecyclerView.Adapter {
    /**
     * 0 from the no-argument constructor, 1 from the outright constructor; any value other than 0
     * takes the mode-1 branches.
     */
    public final int mode;
    /**
     * Mode 0 starts with an empty list, so nothing is bound until updateSelection supplies tabs.
     */
    public List items;
    // mode 0: selected bet type; mode 1: outright detailed bridge
    public Object selectionOrBridge;
    // mode 0: bet type bridge; mode 1: name handed to the option adapter
    public Object bridgeOrName;

    public BetSectionAdapter() {
        mode = 0;
        items = EmptyList.INSTANCE;
    }

    public BetSectionAdapter(OutrightDetailedBridge generalOutrightDetailedBridge, List betSelectionGroup, String name) {
        mode = 1;
        Intrinsics.checkNotNullParameter(generalOutrightDetailedBridge, "generalOutrightDetailedBridge");
        Intrinsics.checkNotNullParameter(betSelectionGroup, "betSelectionGroup");
        this.selectionOrBridge = generalOutrightDetailedBridge;
        this.items = betSelectionGroup;
        bridgeOrName = name;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (mode) {
            case 0:
                // Tabs report their own id; mode 1 falls back to the base adapter, which returns
                // NO_ID.
                return ((BetTypeTab) items.get(i)).id;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int mode = this.mode;
        // Stays 0 unless the row is the selected tab; a resource of 0 clears the label background.
        int background = 0;
        switch (mode) {
            case 0:
                {
                    BetTypeViewHolder betTypeHolder = (BetTypeViewHolder) holder;
                    Intrinsics.checkNotNullParameter(betTypeHolder, "holder");
                    BetTypeTab betType = (BetTypeTab) this.items.get(i);
                    Intrinsics.checkNotNullParameter(betType, "betType");
                    TextView label = betTypeHolder.betTypeText;
                    label.setText(betType.label);
                    // The selection is read through the holder's adapter field, and binding a tab
                    // before updateSelection has set one throws.
                    BetTypeTab selected = (BetTypeTab) betTypeHolder.adapter.selectionOrBridge;
                    if (selected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedBetType");
                        throw null;
                    }
                    // Tabs match by id, not by object, so a new tab instance with the same id
                    // still shows as selected.
                    if (betType.id == selected.id) {
                        UiHelper uiHelper = UiHelper.INSTANCE;
                        UiHelper.setTextColorRes(label, R.color.n8sbk_selected_sport_type);
                        background = R.drawable.n8sbk_sbklobby_selected_bettype;
                    } else {
                        UiHelper uiHelper = UiHelper.INSTANCE;
                        UiHelper.setTextColorRes(label, R.color.n8sbk_unselected_sport_type);
                    }
                    label.setBackgroundResource(background);
                    // The tap goes to a ClickDispatcher given this adapter and the row position.
                    betTypeHolder.itemView.setOnClickListener(new ClickDispatcher(this, i, 5));
                    return;
                }
            default:
                {
                    OutrightHolder eventHolder = (OutrightHolder) holder;
                    Intrinsics.checkNotNullParameter(eventHolder, "holder");
                    GeneralBetOptionGroup group = (GeneralBetOptionGroup) this.items.get(i);
                    Intrinsics.checkNotNullParameter(group, "betSelection");
                    String name = group.getName();
                    TextView title = eventHolder.betTypeText;
                    title.setText(name);
                    // Example: group names A, A, B show titles at rows 0 and 2 and hide row 1; two
                    // null names count as equal. The fallback compares background, which is still
                    // 0 in this branch, so it yields false.
                    BetSectionAdapter owner = eventHolder.adapter;
                    // the group name is only shown where it differs from the previous group's
                    Views.showIf(title,
                            i == 0 || !Intrinsics.areEqual(((GeneralBetOptionGroup) owner.items.get(i - 1)).getName(),
                            ((GeneralBetOptionGroup) owner.items.get(i)).getName()) ? true : background != 0);
                    // The nested adapter is rebuilt on every bind, from the bridge and name stored
                    // at construction and this group's options and market id.
                    OutrightDetailedBridge detailedBridge = (OutrightDetailedBridge) owner.selectionOrBridge;
                    List<GeneralBetOption> betOptions = group.getBetOptions();
                    String optionName = (String) owner.bridgeOrName;
                    int marketId = group.getMarketId();
                    BetOddsState optionAdapter = new BetOddsState(detailedBridge, betOptions, optionName, marketId);
                    ToastManager toastManager = AppHelper.getSharedInstance();
                    // The divider's context comes from the shared ToastManager's activity, or null
                    // when there is no shared instance.
                    Activity activity = toastManager != null ? toastManager.activity : null;
                    // Orientation 1 is vertical, matching the vertical LinearLayoutManager set
                    // below.
                    DividerItemDecoration divider = new DividerItemDecoration(activity, 1);
                    RecyclerView optionList = eventHolder.optionsList;
                    optionList.addItemDecoration(divider);
                    optionList.setLayoutManager(new LinearLayoutManager(optionList.getContext()));
                    optionList.setAdapter(optionAdapter);
                    // With no item animator, option updates redraw in place without change
                    // animations.
                    optionList.setItemAnimator(null);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        switch (mode) {
            case 0:
                {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n8sbk_item_bet_types, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    return new BetTypeViewHolder(this, view);
                }
            default:
                {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n8sbk_item_outright_bet_type, viewGroup, false);
                    // Replaces the inflated params so each outright row spans the parent's width
                    // and wraps its height.
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new OutrightHolder(this, view);
                }
        }
    }

    /**
     * Replaces list, selection and bridge together, then redraws the whole list, so a list of
     * another size is shown in full.
     */
    public final void updateSelection(List list, BetTypeTab selectedBt, DetailMarker betTypeBridge) {
        // Only selectedBt and betTypeBridge are null-checked; the list is stored as given, and
        // binding later reads its items as BetTypeTab.
        Intrinsics.checkNotNullParameter(selectedBt, "selectedBt");
        Intrinsics.checkNotNullParameter(betTypeBridge, "betTypeBridge");
        this.items = list;
        this.selectionOrBridge = selectedBt;
        this.bridgeOrName = betTypeBridge;
        notifyDataSetChanged();
    }
}
