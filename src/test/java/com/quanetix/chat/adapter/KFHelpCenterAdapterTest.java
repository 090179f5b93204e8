/*
 * Builds the help-centre list adapter with two categories parsed by Gson and inflates each row
 * without a recycled view. It checks that the title and detail reach their text views, and that
 * the first row's container is selected while the second's is not.
 */
package com.quanetix.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanetix.chat.api.model.KFCategoryModel;
import com.quanetix.chat.utils.ResourceUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KFHelpCenterAdapterTest {

    @Test
    public void rowsShowTheCategoryAndEveryOtherRowIsSelected() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Gson fills only the fields present in the JSON, so the second category has no detail,
        // and only the first row's detail is read.
        KFHelpCenterAdapter adapter = new KFHelpCenterAdapter(context, Arrays.asList(
                gson.fromJson("{\"categoryName\":\"Deposits\",\"categoryDetail\":\"Bank and e-wallet\"}", KFCategoryModel.class),
                gson.fromJson("{\"categoryName\":\"Bets\"}", KFCategoryModel.class)));
        FrameLayout parent = new FrameLayout(context);
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);

        // ResourceUtils.getResId looks the ids up by name at runtime, so renaming an id in the
        // layout breaks these lookups rather than compilation.
        assertEquals("Deposits", ((TextView) first.findViewById(ResourceUtils.getResId(context, "kf_tv_title"))).getText().toString());
        assertEquals("Bank and e-wallet", ((TextView) first.findViewById(ResourceUtils.getResId(context, "kf_tv_descripe"))).getText().toString());
        // Only positions 0 and 1 are checked: the first is selected and the second is not.
        assertTrue(first.findViewById(ResourceUtils.getResId(context, "kf_rl")).isSelected());
        assertFalse(second.findViewById(ResourceUtils.getResId(context, "kf_rl")).isSelected());
    }
}
