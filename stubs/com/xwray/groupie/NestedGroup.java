// Stand-in for Groupie (com.github.lisawray.groupie, not served): a group made of groups; its items are its
// children's items in order, and a child's changes reach its own observers at the child's offset.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class NestedGroup implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    public abstract int getPosition(Group group);

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCount(Collection<? extends Group> groups) {
        int size = 0;
        for (Group group : groups) {
            size += group.getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int size = 0;
        for (int i = 0; i < groupIndex; i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(Group group) {
        return getItemCountBeforeGroup(getPosition(group));
    }

    @Override
    public Item getItem(int position) {
        int previous = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(Item item) {
        int previous = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return position + previous;
            }
            previous += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        // A second registration of the same observer is kept in this stub, so that observer is
        // told of each change twice; Groupie's NestedGroup refuses it with an
        // IllegalStateException.
        observers.add(groupDataObserver);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
    }

    public void add(int position, Group group) {
        group.registerGroupDataObserver(this);
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
    }

    public void addAll(int position, Collection<? extends Group> groups) {
        addAll(groups);
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
    }

    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
    }

    // a child's changes, moved to this group's positions

    @Override
    public void onChanged(Group group) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(Group group, int position) {
        notifyItemInserted(getItemCountBeforeGroup(group) + position);
    }

    @Override
    public void onItemChanged(Group group, int position) {
        notifyItemChanged(getItemCountBeforeGroup(group) + position);
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        notifyItemChanged(getItemCountBeforeGroup(group) + position, payload);
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        notifyItemRemoved(getItemCountBeforeGroup(group) + position);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int before = getItemCountBeforeGroup(group);
        notifyItemMoved(before + fromPosition, before + toPosition);
    }

    // this group's changes, to its observers

    public void notifyChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onChanged(this);
        }
    }

    public void notifyItemInserted(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemInserted(this, position);
        }
    }

    public void notifyItemChanged(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemChanged(this, position);
        }
    }

    public void notifyItemChanged(int position, Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemChanged(this, position, payload);
        }
    }

    public void notifyItemRemoved(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRemoved(this, position);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemMoved(this, fromPosition, toPosition);
        }
    }
}
