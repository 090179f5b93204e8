// Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): a group of groups with an optional
// header and footer.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private Group header;
    private Group footer;
    private GroupDataObserver parent;

    public Section() {
    }

    public Section(Group header) {
        setHeader(header);
    }

    public Section(Collection<? extends Group> groups) {
        addAll(groups);
    }

    public void setHeader(Group header) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        notifyParent();
    }

    public void removeHeader() {
        setHeader(null);
    }

    public void setFooter(Group footer) {
        this.footer = footer;
        if (footer != null) footer.registerGroupDataObserver(this);
        notifyParent();
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyParent();
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group g : groups) {
            g.registerGroupDataObserver(this);
            children.add(g);
        }
        notifyParent();
    }

    public void update(Collection<? extends Group> groups) {
        for (Group g : children) g.unregisterGroupDataObserver(this);
        children.clear();
        addAll(groups);
    }

    public void clear() {
        update(new ArrayList<Group>());
    }

    public List<Group> getGroups() {
        return children;
    }

    private List<Group> all() {
        List<Group> list = new ArrayList<>();
        if (header != null) list.add(header);
        list.addAll(children);
        if (footer != null) list.add(footer);
        return list;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Group g : all()) n += g.getItemCount();
        return n;
    }

    @Override
    public Item getItem(int position) {
        int p = position;
        for (Group g : all()) {
            if (p < g.getItemCount()) return g.getItem(p);
            p -= g.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public int getPosition(Item item) {
        int offset = 0;
        for (Group g : all()) {
            int p = g.getPosition(item);
            if (p >= 0) return offset + p;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        this.parent = observer;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        this.parent = null;
    }

    private void notifyParent() {
        if (parent != null) parent.onChanged(this);
    }

    @Override
    public void onChanged(Group group) {
        notifyParent();
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        if (parent != null) parent.onItemChanged(this, getPosition(group.getItem(position)), payload);
    }
}
