package sort;

import java.util.Comparator;

/**
 * The order of a conversation's dialogs (DialogManager sorts them with kind 6 when a conversation has two or
 * more). The order itself is lost: not in the tree; every pair compares equal, so the sort (a
 * stable one) keeps the dialogs in the order the server listed them.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
