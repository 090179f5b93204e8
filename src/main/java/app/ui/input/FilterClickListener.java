package app.ui.input;

import android.view.View;

import com.v9.app.common.view.FilterView;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Click on a FilterView chip: the clicked chip becomes the only selected one, the row is rebound and the callback
 * gets the caller's element behind the chip.
 */
public final class FilterClickListener implements OnItemClickListener {
    public final FilterView view;
    public final List items;
    public final Function1 callback;

    public FilterClickListener(FilterView view, List items, Function1 callback) {
        this.view = view;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onItemClick(Item item, View clicked) {
        if (!(item instanceof FilterItem)) {
            return;
        }
        for (Object next : items) {
            ((FilterItem) next).isSelected = next == item;
        }
        view.adapter.notifyItemRangeChanged(0, items.size());
        if (callback != null) {
            callback.invoke(((FilterItem) item).data);
        }
    }
}
