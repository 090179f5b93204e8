package app.auth.verification

import app.common.livedata.setLoading

class LoadUrlContinuation(
    private val viewModel: ForgotPasswordViewModel,
    private val query: String,
    private val productCode: String,
    private val partnerCode: String,
) {
    /**
     * The loading state is set before the lookup so observers see it while the contact is fetched.
     */
    suspend fun run(): Any {
        // mark the result live data as loading
        viewModel.contactResult.setLoading()
        val liveData = viewModel.contactResult

        // get contact
        val text = query.trim()
        val result = viewModel.regexUtils.getContact(text, productCode, partnerCode)

        // return result
        liveData.value = result
        return Unit
    }
}
