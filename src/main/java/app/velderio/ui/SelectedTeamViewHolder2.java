/*
 * Holds the views of one selected-team row of a ParlayAdapter, looked up once in the constructor
 * so binding code can reach them as fields. Each lookup is checked right after it, so a layout
 * that lacks any of these ids fails at construction, not at bind time. The constructor also
 * captures each greyed text's starting colours, index for index, and sends clicks on the whole row
 * to a ClickDispatcher given the row view, this holder and the code 5.
 */
package app.velderio.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickDispatcher;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedTeamViewHolder2 extends RecyclerView.ViewHolder {

    public final ParlayAdapter owner;

    public final TextView tvSelectedTeamName;
    public final TextView betPoints;
    public final TextView tvEventScore;
    public final TextView tvBetTypeName;
    public final TextView tvLeagueName;
    public final TextView teamName;
    public final TextView tvOdds;
    public final TextView tvErrorWarningMsg;
    public final LottieAnimationView lavDownArrow;
    public final LottieAnimationView lavUpArrow;
    public final ConstraintLayout clErrorWarningMsg;
    public final TextView tvSymbol;
    public final LinearLayoutCompat llDelete;
    /** The texts ParlayAdapter greys out for a closed or non-parlay row, and the colours the layout gives them. */
    public final TextView[] greyedTexts;
    /**
     * Parallel to greyedTexts: entry i is greyedTexts[i].getTextColors() read in the constructor,
     * before any bind has changed it. Code that restores a text's colour can take it from the same
     * index.
     */
    public final ColorStateList[] inflatedTextColors;

    public static final int UNSET_INDEX = 0;

    public SelectedTeamViewHolder2(ParlayAdapter owner, View view) {
        super(view);
        this.owner = owner;

        tvSelectedTeamName = view.findViewById(R.id.tvSelectedTeamName);
        // Throws if the layout has no view with this id. Every lookup below follows the same rule.
        Intrinsics.checkNotNullExpressionValue(tvSelectedTeamName, "view.findViewById(R.id.tvSelectedTeamName)");

        betPoints = view.findViewById(R.id.betPoints);
        Intrinsics.checkNotNullExpressionValue(betPoints, "view.findViewById(R.id.betPoints)");

        tvEventScore = view.findViewById(R.id.tvEventScore);
        Intrinsics.checkNotNullExpressionValue(tvEventScore, "view.findViewById(R.id.tvEventScore)");

        tvBetTypeName = view.findViewById(R.id.tvBetTypeName);
        Intrinsics.checkNotNullExpressionValue(tvBetTypeName, "view.findViewById(R.id.tvBetTypeName)");

        tvLeagueName = view.findViewById(R.id.tvLeagueName);
        Intrinsics.checkNotNullExpressionValue(tvLeagueName, "view.findViewById(R.id.tvLeagueName)");

        teamName = view.findViewById(R.id.teamName);
        Intrinsics.checkNotNullExpressionValue(teamName, "view.findViewById(R.id.teamName)");

        tvOdds = view.findViewById(R.id.tvOdds);
        Intrinsics.checkNotNullExpressionValue(tvOdds, "view.findViewById(R.id.tvOdds)");

        tvErrorWarningMsg = view.findViewById(R.id.tvErrorWarningMsg);
        Intrinsics.checkNotNullExpressionValue(tvErrorWarningMsg, "view.findViewById(R.id.tvErrorWarningMsg)");

        lavDownArrow = view.findViewById(R.id.lavDownArrow);
        Intrinsics.checkNotNullExpressionValue(lavDownArrow, "view.findViewById(R.id.lavDownArrow)");

        lavUpArrow = view.findViewById(R.id.lavUpArrow);
        Intrinsics.checkNotNullExpressionValue(lavUpArrow, "view.findViewById(R.id.lavUpArrow)");

        clErrorWarningMsg = view.findViewById(R.id.clErrorWarningMsg);
        Intrinsics.checkNotNullExpressionValue(clErrorWarningMsg, "view.findViewById(R.id.clErrorWarningMsg)");

        tvSymbol = view.findViewById(R.id.tvSymbol);
        Intrinsics.checkNotNullExpressionValue(tvSymbol, "view.findViewById(R.id.tvSymbol)");

        llDelete = view.findViewById(R.id.llDelete);
        Intrinsics.checkNotNullExpressionValue(llDelete, "view.findViewById(R.id.llDelete)");

        // The order here sets the index pairing with inflatedTextColors. The error message, arrows
        // and delete area are not in the array, so none of them have saved colours.
        greyedTexts = new TextView[]{tvBetTypeName, tvSelectedTeamName, tvLeagueName, teamName, betPoints, tvEventScore,
                tvOdds, tvSymbol};
        // Sized from greyedTexts, so it holds eight entries and stays in step if texts are added
        // above.
        inflatedTextColors = new ColorStateList[greyedTexts.length];
        for (int i = 0; i < greyedTexts.length; i++) {
            inflatedTextColors[i] = greyedTexts[i].getTextColors();
        }

        view.setOnClickListener(new ClickDispatcher(view, this, 5));
    }
}
