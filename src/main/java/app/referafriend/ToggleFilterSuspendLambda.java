/*
 * A coroutine body that flips the selected flag of the filter item matching one status type. It
 * then re-posts the records list so the filtered view recomputes. create clones it for a given
 * continuation, and invoke runs the body at once without suspending.
 */
package app.referafriend;

import androidx.lifecycle.MutableLiveData;

import com.v9.app.domain.type.FilterReferAFriendStatusType;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ToggleFilterSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReferAFriendViewModel viewModel;
    public final FilterReferAFriendStatusType type;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleFilterSuspendLambda toggleFilterSuspendLambda = (ToggleFilterSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleFilterSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutableLiveData liveData = this.viewModel.mutableRecords;
        Object obj2 = liveData.getValue();
        List list = (List) obj2;
        // A null list is skipped, but the null is still posted below.
        if (list != null) {
            Iterator iterator = list.iterator();
            Object found;
            // A linear search for the first item whose filterType is identical (==) to type; later
            // duplicates are left alone, and no match leaves found null.
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                if (((ReferAFriendFilterItem) found).filterType == this.type) {
                    break;
                }
            }
            ReferAFriendFilterItem item = (ReferAFriendFilterItem) found;
            if (item != null) {
                // Changes the item inside the current list, not a copy, so every holder of that
                // list sees it at once.
                item.selected = !item.selected;
            }
        }
        // re-posts the same list so observers see the toggled item
        liveData.postValue(obj2);
        return Unit.INSTANCE;
    }

    public ToggleFilterSuspendLambda(ReferAFriendViewModel referAFriendViewModel, FilterReferAFriendStatusType filterReferAFriendStatusType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = referAFriendViewModel;
        this.type = filterReferAFriendStatusType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleFilterSuspendLambda(this.viewModel, this.type, continuation);
    }
}
