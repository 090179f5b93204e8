/*
 * Passes a TaskSuccessEvent carrying a Step to InfraStateMachine.apply and checks what happens on
 * each path. On success the step runs once and at once, and the machine sits in initializedState.
 * Its onInitSucceed is posted to the main looper, not called inline, so it shows only after
 * Robolectric's looper is idled. A step that throws leaves the machine in idleState, and no
 * success is ever reported.
 */
package infra.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.events.TaskSuccessEvent;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import infra.InitProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfraStateMachineTest {

    /**
     * B() counts its calls and throws when fail is set. A() returns a callback that records only
     * onInitSucceed, so success is the only outcome the test can see.
     */
    static final class Step extends InitProcess {
        final boolean fail;
        int runs;
        boolean succeeded;
        final InitEvdeDexCallBack callback = new InitEvdeDexCallBack() {
            @Override public void onInitSucceed() { succeeded = true; }
            @Override public void onInitFailed(Exception e) { }
        };

        Step(boolean fail) { this.fail = fail; }

        @Override public void B() {
            runs++;
            if (fail) throw new IllegalStateException("init step failed");
        }

        @Override public Object A() { return callback; }
    }

    @Test
    public void initEventRunsTheStepAndReportsSuccessOnTheMainThreadElseFallsBackToIdle() {
        InfraStateMachine machine = new InfraStateMachine();
        Step step = new Step(false);
        machine.apply(new TaskSuccessEvent(step));
        assertEquals(1, step.runs);
        assertSame(machine.initializedState, machine.activeState());
        assertFalse(step.succeeded);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step.succeeded);

        InfraStateMachine failing = new InfraStateMachine();
        Step bad = new Step(true);
        failing.apply(new TaskSuccessEvent(bad));
        // The exception thrown by B() does not escape apply, or the test would fail here; the
        // machine falls back to idleState instead.
        assertSame(failing.idleState, failing.activeState());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bad.succeeded);
    }
}
