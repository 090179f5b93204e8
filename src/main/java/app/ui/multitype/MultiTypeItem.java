/*
 * One Groupie item class serves three kinds of list row, and the constructor used decides which:
 * an active device session (kind 0), a chat message (kind 1) or a mail category (kind 2). kind
 * selects both the layout returned by getLayout and the binding class and data cast in bind, so
 * the data, the callback and the inflated binding must all match the same kind. bind never calls
 * callback itself. Taps go to ClickDispatcher, AttachmentDownloadHandler or
 * ParticipatingGamesToolbarClickListener, and each of them receives this item.
 */
package app.ui.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activesession.ActiveSessionCallback;
import com.xwray.groupie.GroupieAdapter;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import app.databinding2.ChatMessageBinding;
import app.databinding2.FrameTextBinding;
import app.databinding2.DeviceSessionBase;
import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.functions.Function1;
import app.ui.listeners2.ParticipatingGamesToolbarClickListener;
import app.inbox.items.AttachmentDownloadHandler;
import app.inbox.items.AttachmentItem;
import app.mail.MailDetailsAction;
import app.sbk.util.SbkUtils;
import app.ui.clicks.ClickDispatcher;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse;
import com.v9.app.domain.entity.message.Attachment;
import com.v9.app.domain.entity.message.Message;
import com.v9.app.domain.type.MailCategoryType;
import com.selvenia.v9.R;
import java.util.ArrayList;
import app.util.Views;

public final class MultiTypeItem extends BindableItem {

    public static final int DEFAULT_TAG;

    /**
     * 0 means session and 1 means message; getLayout and bind treat any other value as a mail
     * category.
     */
    public final int kind;
    /**
     * Untyped payload whose real type depends on kind. bind casts it, so a mismatched value throws
     * ClassCastException.
     */
    public final Object data;
    public final Function1 callback;

    static {
        DEFAULT_TAG = 0;
    }

    /**
     * The session constructor does not null-check data. bind then skips filling the row and leaves
     * the logout link and time hidden.
     */
    public MultiTypeItem(ActiveSessionListResponse data, ActiveSessionCallback callback) {
        super();
        this.kind = 0;
        this.data = data;
        this.callback = callback;
    }

    public MultiTypeItem(Message data, MailDetailsAction callback) {
        super();
        this.kind = 1;
        // Message and category data are null-checked, so a null value throws NullPointerException
        // here.
        Intrinsics.checkNotNullParameter(data, "message");
        this.data = data;
        this.callback = callback;
    }

