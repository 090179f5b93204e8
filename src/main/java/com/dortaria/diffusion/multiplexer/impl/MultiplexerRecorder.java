package com.dortaria.diffusion.multiplexer.impl;

import com.dortaria.diffusion.time.SystemTime;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Records the progress of the multiplexer. Where the machinery of
 * the multiplexer is opaque, the recorder provides transparency
 * (thanks to {@link MultiplexerReporter} interface) for cases
 * when the latency of event processing exceeded a certain threshold.
 */
public final class MultiplexerRecorder extends CacheLinePadding {

    /**
     * Does not allow conditional writes to be reordered with respect
     * to the corresponding reads.
     */
    private volatile long cycle;
    /**
     * Only the multiplexer thread writes these totals, by a plain read plus lazySet, so increments
     * stay exact; other threads may see them late but never torn.
     */
    private volatile long eventsProcessed;
    private volatile long clientsProcessed;
    private volatile long idleCycles;

    /**
     * Per-cycle counters, reset by startCycle and read by endCycle on the multiplexer thread only.
     */
    private int events;
    private int clients;

    private long eventsLatency; // in millis
    private long clientsLatency; // in millis

    /**
     * The time of the most recent measurement, in millis. It is used
     * whenever computing I/O event (and queued messages) processing
     * latencies.
     */
    private long lastTime = 0;

    private final MultiplexerReporter reporter;
    private final long threshold;
    private final long reportSuppressionPeriod;
    /**
     * Starts at Long.MIN_VALUE so the first slow cycle is always reported; adding a suppression
     * period to it cannot overflow for any non-negative period.
     */
    private long lastReport = Long.MIN_VALUE;

    /**
     *
     * @param reporter a call back for notification on slow cycles
     * @param threshold the report threshold (millis)
     * @param reportSuppressionPeriod a period of time when report should
     * not be raised again if another slow cycle occurs (millis)
     */
    public MultiplexerRecorder(
            MultiplexerReporter reporter,
            long threshold,
            long reportSuppressionPeriod) {
        this.reporter = reporter;
        this.threshold = threshold;
        this.reportSuppressionPeriod = reportSuppressionPeriod;
    }

    /**
     * @param reporter a call back for notification on slow cycles
     * @param threshold the report threshold (millis)
     */
    public MultiplexerRecorder(
            MultiplexerReporter reporter,
            long threshold) {
        this(reporter, threshold, 5_000L);
    }

    // Read of the {@code cycle} value.
    // This is used for the Multiplexer thread to observe the latest
    // cycle value written by itself.
    private long lpCycle() {
        // A plain read through the updater is enough because only the multiplexer thread writes
        // cycle.
        return CYCLE.get(this);
    }

    // Ordered write (lazy write).
    // This is used when only Multiplexer thread update
    // but others are reading. It does not need an immediate
    // visibility to others.
    private void soCycle(long v) {
        CYCLE.lazySet(this, v);
    }

    private void addTotalEvents(long v) {
        lazyLong(EVENTS_PROCESSED, v);
    }

    private void addClientsProcessed(long v) {
        lazyLong(CLIENTS_PROCESSED, v);
    }

    private void lazyLong(AtomicLongFieldUpdater<MultiplexerRecorder> updater, long v) {
        // Read-then-lazySet is not atomic, so this stays correct only while a single thread
        // updates the field.
        updater.lazySet(this, updater.get(this) + v);
    }

    /**
     * Prepare counters. Invoked at the beginning of each multiplexing cycle.
     */
    public void startCycle() {
        // The cycle is bumped before the counters reset, so a slow-cycle report always carries the
        // number of the cycle it measured.
        soCycle(lpCycle() + 1L);
        events = 0;
        eventsLatency = 0;
        clients = 0;
        clientsLatency = 0;
    }

    /**
     * Update {@code lastTime}. This method
     * will be used to synchronize the time with
     * the client of {@link MultiplexerRecorder}.
     * Thus, the same {@link MultiplexerRecorder#lastTime} value can be
     * used elsewhere, for the purposes of consistency.
     */
    public void updateTime() {
        lastTime = SystemTime.currentTimeMillis();
    }

