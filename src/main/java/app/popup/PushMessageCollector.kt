package app.popup

import com.v9.app.common.utils.PushMessageReceiver

class PushMessageCollector(private val receiver: PushMessageReceiver) {
    /**
     * Reading the lazy value forces the receiver's dependency to resolve.
     */
    suspend fun collect() {
        // Only resolves the injected use case
        receiver.koinLazy.value
    }
}
