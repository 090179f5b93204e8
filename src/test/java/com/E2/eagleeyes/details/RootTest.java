package com.E2.eagleeyes.details;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric, as the tests of the detector's callers (DeviceBlackBox): a JVM loads the native library into one class loader only
@RunWith(RobolectricTestRunner.class)
public class RootTest {
    @Test
    public void reportsTheDetectorsRootStatus() {
        Map<String, String> events = new HashMap<>();
        new Root().checkRoot(null, events::put);
        assertEquals(Set.of("ROOT"), events.keySet());
    }
}
