/*
 * Zero-argument lambda bound to an InboxFragment, with a mode that picks its action. Mode 0 builds
 * the fragment's FilterMailMessageItem: every FilterMailMessageType value as an option, Inbox as
 * the selection, a count of 0 for each type, and a MessageCallback as its listener. Any other mode
 * closes all open swipe rows through the fragment's SwipeActionCallback and returns Unit.
 */
package app.mail;

import com.v9.app.domain.type.FilterMailMessageType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import app.inbox.items.FilterMailMessageItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InboxStateProvider extends Lambda implements Function0 {

    public final int mode;

    public final InboxFragment fragment;

    @Override
    public final Object invoke() {
        int i = this.mode;
        InboxFragment inboxFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = InboxFragment.DEFAULT_STATE;
                // getClass throws if the fragment is null.
                inboxFragment.getClass();
                FilterMailMessageType[] filterMailMessageTypeArrValues = FilterMailMessageType.values();
                ArrayList arrayListCollect = new ArrayList(filterMailMessageTypeArrValues.length);
                for (FilterMailMessageType filterMailMessageType : filterMailMessageTypeArrValues) {
                    arrayListCollect.add(filterMailMessageType);
                }
                // size equals the number of filter types, which sets how many zero counts follow;
                // with three types the counts are [0, 0, 0].
                int size = arrayListCollect.size();
                FilterMailMessageType[] filterMailMessageTypeArrValues2 = FilterMailMessageType.values();
                ArrayList arrayListCollect2 = new ArrayList(filterMailMessageTypeArrValues2.length);
                for (FilterMailMessageType filterMailMessageType2 : filterMailMessageTypeArrValues2) {
                    arrayListCollect2.add(filterMailMessageType2);
                }
                FilterMailMessageType filterMailMessageType3 = FilterMailMessageType.Inbox;
                // One zero count per filter type.
                ArrayList arrayList = new ArrayList(size);
                for (int i3 = 0; i3 < size; i3++) {
                    arrayList.add(0);
                }
                return new FilterMailMessageItem(arrayListCollect2, filterMailMessageType3, arrayList, new MessageCallback(inboxFragment, 0));
            default:
                SwipeActionCallback swipeActionCallback = inboxFragment.swipeHelper;
                // Throws if this runs before InboxFragment.setupViews created the swipe helper.
                if (swipeActionCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeHelper");
                    throw null;
                }
                swipeActionCallback.resetPendingItems();
                return Unit.INSTANCE;
        }
    }

    public InboxStateProvider(InboxFragment inboxFragment, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = i;
        this.fragment = inboxFragment;
    }
}
