/*
 * Holds the home screen's views and four nested bindings (campaign, nested scroll, sport lobby and
 * app bar) as public final fields. A subclass passes them once to the protected constructor. The
 * nested bindings give access to the views of their included layouts.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding HomeBinding: the views it hands up, named by their ids. */
public abstract class HomeBaseBinding extends ViewDataBinding {
    public final V9TextView btnLoginSignup;
    /**
     * These are bindings rather than views; their child views are reached through their own
     * members.
     */
    public final CampaignBinding campaignBinding;
    public final NestedScrollBinding nestedScrollBinding;
    /**
     * rootLayout and contentLayout are both ConstraintLayout, so they are told apart only by their
     * position in the constructor call.
     */
    public final ConstraintLayout rootLayout;
    public final SportLobbyPipBinding sportLobbyPipBinding;
    public final AppBarBinding appBarBinding;
    public final ConstraintLayout contentLayout;
    public final BottomNavigationView navView;

    /**
     * Arguments are stored by position; zero local fields means no observable slots are reserved.
     */
    protected HomeBaseBinding(Object bindingComponent, View root, V9TextView btnLoginSignup, CampaignBinding campaignBinding, NestedScrollBinding nestedScrollBinding, ConstraintLayout rootLayout, SportLobbyPipBinding sportLobbyPipBinding, AppBarBinding appBarBinding, ConstraintLayout contentLayout, BottomNavigationView navView) {
        super(bindingComponent, root, 0);
        this.btnLoginSignup = btnLoginSignup;
        this.campaignBinding = campaignBinding;
        this.nestedScrollBinding = nestedScrollBinding;
        this.rootLayout = rootLayout;
        this.sportLobbyPipBinding = sportLobbyPipBinding;
        this.appBarBinding = appBarBinding;
        this.contentLayout = contentLayout;
        this.navView = navView;
    }
}
