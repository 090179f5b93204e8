/*
 * Forwards a click to the owning InboxMessageItem's onInboxClick callback. kind only chooses
 * between two branches that make the same call. The callback is invoked without a null check, so
 * it must be non-null.
 */
package app.profile2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InboxClickListener implements View.OnClickListener {

    public final int kind;
    public final InboxMessageItem owner;

    public InboxClickListener(InboxMessageItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        InboxMessageItem owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onInboxClick.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onInboxClick.invoke();
                return;
        }

    }
}
