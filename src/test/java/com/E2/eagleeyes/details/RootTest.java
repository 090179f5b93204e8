package com.E2.eagleeyes.details;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RootTest {
    @Test
    public void reportsTheDetectorsRootStatus() {
        Map<String, String> events = new HashMap<>();
        new Root().checkRoot(null, events::put);
        assertEquals(Set.of("ROOT"), events.keySet());
    }
}
