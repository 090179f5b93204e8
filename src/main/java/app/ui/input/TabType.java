package app.ui.input;

/**
 * Look of a tab strip or filter row (TabBarLayout, FilterView); read from the layout attribute as an ordinal, so the
 * order is that of the attribute values: Tab is 0.
 */
public enum TabType {
    Tab,
    Chip,
    EqualChip
}
