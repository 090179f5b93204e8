/*
 * Holds one score row's views: the adapter that created it, whose colour fields binding reads, and
 * the score text view, which is looked up once and checked for null at construction.
 */
package app.lobby.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class SetScoreHolder extends RecyclerView.ViewHolder {
    public final SetScoreAdapter adapter;
    public final TextView scoreText;

    public SetScoreHolder(SetScoreAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.tvSetScore);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvSetScore)");
        this.scoreText = (TextView) findViewById;
    }
}
