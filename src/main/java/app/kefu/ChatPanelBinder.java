/*
 * Once the chat fragment is attached, this walks its view tree along a fixed path to find the
 * keyboard-switch panel and the message list. It stores the fragment, the panel and the list on
 * the activity, and gives the list a TouchListener. Each missing level of the path yields null
 * rather than failing, and any exception inside the walk is printed and swallowed.
 */
package app.kefu;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quanetix.chat.conversation.KFChatFragment;
import com.quanetix.chat.widget.DropdownListView;
import com.quanetix.chat.widget.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.v9.app.common.lib.kefu.V9KFChatActivity;

import java.util.Iterator;

import app.listener.TouchListener;

/**
 * Finds the attached chat fragment's input panel and message list and hooks the list's touches
 * (posted by FragmentAttachListener once the chat fragment is attached).
 */
public final class ChatPanelBinder implements Runnable {
    private final Fragment fragment;
    private final V9KFChatActivity activity;

    public ChatPanelBinder(Fragment fragment, V9KFChatActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        V9KFChatActivity activity = this.activity;
        // These checks run before the try, so a null field throws out of run instead of reaching
        // the catch.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // If the fragment is not a KFChatFragment, the cast throws and is caught below, so
            // none of the activity's fields is set.
            activity.chatFragment = (KFChatFragment) fragment;
            View view = fragment.getView();
            ViewGroup root = view instanceof ViewGroup ? (ViewGroup) view : null;
            // The path is the root's child at index 2, then its first child (bottomLayout), then
            // bottomLayout's first child, whose children hold the panel.
            View child = root != null ? root.getChildAt(2) : null;
            ViewGroup first = child instanceof ViewGroup ? (ViewGroup) child : null;
            // A first child that is not a ViewGroup throws here and lands in the catch.
            ViewGroup bottomLayout = (ViewGroup) (first != null
                    ? kotlin.sequences.SequencesKt.firstOrNull(androidx.core.view.ViewGroupKt.getChildren(first)) : null);
            View grandChild = bottomLayout != null
                    ? kotlin.sequences.SequencesKt.firstOrNull(androidx.core.view.ViewGroupKt.getChildren(bottomLayout)) : null;
            ViewGroup panelParent = grandChild instanceof ViewGroup ? (ViewGroup) grandChild : null;
            View panelView = null;
            if (panelParent != null) {
                Iterator iterator = androidx.core.view.ViewGroupKt.getChildren(panelParent).iterator();
                while (iterator.hasNext()) {
                    View candidate = (View) iterator.next();
                    if (candidate instanceof KPSwitchPanelLinearLayout) {
                        panelView = candidate;
                        break;
                    }
                }
            }
            // With no panel found, the activity's panel is overwritten with null.
            activity.panel = panelView instanceof KPSwitchPanelLinearLayout
                    ? (KPSwitchPanelLinearLayout) panelView : null;
            if (bottomLayout != null) {
                View listView = null;
                Iterator iterator2 = androidx.core.view.ViewGroupKt.getChildren(bottomLayout).iterator();
                while (iterator2.hasNext()) {
                    View candidate = (View) iterator2.next();
                    if (candidate instanceof DropdownListView) {
                        listView = candidate;
                        break;
                    }
                }
                // With no DropdownListView found, the activity's listView keeps its earlier value.
                if (listView != null) {
                    activity.listView = listView;
                    listView.setOnTouchListener(new TouchListener(3, activity));
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
}
