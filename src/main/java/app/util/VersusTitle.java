/*
 * Builds a title from home, a colored separator and away, as a Kotlin no-argument function. Only
 * the separator is colored, with one of two color resources chosen by isSelected. The color and
 * the versus string are read from the context on each invoke, which returns a new SpannableString
 * every time.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.selvenia.v9.R;

import androidx.core.content.ContextCompat;

public final class VersusTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final String home;

  public final Context context;

  public final boolean isSelected;

  public final String away;

  public VersusTitle(Activity activity, boolean isSelected, String home, String away) {
    super(0);
    this.home = home;
    this.context = activity;
    this.isSelected = isSelected;
    this.away = away;
  }

  @Override
  public final Object invoke() {
    SpannableString title = new SpannableString(home);
    int colorRes = isSelected ? R.color.n8sbk_white_opacity_20 : R.color.n8sbk_green_75D6AF;
    int color = ContextCompat.getColor(context, colorRes);
    // The spaces keep the colored word apart from both team names.
    String separator = " " + context.getString(R.string.n8sbk_versus) + " ";
    return SpanUtils.concat(SpanUtils.concat(title, SpanUtils.withSpan(separator, new ForegroundColorSpan(color))),
        new SpannableString(away));
  }
}
