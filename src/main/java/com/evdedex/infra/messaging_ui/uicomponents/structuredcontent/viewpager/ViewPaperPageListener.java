package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor.ViewBuilderVisitor;

/**
 *
 * ViewPager page change listener that hides the avatar while the first page is scrolled away,
 * and shows it again when the first page is fully in place.
 */
public class ViewPaperPageListener extends ViewPager.SimpleOnPageChangeListener {

    public static final String TAG = "ViewPaperPageListener";

    ViewBuilderVisitor.StructuredContentContainerOperations mStructuredContentContainerOperations;

    public ViewPaperPageListener(ViewBuilderVisitor.StructuredContentContainerOperations
                                         structuredContentContainerOperations) {
        this.mStructuredContentContainerOperations = structuredContentContainerOperations;
    }

    /**
     * Called repeatedly while a page moves. Only page 0 is checked: any pixel offset means it is
     * being dragged toward page 1, and offset 0 means it has settled. Once page 1 has settled
     * nothing changes, so the avatar stays hidden until page 0 settles again.
     */
    @Override
    public void onPageScrolled(int currentPageIndex, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(currentPageIndex, positionOffset, positionOffsetPixels);
        LPMobileLog.d(TAG, "onPageScrolled: "+"position="+currentPageIndex+", offset="+positionOffset+", offsetPixels="+positionOffsetPixels);


        // Only the first page is considered.
        if (currentPageIndex == 0 && positionOffsetPixels > 0 ) {
            // The first page is scrolled away, hide the avatar.
            mStructuredContentContainerOperations.showAvatar(false);
        } else if (currentPageIndex == 0 && positionOffsetPixels == 0) {
            // The first page is fully shown, show the avatar.
            mStructuredContentContainerOperations.showAvatar(true);
        }
    }

}
