/*
 * Kotlin one-argument function that takes a clicked View and runs one of two actions stored on a
 * DetailsBindingItem. With index 0 it invokes the holder's auxiliary field as a no-argument
 * callback. With any other index it passes the holder's data list to the tertiary field as a
 * one-argument callback, and skips this when either is null. invoke casts its argument to View,
 * delegates to handleClick and returns Unit.
 */
package app.profile2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.matchdetails.adapter.DetailsBindingItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ClickHandler extends Lambda implements Function1 {

    public final int index;
    public final DetailsBindingItem holder;

    public final void handleClick(View view) {
        int index = this.index;
        DetailsBindingItem holder = this.holder;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                Function0 auxiliary = (Function0) holder.auxiliary;
                if (auxiliary != null) {
                    auxiliary.invoke();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The holder fields are untyped. data must be a List and tertiary a Function1, or
                // these casts throw ClassCastException.
                List selectedItems = (List) holder.data;
                if (selectedItems != null) {
                    Function1 onSubmit = (Function1) holder.tertiary;
                    if (onSubmit != null) {
                        onSubmit.invoke(selectedItems);
                    }
                }
                return;
            }
        }
    }

    public ClickHandler(DetailsBindingItem holder, int index) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                this.handleClick((View) p1);
                return result;
            default:
                this.handleClick((View) p1);
                return result;
        }
    }

}
