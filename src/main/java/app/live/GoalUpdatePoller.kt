/*
 * Runs fetchGoalUpdates and then waits the interval, repeating until cancelled. Each fetch
 * finishes before its wait begins.
 */
package app.live

import kotlinx.coroutines.delay

class GoalUpdatePoller(
    private val useCase: GoalUpdateUseCase,
    private val intervalMillis: Long
) {

    suspend fun poll() {
        while (true) {
            useCase.fetchGoalUpdates()
            delay(intervalMillis)
        }
    }
}
