/*
 * A single two-argument callback whose kind, fixed at construction, picks the handler that runs
 * against the captured owner, cast to a different type for each kind. Kind 0 reads a category
 * result for the compose fragment, and kind 1 forwards a product tab selection. Kind 2 relays a
 * game click, and kind 3 starts a date range refresh. Every other kind checks a coroutine context
 * element against a flow collector's context. All kinds except the last return Unit; the last
 * returns a running count.
 */
package app.compose;

import android.os.BaseBundle;
import android.os.Bundle;

import app.common.base.BaseFragment;
import kotlin.jvm.internal.Lambda;
import app.product.item.ProductTypeGroupItem;
import app.promotion.detail.ParticipatingGamesDialogFragment;
import app.jalroto.DateRangeRefresh;
import app.jalroto.JalroToViewModel;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import com.v9.app.domain.entity.ParticipateGame;
import com.v9.app.domain.type.MailCategoryType;
import com.v9.app.domain.type.ProductType;
import com.v9.app.ui.messages.compose.ComposeMailFragment;
import com.v9.app.ui.jalroto.JalroToFragment;

import java.util.Date;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class ComposeResultLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object owner;

    public ComposeResultLambda(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Job transitiveParent = null;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                String requestKey = (String) a;
                BaseBundle bundle = (Bundle) b;
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // The result is applied only when the request key equals the string form of the
                // MailCategoryNameGetterOther singleton and the bundle holds that key. The index
                // itself is read under the MailCategoryNameGetterAlt singleton's string.
                String categoryKey = MailCategoryNameGetterOther.INSTANCE.toString();
                if (Intrinsics.areEqual(requestKey, categoryKey) && bundle.containsKey(categoryKey)) {
                    // The stored int indexes MailCategoryType.values(), and the chosen entry's id
                    // becomes selectedCategoryId. An index outside the array throws
                    // ArrayIndexOutOfBoundsException.
                    int categoryIndex = bundle.getInt(MailCategoryNameGetterAlt.INSTANCE.toString());
                    ((ComposeMailFragment) owner).selectedCategoryId = MailCategoryType.values()[categoryIndex].getId();
                }
                return unit;
            case 1:
                ((Number) a).intValue();
                // The position in the first argument is not used. recyclerState is cleared before
                // the type is handed to onTabSelected.
                ProductType type = (ProductType) b;
                Intrinsics.checkNotNullParameter(type, "type");
                ProductTypeGroupItem productTypeGroupItem = (ProductTypeGroupItem) owner;
                productTypeGroupItem.recyclerState = null;
                productTypeGroupItem.onTabSelected.invoke(type);
                return unit;
            case 2:
                ParticipateGame games = (ParticipateGame) a;
                int position = ((Number) b).intValue();
                Intrinsics.checkNotNullParameter(games, "games");
                // When the callback was never assigned, the uninitialized property exception
                // naming onGameClicked is thrown instead of the click being dropped.
                Function2 function2 = ((ParticipatingGamesDialogFragment) owner).callback;
                if (function2 != null) {
                    function2.invoke(games, Integer.valueOf(position));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onGameClicked");
                throw null;
            case 3:
                Date startDate = (Date) a;
                Date endDate = (Date) b;
                // The refresh runs only when both dates are set; if either end is null, the view
                // model is left untouched.
                if (!(startDate == null || endDate == null)) {
                    BaseFragment fragment = (JalroToFragment) owner;
                    int defaultTab = JalroToFragment.DEFAULT_VALUE8;
                    JalroToViewModel jalroToViewModel = (JalroToViewModel) fragment.getViewModel();
                    jalroToViewModel.getClass();
                    // Launches DateRangeRefresh in the view model's scope with an empty extra
                    // context and the default start, so it is cancelled together with that scope.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(jalroToViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DateRangeRefresh(jalroToViewModel, startDate, endDate, null));
                }
                return unit;
            default:
                // Counts context elements that match the collector's context; a foreign job is rejected
                int accumulator = ((Number) a).intValue();
                CoroutineContext.Element element2 = (CoroutineContext.Element) b;
                CoroutineContext.Key<?> key = element2.getKey();
                CoroutineContext.Element element = ((SafeCollector) owner).collectContext.get(key);
                // A non-job element counts only when the identical instance is in the collector's
                // context; Integer.MIN_VALUE marks any mismatch.
                if (key != Job.Key) {
                    return element != element2 ? Integer.MIN_VALUE : accumulator + 1;
                } else {
                    Job collectJob = (Job) element;
                    Job emitJob = (Job) element2;
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                    while (true) {
                        if (emitJob == null) {
                            break;
                        } else if (emitJob == collectJob || !(emitJob instanceof ScopeCoroutine)) {
                            transitiveParent = emitJob;
                            break;
                        } else {
                            ChildHandle parentHandle = ((ScopeCoroutine) emitJob).getParentHandle$kotlinx_coroutines_core();
                            emitJob = parentHandle != null ? parentHandle.getParent() : null;
                        }
                    }
                    // Example: an emitting ScopeCoroutine whose parent is the collecting job
                    // resolves to that job and adds 1. When both jobs are null, the count is
                    // returned unchanged. Any other resolved ancestor throws.
                    if (transitiveParent == collectJob) {
                        return collectJob != null ? accumulator + 1 : accumulator;
                    }
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + transitiveParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
        }
    }
}
