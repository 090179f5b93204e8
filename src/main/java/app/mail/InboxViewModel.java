package app.mail;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import com.v9.app.domain.type.FilterMailMessageType;

import app.cdn2.MappingFunction;
import app.common.base.JobCancellingViewModel;
import androidx.lifecycle.Transformations;
import app.mail.list.MailListLoader;
import app.lobby.GameLobbyMapper;
import scope.BetOptionHelper;
import kotlin.jvm.internal.Intrinsics;
import app.inbox.usecase.GetSsoTokenMessageUseCase;
import app.inbox.usecase.GetSsoTokenMessageUseCaseB;
import app.inbox.usecase.MessageSsoTokenUseCase;

/**
 * Mail list state; the loading, error and filter data are exposed as the same objects this class
 * writes.
 */
public final class InboxViewModel extends JobCancellingViewModel {

    public final r0_2 loading;

    public final r0_2 errorSource;

    public final r0_2 error;

    public final r0_2 filterType;

    public final r0_2 selectedFilter;

    public final kotlinx.coroutines.flow.s_2 refreshEvents;

    public boolean isLoaded;

    public final MailListLoader getInboxOutboxUseCase;

    public final GetSsoTokenMessageUseCase deleteMessageUseCase;

    public final MessageSsoTokenUseCase deleteDraftMessageUseCase;

    public final GetSsoTokenMessageUseCaseB readAllMessageUseCase;

    public final r0_2 loadingSource;

    public final p0_2 inboxOutboxFlow;

    public final p0_2 filteredFlow;

    public InboxViewModel(MailListLoader mailListLoader, GetSsoTokenMessageUseCase getSsoTokenMessageUseCase, MessageSsoTokenUseCase messageSsoTokenUseCase, GetSsoTokenMessageUseCaseB getSsoTokenMessageUseCaseB) {
        Intrinsics.checkParameterIsNotNull(mailListLoader, "getInboxOutboxUseCase");
        Intrinsics.checkParameterIsNotNull(getSsoTokenMessageUseCase, "deleteMessageUseCase");
        Intrinsics.checkParameterIsNotNull(messageSsoTokenUseCase, "deleteDraftMessageUseCase");
        Intrinsics.checkParameterIsNotNull(getSsoTokenMessageUseCaseB, "readAllMessageUseCase");
        this.getInboxOutboxUseCase = mailListLoader;
        this.deleteMessageUseCase = getSsoTokenMessageUseCase;
        this.deleteDraftMessageUseCase = messageSsoTokenUseCase;
        this.readAllMessageUseCase = getSsoTokenMessageUseCaseB;
        r0_2 loadingData = new r0_2();
        this.loadingSource = loadingData;
        this.loading = loadingData;
        r0_2 errorData = new r0_2();
        this.errorSource = errorData;
        this.error = errorData;
        // Starts on the inbox, to match the filter header's default.
        this.filterType = new r0_2(FilterMailMessageType.Inbox);
        r0_2 filterData = this.filterType;
        this.selectedFilter = filterData;
        // Shared flow of refresh events with no replay.
        this.refreshEvents = com.bumptech.glide.e_2.g(0, null, 7);
        this.inboxOutboxFlow = Transformations.map(mailListLoader.messageRepository.inboxOutboxData, new GameLobbyMapper(4));
        // The filtered list is rebuilt each time the selected filter changes.
        this.filteredFlow = Transformations.switchMap(filterData, new MappingFunction(12, this));
    }

    // Bit 0 of the mask resets isRefresh and bit 1 resets isLoadMore to false.
    public static void loadMessages(InboxViewModel inboxViewModel, boolean isRefresh, boolean isLoadMore, FilterMailMessageType filterMailMessageType, int mask) {
        if ((mask & 1) != 0) {
            isRefresh = false;
        }
        if ((mask & 2) != 0) {
            isLoadMore = false;
        }
        inboxViewModel.getClass();
        // A null filter type throws before any work is started.
        Intrinsics.checkParameterIsNotNull(filterMailMessageType, "selectedType");
        // Loads in the view model scope, so leaving the screen cancels it.
        com.bumptech.glide.e_2.I(BetOptionHelper.viewModelScope(inboxViewModel), null, new FilterTypeRequest(isRefresh, isLoadMore, inboxViewModel, filterMailMessageType, null), 3);
    }

    public final void setFilterType(FilterMailMessageType filterMailMessageType) {
        Intrinsics.checkParameterIsNotNull(filterMailMessageType, "filterMailMessageType");
        com.bumptech.glide.e_2.I(BetOptionHelper.viewModelScope(this), null, new SetFilterTypeCoroutine(this, filterMailMessageType, null), 3);
    }
}
