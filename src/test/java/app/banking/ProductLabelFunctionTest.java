/*
 * Submits two status selections to a real FilterView and reads back the FilterItems it builds,
 * checking that titleMapper turns each status into its string resource and that each selection
 * flag carries over unchanged.
 */
package app.banking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.v9.app.common.view.FilterView;
import com.v9.app.domain.type.TransactionStatusType;
import com.selvenia.v9.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.input.FilterItem;
import statement.StatusSelection;

/** The banking statement's status filters: each chip is titled by its status's string and keeps its selection. */
@RunWith(RobolectricTestRunner.class)
public class ProductLabelFunctionTest {
    @Test
    public void statusFiltersAreTitledByTheirStatus() {
        Context context = RuntimeEnvironment.getApplication();
        FilterView view = new FilterView(context, null);
        // The items are read back by position, so index 0 is expected to be the Success chip and
        // index 1 the Failed chip, in the order submitted.
        FilterView.submitFilters(view, Arrays.asList(new StatusSelection(TransactionStatusType.Success, true),
                new StatusSelection(TransactionStatusType.Failed, false)), null, ProductLabelFunction.titleMapper, false, false, null, 26);

        FilterItem success = (FilterItem) view.items.get(0);
        FilterItem failed = (FilterItem) view.items.get(1);
        // Expected titles come from the same string resources, so the check holds under any
        // translation of those strings.
        assertEquals(context.getString(R.string.successful), success.title.toString());
        assertEquals(context.getString(R.string.failed), failed.title.toString());
        assertTrue(success.isSelected);
        assertFalse(failed.isSelected);
    }
}
