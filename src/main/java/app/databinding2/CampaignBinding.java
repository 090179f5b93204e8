/*
 * Holds twenty-one public final references: a NestedScrollableHost, six ConstraintLayout fields,
 * two CountDownHolderBinding fields from this package, three ImageView fields, a RecyclerView, six
 * V9TextView fields and two LinearLayoutCompat fields. A subclass passes all of them, in
 * declaration order, to the protected constructor, which stores each once. Beyond those references
 * the class adds nothing to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding CampaignBinding2: the views it hands up, named by their ids. */
public abstract class CampaignBinding extends ViewDataBinding {
    public final com.v9.app.common.view.NestedScrollableHost scrollHost;
    public final androidx.constraintlayout.widget.ConstraintLayout clCampaignInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout clCampaignInfoFinish;
    public final androidx.constraintlayout.widget.ConstraintLayout clCampaignLong;
    public final androidx.constraintlayout.widget.ConstraintLayout clCampaignShort;
    public final androidx.constraintlayout.widget.ConstraintLayout clGo;
    public final androidx.constraintlayout.widget.ConstraintLayout clTnC;
    /**
     * countDown and countDown2 are typed by CountDownHolderBinding, a class of this package rather
     * than a widget class. Because they share that type, their order in the constructor call
     * decides which object each name refers to.
     */
    public final CountDownHolderBinding countDown;
    public final CountDownHolderBinding countDown2;
    public final android.widget.ImageView ivCampaignLongBg;
    public final android.widget.ImageView ivCampaignShort;
    public final android.widget.ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvCampaignClaim;
    public final com.v9.app.common.view.V9TextView tvCampaignDesc;
    public final com.v9.app.common.view.V9TextView tvCampaignEndedStatus;
    public final com.v9.app.common.view.V9TextView tvCampaignEndedTitle;
    public final com.v9.app.common.view.V9TextView tvCampaignStage;
    public final com.v9.app.common.view.V9TextView tvGo;
    /**
     * Though its name starts with tv, tvGrabs is declared as a LinearLayoutCompat, so callers get
     * a layout container from this field, not a text view.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat tvGrabs;
    public final com.v9.app.common.view.V9TextView tvNextSchedule;
    /**
     * countDownContainer, the second LinearLayoutCompat, is the last parameter and the last
     * assignment, after tvNextSchedule.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat countDownContainer;

    protected CampaignBinding(Object bindingComponent, View root, com.v9.app.common.view.NestedScrollableHost scrollHost, androidx.constraintlayout.widget.ConstraintLayout clCampaignInfo, androidx.constraintlayout.widget.ConstraintLayout clCampaignInfoFinish, androidx.constraintlayout.widget.ConstraintLayout clCampaignLong, androidx.constraintlayout.widget.ConstraintLayout clCampaignShort, androidx.constraintlayout.widget.ConstraintLayout clGo, androidx.constraintlayout.widget.ConstraintLayout clTnC, CountDownHolderBinding countDown, CountDownHolderBinding countDown2, android.widget.ImageView ivCampaignLongBg, android.widget.ImageView ivCampaignShort, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvCampaignClaim, com.v9.app.common.view.V9TextView tvCampaignDesc, com.v9.app.common.view.V9TextView tvCampaignEndedStatus, com.v9.app.common.view.V9TextView tvCampaignEndedTitle, com.v9.app.common.view.V9TextView tvCampaignStage, com.v9.app.common.view.V9TextView tvGo, androidx.appcompat.widget.LinearLayoutCompat tvGrabs, com.v9.app.common.view.V9TextView tvNextSchedule, androidx.appcompat.widget.LinearLayoutCompat countDownContainer) {
        // 0 tells ViewDataBinding there are no local observable fields. The assignments that
        // follow are positional, so the six same-typed ConstraintLayout arguments and the six
        // V9TextView arguments must stay in the listed order or the views get crossed.
        super(bindingComponent, root, 0);
        this.scrollHost = scrollHost;
        this.clCampaignInfo = clCampaignInfo;
        this.clCampaignInfoFinish = clCampaignInfoFinish;
        this.clCampaignLong = clCampaignLong;
        this.clCampaignShort = clCampaignShort;
        this.clGo = clGo;
        this.clTnC = clTnC;
        this.countDown = countDown;
        this.countDown2 = countDown2;
        this.ivCampaignLongBg = ivCampaignLongBg;
        this.ivCampaignShort = ivCampaignShort;
        this.ivClose = ivClose;
        this.rvCampaignClaim = rvCampaignClaim;
        this.tvCampaignDesc = tvCampaignDesc;
        this.tvCampaignEndedStatus = tvCampaignEndedStatus;
        this.tvCampaignEndedTitle = tvCampaignEndedTitle;
        this.tvCampaignStage = tvCampaignStage;
        this.tvGo = tvGo;
        this.tvGrabs = tvGrabs;
        this.tvNextSchedule = tvNextSchedule;
        this.countDownContainer = countDownContainer;
    }
}
