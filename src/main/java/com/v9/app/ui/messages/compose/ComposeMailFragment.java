/*
 * Compose screen for a new mail or an existing draft, with a category picker over every
 * MailCategoryType, subject and message inputs, an attachment strip, and a send button that starts
 * disabled. setupViews fills the inputs from ComposeViewModel's draft fields and routes five
 * view-model LiveData streams through ForwardingObserver to ComposeMailCallback selectors. When a
 * draft id is passed, it also loads that draft in the view model's scope. A picked category goes
 * through onCategorySelected, which stores its id, shows its name and re-runs the validation
 * callback that the subject and message fields also trigger. confirmDiscard closes the screen at
 * once when nothing has been entered and otherwise asks whether to save.
 */
package com.v9.app.ui.messages.compose;

import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieAdapter;

import app.common.base.BaseFragment;

import app.databinding2.ComposeTicketBase;

import app.ui.clicks.ClickDispatcher;

import kotlin.collections.EmptyList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.v9.app.domain.type.MailCategoryType;
import com.selvenia.v9.R;

import app.compose.AttachButtonLayoutListener;
import app.compose.ComposeClickListener;
import app.compose.ComposeMailCallback;
import app.compose.ComposeMailFragmentArgs;
import app.compose.ComposeResultLambda;
import app.compose.ComposeStateLambda;
import app.compose.ComposeViewModel;
import app.compose.DraftDetailsLoaderKt;
import app.compose.MailCategoryNameGetter;

import app.lobby.events.FragmentArgumentsSupplier;

import app.ui.input.FocusChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.util.Alerts;

import app.ui.lambda.LambdaDispatcher;
import androidx.navigation.NavArgsLazy;

import app.campaign2.ForwardingObserver;

import app.mail2.MailCategoryItem;

import app.popup.AttachmentPicker;

import app.model.StringHandlerReference;

import kotlin.jvm.internal.Reflection;


import kotlin.text.StringsKt;


