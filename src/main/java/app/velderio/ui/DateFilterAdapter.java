/*
 * Binds a list of DateFilterModel items into date filter rows and tracks which row is highlighted.
 * Row 0 is drawn as one label in tvAll, and every other row as a day label plus a date. On each
 * bind, selectedPosition decides the background and text colours. Each row's click goes to a
 * DispatchClickListener with action 0, which moves selectedPosition, redraws all rows and passes
 * the chosen filter to selectedDateListener.
 */
package app.velderio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.DateFilterModel;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DateFilterBaseBinding;
import app.ui.player.BindingViewHolder;
import app.util.Views;

public final class DateFilterAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a click
     * changes it. The click listener writes it and onBindViewHolder reads it.
     */
    public int selectedPosition;
    /**
     * This list is public and can be replaced. getItemCount reads its size on every call, so after
     * swapping or editing the list the adapter must be notified before the rows reflect it.
     */
    public List<DateFilterModel> dateFilters = new ArrayList<>();
    public final DateSelectedListener selectedDateListener;

    public DateFilterAdapter(DateSelectedListener dateSelectedListener) {
        // A null listener is rejected here. The click handler later casts this listener to
        // SportBookLobbyFragment, so any other implementation fails with ClassCastException on the
        // first click.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateSelectedListener, "selectedDateListener");
        this.selectedDateListener = dateSelectedListener;
    }

    @Override
    public final int getItemCount() {
        return this.dateFilters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        DateFilterBaseBinding dateFilterBaseBinding = (DateFilterBaseBinding) bindingViewHolder.binding;
        AppCompatTextView appCompatTextView = dateFilterBaseBinding.tvAll;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "holder.binding.tvAll");
        TextView textView = dateFilterBaseBinding.tvAll;
        TextView dayText = dateFilterBaseBinding.tvDay;
        TextView dateText = dateFilterBaseBinding.tvDate;
        String label;
        TextView labelView;
        // Row 0 shows only tvAll, filled with that item's getDate() text. The day and date views
        // are hidden explicitly because a recycled holder may still have them visible.
        if (position == 0) {
            Views.show(appCompatTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateText, "holder.binding.tvDate");
            Views.hide(dateText);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayText, "holder.binding.tvDay");
            Views.hide(dayText);
            label = this.dateFilters.get(position).getDate();
            labelView = textView;
        } else {
            Views.hide(appCompatTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateText, "holder.binding.tvDate");
            Views.show(dateText);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayText, "holder.binding.tvDay");
            Views.show(dayText);
            // Each hyphen in the date becomes a space, so "A-B" shows as "A B". The day text goes
            // into tvDay through labelView below.
            dateText.setText(kotlin.text.StringsKt.replace(this.dateFilters.get(position).getDate(), "-", " ", false));
            label = this.dateFilters.get(position).getDay();
            labelView = dayText;
        }
        labelView.setText(label);
        Context context;
        int dateColor;
        // The selected row gets the red background, dark grey tvAll text and white day and date
        // text. Every other row gets the grey background and green text in all three views.
        // tvAll's colour is set even while it is hidden, so a holder reused for row 0 is already
        // coloured correctly.
        if (position == this.selectedPosition) {
            View root = dateFilterBaseBinding.getRoot();
            Context rootContext = dateFilterBaseBinding.getRoot().getContext();
            root.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(rootContext, R.drawable.n8sbk_shape_red_rect));
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(dateFilterBaseBinding.getRoot().getContext(), R.color.n8sbk_grey_1A1C1F));
            context = dateFilterBaseBinding.getRoot().getContext();
            dateColor = R.color.n8sbk_white;
        } else {
            View root2 = dateFilterBaseBinding.getRoot();
            Context rootContext2 = dateFilterBaseBinding.getRoot().getContext();
            root2.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(rootContext2, R.drawable.n8sbk_shape_grey_rect));
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(dateFilterBaseBinding.getRoot().getContext(), R.color.n8sbk_green_00B227));
            context = dateFilterBaseBinding.getRoot().getContext();
            dateColor = R.color.n8sbk_green_00B227;
        }
        dateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, dateColor));
        dayText.setTextColor(androidx.core.content.ContextCompat.getColor(dateFilterBaseBinding.getRoot().getContext(), dateColor));
        // A new listener is built on every bind and captures this holder and the bound position.
        // This argument order matches the second DispatchClickListener constructor, with the
        // holder as payload.
        dateFilterBaseBinding.getRoot().setOnClickListener(new DispatchClickListener(this, bindingViewHolder, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.n8sbk_item_date_filter, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return new BindingViewHolder(inflate);
    }
}
