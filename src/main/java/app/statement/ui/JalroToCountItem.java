/*
 * A list row that shows two optional counts and forwards taps on two areas to callbacks supplied
 * by its creator. The counts are kept in fields so setUnsettledCount and setCashOutCount work
 * before a view exists; bind stores the binding, replays both stored counts onto it and attaches
 * one StatementClickListener per area. After binding, each setter updates the field and the
 * matching text view at once.
 */
package app.statement.ui;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.JalroToCountBinding;
import app.popup.LocaleHolder;
import app.jalroto.JalroToAction;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import language2.LanguageType;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.context.GlobalContext;

public final class JalroToCountItem extends DataBindingItem implements org.koin.core.component.KoinComponent {

    public Integer unsettledCount = null;
    public Integer cashOutCount = null;
    public final kotlin.jvm.functions.Function0 onCashOutClick;
    public final kotlin.jvm.functions.Function0 onUnsettledClick;

    /**
     * The first callback handles the unsettled area and the second the cash-out area;
     * StatementClickListener picks between them by index 0 or 1.
     */
    public JalroToCountItem(JalroToAction function0, JalroToAction function02) {
        this.onUnsettledClick = function0;
        this.onCashOutClick = function02;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int i) {
        JalroToCountBinding jalroToCountBinding = (JalroToCountBinding) viewBinding;
        Intrinsics.checkNotNullParameter(jalroToCountBinding, "viewBinding");
        this.binding = jalroToCountBinding;
        setUnsettledCount(this.unsettledCount);
        setCashOutCount(this.cashOutCount);
        StatementClickListener statementClickListener = new StatementClickListener(this, 0);
        jalroToCountBinding.clSummaryUnsettled.setOnClickListener(statementClickListener);
        StatementClickListener statementClickListener2 = new StatementClickListener(this, 1);
        jalroToCountBinding.clCashOut.setOnClickListener(statementClickListener2);
    }

    /**
     * A null count becomes empty text and hides the view; any number is shown as its decimal text,
     * so 0 shows "0" and 12 shows "12". Without a binding only the field changes.
     */
    public final void setCashOutCount(Integer num) {
        this.cashOutCount = num;
        JalroToCountBinding jalroToCountBinding = (JalroToCountBinding) this.binding;
        if (jalroToCountBinding != null) {
            Object obj = num;
            if (num == null) {
                obj = "";
            }
            String valueOf = String.valueOf(obj);
            int visibility = View.VISIBLE;
            V9TextView v9TextView = jalroToCountBinding.tvCashOutCount;
            v9TextView.setText(valueOf);
            Intrinsics.checkNotNullExpressionValue(v9TextView, "tvCashOutCount");
            CharSequence text = v9TextView.getText();
            Intrinsics.checkNotNullExpressionValue(text, "tvCashOutCount.text");
            // Visibility follows the text actually set, so any non-empty string keeps the view
            // visible.
            if (!(text.length() > 0)) {
                visibility = View.GONE;
            }
            v9TextView.setVisibility(visibility);
        }
    }

    public final void setUnsettledCount(Integer num) {
        this.unsettledCount = num;
        JalroToCountBinding jalroToCountBinding = (JalroToCountBinding) this.binding;
        if (jalroToCountBinding != null) {
            Object obj = num;
            if (num == null) {
                obj = "";
            }
            String valueOf = String.valueOf(obj);
            // English gets a one-line label and every other language may wrap to two lines; this
            // is reapplied each time the count is set.
            jalroToCountBinding.tvUnsettleLabel.setMaxLines(LocaleHolder.language == LanguageType.ENGLISH ? 1 : 2);
            int visibility = View.VISIBLE;
            V9TextView v9TextView = jalroToCountBinding.tvUnSettledCount;
            v9TextView.setText(valueOf);
            Intrinsics.checkNotNullExpressionValue(v9TextView, "tvUnSettledCount");
            CharSequence text = v9TextView.getText();
            Intrinsics.checkNotNullExpressionValue(text, "tvUnSettledCount.text");
            if (!(text.length() > 0)) {
                visibility = View.GONE;
            }
            v9TextView.setVisibility(visibility);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_statement_summary_count;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Resolves from the global Koin instance, which must already be started when this is
        // called.
        return GlobalContext.INSTANCE.get();
    }
}
