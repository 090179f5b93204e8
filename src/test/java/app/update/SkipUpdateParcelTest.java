/*
 * Round-trips a SkipUpdateParcel through an Android Parcel and checks that the restored object's
 * onSkipUpdate still runs the action it was built with. The action is a Serializable Function0
 * whose effect lands in a static counter. That makes the count visible whichever instance of the
 * action ends up running.
 */
package app.update;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipUpdateParcelTest {
    static int skipped;

    /** The version-update sheet's skip action, as the splash hands it over in the fragment arguments. */
    static final class SkipAction implements Function0<Unit>, Serializable {
        @Override
        public Unit invoke() {
            skipped++;
            return Unit.INSTANCE;
        }
    }

    @Test
    public void theSkipActionSurvivesTheArgumentsParcel() {
        // Reset first, because a static counter would otherwise carry a count over from an earlier
        // run in the same JVM.
        skipped = 0;
        Parcel parcel = Parcel.obtain();
        new SkipUpdateParcel(new SkipAction()).writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        SkipUpdateParcel restored = SkipUpdateParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        restored.onSkipUpdate.invoke();
        assertEquals(1, skipped);
        // CREATOR.newArray must give an array of the requested length, here 3.
        assertEquals(3, SkipUpdateParcel.CREATOR.newArray(3).length);
    }
}
