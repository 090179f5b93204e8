package com.v9.app.ui.messages;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import adapters.ParticipateGameAdapter;

import app.common.base.BaseFragment;

import app.databinding2.MessagesBinding;

import app.ui.clicks.ClickDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.domain.entity.message.InboxOutboxDraft;
import com.selvenia.v9.R;

import app.lobby.events.FragmentArgumentsSupplier;

import focus.FocusListener;

import input.TextInputWatcher;

import app.util.Alerts;

import androidx.navigation.NavArgsLazy;

import listeners.FragmentListener;

import app.mail.FetchMessageDetailAction;
import app.mail.MailDetailsAction;
import mail.MailDetailsClickListener;
import app.mail.MailDetailsFragmentArgs;
import app.mail.MailDetailsViewModel;

import observers.ObserverAdapter;

import app.popup.AttachmentPicker;

import kotlin.jvm.internal.Reflection;


/**
 * Thread view for one mail: message list, reply box, attachments, and a closed-thread alert.
 */
public final class MailDetailsFragment extends BaseFragment<MailDetailsViewModel, MessagesBinding> {
    public static final int DEFAULT_TAB = 0;
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MailDetailsFragmentArgs.class), new FragmentArgumentsSupplier(this, 12));
    public final ParticipateGameAdapter messageAdapter = new ParticipateGameAdapter();
    public final ParticipateGameAdapter attachmentAdapter = new ParticipateGameAdapter();
    public final int maxLines = 3;

    public final AttachmentPicker backPressHandler = new AttachmentPicker(this, new MailDetailsAction(this, 0));

    @Override
    public final int getLayout() {
        return R.layout.fragment_mail_details;
    }

    // Lifecycle / Setup
    @Override
    public final Integer getAppBarTitle() {
        // The title depends only on the navigation argument, so it stays fixed for the life of
        // this screen.
        return ((MailDetailsFragmentArgs) navArgs.getValue()).isSubTabOne() ? R.string.msg_sub_tab_one : R.string.msg_sub_tab_two;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final void setupObservers() {
        // Observers bind to the view lifecycle, so they stop when the view is destroyed even if
        // the fragment survives.
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(8, new MailDetailsAction(this, 4)));
        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MailDetailsAction(this, 7)));
        getViewModel().closedLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(10, new MailDetailsAction(this, 8)));
    }

    @Override
    public final void setupViews() {
        MessagesBinding binding = getBinding();
        if (binding != null) {
            RecyclerView messageList = binding.messageList;
            LinearLayoutManager manager = new LinearLayoutManager(messageList.getContext());
            // The layout manager flag may only change outside layout or scroll; this check throws
            // if that rule is broken.
            manager.assertNotInLayoutOrScroll(null);
            // Request a new layout only when the flag actually changes, to avoid redundant layout
            // passes.
            if (true != manager.e) {
                manager.e = true;
                manager.requestLayout();
            }
            manager.F(false);
            messageList.setLayoutManager(manager);
            messageList.setAdapter(messageAdapter);
            messageList.addOnScrollListener(new b0_2(3, binding));
            binding.replyInput.setOnFocusChangeListener(new FocusListener(4, binding));
            binding.replyInput.addTextChangedListener(new TextInputWatcher(this, 2, binding));
            // Send starts disabled; the text watcher on the reply box is what enables it once
            // there is input.
            binding.sendButton.setEnabled(false);
            // The subject comes from the navigation argument, so it shows before the detail fetch
            // completes.
            binding.subjectText.setText(((MailDetailsFragmentArgs) navArgs.getValue()).getMail().getMessageSubject());
            binding.sendButton.setOnClickListener(new ClickDispatcher(binding, 17, this));
            binding.backButton.setOnClickListener(new MailDetailsClickListener(this, 0));
            binding.refreshLayout.setOnLoadMoreListener(new FragmentListener(7, this));
        }

        MessagesBinding binding1 = getBinding();
        if (binding1 != null) {
            RecyclerView attachmentList = binding1.attachmentList;
            if (attachmentList != null) {
                // Orientation 0 is horizontal, not reversed, so attachments scroll sideways under
                // the reply box.
                attachmentList.setLayoutManager(new LinearLayoutManager(attachmentList.getContext(), 0, false));
                attachmentList.setAdapter(attachmentAdapter);
            }
        }

        MailDetailsViewModel viewModel = getViewModel();
        InboxOutboxDraft mail = ((MailDetailsFragmentArgs) navArgs.getValue()).getMail();
        // The view model needs the mail before the fetch below, which reads it; swapping these
        // steps would fetch with no mail set.
        viewModel.mail = mail;

        // Fetch details from VM after data initialized
        MailDetailsViewModel viewModel1 = getViewModel();
        // Runs in the view model scope, so the fetch is cancelled with the view model and not with
        // the view.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchMessageDetailAction(viewModel1, false, null));
    }

    public static final MessagesBinding bindingOf(MailDetailsFragment fragment) {
        return fragment.getBinding();
    }

    // Input handling / Validation
    public static void setInputError(AppCompatEditText requireINSI, boolean hasError) {
        // A null input is ignored, so callers may pass a binding field without checking it first.
        if (requireINSI != null) {
            requireINSI.setBackgroundResource(hasError ? R.drawable.bg_msg_input_error : R.drawable.round_dark_bg);
        }
    }

    // Modal / dialog handling
    public static final void showMessageClosedAlert(MailDetailsFragment fragment) {
        String message = fragment.getString(R.string.alert_message_closed_desc);
        String title = fragment.getString(R.string.alert_message_closed_title);
        // Only message and title are given; the trailing mask tells the helper to use defaults for
        // the rest.
        Alerts.showAlertDialog(fragment, message, title, null, null, null, null, true);
    }
}
