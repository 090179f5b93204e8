package app.banking

/**
 * Flipping the flag and replaying the last result makes startLoading rerun with the new value, but
 * only after a success.
 */
internal suspend fun BankingViewModel.toggleResult() {
    isEnabled = !isEnabled
    resultLiveData.value?.let {
        handleResult(it)
    }
}
