/*
 * Drives a single block as a two-step state machine. The first invokeSuspend call runs the block
 * with this object as its continuation, the next call returns the resumed value, and any later
 * call throws.
 */
package coroutine

import com.bumptech.glide.c_2
import completion.CompletionContinuation
import continuation.RestrictedContinuation
import kotlin.coroutines.Continuation

/**
 * Runs [block] once as the coroutine body and returns the resumed result afterwards.
 */
class BlockCoroutine(
    delegate: CompletionContinuation, val block: (Continuation<Any?>) -> Any?
) : RestrictedContinuation(delegate) {
    /**
     * 0 means the block has not run, 1 means it is awaiting resumption, and 2 means it has
     * completed.
     */
    var state = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            // The state advances before the block runs, so a resumption during or after the block
            // takes the second branch.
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
