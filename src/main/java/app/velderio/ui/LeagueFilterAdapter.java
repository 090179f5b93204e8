/*
 * A RecyclerView adapter that shows league filter models as checkboxes, grouped under first-letter
 * section headers. Each row sets its title to the upper-cased first character of the league name.
 * It hides that header when the previous model's name starts with the same character, ignoring
 * case, so only the first row of each run shows it. The models list is the one passed in, not a
 * copy, so getCheckedModels reads the check flags as they stand at call time.
 */
package app.velderio.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import app.util.Views;
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LeagueFilterAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in. Row count, item ids and getCheckedModels all read
     * it.
     */
    public final List models;

    public final LinkedHashMap selectionCache;

    public final CompetitionSelection selectedCompetitions;

    public LeagueFilterAdapter(ArrayList competitions, CompetitionSelection selectedCompetitions) {
        Intrinsics.checkNotNullParameter(selectedCompetitions, "selectedCompetitions");

        this.models = competitions;
        this.selectedCompetitions = selectedCompetitions;

        if (!competitions.isEmpty()) {
            Iterator iterator = competitions.iterator();
            // Stops at the first unchecked competition; the outcome is not used.
            while (iterator.hasNext() && ((LeagueFilterModel) iterator.next()).isChecked()) {
            }
        }
        this.selectionCache = new LinkedHashMap();
    }

    @Override
    public final int getItemCount() {
        return models.size();
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids come from the model's own id, not from its position.
        return ((LeagueFilterModel)models.get(position)).getId();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_leagues, parent, false);
        // Full width, with height set by the content, so each row fills the list horizontally.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return new LeagueSectionViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        var holder = (LeagueSectionViewHolder) holder_;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder keeps the adapter that created it. The previous-row lookup below reads the
        // models through that adapter.
        var adapter = holder.leagueAdapter;

        var competitionEvent = (LeagueFilterModel)models.get(position);
        Intrinsics.checkNotNullParameter(competitionEvent, "competitionEvent");

        // A name must have at least one character, because charAt(0) throws on an empty name. For
        // "ajax" this yields "a".
        var lowerCaseLetter = String.valueOf(competitionEvent.getName().charAt(0)).substring(0, 1).toLowerCase(Locale.ROOT);
        var firstChar = StringsKt.getOrNull(lowerCaseLetter, 0);
        var bool = (firstChar != null) ? Boolean.valueOf(Character.isLowerCase(firstChar.charValue())) : null;
        String letter;
        // A lower-case initial shows as its title case (its upper case); any other keeps the name's first character.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            letter = firstChar.toString().toUpperCase(Locale.ROOT);
        } else {
            letter = String.valueOf(competitionEvent.getName().charAt(0)).substring(0, 1);
        }

        // Both branches end upper-cased. "ajax" becomes "A", and "7 League" keeps "7" because '7'
        // is not lower case.
        var title = letter.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        holder.sectionTitle.setText(title);

        var header = holder.sectionContainer;

        // The first row has no previous row, so its header is always shown.
        if (position > 0) {
            var prevModel = (LeagueFilterModel) adapter.models.get(position - 1);
            var prevFirstLetter = String.valueOf(prevModel.getName().charAt(0)).substring(0, 1);
            var currentFirstLetter = String.valueOf(competitionEvent.getName().charAt(0)).substring(0, 1);
            // Compares the first characters ignoring case, so "arsenal" under "Ajax" stays in the
            // same section, as both titles render as "A".
            if (prevFirstLetter.equalsIgnoreCase(currentFirstLetter)) {
                Views.hide(header);
            } else {
                Views.show(header);
            }
        } else {
            Views.show(header);
        }

        var checkBox = holder.leagueCheckBox;
        checkBox.setText(competitionEvent.getName());
        // Clears all four compound drawables, so a recycled row shows none.
        checkBox.setCompoundDrawables(null, null, null, null);
        checkBox.setChecked(competitionEvent.isChecked());
        // A new listener is attached on each bind. It replaces the one set when this row view
        // showed another model.
        checkBox.setOnCheckedChangeListener(new LeagueCheckChangeListener(holder, adapter));
    }

    /**
     * Returns a new list of the checked models in list order. The list is empty when none are
     * checked.
     */
    public final ArrayList getCheckedModels() {
        ArrayList checked = new ArrayList();
        Iterator iterator = models.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();

            if (((LeagueFilterModel)element).isChecked()) {
                checked.add(element);
            }
        }

        return checked;
    }
}
