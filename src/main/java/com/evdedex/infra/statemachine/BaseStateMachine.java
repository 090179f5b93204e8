/*
 * Runs a state machine whose events dispatch themselves to the current state: apply() hands an
 * event to activeState(), and changeState() runs the old state's exit action before the new one's
 * entry action. Posting, delayed scheduling, cancelling and shutdown all go through an executor
 * that must be supplied with setStateMachineExecutor() before any of those calls. The starting
 * state must be set with initActiveState() before apply() or changeState(), since both read it
 * directly.
 */
package com.evdedex.infra.statemachine;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDown;
import com.evdedex.infra.statemachine.interfaces.IEvent;
import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.infra.statemachine.interfaces.IStateMachine;
import com.evdedex.infra.statemachine.interfaces.IStateMachineExecutor;

public abstract class BaseStateMachine implements IStateMachine, ShutDown {
    /**
     * Per instance, so each machine logs with the tag it was constructed with.
     */
    private String TAG;

    protected IState activeState = null;
    private IStateMachineExecutor mStateMachineExecutor;

    protected BaseStateMachine(String fragmentTAG) {
        TAG = fragmentTAG;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void initActiveState(IState activeState) {
        this.activeState = activeState;
    }

    @Override
    public IState activeState() {
        return activeState;
    }

    @Override
    public void setStateMachineExecutor(IStateMachineExecutor stateMachineExecutor) {
        mStateMachineExecutor = stateMachineExecutor;
    }

    @Override
    public void postEvent(IEvent event) {
        mStateMachineExecutor.post(event);
    }

    @Override
    public Runnable postDelayEvent(IEvent event, long delayMillis) {
        return mStateMachineExecutor.schedule(event, delayMillis);
    }

    @Override
    public void changeStateAndPassEvent(IState activeState, IEvent createEvent) {
        // The state is switched, with its entry action run, before the event is applied, so the
        // new state receives it.
        changeState(activeState);
        apply(createEvent);
    }

    public void cancelDelayedEvent(Runnable delayedRunnable) {
        mStateMachineExecutor.cancel(delayedRunnable);
    }

    @Override
    public void apply(IEvent e) {
        LPMobileLog.d(TAG, activeState().toString() + " <-<- " + e.toString());
        // The event chooses the handling by calling back into the given state, so the state's type
        // decides the reaction.
        e.accept(activeState());
    }

    /**
     * Change the current machine state
     */
    @Override
    public void changeState(IState newState) {
        activeState.actionOnExit();
        LPMobileLog.d(TAG, activeState + " -> " + newState);
        activeState = newState;
        activeState.actionOnEntry();
    }

    @Override
    public void shutDown() {
        mStateMachineExecutor.shutdown();
    }

    public boolean isInitialized() {
        return mStateMachineExecutor.isInitialized();
    }
}
