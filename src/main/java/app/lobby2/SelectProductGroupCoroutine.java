/*
 * Selects a product group in two steps. It posts the group to mutableSelectedGroup, then starts a
 * separate coroutine that posts the group's first product type, which in turn switches
 * productsBySelectedType.
 */
package app.lobby2;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.domain.type.ProductGroupType;
import com.v9.app.domain.type.ProductType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SelectProductGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final BaseSportsViewModel viewModel;

    public final ProductGroupType productGroup;

    public SelectProductGroupCoroutine(BaseSportsViewModel baseSportsViewModel, ProductGroupType productGroupType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = baseSportsViewModel;
        this.productGroup = productGroupType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectProductGroupCoroutine(this.viewModel, this.productGroup, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectProductGroupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.mutableSelectedGroup.postValue(this.productGroup);
        BaseSportsViewModel baseSportsViewModel = this.viewModel;
        // first() throws NoSuchElementException for a group whose type list is empty. The group
        // has already been posted by then, so selectedGroup changes while selectedType keeps its
        // old value.
        ProductType productType = CollectionsKt.first(this.productGroup.getProductTypeList());
        Intrinsics.checkNotNullParameter(productType, "productType");
        // The type is posted from a new coroutine rather than inline, so it is posted later than
        // the group. A caller of selectProductGroup cannot wait for either post.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(baseSportsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectProductTypeCoroutine(baseSportsViewModel, productType, null));
        return Unit.INSTANCE;
    }
}
