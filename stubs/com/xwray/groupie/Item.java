// Stands in for Groupie's Item (com.github.lisawray.groupie is not served by Maven Central): one row of a list, with
// its layout, its holder and its identity for diffing.
package com.xwray.groupie;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> {
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private final long id;

    public Item() {
        // Items built without an id get distinct negative ones, so two of them are never "the same".
        this(NEXT_ID.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    public abstract int getLayout();

    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);

    public long getId() {
        return id;
    }

    /** The same row (possibly with other content): same layout and same id. */
    public boolean isSameAs(Item other) {
        return getLayout() == other.getLayout() && getId() == other.getId();
    }
}
