package app.banking

/**
 * Flipping the flag and replaying the last result gives its methods the new showDetail value, but
 * only after a success.
 */
internal suspend fun BankingViewModel.toggleResult() {
    isEnabled = !isEnabled
    resultLiveData.value?.let {
        handleResult(it)
    }
}
