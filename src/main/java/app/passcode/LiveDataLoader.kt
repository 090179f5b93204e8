/*
 * Calls ac.d_2.y on resultLiveData, then passes the result of repository.fetch() to
 * resultLiveData.l.
 */
package app.passcode

class LiveDataLoader(val viewModel: OnEventClickListener) {

    suspend fun load() {
        with(viewModel) {
            ac.d_2.y(null, 1, null, resultLiveData)
            val liveData = resultLiveData
            liveData.l(repository.fetch())
        }
    }

}
