/*
 * Holds the single-bet error dialog's thirteen views as final fields. The protected constructor
 * fills them once, in the order of its parameters. Nothing else on the class reads or changes
 * them, so a caller reaches each view directly through its field. The class adds no bound
 * variables or listeners of its own.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_single_jalvedor_error: the views its generated class looks up, named after their ids.
 */
public abstract class BetSlipErrorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betPoints;

    /**
     * There are two buttons, btnCancel and btnDialogConfirm, and both are AppCompatButton.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDialogConfirm;

    /**
     * This is the only ViewGroup among the fields. All the others are AppCompatTextView or
     * AppCompatButton.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView topMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBetAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBetTypePlace;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCompetitionName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCompetitionSubTeam;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEstimatedPayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEventScore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOdds;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTeamName;

    /**
     * Every view parameter maps one-to-one onto the field of the same name, so adding a view means
     * adding a field, a parameter and an assignment together. The binding component and root go to
     * ViewDataBinding, which keeps the root for the binding.
     */
    protected BetSlipErrorBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatTextView betPoints, androidx.appcompat.widget.AppCompatButton btnCancel, androidx.appcompat.widget.AppCompatButton btnDialogConfirm, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatTextView topMessage, androidx.appcompat.widget.AppCompatTextView tvBetAmount, androidx.appcompat.widget.AppCompatTextView tvBetTypePlace, androidx.appcompat.widget.AppCompatTextView tvCompetitionName, androidx.appcompat.widget.AppCompatTextView tvCompetitionSubTeam, androidx.appcompat.widget.AppCompatTextView tvEstimatedPayout, androidx.appcompat.widget.AppCompatTextView tvEventScore, androidx.appcompat.widget.AppCompatTextView tvOdds, androidx.appcompat.widget.AppCompatTextView tvTeamName) {
        // no observable fields
        super(bindingComponent, root, 0);
        // Each assignment stores the reference exactly as it was passed in. No view is looked up
        // or wrapped here.
        this.betPoints = betPoints;
        this.btnCancel = btnCancel;
        this.btnDialogConfirm = btnDialogConfirm;
        this.container = container;
        this.topMessage = topMessage;
        this.tvBetAmount = tvBetAmount;
        this.tvBetTypePlace = tvBetTypePlace;
        this.tvCompetitionName = tvCompetitionName;
        this.tvCompetitionSubTeam = tvCompetitionSubTeam;
        this.tvEstimatedPayout = tvEstimatedPayout;
        this.tvEventScore = tvEventScore;
        this.tvOdds = tvOdds;
        this.tvTeamName = tvTeamName;
    }
}
