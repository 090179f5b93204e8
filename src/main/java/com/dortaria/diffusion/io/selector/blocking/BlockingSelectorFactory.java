package com.dortaria.diffusion.io.selector.blocking;

import com.dortaria.diffusion.io.nio.AbstractUnifiedSelector;
import com.dortaria.diffusion.io.nio.SelectedKeyProcessor;
import com.dortaria.diffusion.io.selector.SelectorTask;
import com.dortaria.diffusion.io.selector.UnifiedSelectorFactory;
import com.dortaria.diffusion.io.selector.UnifiedSelectorParameters;

import java.io.IOException;
import java.nio.channels.Selector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.Immutable;

/**
 * Factory for creating blocking unified selectors.
 */
@Immutable
public final class BlockingSelectorFactory implements UnifiedSelectorFactory {

    /**
     * The size of the queue of selector tasks, from the system property
     * <code>diffusion.selector.task.queue.size</code>. Default value is 1024.
     */
    public static final int TASK_QUEUE_SIZE = Integer.getInteger(UnifiedSelectorParameters.TASK_QUEUE_SIZE_PROPERTY, 1024);

    /**
     * The number of tasks the queue can hold.
     */
    private final int taskQueueSize;

    /**
     * The unified selector parameters.
     */
    private final UnifiedSelectorParameters parameters;

    /**
     * Default constructor with a one second time out.
     */
    public BlockingSelectorFactory() {
        this(TASK_QUEUE_SIZE, UnifiedSelectorParameters.selectTimeout(1000));
    }

    /**
     * Constructor.
     *
     * @param taskQueueSize the number of tasks the queue can hold
     * @param parameters the selector parameters; must not use selectNow()
     */
    BlockingSelectorFactory(int taskQueueSize, UnifiedSelectorParameters parameters) {
        this.taskQueueSize = taskQueueSize;
        this.parameters = parameters;

        // Checked after assigning fields, against the timeout as resolved by the system property,
        // so a negative property value makes every blocking factory fail here.
        if (parameters.getSelectTimeout() < 0) {
            throw new IllegalArgumentException("Blocking selector cannot use selectNow():" + parameters);
        }
    }

    @Override
    public BlockingUnifiedSelector createUnifiedSelector(String name) {
        // Each selector gets its own bounded queue; a non-positive size makes ArrayBlockingQueue
        // throw.
        return new BlockingUnifiedSelector(name, new ArrayBlockingQueue<>(taskQueueSize), parameters);
    }

    private static class BlockingUnifiedSelector extends AbstractUnifiedSelector<BlockingQueue<SelectorTask>> {

        private final BlockingQueue<SelectorTask> blockingQueue;

        BlockingUnifiedSelector(String name, BlockingQueue<SelectorTask> blockingQueue, UnifiedSelectorParameters parameters) {
            super(name, blockingQueue, parameters);
            this.blockingQueue = blockingQueue;
        }

        @Override
        protected void runProcessing(
            BlockingQueue<SelectorTask> taskQueue,
            Selector selector,
            SelectedKeyProcessor selectedKeyProcessor,
            UnifiedSelectorParameters parameters) throws IOException {

            final long selectTimeout = parameters.getSelectTimeout();
            // Loops until an exception escapes; there is no exit on the running state here.
            while (true) {

                // Any new tasks?
                processTasks(selector);

                // A timeout of 0 blocks until a key is ready or the selector is woken, so tasks
                // queued meanwhile wait for a wakeup.
                if (selector.select(selectTimeout) > 0) {

                    // Handle the selected keys
                    selectedKeyProcessor.handleKeys(selector);
                }
            }
        }

        @Override
        protected void putRequest(BlockingQueue<SelectorTask> taskQueue, SelectorTask task) throws InterruptedException {
            // offer with a timeout so that we check on the running state
            while (isRunning()) {
                // The one second bound lets the loop notice when the selector stops; if it stops
                // first, the task is dropped without error.
                if (blockingQueue.offer(task, 1L, TimeUnit.SECONDS)) {
                    // task added
                    break;
                }
            }
        }

    }

}
