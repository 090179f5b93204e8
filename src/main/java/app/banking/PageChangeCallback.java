/*
 * Page-change callback for a ViewPager2 whose page-selection handler does nothing.
 */
package app.banking;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PageChangeCallback extends OnPageChangeCallback {
   @Override
   public final void onPageSelected(int position) {
   }
}
