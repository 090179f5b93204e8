/*
 * Links InfraStateMachine to a StateMachineExecutor in both directions and checks that postEvent
 * runs the event on the executor's queue thread, not on the caller's. Both links are set before
 * posting: the executor is built with the machine, then handed back through
 * setStateMachineExecutor. The step's B() records its thread and releases a latch. After shutDown,
 * the queue thread is joined and isInitialized reads false.
 */
package infra.statemachine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.events.TaskSuccessEvent;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import infra.InitProcess;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateMachineExecutorTest {

    @Test
    public void postedEventsReachTheActiveStateOnTheQueueThreadUntilShutdown() throws Exception {
        // Each wait is bounded to five seconds, so a lost event fails the test instead of hanging
        // it.
        CountDownLatch ran = new CountDownLatch(1);
        Thread[] runner = new Thread[1];
        InitProcess step = new InitProcess() {
            @Override public void B() { runner[0] = Thread.currentThread(); ran.countDown(); }
            @Override public Object A() {
                return new InitEvdeDexCallBack() {
                    @Override public void onInitSucceed() { }
                    @Override public void onInitFailed(Exception e) { }
                };
            }
        };
        InfraStateMachine machine = new InfraStateMachine();
        StateMachineExecutor executor = new StateMachineExecutor(machine, "InfraStateMachine");
        machine.setStateMachineExecutor(executor);

        machine.postEvent(new TaskSuccessEvent(step));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // executor.queue is itself the thread that ran B(), and it also takes Runnables through
        // post.
        assertSame(executor.queue, runner[0]);
        assertNotSame(Thread.currentThread(), runner[0]);
        assertTrue(machine.isInitialized());
        CountDownLatch drained = new CountDownLatch(1);
        // A marker posted behind the event: once it runs, the work queued before it has finished.
        // The state checked next is therefore the one the event left behind.
        executor.queue.post(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        assertSame(machine.initializedState, machine.activeState());

        machine.shutDown();
        // The join is bounded, so a queue thread that fails to stop cannot stall the test.
        executor.queue.join(5000);
        assertFalse(machine.isInitialized());
    }
}
