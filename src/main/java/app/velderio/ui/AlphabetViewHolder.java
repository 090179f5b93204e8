/*
 * Holds one row of a RecyclerView, looking up its tvAlphabet text view once so binding can set
 * text without repeated lookups.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class AlphabetViewHolder extends RecyclerView.ViewHolder {
    public final TextView alphabetText;

    public AlphabetViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvAlphabet);
        this.alphabetText = (TextView) findViewById;
    }
}
