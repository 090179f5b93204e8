package app.banking2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import service.MessageApi;
import app.common.base.RequestExecutor;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.domain.type.FilterMailMessageType;
import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MailViewModel extends RequestExecutor implements MessageRepository {
    public final MessageApi messageService;
    public final MutableLiveData inboxData;
    public final MutableLiveData messagesByType;
    public final MutableLiveData outboxData;
    public final MutableLiveData outbox;
    public final MutableLiveData unreadData;
    public final MutableLiveData unread;

    public MailViewModel(MessageApi messageService) {
        Intrinsics.checkNotNullParameter(messageService, "messageService");
        this.messageService = messageService;
        this.inboxData = new MutableLiveData();
        this.messagesByType = this.inboxData;
        this.outboxData = new MutableLiveData();
        this.outbox = this.outboxData;
        this.unreadData = new MutableLiveData();
        this.unread = this.unreadData;
    }

    /**
     * Uses l, not m, so clearing can run from any thread.
     */
    public final void clearAll() {
        this.outboxData.postValue(new LinkedHashMap());
        this.inboxData.postValue(new LinkedHashMap());
        this.unreadData.postValue(CollectionsKt.emptyList());
    }

    /**
     * Mutates the current map in place, so observers holding it see the change immediately; a
     * repeated type overwrites its list.
     */
    @Override
    public final void putMessages(List mailMessages, FilterMailMessageType filterMailMessageType) {
        MutableLiveData liveData = this.messagesByType;
        Map map = (Map) liveData.getValue();
        if (map == null) {
            map = new LinkedHashMap();
        }
        map.put(filterMailMessageType, mailMessages);
        liveData.postValue(map);
    }

    @Override
    public final Object executeForSuccess(Object input, kotlin.jvm.functions.Function2 request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, input, request, continuation);
    }

    @Override
    public final MutableLiveData getUnreadData() {
        return this.unreadData;
    }

    @Override
    public final MessageApi getService() {
        return this.messageService;
    }

    // Through RequestExecutor, which wraps the body in a V9Request and turns the reply into an ApiResult.
    @Override
    public final Object getPromotionNotifications(MemberTokenRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.messageService.getPromotionNotificationList((V9Request) v9Request, (Continuation) c), continuation);
    }
}
