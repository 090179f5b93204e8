package structured;

/**
 * The structured-content carousel that owns a pager: its page listener tells it of every scroll tick
 * (app.ui.pager.PageChangeListener), and its pages come from app.ui.pager.PageAdapter.
 */
public interface PagerController {
    void onScroll();
}
