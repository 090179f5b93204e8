package com.dortaria.diffusion.flowcontrol;

/**
 * Measures how far a flow is backed up.
 */
public interface FlowMeasurement {

    /**
     * @param pressureCalculator turns sizes into pressure
     * @return the pressure, between 0 and 1
     */
    double toPressure(PressureCalculator pressureCalculator);
}
