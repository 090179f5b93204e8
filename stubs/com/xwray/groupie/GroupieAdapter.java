// Stand-in for Groupie (com.github.lisawray.groupie, not served): the group adapter with plain view holders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