public final class ComposeMailFragment extends BaseFragment<ComposeViewModel, ComposeTicketBase> {
    public static final int DEFAULT_TAB = 0;
    public final int lineLimit = 3;
    /**
     * Zero picks the single-message text in the discard dialog; any other value picks the
     * more-than-one text.
     */
    public int draftCount;
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ComposeMailFragmentArgs.class), new FragmentArgumentsSupplier(this, 14));
    /**
     * Id of the picked category. It stays 0 until onCategorySelected runs, so on the first build a
     * type whose id is 0, if there is one, shows as selected.
     */
    public int selectedCategoryId;
    public List categories;

    public final GroupieAdapter recipientAdapter = new GroupieAdapter();
    public final AttachmentPicker backPressHandler = new AttachmentPicker(this, new ComposeMailCallback(this, 0));
    /**
     * One instance is shared by the subject and message fields and is called again after a
     * category is picked.
     */
    public final ComposeStateLambda validationListener = new ComposeStateLambda(this, 0);

    @Override
    public final int getLayout() {
        return R.layout.fragment_compose_mail;
    }

    @Override
    public final boolean isShowAppBar() {
        return false;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final void setupObservers() {
        // Each ForwardingObserver gets its own number and a ComposeMailCallback with its own
        // selector, and all of them are tied to the view lifecycle.
        getViewModel().inboxLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(14, new ComposeMailCallback(this, 2)));
        getViewModel().outboxLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(15, new ComposeMailCallback(this, 4)));
        getViewModel().attachmentsState.observe(getViewLifecycleOwner(), new ForwardingObserver(16, new ComposeMailCallback(this, 5)));
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(17, new ComposeMailCallback(this, 8)));
        getViewModel().inboxOutboxState.observe(getViewLifecycleOwner(), new ForwardingObserver(18, new ComposeMailCallback(this, 9)));
    }

    @Override
    public final void setupViews() {
        // Rebuilt on every setupViews call, in enum declaration order.
        categories = kotlin.collections.ArraysKt.toList(MailCategoryType.values());

        ComposeTicketBase binding = getBinding();
        if (binding != null) {
            V9InputView etCategory = binding.etCategory;
            V9PickerView categoryPickerView = binding.categoryPickerView;

            ArrayList arrayList = new ArrayList(categories.size());
            Iterator it = categories.iterator();
            while (it.hasNext()) {
                MailCategoryType type = (MailCategoryType) it.next();
                MailCategoryItem item = new MailCategoryItem(type);
                // Marks the picker row whose type id equals selectedCategoryId. For example, after
                // a type with id 3 is picked and the view is rebuilt, only that row is selected.
                item.selected = item.mailCategoryType.getId() == selectedCategoryId;
                arrayList.add(item);
            }
            // Picker choices go through LambdaDispatcher, which holds the binding and this
            // fragment.
            V9InputView.bindPicker(etCategory, categoryPickerView, arrayList, false, R.drawable.ic_arrow_drop_down, false, (kotlin.jvm.functions.Function1) new LambdaDispatcher(binding, 17, this));
            etCategory.setEndIcon(R.drawable.selector_arrow_dropdown);
        }
        ComposeTicketBase binding1 = getBinding();
        if (binding1 != null) {
            binding1.etCategory.setOnFocusChangeListener(new FocusChangeListener(binding1.etCategory, binding1.categoryPickerView, 1));
            binding1.ivSend.setEnabled(false);

            V9InputView etSubject = binding1.etSubject;
            // Filled from the view model's draft fields, so text held there reappears when the
            // view is rebuilt.
            etSubject.setInputText(getViewModel().draftSubject, false);

            V9InputView etMessage = binding1.etMessage;
            etMessage.setInputText(getViewModel().draftContent, false);

            etSubject.setOnValidated(validationListener);
            etMessage.setOnValidated(validationListener);

            // Subject edits reach the view model through one StringHandlerReference selector and
            // message edits through another, each bound to a different view-model LiveData.
            V9InputView.attachInput(etSubject, new StringHandlerReference(10, getViewModel()), getViewModel().errorLiveData, true, null, false, null, false, null);
            V9InputView.attachInput(etMessage, new StringHandlerReference(11, getViewModel()), getViewModel().successLiveData, true, null, false, null, false, null);
            binding1.ivSend.setOnClickListener(new ClickDispatcher(this, 18, binding1));

            binding1.ivClose.setOnClickListener(new ComposeClickListener(this, 0));
            binding1.ivAttach.setOnClickListener(new ComposeClickListener(this, 1));
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. Because it is enabled, it replaces the default back behaviour
        // while the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ComposeMailCallback(ComposeMailFragment.this, 10).invoke(this);
            }
        });

        // Results that arrive under this key are handled by ComposeResultLambda.
        FragmentKt.setFragmentResultListener(
                this,
                MailCategoryNameGetter.INSTANCE.toString(),
                new ComposeResultLambda(0, this)
        );

        String draftId = getDraftId();
        // getDraftId turns a missing id into an empty string, so a fresh compose skips the load
        // and only a non-empty id starts it.
        if (draftId.length() > 0) {
            ComposeViewModel viewModel = getViewModel();
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DraftDetailsLoaderKt.loadDraftDetails(viewModel, draftId, continuation));
        }

        ComposeTicketBase binding2 = getBinding();
        if (binding2 != null) {
            RecyclerView recyclerView = binding2.rvUpload;
            // With no item animator, rows change without add or remove animations.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(recipientAdapter);
            // AttachButtonLayoutListener runs on every layout change of the strip, holding the
            // binding and this fragment.
            recyclerView.addOnLayoutChangeListener(new AttachButtonLayoutListener(binding2, this));
        }
        ComposeTicketBase binding3 = getBinding();
    }

    public final void confirmDiscard() {
        ComposeTicketBase binding = getBinding();
        if (binding == null) return;

        Collection attachments = (List) getViewModel().attachmentsState.getValue();
        // isBlank treats whitespace-only text as empty, and a null attachment list counts as
        // empty. For example, a subject of "  ", an empty message and null attachments give false,
        // so the screen closes without asking.
        boolean hasUnsaved = !StringsKt.isBlank(binding.etSubject.getValue()) ||
                !StringsKt.isBlank(binding.etMessage.getValue()) ||
                !(attachments == null ? EmptyList.INSTANCE : attachments).isEmpty();

        if (!hasUnsaved) {
            popToBackStack();
            return;
        }

        int messageRes = draftCount == 0 ? R.string.alert_unsend_message_message : R.string.alert_unsend_more_than_one_message;
        String message = getString(messageRes);

        String title = getString(R.string.alert_unsend_message_title);

        // Save runs ComposeMailCallback selector 11, and cancel runs the second ComposeStateLambda
        // selector.
        Alerts.showAlertDialog(
                this,
                message,
                title,
                getString(R.string.alert_save_action),
                new ComposeMailCallback(this, 11),
                getString(R.string.alert_btn_cancel),
                dialog -> new ComposeStateLambda(this, 1).invoke(), true);
    }

    public final String getDraftId() {
        String id = ((ComposeMailFragmentArgs) navArgs.getValue()).getDraftMessageId();
        // Never returns null: an absent draft id argument becomes an empty string.
        return (id != null) ? id : "";
    }

    // Category

    public final void onCategorySelected(MailCategoryType type) {
        // Stored so the picker marks this type as selected when setupViews next rebuilds the rows.
        selectedCategoryId = type.getId();
        ComposeTicketBase binding = getBinding();
        if (binding != null) {
            V9InputView txtCategory = binding.etCategory;
            if (txtCategory != null) {
                int nameRes = type.getNameRes();
                String string = getString(nameRes);
                // Shows the category's localized name in the category field.
                txtCategory.setInputText(string, false);
            }
        }
        // Re-runs the shared validation callback, just as a subject or message edit would.
        validationListener.invoke();
    }
}
