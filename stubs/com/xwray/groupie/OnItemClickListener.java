// Stand-in for Groupie (com.github.lisawray.groupie, not served): a click on a list item.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
