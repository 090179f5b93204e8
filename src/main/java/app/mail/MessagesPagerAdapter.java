/*
 * ViewPager2 adapter with two pages for the messages screen, each page given the owning
 * MessagesMainFragment as its MailNavigable callbacks.
 */
package app.mail;

import androidx.fragment.app.Fragment;

import com.v9.app.ui.messages.MessagesMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public final MessagesMainFragment messagesFragment;

    public MessagesPagerAdapter(MessagesMainFragment messagesMainFragment) {
        // Passing the fragment to super puts the pages in its child fragment manager and ties them
        // to its lifecycle.
        super(messagesMainFragment);
        Intrinsics.checkParameterIsNotNull(messagesMainFragment, "fragment");
        this.messagesFragment = messagesMainFragment;
    }

    // Page 0 shows the notifications, page 1 the inbox.
    @Override
    public final Fragment createFragment(int i) {
        MessagesMainFragment messagesMainFragment = this.messagesFragment;
        // Positions other than 0 and 1 get an empty Fragment; with getItemCount at 2 the pager
        // never asks for them.
        return i != 0 ? i != 1 ? new Fragment() : new InboxFragment(messagesMainFragment) : new NotificationFragment(messagesMainFragment);
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with the positions handled in createFragment.
        return 2;
    }
}
