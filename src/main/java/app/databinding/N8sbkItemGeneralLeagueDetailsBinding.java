/*
 * Builds the LobbyItemBinding for one layout in three steps. sViewsWithIds gives each of 42 view
 * ids a slot, the public constructor has mapBindings fill a 43-entry array from the tree under
 * root, and the private constructor casts those slots into the parent's parameter order. The
 * overridden methods keep only a dirty flag, since the layout has no expressions: invalidateAll
 * sets it and asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

/**
 * Binding of layout n8sbk_item_general_league_details: looks its views up by id and binds no expressions.
 */
public final class N8sbkItemGeneralLeagueDetailsBinding extends LobbyItemBinding {

  /**
   * Maps each R.id to a slot from 1 to 42. Slot 0 is the root, which gives the 43 slots requested
   * from mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 1);
    sViewsWithIds.put(R.id.clContent, 2);
    sViewsWithIds.put(R.id.tvEventTime, 3);
    sViewsWithIds.put(R.id.ivLiveStream, 4);
    sViewsWithIds.put(R.id.ivGround, 5);
    sViewsWithIds.put(R.id.ivFavorite, 6);
    sViewsWithIds.put(R.id.homeTeamIcon, 7);
    sViewsWithIds.put(R.id.homeTeamName, 8);
    sViewsWithIds.put(R.id.tvHomeServeBall, 9);
    sViewsWithIds.put(R.id.tvHomeTeamYellowCardCount, 10);
    sViewsWithIds.put(R.id.tvHomeTeamRedCardCount, 11);
    sViewsWithIds.put(R.id.tvHomeTeamScore, 12);
    sViewsWithIds.put(R.id.awayTeamIcon, 13);
    sViewsWithIds.put(R.id.awayTeamName, 14);
    sViewsWithIds.put(R.id.tvAwayServeBall, 15);
    sViewsWithIds.put(R.id.tvAwayTeamYellowCardCount, 16);
    sViewsWithIds.put(R.id.tvAwayTeamRedCardCount, 17);
    sViewsWithIds.put(R.id.tvAwayTeamScore, 18);
    sViewsWithIds.put(R.id.ivCorner, 19);
    sViewsWithIds.put(R.id.tvCornerScore, 20);
    sViewsWithIds.put(R.id.tvDurationLabel, 21);
    sViewsWithIds.put(R.id.rvSetResult, 22);
    sViewsWithIds.put(R.id.clMarketDetails, 23);
    // Each side's market views take six consecutive slots, home 24 to 29, draw 30 to 35 and away
    // 36 to 41, in the order container, price, odds, close icon, up arrow, down arrow.
    sViewsWithIds.put(R.id.llHomeTeamMarket, 24);
    sViewsWithIds.put(R.id.tvHomeTeamPrice, 25);
    sViewsWithIds.put(R.id.tvHomeTeamOdds, 26);
    sViewsWithIds.put(R.id.ivCloseHomeMarket, 27);
    sViewsWithIds.put(R.id.lavUpArrowHome, 28);
    sViewsWithIds.put(R.id.lavDownArrowHome, 29);
    sViewsWithIds.put(R.id.llDrawTeamMarket, 30);
    sViewsWithIds.put(R.id.tvDrawTeamPrice, 31);
    sViewsWithIds.put(R.id.tvDrawTeamOdds, 32);
    sViewsWithIds.put(R.id.ivCloseDrawMarket, 33);
    sViewsWithIds.put(R.id.lavUpArrowDraw, 34);
    sViewsWithIds.put(R.id.lavDownArrowDraw, 35);
    sViewsWithIds.put(R.id.llAwayTeamMarket, 36);
    sViewsWithIds.put(R.id.tvAwayTeamPrice, 37);
    sViewsWithIds.put(R.id.tvAwayTeamOdds, 38);
    sViewsWithIds.put(R.id.ivCloseAwayMarket, 39);
    sViewsWithIds.put(R.id.lavUpArrowAway, 40);
    sViewsWithIds.put(R.id.lavDownArrowAway, 41);
    sViewsWithIds.put(R.id.tvTotalMarkets, 42);
  }

  public N8sbkItemGeneralLeagueDetailsBinding(View root, DataBindingComponent bindingComponent) {
    // 43 slots: the root and the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
  }

  private N8sbkItemGeneralLeagueDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.ImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[41]
        , (com.airbnb.lottie.LottieAnimationView) bindings[35]
        , (com.airbnb.lottie.LottieAnimationView) bindings[29]
        , (com.airbnb.lottie.LottieAnimationView) bindings[40]
        , (com.airbnb.lottie.LottieAnimationView) bindings[34]
        , (com.airbnb.lottie.LottieAnimationView) bindings[28]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view after the root's plain tag is cleared. The root slot
    // must hold a ConstraintLayout or the cast just above throws.
    setRootTag(root);
    // Called last, so the rebind it requests sees a fully wired binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Writes to mDirtyFlags here and in executeBindings hold the binding's lock, so a set and a
    // clear do not interleave.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True from invalidateAll until the next executeBindings. The all-ones initial value is
    // replaced by 1 before the constructor returns, because the constructor calls invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returning false tells the caller that no variable with this id exists, so passing any variable
   * has no effect.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // the layout has no variables
    return false;
  }

  /**
   * Never asks for a rebind, because the binding watches no observable fields.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions, a rebind pass only clears the dirty flag, and the views keep whatever the
   * caller set on them.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
