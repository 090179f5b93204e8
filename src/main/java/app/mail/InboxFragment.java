/*
 * Inbox screen that lists mail messages in Groupie sections under a filter header, with rows that
 * can be swiped open. The constructor creates the adapter, two sections and a lazily built filter
 * item. setupViews wires the RecyclerView, its swipe helper and both buttons, starts a load
 * through InboxViewModel, and then fills the adapter with the filter item, topSection and
 * messageSection in that order. setupObservers routes the view model's LiveData streams to
 * MessageCallback handlers, and createSection turns a list of InboxOutboxDraft entries into a
 * titled Section of MailMessageItem rows.
 */
package app.mail;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.v9.app.domain.entity.message.InboxOutboxDraft;
import com.v9.app.domain.type.FilterMailMessageType;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;
import app.common.base.BaseFragment;
import app.databinding2.MailInboxBinding_Base;
import app.bankaccount.form.ReferralItem;
import app.inbox.items.FilterMailMessageItem;
import app.inbox.items.MailMessageItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.lambda.LambdaDispatcher;
import app.profile.ChangeObserver;
import kotlin.jvm.internal.Intrinsics;
import mail.MailNavigable;

public final class InboxFragment extends BaseFragment<InboxViewModel, MailInboxBinding_Base> {

    public static final int DEFAULT_STATE = 0;

    /**
     * Holds the message rows and is added to the adapter last, so it sits below the filter item
     * and topSection.
     */
    public final Section messageSection;

    public final Section topSection;

    /**
     * Built on the first getFilterState call by InboxStateProvider mode 0, which starts the filter
     * on Inbox.
     */
    public final Lazy filterState;

    public final GroupieAdapter adapter;

    /**
     * Set from the constructor argument; the no-argument constructor leaves it null.
     */
    public final MailNavigable callbacks;

    public Handler handler;

    /**
     * Created in setupViews; createSection and InboxStateProvider throw if they run before it is
     * set.
     */
    public SwipeActionCallback swipeHelper;

    /**
     * True until the first setupViews call, which then runs the initial draft-type load instead of
     * a filter reload.
     */
    public boolean isFirstLoad;

    public boolean hasPendingLoad;

    public InboxFragment() {
        this(null);
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_inbox;
    }

    @Override
    public final void onDestroyView() {
        // Drops queued callbacks so nothing posted earlier runs against the destroyed view.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        MailInboxBinding_Base binding = getBinding();
        if (binding != null) {
            // Detaching the adapter lets the RecyclerView release its view holders together with
            // the view.
            binding.rvMail.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final void setupObservers() {
        // Every stream is observed with the view lifecycle owner, so these observers stop when the
        // view is destroyed.
        getViewModel().selectedFilter.observe(getViewLifecycleOwner(), new ChangeObserver(2, new MessageCallback(this, 1)));
        getViewModel().filteredFlow.observe(getViewLifecycleOwner(), new ChangeObserver(3, new MessageCallback(this, 2)));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ChangeObserver(4, new MessageCallback(this, 3)));
        getViewModel().error.observe(getViewLifecycleOwner(), new ChangeObserver(5, new MessageCallback(this, 4)));
        getViewModel().inboxOutboxFlow.observe(getViewLifecycleOwner(), new ChangeObserver(6, new MessageCallback(this, 5)));
        // refreshEvents is a SharedFlow, so it is converted to LiveData before it can be observed
        // like the other streams.
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().refreshEvents).observe(getViewLifecycleOwner(), new ChangeObserver(7, new MessageCallback(this, 7)));
    }

