/*
 * Forwards a click to the refer-a-friend callback held by the owning ReferAFriendItem. The index
 * picks a switch branch, but both branches read owner.onReferClick and make the same call. The
 * callback runs only when it is non-null, so a missing callback makes the click do nothing.
 */
package app.profile2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int index;
    public final ReferAFriendItem owner;

    public ActionClickListener(ReferAFriendItem owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ReferAFriendItem owner = this.owner;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function0 onReferClick = owner.onReferClick;
                if (onReferClick != null) {
                    onReferClick.invoke();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function0 onReferClick = owner.onReferClick;
                if (onReferClick != null) {
                    onReferClick.invoke();
                }
                return;
            }
        }

    }
}
