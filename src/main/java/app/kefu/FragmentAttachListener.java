/*
 * Fragment-attach callback for the chat activity. When a KFChatFragment attaches, it posts a
 * ChatPanelBinder task to the given view, so the binding runs from the view's message queue after
 * onAttachFragment returns. Other fragment types are ignored.
 */
package app.kefu;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.quanetix.chat.conversation.KFChatFragment;
import com.v9.app.common.lib.kefu.V9KFChatActivity;


import kotlin.jvm.internal.Intrinsics;

public final class FragmentAttachListener implements FragmentOnAttachListener {
    public final V9KFChatActivity activity;
    public final View view;

    public FragmentAttachListener(View view, V9KFChatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        V9KFChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragment instanceof KFChatFragment) {
            View view = this.view;
            // When the view is null nothing is posted, so the chat fragment is not bound.
            if (view != null) {
                view.post(new ChatPanelBinder(fragment, activity));
            }
        }
    }
}
