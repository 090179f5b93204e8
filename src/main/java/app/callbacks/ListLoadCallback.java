/*
 * Serves as both a player analytics event and a task listener for the message list loader.
 * onResult takes a loaded list of messages. With addNew set, it posts a MessageAddTask to the
 * list's handler so the items are appended on that handler's thread. Otherwise it replaces the
 * list's items directly on the calling thread. invoke, for every kind, only casts and null-checks
 * the AnalyticsListener.
 */
package app.callbacks;

import java.util.ArrayList;

import db.TaskListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import logging.Logger;
import app.messages.list.MessageAddTask;
import app.messages.list.MessageList;
import app.messages.list.MessagesListLoader;

public final class ListLoadCallback implements ListenerSet.Event, TaskListener {
    public final int kind;
    public final Object owner;
    public final boolean addNew;

    public ListLoadCallback(int kind, Object owner, boolean addNew) {
        this.kind = kind;
        this.owner = owner;
        this.addNew = addNew;
    }

    @Override
    public final void onResult(Object o) {
        MessagesListLoader loader = (MessagesListLoader) this.owner;
        ArrayList list = (ArrayList) o;
        MessageList state = loader.state;
        if (this.addNew) {
            state.getClass();
            // Only the append path drops a null or empty result; the replace path forwards it
            // unchanged.
            if (list == null || list.isEmpty()) return;
            Logger logger = Logger.instance;
            Logger.log("MessagesAsListLoader", "addNewMultiItem num of items:" + list.size());
            MessageAddTask runnable = new MessageAddTask(state, list, 2);
            state.handler.post(runnable);
        } else {
            state.replaceItems(list);
        }
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener) o).getClass();
                return;
            }
            case 1: {
                ((AnalyticsListener) o).getClass();
                return;
            }
            case 2: {
                ((AnalyticsListener) o).getClass();
                return;
            }
            default: {
                ((AnalyticsListener) o).getClass();
                return;
            }
        }
    }
}
