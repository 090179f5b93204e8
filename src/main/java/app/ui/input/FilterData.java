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
    /** The title as a string resource (FilterView reads it with its context); 0 when the title is given as text. */
    public int titleRes;

    public FilterData(Object id, CharSequence title, CharSequence subtitle, Integer icon, boolean isSelected, Integer count, Object tag) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.isSelected = isSelected;
        this.count = count;
        this.tag = tag;
    }

    /** A filter titled by a string resource (the statement screens' status and product filters, refer-a-friend's). */
    public FilterData(boolean isSelected, int titleRes, Integer count) {
        this(titleRes, null, null, null, isSelected, count, null);
        this.titleRes = titleRes;
    }
}
