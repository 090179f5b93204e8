/*
 * Forwards selections to one stored Kotlin function from two entry points: a list click goes
 * through onItemClick, which passes the clicked item on only when it is a SelectableItem, and
 * onSuccess passes any result object straight through. Both paths read the onItemSelected field
 * that the constructor sets.
 */
package app.binding;

import android.view.View;

import com.v9.app.common.view.v9picker.V9PickerView;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import kotlin.jvm.functions.Function1;
import app.ui.selection.SelectableItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionCallback implements OnItemClickListener {
    public final Function1 onItemSelected;

    @Override
    public final void onItemClick(Item item, View view) {
        int i = V9PickerView.DEFAULT_INDEX;
        Function1 resultCallback = this.onItemSelected;
        // This throws if the stored function is null, so a callback built with null fails on its
        // first click rather than at construction.
        Intrinsics.checkNotNullParameter(resultCallback, "$onItemSelected");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only items of the selectable kind are passed on to the callback.
        SelectableItem selectableItem = item instanceof SelectableItem ? (SelectableItem) item : null;
        if (selectableItem != null) {
            resultCallback.invoke(selectableItem);
        }
    }

    public final void onSuccess(Object obj) {
        Function1 resultCallback = this.onItemSelected;
        Intrinsics.checkNotNullParameter(resultCallback, "$tmp0");
        // Unlike onItemClick, there is no type check here, so obj reaches the function as is.
        resultCallback.invoke(obj);
    }

    public ItemSelectionCallback(Function1 resultCallback) {
        this.onItemSelected = resultCallback;
    }
}
