/*
 * Holds the inbox screen's state and starts its loads. loading and error are the same
 * MutableLiveData objects as loadingSource and errorSource, and selectedFilter is the same object
 * as filterType, which starts at Inbox. filteredFlow switches to a new source through
 * MappingFunction each time filterType changes, and inboxOutboxFlow maps the repository's
 * messagesByType stream with GameLobbyMapper. loadMessages and setFilterType launch coroutines in
 * viewModelScope, so their work is cancelled when the view model is cleared.
 */
package app.mail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.v9.app.domain.type.FilterMailMessageType;

import app.cdn2.MappingFunction;
import app.common.base.JobCancellingViewModel;
import androidx.lifecycle.Transformations;
import app.mail.list.MailListLoader;
import app.lobby.GameLobbyMapper;
import kotlin.jvm.internal.Intrinsics;
import app.inbox.usecase.GetSsoTokenMessageUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseB;
import app.inbox.usecase.MessageSsoTokenUseCase;

public final class InboxViewModel extends JobCancellingViewModel {

    public final MutableLiveData loading;

    public final MutableLiveData errorSource;

    public final MutableLiveData error;

    public final MutableLiveData filterType;

    public final MutableLiveData selectedFilter;

    public final kotlinx.coroutines.flow.MutableSharedFlow refreshEvents;

    public boolean isLoaded;

    public boolean isRefreshing;

    public final MailListLoader getInboxOutboxUseCase;

    public final GetSsoTokenMessageUseCase deleteMessageUseCase;

    public final MessageSsoTokenUseCase deleteDraftMessageUseCase;

    public final GetSsoTokenMessageUseCaseB readAllMessageUseCase;

    public final MutableLiveData loadingSource;

    public final LiveData inboxOutboxFlow;

    public final LiveData filteredFlow;

    public InboxViewModel(MailListLoader mailListLoader, GetSsoTokenMessageUseCase getSsoTokenMessageUseCase, MessageSsoTokenUseCase messageSsoTokenUseCase, GetSsoTokenMessageUseCaseB getSsoTokenMessageUseCaseB) {
        // Each dependency is checked here, so a null argument fails at construction rather than on
        // first use.
        Intrinsics.checkParameterIsNotNull(mailListLoader, "getInboxOutboxUseCase");
        Intrinsics.checkParameterIsNotNull(getSsoTokenMessageUseCase, "deleteMessageUseCase");
        Intrinsics.checkParameterIsNotNull(messageSsoTokenUseCase, "deleteDraftMessageUseCase");
        Intrinsics.checkParameterIsNotNull(getSsoTokenMessageUseCaseB, "readAllMessageUseCase");
        this.getInboxOutboxUseCase = mailListLoader;
        this.deleteMessageUseCase = getSsoTokenMessageUseCase;
        this.deleteDraftMessageUseCase = messageSsoTokenUseCase;
        this.readAllMessageUseCase = getSsoTokenMessageUseCaseB;
        MutableLiveData loadingData = new MutableLiveData();
        this.loadingSource = loadingData;
        this.loading = loadingData;
        MutableLiveData errorData = new MutableLiveData();
        this.errorSource = errorData;
        this.error = errorData;
        this.filterType = new MutableLiveData(FilterMailMessageType.Inbox);
        MutableLiveData filterData = this.filterType;
        this.selectedFilter = filterData;
        // With no replay, no extra buffer and SUSPEND, an emit waits until current collectors take
        // the value, and a value emitted with no collector is not kept.
        this.refreshEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The loader's repository is cast to MailViewModel to reach messagesByType; any other
        // repository type throws ClassCastException here.
        this.inboxOutboxFlow = Transformations.map(((app.banking2.MailViewModel) mailListLoader.getMessageRepository()).messagesByType, new GameLobbyMapper(4));
        // switchMap drops the previous inner LiveData when the filter changes, so only data for
        // the current filter reaches observers.
        this.filteredFlow = Transformations.switchMap(filterData, new MappingFunction(12, this));
    }

    // Bit 0 of the mask resets isRefresh and bit 1 resets isLoadMore to false.
    public static void loadMessages(InboxViewModel inboxViewModel, boolean isRefresh, boolean isLoadMore, FilterMailMessageType filterMailMessageType, int mask) {
        // Example: mask 3 sets both flags false whatever the caller passed, mask 2 clears only
        // isLoadMore, and mask 0 keeps both values.
        if ((mask & 1) != 0) {
            isRefresh = false;
        }
        if ((mask & 2) != 0) {
            isLoadMore = false;
        }
        inboxViewModel.getClass();
        Intrinsics.checkParameterIsNotNull(filterMailMessageType, "selectedType");
        // The request runs in viewModelScope, so it stops if the view model is cleared mid-load.
        FilterTypeRequest request = new FilterTypeRequest(isRefresh, isLoadMore, inboxViewModel, filterMailMessageType);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(inboxViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> request.invoke(continuation));
    }

    public final void setFilterType(FilterMailMessageType filterMailMessageType) {
        Intrinsics.checkParameterIsNotNull(filterMailMessageType, "filterMailMessageType");
        // The coroutine runs in viewModelScope on the main dispatcher, where setValue may be
        // called; filteredFlow then switches source and selectedFilter observers see the new
        // value.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetFilterTypeCoroutine(this, filterMailMessageType, null));
    }
}
