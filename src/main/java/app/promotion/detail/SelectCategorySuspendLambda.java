/*
 * A suspend block that writes one fixed index into a PromotionListViewModel's
 * selectedCategoryIndex, which through switchMap refreshes that view model's categoryTabs. create
 * copies the captured view model and index into a new instance for each run. invoke builds such an
 * instance and runs its body at once, returning Unit.
 */
package app.promotion.detail;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class SelectCategorySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final PromotionListViewModel this$0;

    public SelectCategorySuspendLambda(PromotionListViewModel promotionListViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = promotionListViewModel;
        this.$index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectCategorySuspendLambda(this.this$0, this.$index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SelectCategorySuspendLambda lambda = (SelectCategorySuspendLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the block is resumed with a failure result, this rethrows that exception before any
        // state changes.
        ResultKt.throwOnFailure(obj);
        // LiveData.setValue must be called on the main thread, so this block has to run on a
        // main-thread dispatcher.
        this.this$0.selectedCategoryIndex.setValue(new Integer(this.$index));
        return Unit.INSTANCE;
    }
}
