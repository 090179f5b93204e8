package app.banking2;

import androidx.lifecycle.r0_2;

import service.MessageApi;
import app.common.base.RequestExecutor;

import com.v9.app.domain.type.FilterMailMessageType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MailViewModel extends RequestExecutor {
    public final MessageApi messageService;
    public final r0_2 inboxData;
    public final r0_2 messagesByType;
    public final r0_2 outboxData;
    public final r0_2 outbox;
    public final r0_2 unreadData;
    public final r0_2 unread;

    public MailViewModel(MessageApi messageService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageService, "messageService");
        this.messageService = messageService;
        this.inboxData = new r0_2();
        this.messagesByType = this.inboxData;
        this.outboxData = new r0_2();
        this.outbox = this.outboxData;
        this.unreadData = new r0_2();
        this.unread = this.unreadData;
    }

    /**
     * Uses l, not m, so clearing can run from any thread.
     */
    public final void clearAll() {
        this.outboxData.l(new LinkedHashMap());
        this.inboxData.l(new LinkedHashMap());
        this.unreadData.l(lp.o_2.a);
    }

    /**
     * Mutates the current map in place, so observers holding it see the change immediately; a
     * repeated type overwrites its list.
     */
    public final void putMessages(List mailMessages, FilterMailMessageType filterMailMessageType) {
        r0_2 liveData = this.messagesByType;
        Map map = (Map) liveData.d();
        if (map == null) {
            map = new LinkedHashMap();
        }
        map.put(filterMailMessageType, mailMessages);
        liveData.l(map);
    }
}