    @Override
    public final void setupViews() {
        MailInboxBinding_Base binding = getBinding();
        GroupieAdapter adapter = this.adapter;
        if (binding != null) {
            RecyclerView recyclerView = binding.rvMail;
            // Item animations are off, so section updates redraw rows without animating them.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            binding.fabCompose.setOnClickListener(new MailClickListener(this, 0));
            RecyclerView recyclerView2 = null;
            // The swipe helper takes the RecyclerView fetched again from the binding; it gets null
            // only if the binding is gone.
            MailInboxBinding_Base binding2 = getBinding();
            recyclerView2 = binding2 != null ? binding2.rvMail : recyclerView2;
            this.swipeHelper = new SwipeActionCallback(this, recyclerView2);
            // ItemTouchHelper passes swipe gestures on rvMail to SwipeActionCallback, which
            // decides which rows can move and how far.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this.swipeHelper);
            MailInboxBinding_Base binding3 = getBinding();
            itemTouchHelper.attachToRecyclerView(binding3 != null ? binding3.rvMail : null);
            binding.fabReadAll.setOnClickListener(new MailClickListener(this, 1));
        }
        // The first setup runs the initial load; later ones reload the selected filter.
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            InboxViewModel viewModel = getViewModel();
            // getClass throws if the view model is null, before DraftTypeRequest is launched in
            // its viewModelScope.
            viewModel.getClass();
            DraftTypeRequest request = new DraftTypeRequest(viewModel);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> request.invoke(continuation));
        } else {
            // Mask 3 is binary 11, so loadMessages forces both isRefresh and isLoadMore to false
            // and this is a plain load of the current filter.
            InboxViewModel.loadMessages(getViewModel(), false, false, getFilterState().selectedFilter, 3);
        }
        // Clearing first keeps repeated setupViews calls from adding the groups twice; the add
        // order sets the on-screen order.
        adapter.clear();
        adapter.add(getFilterState());
        adapter.add(this.topSection);
        adapter.add(this.messageSection);
    }

    // Returns null when the list is null or empty.
    public final Section createSection(String str, List list) {
        List items;
        Section section = null;
        if (list != null) {
            if (!list.isEmpty()) {
                items = list;
            } else {
                items = null;
            }
            if (items != null) {
                ReferralItem mailContentItem = new ReferralItem(str, 2);
                Section marketLineStore = new Section(mailContentItem);
                // Read once per call, so every row in this section gets the same inbox flag for
                // its click lambda.
                boolean isInbox = getFilterState().selectedFilter == FilterMailMessageType.Inbox;
                ArrayList itemList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    InboxOutboxDraft inboxOutboxDraft = (InboxOutboxDraft) it.next();
                    String messageThreadId = inboxOutboxDraft.getMessageThreadId();
                    // Null ids become empty strings, so MailMessageItem receives no null ids.
                    String str2 = "";
                    if (messageThreadId == null) {
                        messageThreadId = "";
                    }
                    String messageOutboxId = inboxOutboxDraft.getMessageOutboxId();
                    if (messageOutboxId == null) {
                        messageOutboxId = "";
                    }
                    String draftMessageId = inboxOutboxDraft.getDraftMessageId();
                    if (draftMessageId != null) {
                        str2 = draftMessageId;
                    }
                    int messageCategoryId = inboxOutboxDraft.getMessageCategoryId();
                    String messageSubject = inboxOutboxDraft.getMessageSubject();
                    String messageContent = inboxOutboxDraft.getMessageContent();
                    String lastUpdateDate = inboxOutboxDraft.getLastUpdateDate();
                    Boolean read = inboxOutboxDraft.isRead();
                    // A null read flag is treated as true.
                    boolean isRead = read != null ? read.booleanValue() : true;
                    Integer umcTotal = inboxOutboxDraft.getUmcTotal();
                    // This flag records only whether a UMC total exists; the total itself is
                    // passed in the argument before it.
                    boolean hasUmcTotal = inboxOutboxDraft.getUmcTotal() != null;
                    SwipeActionCallback swipeActionCallback = this.swipeHelper;
                    // Throws if setupViews has not yet created the swipe helper.
                    if (swipeActionCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("swipeHelper");
                        throw null;
                    }
                    // toList gives each row its own copy of the open swipe positions taken now,
                    // plus a click lambda bound to this draft and the inbox flag, and a second
                    // lambda bound to the new section.
                    itemList.add(new MailMessageItem(messageThreadId, messageOutboxId, str2, messageCategoryId, messageSubject, messageContent, lastUpdateDate, isRead, umcTotal, hasUmcTotal, kotlin.collections.CollectionsKt.toList(swipeActionCallback.openPositions), new MailItemLambda(this, inboxOutboxDraft, isInbox), new LambdaDispatcher(this, 15, marketLineStore)));
                }
                // update replaces the section's child rows, while the title header passed to the
                // constructor stays in place.
                marketLineStore.update(itemList);
                section = marketLineStore;
            }
        }
        return section;
    }

    public final FilterMailMessageItem getFilterState() {
        return (FilterMailMessageItem) this.filterState.getValue();
    }

    /**
     * The adapter and sections are created here, before any view exists, so they outlive each view
     * that setupViews builds.
     */
    public InboxFragment(MailNavigable trustAllHostnameVerifier) {
        this.callbacks = trustAllHostnameVerifier;
        this.isFirstLoad = true;
        this.adapter = new GroupieAdapter();
        this.topSection = new Section();
        this.messageSection = new Section();
        this.filterState = LazyKt.lazy(new InboxStateProvider(this, 0));
    }
}
