/*
 * Adds the announcement list view to the bindings set up by the base binding class, and clears it
 * before the base bindings on unbind.
 */
package com.selvenia.v9.fragment.lobby;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.BaseFragment_ViewBinding;

public class AnnouncementFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AnnouncementFragment target;

    public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a ListView.
        target.listAnnouncemnet = Utils.findRequiredViewAsType(source, R.id.listAnnouncemnet, "field 'listAnnouncemnet'", ListView.class);
    }

    @Override
    public void unbind() {
        AnnouncementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listAnnouncemnet = null;

        // The base bindings are cleared only after this class's field. A second unbind throws
        // before it reaches super.
        super.unbind();
    }
}
