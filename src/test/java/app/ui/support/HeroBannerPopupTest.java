/*
 * Checks HeroBannerPopup's static show path. Given a response with two banners, it must open a
 * popup window whose ViewPager2 adapter has one page per banner. A click on the close view must
 * then dismiss it and set the static popupWindow field back to null. The activity gets a full
 * Robolectric setup so the popup has a window to attach to. The main looper is idled before the
 * popup is read.
 */
package app.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenia.v9.R;
import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeroBannerPopupTest {

    @Test
    public void showsOnePagePerBannerAndTheCloseButtonDismissesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GetHeroBannerResponse response = new GetHeroBannerResponse(Arrays.asList(banner("a"), banner("b")), true);

        HeroBannerPopup.show(activity, response);
        // Work posted by show to the main thread runs here, before isShowing is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(HeroBannerPopup.popupWindow.isShowing());
        ViewPager2 pager = HeroBannerPopup.popupWindow.getContentView().findViewById(R.id.vpHeroBanner);
        assertEquals(2, pager.getAdapter().getItemCount());

        HeroBannerPopup.popupWindow.getContentView().findViewById(R.id.ivClose).performClick();
        // No looper idle comes between the click and this check, so the close click clears the
        // static field synchronously.
        assertNull(HeroBannerPopup.popupWindow);
    }

    /**
     * Builds a banner whose name also forms its image path. Every other field is fixed, and all
     * seven ActionExtras fields are null.
     */
    private static GetHeroBannerResponse.HeroBanner banner(String name) {
        return new GetHeroBannerResponse.HeroBanner("1", name, "https://cdn.invalid/" + name + ".png", 3, 0,
                new GetHeroBannerResponse.ActionExtras(null, null, null, null, null, null, null));
    }
}
