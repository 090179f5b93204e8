// Stand-in for Groupie (com.github.lisawray.groupie, not served): a header, its children and a footer, shown in
// that order; adding or removing children tells the list where.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    private Group header;
    private Group footer;
    private final List<Group> children = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
    }

    private int getHeaderCount() {
        return header == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footer == null ? 0 : 1;
    }

    private int getHeaderItemCount() {
        return header == null ? 0 : header.getItemCount();
    }

    private int getFooterItemCount() {
        return footer == null ? 0 : footer.getItemCount();
    }

    @Override
    public Group getGroup(int position) {
        if (header != null) {
            if (position == 0) {
                return header;
            }
            position--;
        }
        if (position < children.size()) {
            return children.get(position);
        }
        if (footer != null && position == children.size()) {
            return footer;
        }
        throw new IndexOutOfBoundsException("Wanted group at position " + position + " but there are only " + getGroupCount() + " groups");
    }

    @Override
    public int getGroupCount() {
        return getHeaderCount() + children.size() + getFooterCount();
    }

    @Override
    public int getPosition(Group group) {
        if (header != null) {
            if (group == header) {
                return 0;
            }
        }
        int index = children.indexOf(group);
        if (index >= 0) {
            return getHeaderCount() + index;
        }
        if (footer != null && group == footer) {
            return getHeaderCount() + children.size();
        }
        return -1;
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    @Override
    public void add(Group group) {
        super.add(group);
        int position = getHeaderItemCount() + getItemCount(children);
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    @Override
    public void add(int position, Group group) {
        super.add(position, group);
        int itemPosition = getHeaderItemCount() + getItemCount(children.subList(0, position));
        children.add(position, group);
        notifyItemRangeInserted(itemPosition, group.getItemCount());
    }

    @Override
    public void addAll(Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        super.addAll(groups);
        int position = getHeaderItemCount() + getItemCount(children);
        children.addAll(groups);
        notifyItemRangeInserted(position, getItemCount(groups));
    }

    @Override
    public void addAll(int position, Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        super.addAll(position, groups);
        int itemPosition = getHeaderItemCount() + getItemCount(children.subList(0, position));
        children.addAll(position, groups);
        notifyItemRangeInserted(itemPosition, getItemCount(groups));
    }

    @Override
    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        super.remove(group);
        int position = getItemCountBeforeGroup(group);
        children.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    @Override
    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : new ArrayList<Group>(groups)) {
            remove(group);
        }
    }

    /** Removes all children (the header and footer stay). */
    public void clear() {
        removeAll(new ArrayList<>(children));
    }

    /** Replaces the children with the given groups. */
    public void update(Collection<? extends Group> groups) {
        // In this stub an update tells the observers that every child was removed and then that
        // the new ones were inserted; Groupie's Section.update instead diffs the old and new
        // children with DiffUtil and sends only the moves, changes, insertions and removals.
        clear();
        addAll(groups);
    }

    public void setHeader(Group group) {
        if (header != null) {
            removeHeader();
        }
        header = group;
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(0, group.getItemCount());
    }

    public void removeHeader() {
        if (header == null) {
            return;
        }
        Group previous = header;
        int count = previous.getItemCount();
        header = null;
        previous.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(0, count);
    }

    public void setFooter(Group group) {
        if (footer != null) {
            removeFooter();
        }
        int position = getHeaderItemCount() + getItemCount(children);
        footer = group;
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void removeFooter() {
        if (footer == null) {
            return;
        }
        Group previous = footer;
        int count = previous.getItemCount();
        int position = getHeaderItemCount() + getItemCount(children);
        footer = null;
        previous.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, count);
    }

    @Override
    public int getItemCount() {
        // Groupie's Section can also show a placeholder while it has no children and hide its
        // header and footer then (setPlaceholder, setHideWhenEmpty); this stub has neither, so an
        // empty section counts only its header and footer items.
        return getHeaderItemCount() + getItemCount(children) + getFooterItemCount();
    }
}
