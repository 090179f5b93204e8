// Stand-in for Groupie (com.github.lisawray.groupie, not served): a long click on a list item.
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
