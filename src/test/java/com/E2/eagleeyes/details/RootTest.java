package com.E2.eagleeyes.details;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric like the device-fingerprint tests, so the native library is loaded by the same class loader.
@RunWith(RobolectricTestRunner.class)
public class RootTest {
    @Test
    public void reportsTheDetectorsRootStatus() {
        Map<String, String> events = new HashMap<>();
        new Root().checkRoot(null, events::put);
        assertEquals(Set.of("ROOT"), events.keySet());
    }
}
