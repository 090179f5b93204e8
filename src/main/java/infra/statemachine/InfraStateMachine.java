/*
 * Builds two SwitchState instances, idle with kind 0 and initialized with kind 1, plus an
 * InitState, and makes idle the active state. An event handled in idle is forwarded to the init
 * state.
 */
package infra.statemachine;

import com.evdedex.infra.statemachine.BaseStateMachine;

public final class InfraStateMachine extends BaseStateMachine {
	public final SwitchState idleState;
	public final SwitchState initializedState;
	public final InitState initEvent;

	public InfraStateMachine() {
		super("InfraStateMachine");
		this.idleState = new SwitchState(this, "IdleState", "InfraStateMachine_Idle", 0);
		this.initializedState = new SwitchState(this, "Initialized", "InfraStateMachine", 1);
		this.initEvent = new InitState(this);
		// Runs after all three states exist, because idle's handler forwards events to initEvent.
		initActiveState(idleState);
	}
}
