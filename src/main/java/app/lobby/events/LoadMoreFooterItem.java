/*
 * Groupie data-binding footer item that shows a clickable load-more prompt when hasMore is set, or
 * a no-more message when it is not, using the footer layout from getLayout.
 */
package app.lobby.events;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding.LoadMoreBaseBinding;
import app.ui.click.ClickAction;
import com.xwray.groupie.databinding.BindableItem;

public final class LoadMoreFooterItem extends BindableItem {
    public static final int $stable = 0;

    public final SportDetailsCallback detailBridge;
    public final boolean hasMore;

    public LoadMoreFooterItem(SportDetailsCallback detailBridge, boolean hasMore) {
        this.detailBridge = detailBridge;
        this.hasMore = hasMore;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int i10) {
        LoadMoreBaseBinding bVar = (LoadMoreBaseBinding) viewBinding;
        boolean z8 = this.hasMore;
        AppCompatTextView appCompatTextView = bVar.loadMoreText;
        ClickAction clickAction;
        // When there is nothing more to load the listener is set to null, which also clears any
        // listener left by an earlier bind of a reused view.
        if (z8) {
            appCompatTextView.setText(R.string.n8sbk_load_more);
            clickAction = new ClickAction(20, this);
        } else {
            appCompatTextView.setText(R.string.n8sbk_no_load_more);
            clickAction = null;
        }
        appCompatTextView.setOnClickListener(clickAction);
    }

    @Override
    public final int getLayout() {
        return R.layout.n8sbk_item_general_league_footer;
    }
}
