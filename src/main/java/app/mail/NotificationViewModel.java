package app.mail;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import java.util.ArrayList;

import app.cdn2.AnnouncementViewModel;
import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;
import androidx.lifecycle.Transformations;
import scope.BetOptionHelper;
import kotlin.jvm.internal.Intrinsics;
import app.inbox.usecase.GetAnnouncementsUseCase;
import app.inbox.usecase.UpdateReadStatusUseCase;

/**
 * Holds notification data and announcement config for NotificationFragment.
 */
public final class NotificationViewModel extends JobCancellingViewModel {

    public final GetAnnouncementsUseCase notificationsUseCase;

    public final UpdateReadStatusUseCase updateReadStatusUseCase;

    public final AnnouncementViewModel systemAnnouncementUseCase;

    /**
     * refreshSignal is the same object, so the view observes the very data this class writes.
     */
    public final r0_2 refreshSignalSource;

    public final r0_2 refreshSignal;

    public final p0_2 notifications;

    public final ArrayList selectedItems;

    public final ArrayList pendingItems;

    public final p0_2 announcement;

    public NotificationViewModel(GetAnnouncementsUseCase getAnnouncementsUseCase, UpdateReadStatusUseCase updateReadStatusUseCase, AnnouncementViewModel announcementViewModel) {
        Intrinsics.checkParameterIsNotNull(getAnnouncementsUseCase, "getNotificationsUseCase");
        Intrinsics.checkParameterIsNotNull(updateReadStatusUseCase, "updateReadStatusUseCase");
        Intrinsics.checkParameterIsNotNull(announcementViewModel, "getSystemAnnouncementUseCase");
        this.notificationsUseCase = getAnnouncementsUseCase;
        this.updateReadStatusUseCase = updateReadStatusUseCase;
        this.systemAnnouncementUseCase = announcementViewModel;
        r0_2 signal = new r0_2();
        this.refreshSignalSource = signal;
        this.refreshSignal = signal;
        // The notifications come from the repository data, with the refresh signal passed to the
        // mapper.
        this.notifications = Transformations.map(getAnnouncementsUseCase.messageRepository.notificationData, new SuccessPropagator(new r0_2[]{signal}));
        this.selectedItems = new ArrayList();
        this.pendingItems = new ArrayList();
        // Cast to p0_2; the config object must be that type or a ClassCastException follows.
        this.announcement = (p0_2) announcementViewModel.getAnnouncementConfig();
    }

    public final void refresh() {
        // Loads in the view model scope, so it is cancelled along with the view model.
        com.bumptech.glide.e_2.I(BetOptionHelper.viewModelScope(this), null, new NoneTypeRequest(this, null), 3);
    }
}
