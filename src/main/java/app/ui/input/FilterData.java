package app.ui.input;

/**
 * One filter as a caller describes it; FilterView.submitFilters maps each caller element to one of these and builds
 * a FilterItem from it. A null count means the count comes from the count list given to submitFilters.
 */
public final class FilterData {
    public final Object id;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Integer icon;
    public final boolean isSelected;
    public final Integer count;
    public final Object tag;

    public FilterData(Object id, CharSequence title, CharSequence subtitle, Integer icon, boolean isSelected, Integer count, Object tag) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.isSelected = isSelected;
        this.count = count;
        this.tag = tag;
    }
}
