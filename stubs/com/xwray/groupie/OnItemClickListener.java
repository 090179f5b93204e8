// Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central).
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
