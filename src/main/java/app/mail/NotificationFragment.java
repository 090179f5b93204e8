/*
 * Notification screen that shows Notification entries as AnnouncementItem rows in a titled Groupie
 * section. setupViews wires the RecyclerView and the read-all button, puts notificationSection in
 * the adapter, then asks NotificationViewModel to refresh and starts a NotificationSync coroutine.
 * setupObservers sends the notifications, refreshSignal and announcement streams to
 * MessagesLoadLambda handlers, and createSection builds the rows from a list. onDestroyView
 * launches SyncPendingDrafts, then detaches the adapter and clears the binding.
 */
package app.mail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.domain.entity.Notification;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;
import app.common.base.BaseFragment;
import app.databinding2.InboxBinding;
import app.bankaccount.form.ReferralItem;
import app.inbox.items.AnnouncementItem;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;
import app.misc.TaskWrapper;
import app.profile.ChangeObserver;
import mail.MailNavigable;

public final class NotificationFragment extends BaseFragment<NotificationViewModel, InboxBinding> {

    public static final int DEFAULT_STATE = 0;

    public final Section notificationSection;

    public final Section announcementSection;

    public final GroupieAdapter adapter;

    /**
     * Set from the constructor argument; null when the no-argument constructor is used.
     */
    public final MailNavigable callbacks;

    public boolean shouldRefresh;

    public NotificationFragment() {
        this(null);
    }

    @Override
    public final Integer getAppBarTitle() {
        return Integer.valueOf(R.string.label_notification);
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_notification;
    }

    @Override
    public final void onDestroyView() {
        NotificationViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The sync runs in viewModelScope rather than a view scope, so it keeps going after the
        // view is gone until the view model is cleared.
        SyncPendingDrafts sync = new SyncPendingDrafts(viewModel, false);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> sync.invoke(continuation));
        InboxBinding binding = getBinding();
        if (binding != null) {
            // The adapter is detached before the binding is cleared, while the RecyclerView can
            // still be reached.
            binding.rvNotifications.setAdapter(null);
        }
        // After this, getBinding returns null, which the null checks here and in setupViews allow
        // for.
        setBinding(null);
        super.onDestroyView();
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final void setupObservers() {
        // All three streams use the view lifecycle owner, so their observers stop when the view is
        // destroyed.
        getViewModel().notifications.observe(getViewLifecycleOwner(), new ChangeObserver(11, new MessagesLoadLambda(this, 0)));
        getViewModel().refreshSignal.observe(getViewLifecycleOwner(), new ChangeObserver(12, new MessagesLoadLambda(this, 1)));
        getViewModel().announcement.observe(getViewLifecycleOwner(), new ChangeObserver(13, new MessagesLoadLambda(this, 2)));
    }

    @Override
    public final void setupViews() {
        InboxBinding binding = getBinding();
        GroupieAdapter adapter = this.adapter;
        if (binding != null) {
            RecyclerView recyclerView = binding.rvNotifications;
            // Item animations are off, so section updates redraw rows directly.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            binding.fabReadAll.setOnClickListener(new ParticipatingGamesToolbarClickListener(5, this));
        }
        // Clearing first stops a recreated view from adding notificationSection twice.
        adapter.clear();
        adapter.add(this.notificationSection);
        // refresh and NotificationSync each start their own coroutine, so this call order does not
        // fix the order in which they finish.
        getViewModel().refresh();
        NotificationViewModel viewModel = getViewModel();
        viewModel.getClass();
        NotificationSync sync = new NotificationSync(viewModel);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> sync.invoke(continuation));
    }

    // Returns null when the list is null or empty.
    public final Section createSection(String str, List list) {
        Section section = null;
        if (list != null) {
            // An empty list is set to null here so it takes the same path as a null list.
            if (!(!list.isEmpty())) {
                list = null;
            }
            if (list != null) {
                ReferralItem mailContentItem = new ReferralItem(str, 2);
                // The ReferralItem holding the title is the section's header; rows go below it
                // through update.
                Section marketLineStore = new Section(mailContentItem);
                ArrayList itemList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Notification notification = (Notification) it.next();
                    // Each row carries a TaskWrapper bound to its own notification and to this
                    // fragment.
                    itemList.add(new AnnouncementItem(notification.getAnnouncementId(), notification.isAnnouncement(), notification.getMessage(), notification.getNotificationDate(), notification.isRead(), new TaskWrapper(notification, 17, this)));
                }
                marketLineStore.update(itemList);
                section = marketLineStore;
            }
        }
        return section;
    }

    public NotificationFragment(MailNavigable trustAllHostnameVerifier) {
        this.callbacks = trustAllHostnameVerifier;
        // The adapter and sections are made once per fragment, before any view exists.
        this.adapter = new GroupieAdapter();
        this.announcementSection = new Section();
        this.notificationSection = new Section();
    }
}
