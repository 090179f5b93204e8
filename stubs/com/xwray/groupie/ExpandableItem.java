// Stand-in for Groupie (com.github.lisawray.groupie, not served): the head item of an ExpandableGroup, told its
// group so that it can toggle it.
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
