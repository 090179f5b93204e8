package app.popup

import app.member.invoke
import com.v9.app.common.utils.PushMessageReceiver

class PushMessageCollector(private val receiver: PushMessageReceiver) {
    /**
     * Registers this device's refreshed push token for the member (the use case reads the token itself).
     */
    suspend fun collect() {
        receiver.koinLazy.value(null)
    }
}
