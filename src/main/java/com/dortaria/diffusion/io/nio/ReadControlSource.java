package com.dortaria.diffusion.io.nio;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Allows creation of task control.
 *
 * <p>Used by a {@link ReadChannelHandler} to decide how to continue.
 */
@Immutable
public final class ReadControlSource implements TaskControlSource<ReadControlSource.ReadControl, ReadChannelHandler> {

    /**
     * These actions carry no data, so one shared instance of each is returned instead of a new
     * object.
     */
    private static final ReadControl PARTIAL_INSTANCE = new ReadControl(ReadControl.Action.PARTIAL);
    private static final ReadControl COMPLETE_INSTANCE = new ReadControl(ReadControl.Action.COMPLETE);
    private static final ReadControl CLOSE_INSTANCE = new ReadControl(ReadControl.Action.CLOSE);

    @Override
    public ReadControl switchHandler(ReadChannelHandler nextHandler) {
        // Each switch carries its own target handler, so a new control is created per call.
        return new SwitchHandlerReadControl(nextHandler);
    }

    @Override
    public ReadControl suspendedSwitchHandler(CompletableFuture<? extends ReadChannelHandler> nextHandler) {
        return new SuspendedReadControl<>(ReadControl.Action.SUSPENDED_SWITCH_HANDLER, nextHandler);
    }

    @Override
    public ReadControl partial() {
        return PARTIAL_INSTANCE;
    }

    @Override
    public ReadControl complete() {
        return COMPLETE_INSTANCE;
    }

    @Override
    public ReadControl suspendedComplete(CompletableFuture<?> resumeAction) {
        return new SuspendedReadControl<>(ReadControl.Action.SUSPENDED_COMPLETE, resumeAction);
    }

    @Override
    public ReadControl close() {
        return CLOSE_INSTANCE;
    }

    /**
     * ReadControl that is suspended.
     *
     * @param <T> on which resume waits on.
     */
    private final class SuspendedReadControl<T> extends ReadControl {

        private final CompletableFuture<T> resumeAction;

        /**
         * The action passed is either SUSPENDED_SWITCH_HANDLER or SUSPENDED_COMPLETE; the reader
         * resumes when the future completes.
         */
        SuspendedReadControl(ReadControl.Action action, CompletableFuture<T> resumeAction) {
            super(action);
            this.resumeAction = resumeAction;
        }

        @Override
        CompletableFuture<?> resumeAction() {
            return resumeAction;
        }
    }

    /**
     * ReadControl that indicates a next handler to bind.
     */
    private final class SwitchHandlerReadControl extends ReadControl {

        private final ReadChannelHandler nextHandler;

        private SwitchHandlerReadControl(ReadChannelHandler nextHandler) {
            super(ReadControl.Action.SWITCH_HANDLER);

            this.nextHandler = nextHandler;
        }

        @Override
        ReadChannelHandler getNextHandler() {
            return nextHandler;
        }
    }

    /**
     * Returned by a {@link ReadChannelHandler} when it's performed some work, signalling what to do next.
     */
    public static class ReadControl {

        private final Action action;

        private ReadControl(Action action) {
            this.action = action;
        }

        Action getAction() {
            return action;
        }

        /**
         * Only the switch-handler control overrides this; calling it on any other action throws.
         */
        ReadChannelHandler getNextHandler() {
            throw new UnsupportedOperationException();
        }

        /**
         * Only the suspended controls override this; calling it on any other action throws.
         */
        CompletableFuture<?> resumeAction() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toString() {
            return action.name();
        }

        enum Action {
            /**
             * Close the connection right now.
             */
            CLOSE,
            /**
             * Switch the handler.
             */
            SWITCH_HANDLER,
            /**
             * Suspended to switch handler to on completion of the resume.
             */
            SUSPENDED_SWITCH_HANDLER,
            /**
             * Partial work has been performed.
             */
            PARTIAL,
            /**
             * The complete data was available to be handled.
             */
            COMPLETE,
            /**
             * Suspended until the resume action completes.
             */
            SUSPENDED_COMPLETE
        }
    }
}
