// Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): told when a group's items change.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);

    void onItemChanged(Group group, int position, Object payload);
}
