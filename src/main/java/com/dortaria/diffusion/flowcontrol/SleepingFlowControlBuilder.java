package com.dortaria.diffusion.flowcontrol;

import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Constructs {@link SleepingFlowControl} objects with a collection of
 * {@link FlowMeasurement}s, one {@link PressureCalculator},
 * {@link CommonThreadPools} etc.
 * <p>
 * Allows {@link SleepingFlowControl} objects to be created in a top down manner
 * but can be reused for any number of children flow control objects.
 *
 * @see FlowControlBuilder
 * @see PressureCalculator
 * @see SleepingFlowControl
 */
@Immutable
public final class SleepingFlowControlBuilder implements FlowControlBuilder {
    /**
     * The maximum number of milliseconds to sleep, if the pressure function
     * returns 1.0.
     * <p>
     * Defaults to 100.
     */
    private static final int SLEEP_TIME_MS =
        Integer.getInteger("diffusion.flowcontrol.sleeptime", 100);

    private final PressureCalculator calculator;
    /**
     * Never modified after construction. with() copies it into a new list, so builders that share
     * a prefix do not see each other's additions.
     */
    private final List<FlowMeasurement> measurements;
    private final CommonThreadPools threadPools;

    /**
     * Constructor.
     *
     * @param calculator
     *            the way of converting raw measurements to pressure in [0,1]
     * @param threadPools
     *            the appropriate thread pools
     */
    public SleepingFlowControlBuilder(
        PressureCalculator calculator,
        CommonThreadPools threadPools) {

        // Starts with no measurements. Building now gives a composite that always reports zero
        // pressure, so the control never sleeps.
        this(calculator, threadPools, Collections.emptyList());
    }

    private SleepingFlowControlBuilder(
        PressureCalculator calculator,
        CommonThreadPools threadPools,
        List<FlowMeasurement> measurements) {

        this.calculator = calculator;
        this.measurements = measurements;
        this.threadPools = threadPools;
    }

    @Override
    public FlowControlBuilder with(FlowMeasurement measurement) {
        // Copy-on-write keeps this builder immutable and reusable for many children.
        List<FlowMeasurement> more =
            new ArrayList<>(measurements.size() + 1);

        more.addAll(measurements);
        // Rejects null here, where it would otherwise fail later inside CompositeFlowMeasurement.
        more.add(Objects.requireNonNull(measurement));

        return new SleepingFlowControlBuilder(
            calculator,
            threadPools,
            more);
    }

    @Override
    public FlowControl build() {
        // Each build gets a fresh composite holding an array snapshot of the measurements, so
        // later with() calls do not affect controls already built.
        return new SleepingFlowControl(
            SLEEP_TIME_MS,
            calculator,
            new CompositeFlowMeasurement(measurements.toArray(
                new FlowMeasurement[0])),
            threadPools.getBackgroundThreadPool());
    }
}
