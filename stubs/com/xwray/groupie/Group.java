// Stand-in for Groupie (com.github.lisawray.groupie, not served): a part of a list, one item or several.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** The item's position in this group, or -1 if it is not in it. */
    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
