/*
 * Shows one mail thread: a reversed message list, a horizontal attachment strip, and a reply box
 * with send and attach buttons. The mail comes from navigation arguments and sets the app-bar
 * title and subject line. setupViews copies the mail into MailDetailsViewModel and launches a
 * first FetchMessageDetailsAction with false. Pulling the list's load-more launches another with
 * true, and both run in the view model's coroutine scope. The view model's mail, send-status and
 * attachment LiveData each feed a MailDetailsAction, and the static helpers let other classes
 * reach the binding, the input's error background, the keyboard and the closed-message alert.
 */
package com.v9.app.ui.messages;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;

import app.common.base.BaseFragment;

import app.databinding2.MessagesBinding;

import app.ui.clicks.ClickDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.domain.entity.message.InboxOutboxDraft;
import com.selvenia.v9.R;

import app.lobby.events.FragmentArgumentsSupplier;


import input.TextInputWatcher;

import app.util.Alerts;

import androidx.navigation.NavArgsLazy;

import app.mail.AttachmentClickListener;
import app.mail.FetchMessageDetailsAction;
import app.mail.MailDetailsAction;
import app.mail.MailDetailsFragmentArgs;
import app.mail.MailDetailsViewModel;

import app.popup.AttachmentPicker;

import kotlin.jvm.internal.Reflection;


public final class MailDetailsFragment extends BaseFragment<MailDetailsViewModel, MessagesBinding> {
    public static final int DEFAULT_TAB = 0;
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MailDetailsFragmentArgs.class), new FragmentArgumentsSupplier(this, 12));
    public final GroupieAdapter messageAdapter = new GroupieAdapter();
    public final GroupieAdapter attachmentAdapter = new GroupieAdapter();
    public final int maxLines = 3;

    public final AttachmentPicker backPressHandler = new AttachmentPicker(this, new MailDetailsAction(this, 0));

    @Override
    public final int getLayout() {
        return R.layout.fragment_mail_details;
    }

    // Lifecycle / Setup
    @Override
    public final Integer getAppBarTitle() {
        // Inbox mails get the first sub-tab's title string; any other mail gets the second.
        return ((MailDetailsFragmentArgs) navArgs.getValue()).getIsInbox() ? R.string.msg_sub_tab_one : R.string.msg_sub_tab_two;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final void setupObservers() {
        // Each observer builds a fresh MailDetailsAction with its own selector number for every
        // value, and is tied to the view lifecycle, so updates stop when the view is destroyed.
        getViewModel().mailLive.observe(getViewLifecycleOwner(), value -> new MailDetailsAction(this, 4).invoke(value));
        getViewModel().sendStatusLive.observe(getViewLifecycleOwner(), value -> new MailDetailsAction(this, 7).invoke(value));
        getViewModel().attachmentsLive.observe(getViewLifecycleOwner(), value -> new MailDetailsAction(this, 8).invoke(value));
    }

    @Override
    public final void setupViews() {
        MessagesBinding binding = getBinding();
        if (binding != null) {
            RecyclerView messageList = binding.rvMessages;
            LinearLayoutManager manager = new LinearLayoutManager(messageList.getContext());
            manager.assertNotInLayoutOrScroll(null);
            // With reverse layout, adapter position 0 sits at the bottom and later items stack
            // upward, so the list opens at its bottom end.
            manager.setReverseLayout(true);
            manager.setStackFromEnd(false);
            messageList.setLayoutManager(manager);
            messageList.setAdapter(messageAdapter);
            // Two separate MailReplyFocus instances, both holding the binding, react to list
            // scrolling and to the reply box gaining or losing focus.
            messageList.addOnScrollListener(new MailReplyFocus(binding));
            binding.etMsgInput.setOnFocusChangeListener(new MailReplyFocus(binding));
            binding.etMsgInput.addTextChangedListener(new TextInputWatcher(this, 2, binding));
            // Send starts disabled, and this method never enables it.
            binding.ivSend.setEnabled(false);
            binding.tvSubject.setText(((MailDetailsFragmentArgs) navArgs.getValue()).getMail().getMessageSubject());
            binding.ivSend.setOnClickListener(new ClickDispatcher(binding, 17, this));
            binding.ivAttachment.setOnClickListener(new AttachmentClickListener(this, 0));
            // its own footer with load-more on, as the app's default footer turns load-more off
            binding.srlMessages.setRefreshFooter(new app.ui.input.RefreshHeaderView(requireContext())).setEnableLoadMore(true);
            // Load-more runs the fetch with true, where the initial fetch at the end of this
            // method passes false. Because it is launched in the view model's scope, it is
            // cancelled when the view model is cleared, not when the view goes away.
            binding.srlMessages.setOnLoadMoreListener(layout -> BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchMessageDetailsAction(getViewModel(), true).fetch((kotlin.coroutines.Continuation) continuation)));
        }

        MessagesBinding binding1 = getBinding();
        if (binding1 != null) {
            RecyclerView attachmentList = binding1.rvAttachment;
            // Only this list is null-checked; if rvAttachment is missing, attachments simply get
            // no list.
            if (attachmentList != null) {
                // Not reversed, so attachments scroll sideways under
                // the reply box.
                attachmentList.setLayoutManager(new LinearLayoutManager(attachmentList.getContext(), LinearLayoutManager.HORIZONTAL, false));
                attachmentList.setAdapter(attachmentAdapter);
            }
        }

        MailDetailsViewModel viewModel = getViewModel();
        InboxOutboxDraft mail = ((MailDetailsFragmentArgs) navArgs.getValue()).getMail();
        // Set synchronously before the launch below, so the view model already holds the mail when
        // the first fetch starts.
        viewModel.mail = mail;

        // Fetch details from VM after data initialized
        MailDetailsViewModel viewModel1 = getViewModel();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchMessageDetailsAction(viewModel1, false).fetch((kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Static so that helper classes holding the fragment can reach its binding, which is null
     * while no view exists.
     */
    public static final MessagesBinding getBindingOf(MailDetailsFragment fragment) {
        return fragment.getBinding();
    }

    // Input handling / Validation
    public static void setInputError(AppCompatEditText requireINSI, boolean hasError) {
        // A null input is ignored. Otherwise true swaps in the error background, and false
        // restores the normal rounded dark one.
        if (requireINSI != null) {
            requireINSI.setBackgroundResource(hasError ? R.drawable.bg_msg_input_error : R.drawable.round_dark_bg);
        }
    }

    /** Shows or hides the soft keyboard for the reply box; a null input is ignored. */
    public static void setKeyboardVisible(android.view.View input, boolean visible) {
        if (input == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) input.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // Focus is taken first because the input method only shows the keyboard for a focused
            // view.
            input.requestFocus();
            imm.showSoftInput(input, 0);
        } else {
            // Hiding uses the view's window token, so it works whether or not this view still has
            // focus.
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    // Modal / dialog handling
    public static final void showMessageClosedAlert(MailDetailsFragment fragment) {
        String message = fragment.getString(R.string.alert_message_closed_desc);
        String title = fragment.getString(R.string.alert_message_closed_title);
        // The message comes before the title, and the four nulls leave out both button labels and
        // their callbacks, matching the slots that confirmDiscard fills in the compose screen.
        Alerts.showAlertDialog(fragment, message, title, null, null, null, null, true);
    }
}
