/*
 * Two ordered steps, each holding its number, 1 or 2, which getSteps returns.
 */
package com.v9.app.domain.entity;

public enum STEP {
    STEP_ONE(1),
    STEP_TWO(2);
    
    private final int steps;

    private STEP(int steps) {
        this.steps = steps;
    }

    public final int getSteps() {
        return this.steps;
    }
}
