/*
 * Footer row under a list. It either offers a show-all or show-less toggle or, when the list has
 * nothing to show, displays an empty state. variant picks one of two layouts and binding classes.
 * bind stores the binding, calls updateViews to set visibility and labels from itemCount,
 * visibleLimit and expanded, then attaches a click handler built with SwitchDispatcher. All fields
 * are final, so a new count or toggle state needs a new footer instance.
 */
package app.matchdetails.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import kotlin.jvm.functions.Function1;
import app.ui.support.SingleClickKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.databinding2.DualLayoutBaseBinding;
import app.databinding2.NoDataToggleBaseBinding;
import app.dispatch3.SwitchDispatcher;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import app.util.Views;

public final class ShowAllFooter extends DataBindingItem implements KoinComponent {
    public final Function1 listener;
    /**
     * Number of items shown while collapsed; compared with itemCount to decide whether the toggle
     * appears.
     */
    public final int visibleLimit;
    public final boolean expanded;
    public final int variant;
    public final int itemCount;

    public ShowAllFooter(int itemCount, int visibleLimit, boolean expanded, Function1 listener, int variant) {
        this.itemCount = itemCount;
        this.visibleLimit = visibleLimit;
        this.expanded = expanded;
        this.listener = listener;
        this.variant = variant;

    }


    @Override
    public final int getLayout() {
        // Variant 0 pairs with DualLayoutBaseBinding in bind and any other value with
        // NoDataToggleBaseBinding, so the layout and the cast must change together.
        switch (this.variant) {
            case 0:
                return R.layout.item_previous_matches_footer;
            default:
                return R.layout.item_profile_promotion_notifcation_footer;
        }
    }

    @Override
    public final Koin getKoin() {
        // Every variant returns the same global Koin instance.
        Object obj;
        switch (this.variant) {
            case 0:
                obj = org.koin.core.context.GlobalContext.INSTANCE.get();
                break;
            default:
                obj = org.koin.core.context.GlobalContext.INSTANCE.get();
        }
        return (Koin) obj;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        switch (this.variant) {
            case 0:
                DualLayoutBaseBinding dualLayoutBaseBinding = (DualLayoutBaseBinding) viewDataBinding;
                this.binding = dualLayoutBaseBinding;
                // updateViews runs after this.binding is set, because it reads the binding from
                // that field and does nothing while it is null.
                updateViews();
                ConstraintLayout constraintLayout = dualLayoutBaseBinding.contentLayout;
                // Clicks on the content layout go through SwitchDispatcher with code 22 and this
                // footer. The other variant uses code 24 on clShowAll.
                SingleClickKt.setOnSingleClickListener(constraintLayout, 500, null, (Function1) new SwitchDispatcher(22, this));
                return;
            default:
                NoDataToggleBaseBinding noDataToggleBaseBinding = (NoDataToggleBaseBinding) viewDataBinding;
                this.binding = noDataToggleBaseBinding;
                updateViews();
                ConstraintLayout constraintLayout2 = noDataToggleBaseBinding.clShowAll;
                SingleClickKt.setOnSingleClickListener(constraintLayout2, 500, null, (Function1) new SwitchDispatcher(24, this));
        }
    }

    public final void updateViews() {
        switch (this.variant) {
            case 0:
                DualLayoutBaseBinding dualLayoutBaseBinding = (DualLayoutBaseBinding) this.binding;
                // A null binding means bind has not run yet, so nothing is updated.
                if (dualLayoutBaseBinding != null) {
                    View view = dualLayoutBaseBinding.divider;
                    // The divider and the toggle are never shown together: with a limit of 3, a
                    // count of 3 shows the divider and a count of 4 shows the toggle.
                    Views.showIf(view, this.itemCount <= this.visibleLimit);
                    ConstraintLayout constraintLayout = dualLayoutBaseBinding.contentLayout;
                    Views.showIf(constraintLayout, this.itemCount > this.visibleLimit);
                    String string = dualLayoutBaseBinding.footerView.getContext().getString(this.expanded ? R.string.promotion_text_show_less : R.string.promotion_text_show_all);
                    dualLayoutBaseBinding.footerView.setText(string);
                    ConstraintLayout constraintLayout2 = dualLayoutBaseBinding.headerLayout;
                    // The header layout appears only for an empty list, that is, a count of zero
                    // or below.
                    Views.showIf(constraintLayout2, this.itemCount <= 0);
                    return;
                }
                return;
            default:
                NoDataToggleBaseBinding noDataToggleBaseBinding = (NoDataToggleBaseBinding) this.binding;
                if (noDataToggleBaseBinding != null) {
                    View view2 = noDataToggleBaseBinding.emptyView;
                    // The comparison is strict, so when itemCount equals visibleLimit neither the
                    // empty view nor the toggle is shown. In variant 0 the divider appears in that
                    // case.
                    Views.showIf(view2, this.itemCount < this.visibleLimit);
                    ConstraintLayout constraintLayout3 = noDataToggleBaseBinding.clShowAll;
                    Views.showIf(constraintLayout3, this.itemCount > this.visibleLimit);
                    // Example: 7 items with a limit of 5 read as the show-all string followed by
                    // "(2)" when collapsed, and as the show-less string alone when expanded.
                    V9TextView textView = noDataToggleBaseBinding.tvToggleShowText;
                    // Collapsed state appends the number of hidden items.
                    textView.setText(this.expanded
                            ? textView.getContext().getString(R.string.promotion_text_show_less)
                            : textView.getContext().getString(R.string.promotion_text_show_all) + "(" + (this.itemCount - this.visibleLimit) + ")");
                    // The arrow points up when expanded and down when collapsed.
                    int i = this.expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
                    noDataToggleBaseBinding.tvToggleShowImage.setImageResource(i);
                    ConstraintLayout constraintLayout4 = noDataToggleBaseBinding.clNoData;
                    // Same empty rule as variant 0: shown only when itemCount is zero or below.
                    Views.showIf(constraintLayout4, this.itemCount <= 0);
                }
        }
    }
}
