/*
 * Checks that BusLiveData delivers to an observer only the values set while it is registered.
 */
package com.selvenia.v9.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusLiveDataTest {

    @Test
    public void anObserverGetsOnlyTheValuesSetAfterItStartedUntilRemoved() {
        BusLiveData<String> bus = new BusLiveData<>();
        // Set before anyone observes. A plain LiveData would replay this value to a new observer,
        // but the test expects it to be skipped.
        bus.setValue("stale reply");
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;

        bus.observeForever(observer);
        bus.setValue("login ok");
        bus.removeObserver(observer);
        // After removal this value must not reach the list.
        bus.setValue("after removal");

        // Exactly one value proves both that the stale value was skipped and that nothing arrived
        // after removal.
        assertEquals(List.of("login ok"), seen);
    }
}