    /**
     * Count of the last batch of I/O events processed and the update
     * of the processing latency, which is only computed for a non-empty
     * batch of events.
     * @param size a size of a recently fetched batch of events
     * @return latency, measured in millis; the previously recorded latency
     * if {@code size} is non-positive
     */
    public long eventsProcessed(int size) {
        if (size > 0) {
            // Latency runs from the previous lastTime, so updateTime or an earlier time() call
            // must come first; time() also moves lastTime on, making the later client latency
            // measure only its own phase.
            eventsLatency = time();
            events += size;
            addTotalEvents(size);
        }
        return eventsLatency;
    }

    /**
     * Counts events without touching latency or lastTime, unlike eventsProcessed.
     */
    public void addEvent(int size) {
        events += size;
        addTotalEvents(size);
    }

    /**
     * Counts the last batch of client messages processed and updates
     * the messages processing latency.
     * @param size a size of a messages batch
     */
    public void clientsProcessed(int size) {
        // Unlike eventsProcessed, this always measures latency and replaces the client count
        // rather than adding to it, even when size is zero.
        clientsLatency = time();
        clients = size;
        addClientsProcessed(size);
    }

    private long time() {
        final long currentTime = SystemTime.currentTimeMillis();
        // For example, lastTime 1000 and a clock of 1250 give 250 ms, and lastTime becomes 1250.
        long latency = currentTime - lastTime;
        lastTime = currentTime;
        return latency;
    }

    /**
     * Computes the duration of the multiplexing cycle
     * and issues a {@link MultiplexerReporter#reportSlowCycle}
     * call if the cycle latency exceeded {@code threshold}.
     */
    public void endCycle() {
        // A cycle with no events and no clients counts as idle and is never reported, however long
        // it took.
        if (events + clients == 0) {
            lazyLong(IDLE_CYCLES, 1);
            return;
        }

        // The cycle latency is the sum of both phases: 30 ms of events plus 80 ms of clients
        // reaches a threshold of 100.
        if (eventsLatency + clientsLatency < threshold) {
            return; // under the threshold
        }

        // slow iteration, let's report it
        final long current = lastTime;

        // With a 5000 ms period and a last report at 10000, slow cycles before 15000 are dropped
        // and lastReport is left as is, so the window is not extended.
        if (current < lastReport + reportSuppressionPeriod) {
            return;
        } else {
            lastReport = current;
        }

        reporter.reportSlowCycle(
                lpCycle(),
                events,
                eventsLatency,
                clients,
                clientsLatency);
    }

    public long getLastTime() {
        return lastTime;
    }

    public long getCycle() {
        return cycle;
    }

    public long getEventsProcessed() {
        return eventsProcessed;
    }

    public long getClientsProcessed() {
        return clientsProcessed;
    }

    public long getIdleCycles() {
        return idleCycles;
    }

    /**
     * The updaters require the named fields to stay volatile long instance fields; renaming a
     * field breaks class initialisation.
     */
    private static final AtomicLongFieldUpdater<MultiplexerRecorder> CYCLE =
            AtomicLongFieldUpdater.newUpdater(MultiplexerRecorder.class, "cycle");
    private static final AtomicLongFieldUpdater<MultiplexerRecorder> EVENTS_PROCESSED =
            AtomicLongFieldUpdater.newUpdater(MultiplexerRecorder.class, "eventsProcessed");
    private static final AtomicLongFieldUpdater<MultiplexerRecorder> CLIENTS_PROCESSED =
            AtomicLongFieldUpdater.newUpdater(MultiplexerRecorder.class, "clientsProcessed");
    private static final AtomicLongFieldUpdater<MultiplexerRecorder> IDLE_CYCLES =
            AtomicLongFieldUpdater.newUpdater(MultiplexerRecorder.class, "idleCycles");
}
