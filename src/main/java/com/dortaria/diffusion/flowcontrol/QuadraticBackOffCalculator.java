package com.dortaria.diffusion.flowcontrol;

import net.jcip.annotations.Immutable;

/**
 * Pressure that rises quadratically from 0 at the low threshold to 1 at the
 * high threshold.
 */
@Immutable
public final class QuadraticBackOffCalculator implements PressureCalculator {
    private final double lo;
    private final double hi;

    /**
     * Constructor with default low and high thresholds.
     */
    public QuadraticBackOffCalculator() {
        this(
            0.5, // 50%
            1); // 100%
    }

    /**
     * @param lo
     *            the low threshold for pressure, a value in [0,1]
     * @param hi
     *            the high threshold for pressure, a value in [lo, 1]
     */
    public QuadraticBackOffCalculator(double lo, double hi) {
        // Rejects values outside [0,1] and lo greater than hi. lo equal to hi is allowed and gives
        // a step, because toPressure then returns before the division.
        if (lo < 0 || lo > 1) {
            throw new IllegalArgumentException("Bad lo=" + lo);
        }

        if (hi < 0 || hi > 1) {
            throw new IllegalArgumentException("Bad hi=" + hi);
        }

        if (lo > hi) {
            throw new IllegalArgumentException("lo > hi");
        }

        this.lo = lo;
        this.hi = hi;
    }

    @Override
    public double toPressure(int size, int maxSize) {
        // Guards the ratio division. A maxSize of 0 or less would give infinity or a negative
        // ratio.
        if (maxSize < 1) {
            throw new IllegalArgumentException("bad maxSize=" + maxSize);
        }

        double ratio = size / (double) maxSize;

        if (ratio < lo) {
            return 0;
        }
        else if (ratio >= hi) {
            return 1;
        }

        // Example with lo=0.5 and hi=1: ratio 0.75 gives a linear value of 0.5 and a pressure of
        // 0.25.
        double linearRatio = (ratio - lo) / (hi - lo);

        return linearRatio * linearRatio;
    }

    @Override
    public String toString() {
        return String.format("quadratic back off [%.2f, %.2f]", lo, hi);
    }
}
