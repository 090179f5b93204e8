/*
 * Logs the member out, then runs the startup view model's next step.
 */
package app.ui.startup

suspend fun StartupViewModel.hideAfterDelay() {
    removeMemberUseCase.logout()
    runNextStep(false)
}
