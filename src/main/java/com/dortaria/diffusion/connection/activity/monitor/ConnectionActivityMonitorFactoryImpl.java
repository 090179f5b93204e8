/*
 * Closes an outbound connection when no system ping arrives within a timeout derived from the
 * server's ping period. create computes that timeout and builds a monitor that at once schedules a
 * disconnect task on the shared background pool. Each onSystemPing cancels the pending task and
 * schedules a fresh one with the same delay, so the disconnect runs only after a full quiet
 * interval. shutdown cancels the pending task and clears it, after which pings no longer
 * reschedule anything. The pending task is guarded by each monitor's own lock, so pings and
 * shutdown from different threads see a consistent task.
 */
package com.dortaria.diffusion.connection.activity.monitor;

import com.dortaria.diffusion.comms.connection.OutboundConnection;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.message.MessageChannelClosedReason;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Default {@link ConnectionActivityMonitorFactory} implementation.
 *
 * The created monitors schedule {@link DisconnectTask} to execute after a multiple of the system ping period
 * specified by the server.
 *
 * With every system ping {@link ConnectionActivityMonitor#onSystemPing()} reschedules the task with the same
 * timeout.
 * <p/>
 * When a {@link DisconnectTask} is run it closes the corresponding {@link OutboundConnection}.
 */
@ThreadSafe
public final class ConnectionActivityMonitorFactoryImpl implements ConnectionActivityMonitorFactory {

    /**
     * The factor multiplying with ping period to calculate timeout after which a connection should be closed
     * if no data (even system ping packets) received from server.
     */
    private static final double MONITOR_TIMEOUT_FACTOR =
        Double.parseDouble(System.getProperty("diffusion.activity.monitor.timeout.factor", "2.0"));

    private static final Logger LOG = I18nLogger.getLogger(ConnectionActivityMonitorFactoryImpl.class);

    static {
        // The factor is read once at class initialisation; a value below 1 makes class loading
        // fail, so no monitor is ever created with a timeout shorter than one ping period.
        if (MONITOR_TIMEOUT_FACTOR < 1) {
            throw new IllegalStateException(
                 "The diffusion.activity.monitor.timeout.factor system property must be greater than 1");
        }
    }

    private final CommonThreadPools commonThreadPools;

    /**
     * Constructor.
     *
     */
    public ConnectionActivityMonitorFactoryImpl(CommonThreadPools commonThreadPools) {
        this.commonThreadPools = commonThreadPools;
    }

    @Override
    public ConnectionActivityMonitor create(OutboundConnection connection) {
        // The product is truncated to whole milliseconds: a 5000 ms ping period with the default
        // factor 2.0 gives 10000 ms, while factor 1.5 with a 3333 ms period gives 4999.5, which
        // becomes 4999.
        final long pingTimeout =
                (long) (MONITOR_TIMEOUT_FACTOR * connection.getResponse().getSystemPingPeriod());
        final DisconnectTask task = new DisconnectTask(connection);

        return new ConnectionActivityMonitorImpl(pingTimeout, task);
    }

    @ThreadSafe
    private final class ConnectionActivityMonitorImpl implements ConnectionActivityMonitor {

        private final long pingTimeout;
        private final DisconnectTask idleTask;

        @GuardedBy("this")
        private Future<?> currentTask;

        private ConnectionActivityMonitorImpl(long pingTimeout, DisconnectTask task) {
            this.pingTimeout = pingTimeout;
            this.idleTask = task;

            // Scheduling in the constructor starts the countdown as soon as the monitor exists, so
            // a connection that never sends a single ping is still closed after pingTimeout.
            currentTask = commonThreadPools.getBackgroundThreadPool().schedule(
                task,
                pingTimeout,
                TimeUnit.MILLISECONDS);
            LOG.debug("Connection activity monitor for {} was created", idleTask.outboundConnection);
        }

        @Override
        public void onSystemPing() {
            synchronized (this) {
                // A null task means shutdown has already run, and skipping the reschedule stops a
                // late ping from reviving the monitor; cancel(false) leaves a disconnect that is
                // already running to finish.
                if (currentTask != null) {
                    currentTask.cancel(false);
                    currentTask = commonThreadPools.getBackgroundThreadPool().schedule(
                        idleTask,
                        pingTimeout,
                        TimeUnit.MILLISECONDS);
                }
            }
        }

        @Override
        public void shutdown() {
            synchronized (this) {
                currentTask.cancel(false);
                LOG.debug("Connection activity monitor for {} was shutdown", idleTask.outboundConnection);
                // Clearing the field is what turns later onSystemPing calls into no-ops.
                currentTask = null;
            }
        }

    }

    @ThreadSafe
    private static final class DisconnectTask implements Runnable {

        private final OutboundConnection outboundConnection;

        private DisconnectTask(OutboundConnection outboundConnection) {
            this.outboundConnection = outboundConnection;
        }

        @Override
        public void run() {
            LOG.warn("IDLE_CONNECTION_CLOSE", outboundConnection);
            outboundConnection.closeConnection(MessageChannelClosedReason.IDLE_CONNECTION, null);
        }

    }

}
