package app.slot;

/**
 * A slot game tab's sort/filter choice, built by kind (ServiceProvider 16 builds kind 1 for GameListFragment2's lazy
 * helper, 17 builds kind 3); no file reads anything of it. What the kinds sort or filter by is lost: not in the tree.
 */
public final class SlotTabTypeSortFilterBy {
    public final int kind;

    public SlotTabTypeSortFilterBy(int kind) {
        this.kind = kind;
    }
}
