package net.lanmetro;

public final class BackoffConfig {

    public int initialDelay;
    public int maxDelay;
    public int resetWindow; // ms after the last reset beyond which a failure clears the failure count
    public double multiplier;

    /**
     * Defaults: start at 500 ms, grow by 1.5x, cap at 60000 ms, reset window of 15 minutes.
     */
    public BackoffConfig() {
        this.initialDelay = 500;
        this.multiplier = 1.5;
        this.maxDelay = 60000;
        this.resetWindow = 15 * 60 * 1000;
    }

}
