package com.dortaria.diffusion.flowcontrol;

/**
 * Turns a size against a limit into a pressure between 0 (none) and 1 (full).
 */
public interface PressureCalculator {

    /**
     * @param size the current size
     * @param maxSize the limit
     * @return the pressure
     */
    double toPressure(int size, int maxSize);
}
