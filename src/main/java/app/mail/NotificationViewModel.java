/*
 * Holds the notification screen's state. notifications maps the outbox stream of the use case's
 * repository through a SuccessPropagator that also holds the signal object exposed as
 * refreshSignal and refreshSignalSource. announcement comes from the system announcement use case,
 * and refresh launches a NoneTypeRequest in viewModelScope. selectedItems and pendingItems start
 * empty.
 */
package app.mail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.cdn2.AnnouncementViewModel;
import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;
import androidx.lifecycle.Transformations;
import kotlin.jvm.internal.Intrinsics;
import app.inbox.usecase.GetAnnouncementsUseCase;
import app.inbox.usecase.UpdateReadStatusUseCase;

public final class NotificationViewModel extends JobCancellingViewModel {

    public final GetAnnouncementsUseCase notificationsUseCase;

    public final UpdateReadStatusUseCase updateReadStatusUseCase;

    public final AnnouncementViewModel systemAnnouncementUseCase;

    public final MutableLiveData refreshSignalSource;

    public final MutableLiveData refreshSignal;

    public final LiveData notifications;

    public final ArrayList selectedItems;

    public final ArrayList pendingItems;

    public final LiveData announcement;

    public NotificationViewModel(GetAnnouncementsUseCase getAnnouncementsUseCase, UpdateReadStatusUseCase updateReadStatusUseCase, AnnouncementViewModel announcementViewModel) {
        // Null dependencies fail here, at construction.
        Intrinsics.checkParameterIsNotNull(getAnnouncementsUseCase, "getNotificationsUseCase");
        Intrinsics.checkParameterIsNotNull(updateReadStatusUseCase, "updateReadStatusUseCase");
        Intrinsics.checkParameterIsNotNull(announcementViewModel, "getSystemAnnouncementUseCase");
        this.notificationsUseCase = getAnnouncementsUseCase;
        this.updateReadStatusUseCase = updateReadStatusUseCase;
        this.systemAnnouncementUseCase = announcementViewModel;
        MutableLiveData signal = new MutableLiveData();
        this.refreshSignalSource = signal;
        this.refreshSignal = signal;
        // The mapper is given the same MutableLiveData that observers read as refreshSignal.
        this.notifications = Transformations.map(getAnnouncementsUseCase.getMessageRepository().outbox, new SuccessPropagator(new MutableLiveData[]{signal}));
        this.selectedItems = new ArrayList();
        this.pendingItems = new ArrayList();
        // Cast to LiveData; the config object must be that type or a ClassCastException follows.
        this.announcement = (LiveData) announcementViewModel.getAnnouncementConfig();
    }

    public final void refresh() {
        // Each call starts a new coroutine and calls are not merged, so two quick calls run two
        // requests.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NoneTypeRequest(this).invoke((kotlin.coroutines.Continuation) continuation));
    }
}
