package app.banking2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;

import service.MessageApi;
import app.common.base.RequestExecutor;

import com.v9.app.domain.type.FilterMailMessageType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MailViewModel extends RequestExecutor {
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
    public final void putMessages(List mailMessages, FilterMailMessageType filterMailMessageType) {
        MutableLiveData liveData = this.messagesByType;
        Map map = (Map) liveData.getValue();
        if (map == null) {
            map = new LinkedHashMap();
        }
        map.put(filterMailMessageType, mailMessages);
        liveData.postValue(map);
    }
}
