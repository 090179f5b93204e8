/*
 * Combines several flow measurements into one by asking each for its pressure with the same
 * calculator and reporting the highest.
 */
package com.dortaria.diffusion.flowcontrol;

import java.util.Arrays;

import net.jcip.annotations.Immutable;

@Immutable
final class CompositeFlowMeasurement implements FlowMeasurement {
    private final FlowMeasurement[] delegates;

    CompositeFlowMeasurement(FlowMeasurement... delegates) {
        this.delegates = delegates;
    }

    @Override
    public double toPressure(PressureCalculator pressureCalculator) {
        // Starting at 0.0 makes an empty delegate array report no pressure; delegates giving 0.25
        // and 0.6 yield 0.6.
        double highest = 0.0;

        for (FlowMeasurement delegate : delegates) {
            highest = Math.max(highest, delegate.toPressure(pressureCalculator));
        }

        return highest;
    }

    @Override
    public String toString() {
        return String.format("highestOf(%s)", Arrays.toString(delegates));
    }
}
