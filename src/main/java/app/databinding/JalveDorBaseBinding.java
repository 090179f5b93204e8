/*
 * Holds the views of one dialog layout for data binding: a generated subclass inflates the layout,
 * looks up each view and hands it to the protected constructor, which keeps it in a final public
 * field, so callers reach the views directly instead of searching the view hierarchy. The base
 * class holds no logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_single_jalvedor_success: the views its generated class looks up, named after their ids.
 */
public abstract class JalveDorBaseBinding extends ViewDataBinding {

    /**
     * Every field is final and marked non-null, so the subclass must pass a view for each one, and
     * a binding never swaps a view once it is built.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betPoints;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betSubmission;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirmClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnShowSingleBetInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teamName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBetTypeName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEventScore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLeagueName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOdds;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectedTeamName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvToWin;

    /**
     * The parameters must come in the same order in which the subclass passes them. Nine share the
     * AppCompatTextView type and two the AppCompatButton type, so a swapped pair would still
     * compile and put text or a click target in the wrong view.
     */
    protected JalveDorBaseBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatTextView betPoints, androidx.appcompat.widget.AppCompatTextView betSubmission, androidx.appcompat.widget.AppCompatButton btnConfirmClose, androidx.appcompat.widget.AppCompatButton btnShowSingleBetInfo, androidx.appcompat.widget.AppCompatTextView teamName, androidx.appcompat.widget.AppCompatTextView tvBetTypeName, androidx.appcompat.widget.AppCompatTextView tvEventScore, androidx.appcompat.widget.AppCompatTextView tvLeagueName, androidx.appcompat.widget.AppCompatTextView tvOdds, androidx.appcompat.widget.AppCompatTextView tvSelectedTeamName, androidx.appcompat.widget.AppCompatTextView tvToWin) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.betPoints = betPoints;
        this.betSubmission = betSubmission;
        this.btnConfirmClose = btnConfirmClose;
        this.btnShowSingleBetInfo = btnShowSingleBetInfo;
        this.teamName = teamName;
        this.tvBetTypeName = tvBetTypeName;
        this.tvEventScore = tvEventScore;
        this.tvLeagueName = tvLeagueName;
        this.tvOdds = tvOdds;
        this.tvSelectedTeamName = tvSelectedTeamName;
        this.tvToWin = tvToWin;
    }
}
