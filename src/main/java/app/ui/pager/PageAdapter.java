/*
 * PagerAdapter that builds each page by running the Action at that position against a fresh
 * PageHolder. Every holder shares this adapter's theme, context and single AppHelper. The holder's
 * view is added to the container and returned as the page key, so isViewFromObject compares
 * identity and destroyItem removes that view. Each page's width, as a share of the pager, is a
 * fraction read from a dimension resource plus a fixed 0.1.
 */
package app.ui.pager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.y3_2;
import androidx.viewpager.widget.PagerAdapter;

import com.selvenia.v9.R;

import analytics.AppHelper;

import action.Action;

import java.util.ArrayList;
import java.util.List;

import structured.PageHolder;
import structured.PagerController;

public final class PageAdapter extends PagerAdapter {
    /**
     * Raw list whose elements are cast to Action when a page is built; getCount follows its size.
     */
    public final List items;
    public final PagerController pageSource;
    public final AppHelper pageState;
    public final y3_2 theme;
    public final Context context;

    public PageAdapter(Context context, ArrayList actions, PagerController pageSource, y3_2 theme) {
        // One state object shared by every PageHolder this adapter creates.
        this.pageState = new AppHelper(null);
        this.context = context;
        this.items = actions;
        this.pageSource = pageSource;
        this.theme = theme;
    }

    public int getCount() {
        return items.size();
    }

    public boolean isViewFromObject(View view, Object obj) {

        return view == obj;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public float getPageWidth(int position) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Stays 0 when the resource is not a fraction, which gives every page a width of 0.1.
        float contentPercent = 0f;
        TypedValue value = new TypedValue();

        context.getResources().getValue(R.dimen.structured_content_width_percent, value, true);
        if (value.type == TypedValue.TYPE_FRACTION) {
            // With a base of 1, the result is the fraction itself, for example 0.8 for "80%".
            contentPercent = value.getFraction(1.0f, 1.0f);
        }

        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float distanceBetweenPages = 0.1f;
        // The screen width cancels out, so this is contentPercent + 0.1; for example, 0.8 gives
        // pages 0.9 of the pager wide. A zero screen width gives NaN.
        float contentDp = contentPercent * screenWidth / screenWidth + distanceBetweenPages;
        // Converting with density and back again leaves the result equal to contentDp, whatever
        // the font scale.
        float contentPx = contentDp * metrics.density;

        return contentPx / metrics.density;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageHolder pageHolder;
        Context context = this.context;
        y3_2 pageTheme = this.theme;
        AppHelper pageState = this.pageState;

        View view;
        pageHolder = new PageHolder(context, pageTheme, pageState, null);
        // Set before perform, so the holder already refers to this adapter while the action runs.
        pageHolder.adapter = this;
        Action action = (Action) this.items.get(position);
        action.perform(pageHolder);

        // perform must leave a non-null view on the holder, because that view is both added and
        // returned as the page key.
        container.addView(pageHolder.view);
        view = pageHolder.view;
        return view;
    }
}
