/*
 * Shows section names as rows. The first time each position is bound, it measures the row and
 * appends the pixel span that row occupies to sectionRanges, stacking spans from zero. A range's
 * index matches its position only when positions are first bound in ascending order.
 */
package app.velderio.ui;

import android.util.Range;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import android.view.LayoutInflater;

import java.util.ArrayList;

public final class SectionIndexAdapter extends RecyclerView.Adapter<AlphabetViewHolder> {
    public final LinearLayoutManager layoutManager;

    public final ArrayList sectionNames = new ArrayList();

    public final ArrayList entries = new ArrayList();

    public final ArrayList sectionRanges = new ArrayList();
    /**
     * Sum of all measured row heights so far, which is where the next range starts.
     */
    public int totalHeight;

    public SectionIndexAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getItemCount() {
        return this.sectionNames.size();
    }

    @Override
    public final void onBindViewHolder(AlphabetViewHolder holder, int i) {
        // Holders are never recycled; each position adds a single range the first time it is bound.
        holder.setIsRecyclable(false);
        String sectionName = (String) this.sectionNames.get(i);
        holder.alphabetText.setText(sectionName);
        if (i < this.sectionRanges.size()) {
            return;
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height. For
        // example, rows of 40 pixels give ranges 0 to 40 and then 40 to 80, with totalHeight 80.
        holder.itemView.measure(0, 0);
        int height = holder.itemView.getMeasuredHeight();
        ArrayList ranges = this.sectionRanges;
        // Vertical pixel span occupied by this section header
        Range range = Range.create(this.totalHeight, this.totalHeight + height);
        ranges.add(range);
        // The total only grows; positions already recorded return before reaching here.
        this.totalHeight = height + this.totalHeight;
    }

    @Override
    public final AlphabetViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n8sbk_item_alphabet_index, viewGroup, false);
        return new AlphabetViewHolder(inflateView);
    }
}
