/*
 * Backs the promotion list screen: the category list, the selected category index, the tabs
 * derived from that index, and the system announcement. The constructor wires each source from the
 * injected use cases and then launches two coroutines in viewModelScope, loadUnitResponse and
 * loadPromotionPage, so loading begins as soon as the ViewModel exists. categoryTabs is recomputed
 * through switchMap whenever selectedCategoryIndex changes, and SelectCategorySuspendLambda is one
 * place that writes new index values.
 */
package app.promotion.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cdn2.AnnouncementViewModel;
import app.cdn2.MappingFunction;

import app.common.base.JobCancellingViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.RefreshPromotionUseCase;

import app.banking2.PromotionViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

public final class PromotionListViewModel extends JobCancellingViewModel {

    public final GetPromotionCategoryListUseCase categoryListUseCase;

    /**
     * Each new index swaps in the LiveData that MappingFunction(16, this) returns for it. Like any
     * switchMap result, it recomputes only while it has an active observer.
     */
    public final LiveData categoryTabs;

    public final MutableLiveData selectedCategoryIndex;

    public final MutableSharedFlow selectCategoryChannel;

    public final RefreshPromotionUseCase navigateDetailUseCase;

    public final LiveData announcement;

    public final AnnouncementViewModel announcementUseCase;

    public final MutableLiveData categoryFlow;

    /**
     * categories and mutableCategories are one object, exposed under two names.
     */
    public final MutableLiveData categories;

    public final MutableLiveData mutableCategories;

    public PromotionListViewModel(GetPromotionCategoryListUseCase getPromotionCategoryListUseCase, AnnouncementViewModel getSystemAnnouncementUseCase, RefreshPromotionUseCase navigateToPromotionDetailUseCase) {
        Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
        Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
        Intrinsics.checkNotNullParameter(navigateToPromotionDetailUseCase, "navigateToPromotionDetailUseCase");
        this.categoryListUseCase = getPromotionCategoryListUseCase;
        this.announcementUseCase = getSystemAnnouncementUseCase;
        this.navigateDetailUseCase = navigateToPromotionDetailUseCase;
        MutableLiveData categoryData = new MutableLiveData();
        this.mutableCategories = categoryData;
        this.categories = categoryData;
        // Starts at -2 rather than empty, so switchMap has a value to map as soon as categoryTabs
        // is observed.
        MutableLiveData selectedIndexData = new MutableLiveData(Integer.valueOf(-2));
        this.selectedCategoryIndex = selectedIndexData;
        // Depends on the repository being a PromotionViewModel; any other type fails this cast
        // with ClassCastException during construction.
        this.categoryFlow = ((PromotionViewModel) getPromotionCategoryListUseCase.getPromotionRepository()).promotions;
        this.categoryTabs = Transformations.switchMap(selectedIndexData, new MappingFunction(16, this));
        // No replay and no buffer: a category selection emitted while nobody collects is dropped.
        this.selectCategoryChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Unchecked cast; the announcement config must be a LiveData.
        this.announcement = (LiveData) getSystemAnnouncementUseCase.getAnnouncementConfig();
        // Both coroutines start here in order, and neither waits for the other to finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UnitResponseLoaderKt.loadUnitResponse(this, (kotlin.coroutines.Continuation) continuation));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadPromotionPageFlowKt.loadPromotionPage(this, (kotlin.coroutines.Continuation) continuation));
    }
}
