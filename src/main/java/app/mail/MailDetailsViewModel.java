/*
 * Holds the state of the mail details screen: the mail being shown, its inbox flag and a refresh
 * flag. It also keeps live data for the mail, the send status and the attachment list, plus the
 * use cases for loading details and sending replies.
 */
package app.mail;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import kotlin.collections.EmptyList;

import com.v9.app.domain.entity.message.InboxOutboxDraft;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.inbox.usecase.SsoTokenMessageUseCaseAlt;
import app.inbox.usecase.SsoTokenMessageUseCaseAlt2;

public final class MailDetailsViewModel extends JobCancellingViewModel {
    public final ArrayList attachmentsList = new ArrayList();
    public final MutableLiveData attachments = new MutableLiveData(this.attachmentsList);
    /**
     * The constructor assigns this the same instance as attachments, so both names observe and
     * update one LiveData.
     */
    public final MutableLiveData attachmentsLive;
    public final MutableLiveData mailLive = new MutableLiveData();
    public final SsoTokenMessageUseCaseAlt messageDetailsUseCase;
    public final MutableLiveData sendStatusLive = new MutableLiveData();
    public final SsoTokenMessageUseCaseAlt2 sendMessageReplyUseCase;
    public boolean isInbox;
    public boolean isRefreshing;
    public InboxOutboxDraft mail;

    public final InboxOutboxDraft getMail() {
        InboxOutboxDraft inboxOutboxDraft = this.mail;
        if (inboxOutboxDraft != null) {
            return inboxOutboxDraft;
        }
        // Reading the mail before it is set throws an uninitialized-property exception instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("mail");
        throw null;
    }

    public final List getAttachments() {
        List list = (List) this.attachmentsLive.getValue();
        // Returns an empty list when the live data holds null, so callers can always take its
        // size.
        return list != null ? list : EmptyList.INSTANCE;
    }

    public MailDetailsViewModel(SsoTokenMessageUseCaseAlt messageDetailsUseCase, SsoTokenMessageUseCaseAlt2 sendMessageReplyUseCase) {
        super();
        Intrinsics.checkNotNullParameter(messageDetailsUseCase, "messageDetailsUseCase");
        Intrinsics.checkNotNullParameter(sendMessageReplyUseCase, "sendMessageReplyUseCase");
        this.messageDetailsUseCase = messageDetailsUseCase;
        this.sendMessageReplyUseCase = sendMessageReplyUseCase;
        this.attachmentsLive = this.attachments;
    }
}
