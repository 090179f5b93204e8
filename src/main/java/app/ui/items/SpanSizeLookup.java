/*
 * Sizes grid cells for several screens with one rule: positions inside a chosen section of the
 * owner's adapter take one span, and all other positions take two. Each kind reads the section's
 * start from the adapter and its length from the section on every call, so the result follows
 * sections that grow or move.
 */
package app.ui.items;

import androidx.recyclerview.widget.GridLayoutManager;

import app.banking.PaymentMethodSelectionFragment;

import app.gamelist.GameListFragment2;

import com.v9.app.ui.jalroto.JalroToFragment;

/**
 * Span size lookup shared by four screens; kind selects how owner is cast: 0 CalendarItem, 1
 * GameListFragment2, 2 PaymentMethodSelectionFragment, anything else JalroToFragment. A
 * kind paired with the wrong owner throws ClassCastException.
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {


    public final Object owner;
    public final int kind;

    public SpanSizeLookup(int kind ,Object owner){
        this.kind =kind;

        this.owner =owner;
    }


    /**
     * Example: if the section starts at adapter position 3 and holds 5 items, positions 3 to 7 get
     * span 1, while positions 0 to 2 and 8 onward get span 2.
     */
    @Override
    public final int getSpanSize(int position) {
        int spanSize = kind;
        if (kind != 0){
            if (kind != 1 ){
                if (kind != 2) {


                // This kind reaches the outer adapter through getAdapter(), whereas the other
                // kinds read an adapter field directly.
                JalroToFragment fragment = (JalroToFragment)this.owner;
                var host =fragment;
                var itemViewType = fragment.getAdapter().getAdapterPosition( host.transactionRowThree);

                int firstHeaderAdapterPosition = itemViewType ;
                int lastHeaderAdapterPosition =host.transactionRowThree.getItemCount();

                // Items inside the section take one span, everything else takes two
                boolean isHeader = (position >= firstHeaderAdapterPosition && position < firstHeaderAdapterPosition + lastHeaderAdapterPosition);

                spanSize = isHeader ? 1 : 2;

                } else {
                    PaymentMethodSelectionFragment fragment = (PaymentMethodSelectionFragment)this.owner;
                    var host =fragment;
                    var itemViewType = fragment.methodAdapter.getAdapterPosition( host.methodSection);

                    int firstHeaderAdapterPosition = itemViewType ;
                    int lastHeaderAdapterPosition =host.methodSection.getItemCount();

                    boolean isHeader = (position >= firstHeaderAdapterPosition && position < firstHeaderAdapterPosition + lastHeaderAdapterPosition);

                    spanSize = isHeader ? 1 : 2;
                }



            }else {
                GameListFragment2 fragment = (GameListFragment2)this.owner;
                var host =fragment;
                var itemViewType = fragment.adapter.getAdapterPosition( host.spacerAdapter);

                int firstHeaderAdapterPosition = itemViewType ;
                int lastHeaderAdapterPosition =host.spacerAdapter.getItemCount();

                boolean isHeader = (position >= firstHeaderAdapterPosition && position < firstHeaderAdapterPosition + lastHeaderAdapterPosition);

                spanSize = isHeader ? 1 : 2;
            }
        }else {
            // In the seven-span calendar grid, every day and blank cell lies in listAdapter and
            // therefore takes one column.
            CalendarItem fragment = (CalendarItem)this.owner;
            var host =fragment;
            var itemViewType = fragment.adapter.getAdapterPosition( host.listAdapter);

            int firstHeaderAdapterPosition = itemViewType;
            int lastHeaderAdapterPosition =host.listAdapter.getItemCount();

            boolean isHeader = (position >= firstHeaderAdapterPosition && position < firstHeaderAdapterPosition + lastHeaderAdapterPosition);

            spanSize = isHeader ? 1 : 2;
        }
        return spanSize;
    }
}
