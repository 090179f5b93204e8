package com.dortaria.diffusion.topics.update;

/**
 * Update source states.
 *
 */
public enum UpdateSourceState{

    /**
     * {@link UpdateSource} is in initial state after construction.
     */
    INIT(false),

    /**
     * {@link UpdateSource} has been registered with topic pane and is ready
     * to receive updates.
     */
    ACTIVE(true),

    /**
     * The {@link UpdateSource} has been closed or was never active.
     */
    CLOSED(false),

    /**
     * {@link UpdateSource} was registered with topic pane and has been
     * closed but may be activated again.
     *
     */
    STANDBY(false);

    /**
     * Only ACTIVE carries true. INIT, CLOSED and STANDBY all report inactive, even though a
     * STANDBY source may be activated again.
     */
    private final boolean active;

    UpdateSourceState(final boolean active)
    {
        this.active=active;
    }

    public boolean isActive()
    {
        return active;
    }
}