    public MultiTypeItem(MailCategoryType data, SwitchDispatcher callback) {
        super();
        this.kind = 2;
        Intrinsics.checkNotNullParameter(data, "mailCategoryType");
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final int getLayout() {
        switch (kind) {
            case 0:
                return R.layout.item_setting_active_session;
            case 1:
                return R.layout.item_chat;
            default:
                return R.layout.item_mail_category;
        }
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        int kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0: {
                DeviceSessionBase binding = (DeviceSessionBase) viewBinding;
                Intrinsics.checkNotNullParameter(binding, "viewBinding");
                View logoutDevice = binding.tvLogoutDevice;
                Intrinsics.checkNotNullExpressionValue(logoutDevice, "tvLogoutDevice");
                // The logout link and time start hidden on every bind and are shown below only for
                // a session that is not the current one. A row reused for the current session
                // therefore never keeps them.
                Views.hide(logoutDevice);
                TextView time = binding.tvTime;
                Intrinsics.checkNotNullExpressionValue(time, "tvTime");
                Views.hide(time);
                ActiveSessionListResponse response = (ActiveSessionListResponse) data;
                if (response != null) {
                    binding.tvDevices.setText(response.getDeviceName());
                    // The current session shows the current-session label in green. Any other
                    // session shows the last-use label in white, plus the logout link and the last
                    // active time.
                    boolean isCurrentDevice = response.isCurrentSession();
                    V9TextView deviceUsage = binding.tvCurrentSession;
                    deviceUsage.setText(deviceUsage.getContext()
                            .getString(isCurrentDevice ? R.string.setting_current_session : R.string.setting_last_use));
                    deviceUsage.setTextColor(ContextCompat.getColor(deviceUsage.getContext(),
                            isCurrentDevice ? R.color.green_00DA87 : R.color.white));
                    if (!isCurrentDevice) {
                        Views.show(logoutDevice);
                        // Tapping logout passes code 12, this item and the session response to
                        // ClickDispatcher.
                        logoutDevice.setOnClickListener(new ClickDispatcher(this, 12, response));
                        Views.show(time);
                        String lastActiveDatetime = response.getLastActiveDatetime();
                        // A null last-active value sets the time text to null, so a reused row
                        // does not keep an old time.
                        time.setText(lastActiveDatetime != null
                                ? SbkUtils.formatDateString(lastActiveDatetime, true, true, false, 28)
                                : null);
                    }
                }
                return;
            }
            case 1: {
                ChatMessageBinding binding = (ChatMessageBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding, "viewBinding");
                Message message = (Message) data;
                CardView userMsg = binding.cvUserMsg;
                Intrinsics.checkNotNullExpressionValue(userMsg, "cvUserMsg");
                // Exactly one card shows: cvUserMsg for member messages and cvCSMsg for all
                // others.
                Views.showIf(userMsg, message.isMessageFromMember());
                CardView csMsg = binding.cvCSMsg;
                Intrinsics.checkNotNullExpressionValue(csMsg, "cvCSMsg");
                Views.showIf(csMsg, !message.isMessageFromMember());
                RecyclerView userAttachments = binding.rvUserAttachment;
                Intrinsics.checkNotNullExpressionValue(userAttachments, "rvUserAttachment");
                // Both attachment lists become visible whenever the message has attachments, but
                // only the one inside the visible card is filled below.
                Views.showIf(userAttachments, !message.getAttachment().isEmpty());
                RecyclerView csAttachments = binding.rvCSAttachment;
                Intrinsics.checkNotNullExpressionValue(csAttachments, "rvCSAttachment");
                Views.showIf(csAttachments, !message.getAttachment().isEmpty());
                if (message.isMessageFromMember()) {
                    binding.tvUserMsg.setText(message.getMessageContent());
                    String userTime = SbkUtils.formatDateString(message.getDateCreated(), false, true, false, 28);
                    binding.tvUserMsgDateTime.setText(userTime);
                    if (!message.getAttachment().isEmpty()) {
                        userAttachments.getContext();
                        // Attachments scroll sideways.
                        userAttachments.setLayoutManager(new LinearLayoutManager(userAttachments.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        GroupieAdapter attachmentAdapter = new GroupieAdapter();
                        Iterable attachments = message.getAttachment();
                        int capacity = CollectionsKt.collectionSizeOrDefault(attachments, 10);
                        ArrayList items = new ArrayList<>(capacity);
                        for (Attachment attachment : (Iterable<Attachment>) attachments) {
                            // Each attachment becomes an AttachmentItem for its download path. Its
                            // AttachmentDownloadHandler gets this item, the attachment and 0,
                            // while the other card's branch passes 1.
                            items.add(new AttachmentItem(attachment.getDownloadPath(), false, null,
                                    new AttachmentDownloadHandler(this, attachment, 0)));
                        }
                        // A new adapter is built and filled with addAll on every bind that has
                        // attachments, so items never pile up from an earlier bind.
                        attachmentAdapter.addAll(items);
                        userAttachments.setAdapter(attachmentAdapter);
                    }
                } else {
                    binding.tvCSMsg.setText(message.getMessageContent());
                    String csTime = SbkUtils.formatDateString(message.getDateCreated(), false, true, false, 28);
                    binding.tvCSMsgDateTime.setText(csTime);
                    if (!message.getAttachment().isEmpty()) {
                        csAttachments.getContext();
                        csAttachments.setLayoutManager(new LinearLayoutManager(csAttachments.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        GroupieAdapter attachmentAdapter = new GroupieAdapter();
                        Iterable attachments = message.getAttachment();
                        int capacity = CollectionsKt.collectionSizeOrDefault(attachments, 10);
                        ArrayList items = new ArrayList<>(capacity);
                        for (Attachment attachment : (Iterable<Attachment>) attachments) {
                            items.add(new AttachmentItem(attachment.getDownloadPath(), false, null,
                                    new AttachmentDownloadHandler(this, attachment, 1)));
                        }
                        attachmentAdapter.addAll(items);
                        csAttachments.setAdapter(attachmentAdapter);
                    }
                }
                return;
            }
            default: {
                FrameTextBinding binding = (FrameTextBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding, "viewBinding");
                // The label is the raw name() of the category value, not a string resource.
                String name = ((MailCategoryType) data).name();
                binding.label.setText(name);
                // A tap on the container goes to ParticipatingGamesToolbarClickListener with code
                // 6 and this item.
                ParticipatingGamesToolbarClickListener clickListener = new ParticipatingGamesToolbarClickListener(6, this);
                binding.container.setOnClickListener(clickListener);
                return;
            }
        }
    }

}
