package app.binding;

import android.view.View;

import com.v9.app.MainActivity;
import com.v9.app.common.view.v9picker.V9PickerView;

import adapter.DiffableItem;
import adapter.ItemClickListener;
import functions.ResultCallback;
import app.ui.selection.SelectableItem;
import support.NullChecks;
import tasks.SuccessCallback;

/**
 * Adapts one ResultCallback to both list item clicks and task success results. Every event is
 * forwarded to the same callback.
 */
public final class ItemSelectionCallback implements SuccessCallback, ItemClickListener {
    public final ResultCallback onItemSelected;

    @Override
    public final void onItemClick(DiffableItem item, View view) {
        int i = V9PickerView.DEFAULT_INDEX;
        ResultCallback resultCallback = this.onItemSelected;
        NullChecks.checkNotNullParameter(resultCallback, "$onItemSelected");
        NullChecks.checkNotNullParameter(item, "item");
        NullChecks.checkNotNullParameter(view, "view");
        // Only items of the selectable kind are passed on to the callback.
        SelectableItem selectableItem = item instanceof SelectableItem ? (SelectableItem) item : null;
        if (selectableItem != null) {
            resultCallback.invoke(selectableItem);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = MainActivity.initialTabIndex;
        ResultCallback resultCallback = this.onItemSelected;
        NullChecks.checkNotNullParameter(resultCallback, "$tmp0");
        resultCallback.invoke(obj);
    }

    /**
     * The callback is stored as given. Both handlers reject a null callback through NullChecks
     * when an event arrives, not at construction.
     */
    public ItemSelectionCallback(ResultCallback resultCallback) {
        this.onItemSelected = resultCallback;
    }
}
