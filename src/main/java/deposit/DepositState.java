/*
 * Abstract base extended by IdleState, ErrorState and FinishedState; it declares no members.
 */
package deposit;

public abstract class DepositState {
}
