/*
 * Checks the sportsbook's DataBinderMapperImpl, both through DataBindingUtil and directly. A goal
 * update list inflates with bindings for its cards, and each GoalUpdateItemView holds a
 * BaseScoreCardBinding whose fields are the views of its own layout. The lobby's binding exposes
 * its pull-to-refresh layout, and a view tagged for another layout is refused. Views are compared
 * by identity, so each binding field must be the very view found by id.
 */
package com.n8.sbk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.n8.sbk.view.soundtoast.GoalUpdateItemView;
import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.BaseScoreCardBinding;
import app.databinding.GoalUpdateBinding;
import app.databinding.SportBookBinding;

/** The sportsbook's mapper: DataBindingUtil finds the binding of an n8sbk_* layout through it. */
@RunWith(RobolectricTestRunner.class)
public class N8DataBinderMapperTest {

    @Test
    public void goalUpdateListBindsItsCardsAndEachCardItsOwnLayout() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // With attachToParent false, the parent only supplies layout params and the list root is
        // not added to it.
        GoalUpdateBinding list = DataBindingUtil.inflate(inflater, R.layout.n8sbk_goal_update_list_view, parent, false);

        assertNotNull(list);
        assertSame(list.getRoot().findViewById(R.id.goalView2), list.goalView2);
        // each card inflated n8sbk_goal_update_item_view through the same mapper when it was built
        GoalUpdateItemView card = list.goalView1;
        // The card's binding was made when the card itself was built from its item layout.
        BaseScoreCardBinding cardBinding = card.getBinding();
        assertNotNull(cardBinding);
        // The binding's root sits directly inside the card, so the card inflated its layout into
        // itself.
        assertSame(card, cardBinding.getRoot().getParent());
        assertSame(card.findViewById(R.id.tvHomeScore), cardBinding.homeScoreText);
        assertSame(card.findViewById(R.id.lvStatus), cardBinding.animationView);
        assertSame(card.findViewById(R.id.ivClose), cardBinding.removeButton);
    }

    @Test
    public void lobbyBindsItsPullToRefresh() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // SmartRefreshLayout (built against the support library; jetified by the build)
        SportBookBinding lobby = DataBindingUtil.inflate(inflater, R.layout.n8sbk_fragment_sport_book_lobby, null, false);

        // The field refreshLayout maps to the view id sflMarkets; the two names differ.
        assertSame(lobby.getRoot().findViewById(R.id.sflMarkets), lobby.refreshLayout);
    }

    @Test
    public void aViewTaggedForAnotherLayoutIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
        // Data binding tags a layout's root as "layout/<name>_0"; this tag names
        // n8sbk_item_popular, not the layouts asked for below.
        view.setTag("layout/n8sbk_item_popular_0");

        // For n8sbk_jalvedor_keyboard the mismatched tag yields null, while for
        // n8sbk_item_setting_row the same tag throws IllegalArgumentException.
        assertNull(mapper.getDataBinder(null, view, R.layout.n8sbk_jalvedor_keyboard));
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.n8sbk_item_setting_row));
        // getLayoutId maps the tag back to the layout it names.
        assertEquals(R.layout.n8sbk_item_popular, mapper.getLayoutId("layout/n8sbk_item_popular_0"));
    }
}
