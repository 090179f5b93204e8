/*
 * Drives a single block as a two-step state machine bound to the given context. The first
 * invokeSuspend call runs the block with this object as its continuation, the second returns the
 * resumed value, and any later call throws.
 */
package coroutine

import com.bumptech.glide.c_2
import completion.CompletionContinuation
import continuation.SuspendContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class BlockCoroutineWithReceiver(
    delegate: CompletionContinuation, context: CoroutineContext, val block: (Continuation<Any?>) -> Any?
) : SuspendContinuation(delegate, context) {
    /**
     * 0 means the block has not run, 1 means it is awaiting resumption, and 2 means it has
     * completed.
     */
    var state = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            // The state is set before the block runs, so a resumption from inside the block
            // returns its value instead of running the block again.
            state = 1
            c_2.G0(result)
            block(this)
        }

        1 -> {
            state = 2
            c_2.G0(result)
            result
        }

        else -> error("This coroutine had already completed")
    }
}
