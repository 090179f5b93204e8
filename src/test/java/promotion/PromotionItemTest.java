/*
 * Binds a PromotionItem into the carousel page layout under Robolectric, then compares items built
 * from promotions that share or differ in id and title. The promotion helper fills only the id, a
 * fixed second value and two supported-language entries. The first entry carries the title; every
 * other argument is null or empty.
 */
package promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.PromotionBinding;
import com.bumptech.glide.Glide;
import com.selvenia.v9.R;
import com.v9.app.domain.entity.Promotion;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A promotion page of the carousel: its title under the image; the same promotion is the same page, a new title new content. */
@RunWith(RobolectricTestRunner.class)
public class PromotionItemTest {

    private static Promotion promotion(String id, String title) {
        return new Promotion(id, "P", null, null, null, null, null, null, null, null, null, Collections.emptyList(),
                Arrays.asList(new Promotion.PromotionSupportedLanguage(2, title), new Promotion.PromotionSupportedLanguage(3, "https://cdn.example/p.png")));
    }

    @Test
    public void showsTheTitleAndComparesByPromotion() {
        Application app = RuntimeEnvironment.getApplication();
        // Glide requests are paused so that binding does not start loading the entry's image
        // during the test.
        Glide.with(app).pauseRequests();
        View root = LayoutInflater.from(app).inflate(R.layout.item_product_promotion, new FrameLayout(app), false);
        // The binding is built directly on the inflated root, with null as its second argument.
        PromotionBinding binding = new PromotionBinding(root, null);
        PromotionItem item = new PromotionItem(promotion("P1", "Welcome bonus"));

        item.bind(binding, 0);

        assertEquals("Welcome bonus", binding.subtitleText.getText().toString());
        PromotionItem renamed = new PromotionItem(promotion("P1", "Reload bonus"));
        // isSameAs goes by the promotion id, so P1 still matches P1 after the title change, while
        // hasSameContentAs notices the new title. P2 with the old title counts as a different
        // item.
        assertTrue(item.isSameAs(renamed));
        assertFalse(item.hasSameContentAs(renamed));
        assertFalse(item.isSameAs(new PromotionItem(promotion("P2", "Welcome bonus"))));
    }
}
