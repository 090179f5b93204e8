/*
 * Holds the views of one market row and offers two static helpers that fill placeholders in
 * selection names. The constructor looks up each view by id, throwing through the Kotlin null
 * check if one is missing, and keeps most of them in final fields. replacePlaceholders walks a
 * list of selections and, for one key, calls getParamValue on each selection's specifiers, read as
 * "&"-separated key=value pairs, to get the text that replaces "{key}" in the name. The key fields
 * hold the strings "total", "quarternr" and "pointnr".
 */
package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.CommonUtils2;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;
import kotlin.jvm.internal.Intrinsics;
import app.velderio.ui.MarketDetailAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarketViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Adapter passed to the constructor and kept for the holder's lifetime.
     */
    public final MarketListAdapter owner;

    /**
     * The only non-final field; the constructor leaves it null, so it must be assigned before use.
     */
    public MarketDetailAdapter selectionAdapter;


    public final View root;
    public final ImageView collapseIcon;
    public final TextView marketCategory;
    public final RecyclerView marketDetails;
    public final ConstraintLayout teamNameInfo;
    public final LinearLayout specialLayout;
    public final ConstraintLayout marketDetailsLayout;
    public final RecyclerView greaterOddsList;
    public final RecyclerView equalOddsList;
    public final RecyclerView lowerOddsList;
    public final ConstraintLayout marketHeader;
    public final TextView homeTitle;
    public final TextView drawTitle;
    public final TextView awayTitle;
    public final String totalKey;
    public final String quarterKey;
    public final String pointKey;

    /**
     * Reads str as pairs joined by "&" and returns the text after "key=" in the first pair
     * starting with it, matching case-sensitively, or "" when no pair matches. For example, str
     * "a=1&total=2.5" with key "total" splits into "a=1" and "total=2.5"; the second starts with
     * "total=", so "2.5" is returned. Key "tot" gives "" for the same input, since the prefix
     * tested is "tot=". A limit of 0 puts no cap on the number of pieces.
     */
    public static String getParamValue(String str, String str2) {
        for (String next : kotlin.text.StringsKt.split(str, new String[]{"&"}, false, 0)) {
            if (kotlin.text.StringsKt.startsWith(next, str2 + "=", false)) {
                return kotlin.text.StringsKt.substringAfter(next, str2 + "=", "");
            }
        }
        return "";
    }

    /**
     * Rewrites each selection's name in place, replacing every occurrence of "{str}" with the
     * value of str found in that selection's specifiers after String.valueOf. For example, name
     * "Over {total}" with specifiers "total=2.5" and str "total" becomes "Over 2.5"; if the
     * specifiers lack the key, "{total}" is removed, leaving "Over ". An empty list changes
     * nothing.
     */
    public static void replacePlaceholders(String str, ArrayList<WagerSelection> arrayList) {
        Iterator<WagerSelection> it = arrayList.iterator();
        while (it.hasNext()) {
            WagerSelection next = it.next();
            next.setSelectionName(kotlin.text.StringsKt.replace(next.getSelectionName(), CommonUtils2.concatThree("{", str, "}"), getParamValue(String.valueOf(next.getSpecifiers()), str), false));
        }
    }

    public MarketViewHolder2(MarketListAdapter marketBasketBallSpecialAdapter, View view) {
        super(view);
        this.owner = marketBasketBallSpecialAdapter;
        this.root = view;
        // The team icon and name views are looked up and null-checked but kept only in locals, so
        // nothing can reach them through this holder afterwards.
        View findViewById = view.findViewById(R.id.ivHomeTeam); Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivHomeTeam)");
        ImageView homeTeamIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivAwayTeam); Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.ivAwayTeam)");
        ImageView awayTeamIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivCollapseMarket); Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivCollapseMarket)");
        this.collapseIcon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvMarketCategory); Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvMarketCategory)");
        this.marketCategory = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvHomeTeam); Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvHomeTeam)");
        TextView homeTeamName = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvAwayTeam); Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tvAwayTeam)");
        TextView awayTeamName = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.rvMarketDetails); Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.rvMarketDetails)");
        this.marketDetails = (RecyclerView) findViewById7;
        View findViewById8 = view.findViewById(R.id.clTeamNameInfo); Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.clTeamNameInfo)");
        this.teamNameInfo = (ConstraintLayout) findViewById8;
        View findViewById9 = view.findViewById(R.id.llSpecial); Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.llSpecial)");
        this.specialLayout = (LinearLayout) findViewById9;
        View findViewById11 = view.findViewById(R.id.clMarketDetails); Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.clMarketDetails)");
        this.marketDetailsLayout = (ConstraintLayout) findViewById11;
        View findViewById12 = view.findViewById(R.id.rvGreaterOdds); Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.rvGreaterOdds)");
        this.greaterOddsList = (RecyclerView) findViewById12;
        View findViewById13 = view.findViewById(R.id.rvEqualOdds); Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.rvEqualOdds)");
        this.equalOddsList = (RecyclerView) findViewById13;
        View findViewById14 = view.findViewById(R.id.rvLowerOdds); Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.rvLowerOdds)");
        this.lowerOddsList = (RecyclerView) findViewById14;
        View findViewById15 = view.findViewById(R.id.clMarketHeader); Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.clMarketHeader)");
        this.marketHeader = (ConstraintLayout) findViewById15;
        View findViewById16 = view.findViewById(R.id.tvMarketDetailsTitleHome); Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.tvMarketDetailsTitleHome)");
        this.homeTitle = (TextView) findViewById16;
        View findViewById17 = view.findViewById(R.id.tvMarketDetailsTitleDraw); Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.tvMarketDetailsTitleDraw)");
        this.drawTitle = (TextView) findViewById17;
        View findViewById18 = view.findViewById(R.id.tvMarketDetailsTitleAway); Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.tvMarketDetailsTitleAway)");
        this.awayTitle = (TextView) findViewById18;
        this.totalKey = "total";
        this.quarterKey = "quarternr";
        this.pointKey = "pointnr";
    }


}
