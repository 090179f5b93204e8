/*
 * Deposit state with no members, reachable through a shared static instance.
 */
package deposit;

public final class IdleState extends DepositState {
    public static final IdleState instance = new IdleState();
}
