/*
 * Holds the views of a live match row as public final fields. These are the bet and state
 * containers, the score and info containers, the per-team names, scores, corners, red cards,
 * penalties and likes, and the play time, starting-soon and upcoming date texts. A subclass
 * supplies all of them to the protected constructor in declaration order. This class only stores
 * them and leaves ViewDataBinding's abstract binding methods to that subclass.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding MatchLiveInfoBinding: the views it hands up, named by their ids. */
public abstract class EuroMatchItemBinding extends ViewDataBinding {
    /**
     * btnBet and btnState are LinearLayoutCompat containers, not Button views, so a listener set
     * on them covers the whole container.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat btnBet;
    public final androidx.appcompat.widget.LinearLayoutCompat btnState;
    /**
     * Four ConstraintLayout containers: clAwayInfoScoring and clHomeInfoScoring belong to one team
     * each, while clLiveInfo and clPlayTime belong to neither side.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clAwayInfoScoring;
    public final androidx.constraintlayout.widget.ConstraintLayout clHomeInfoScoring;
    public final androidx.constraintlayout.widget.ConstraintLayout clLiveInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout clPlayTime;
    /**
     * The only plain ImageView here; the other image-like views are Lottie animations.
     */
    public final android.widget.ImageView ivStats;
    /**
     * Penalty containers, one per team.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat llAwayPenalty;
    public final androidx.appcompat.widget.LinearLayoutCompat llHomePenalty;
    /**
     * Like animations exist only for home and away; unlike EuroMatchDetailsBinding, there is no
     * draw slot.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieLikeAway;
    public final com.airbnb.lottie.LottieAnimationView lottieLikeHome;
    /**
     * The text fields come in home and away pairs for names, like counts, scores, corners and red
     * cards. tvPlayTime, tvStartingSoon, tvStartingSoonTimer and tvUpComingDateTime are shared by
     * the whole row.
     */
    public final com.v9.app.common.view.V9TextView tvAwayName;
    public final com.v9.app.common.view.V9TextView tvHomeName;
    public final com.v9.app.common.view.V9TextView tvLikeAway;
    public final com.v9.app.common.view.V9TextView tvLikeHome;
    public final com.v9.app.common.view.V9TextView tvPlayTime;
    public final com.v9.app.common.view.V9TextView tvScoreAway;
    public final com.v9.app.common.view.V9TextView tvScoreHome;
    public final com.v9.app.common.view.V9TextView tvStartingSoon;
    public final com.v9.app.common.view.V9TextView tvStartingSoonTimer;
    public final com.v9.app.common.view.V9TextView tvTeamAwayCorner;
    public final com.v9.app.common.view.V9TextView tvTeamAwayRedCard;
    public final com.v9.app.common.view.V9TextView tvTeamHomeCorner;
    public final com.v9.app.common.view.V9TextView tvTeamHomeRedCard;
    public final com.v9.app.common.view.V9TextView tvUpComingDateTime;

    /**
     * Twenty-five views, fourteen of them V9TextView, are stored by position. Passing two text
     * views in the wrong order compiles but puts each text in the other's place.
     */
    protected EuroMatchItemBinding(Object bindingComponent, View root, androidx.appcompat.widget.LinearLayoutCompat btnBet, androidx.appcompat.widget.LinearLayoutCompat btnState, androidx.constraintlayout.widget.ConstraintLayout clAwayInfoScoring, androidx.constraintlayout.widget.ConstraintLayout clHomeInfoScoring, androidx.constraintlayout.widget.ConstraintLayout clLiveInfo, androidx.constraintlayout.widget.ConstraintLayout clPlayTime, android.widget.ImageView ivStats, androidx.appcompat.widget.LinearLayoutCompat llAwayPenalty, androidx.appcompat.widget.LinearLayoutCompat llHomePenalty, com.airbnb.lottie.LottieAnimationView lottieLikeAway, com.airbnb.lottie.LottieAnimationView lottieLikeHome, com.v9.app.common.view.V9TextView tvAwayName, com.v9.app.common.view.V9TextView tvHomeName, com.v9.app.common.view.V9TextView tvLikeAway, com.v9.app.common.view.V9TextView tvLikeHome, com.v9.app.common.view.V9TextView tvPlayTime, com.v9.app.common.view.V9TextView tvScoreAway, com.v9.app.common.view.V9TextView tvScoreHome, com.v9.app.common.view.V9TextView tvStartingSoon, com.v9.app.common.view.V9TextView tvStartingSoonTimer, com.v9.app.common.view.V9TextView tvTeamAwayCorner, com.v9.app.common.view.V9TextView tvTeamAwayRedCard, com.v9.app.common.view.V9TextView tvTeamHomeCorner, com.v9.app.common.view.V9TextView tvTeamHomeRedCard, com.v9.app.common.view.V9TextView tvUpComingDateTime) {
        // Zero local fields: no observable slots are reserved.
        super(bindingComponent, root, 0);
        this.btnBet = btnBet;
        this.btnState = btnState;
        this.clAwayInfoScoring = clAwayInfoScoring;
        this.clHomeInfoScoring = clHomeInfoScoring;
        this.clLiveInfo = clLiveInfo;
        this.clPlayTime = clPlayTime;
        this.ivStats = ivStats;
        this.llAwayPenalty = llAwayPenalty;
        this.llHomePenalty = llHomePenalty;
        this.lottieLikeAway = lottieLikeAway;
        this.lottieLikeHome = lottieLikeHome;
        this.tvAwayName = tvAwayName;
        this.tvHomeName = tvHomeName;
        this.tvLikeAway = tvLikeAway;
        this.tvLikeHome = tvLikeHome;
        this.tvPlayTime = tvPlayTime;
        this.tvScoreAway = tvScoreAway;
        this.tvScoreHome = tvScoreHome;
        this.tvStartingSoon = tvStartingSoon;
        this.tvStartingSoonTimer = tvStartingSoonTimer;
        this.tvTeamAwayCorner = tvTeamAwayCorner;
        this.tvTeamAwayRedCard = tvTeamAwayRedCard;
        this.tvTeamHomeCorner = tvTeamHomeCorner;
        this.tvTeamHomeRedCard = tvTeamHomeRedCard;
        this.tvUpComingDateTime = tvUpComingDateTime;
    }
}
