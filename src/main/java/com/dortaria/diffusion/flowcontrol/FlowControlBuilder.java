package com.dortaria.diffusion.flowcontrol;

/**
 * Builds flow controls from measurements.
 */
public interface FlowControlBuilder {

    /**
     * @param measurement another measurement
     * @return a builder with the measurement added
     */
    FlowControlBuilder with(FlowMeasurement measurement);

    /**
     * @return a flow control taking the highest pressure of the measurements
     */
    FlowControl build();
}
