/*
 * Holds a team-or-player card's views: the card, a team image, separate team and player info
 * blocks, and text for team name, player name and shirt number. All are set once by the protected
 * constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding TeamPlayerBinding: the views it hands up, named by their ids. */
public abstract class TeamPlayerBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView ivTeamImg;
    /**
     * llPlayerInfo and llTeamInfo are separate containers, so each can be shown or hidden on its
     * own.
     */
    public final LinearLayoutCompat llPlayerInfo;
    public final LinearLayoutCompat llTeamInfo;
    /**
     * Three V9TextView parameters share a type, so a swap in the subclass call compiles silently.
     */
    public final V9TextView tvPlayerName;
    public final V9TextView tvShirtNo;
    public final V9TextView tvTeamName;

    protected TeamPlayerBindingBase(Object bindingComponent, View root, CardView cardView, AppCompatImageView ivTeamImg, LinearLayoutCompat llPlayerInfo, LinearLayoutCompat llTeamInfo, V9TextView tvPlayerName, V9TextView tvShirtNo, V9TextView tvTeamName) {
        // A local field count of 0 means no observable variables here.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.ivTeamImg = ivTeamImg;
        this.llPlayerInfo = llPlayerInfo;
        this.llTeamInfo = llTeamInfo;
        this.tvPlayerName = tvPlayerName;
        this.tvShirtNo = tvShirtNo;
        this.tvTeamName = tvTeamName;
    }
}
