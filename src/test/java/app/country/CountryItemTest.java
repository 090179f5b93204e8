/*
 * Binds a CountryItem to a CountryBindingImpl over the inflated item_country layout. It then
 * checks the shown name, that the selection carries to the root view, equality between items, and
 * the view type.
 */
package app.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import app.country.item.CountryItem;
import app.databinding2.CountryBindingImpl;
import com.bumptech.glide.Glide;
import com.selvenia.v9.R;
import com.v9.app.domain.entity.CDNConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of the mobile-country picker: it shows the country, keeps its selection, and rows match by country. */
@RunWith(RobolectricTestRunner.class)
public class CountryItemTest {
    @Test
    public void bindsTheCountryAndMatchesRowsByCountry() {
        Application app = RuntimeEnvironment.getApplication();
        // the flag image is not fetched here
        Glide.with(app).pauseRequests();
        View root = LayoutInflater.from(app).inflate(R.layout.item_country, null, false);
        CountryBindingImpl binding = new CountryBindingImpl(root, null);
        CountryItem item = new CountryItem(new CDNConfig.MobileCountry(84, "Vietnam", "flags/vn.png"));
        // selected is set before bind, which copies it onto the root view's selected state.
        item.selected = true;

        item.bind(binding, 0);

        assertEquals("Vietnam", binding.textView.getText().toString());
        assertTrue(root.isSelected());
        // Two items built from equal country values are equal, and a different country makes them
        // unequal.
        assertEquals(item, new CountryItem(new CDNConfig.MobileCountry(84, "Vietnam", "flags/vn.png")));
        assertNotEquals(item, new CountryItem(new CDNConfig.MobileCountry(66, "Thailand", "flags/th.png")));
        // The view type is the layout resource id.
        assertEquals(R.layout.item_country, item.getViewType());
    }
}
