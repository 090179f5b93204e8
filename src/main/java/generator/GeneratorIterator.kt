/*
 * Walks a GeneratorSequence lazily. The first value comes from seed, each later value is
 * nextFunction applied to the previous one, and a null result ends the iteration. hasNext and next
 * share the state field, so each element is computed at most once, however often hasNext is
 * called.
 */
package generator

import java.util.NoSuchElementException

class GeneratorIterator<T : Any>(private val owner: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null

    // -2: nothing computed yet, -1: value handed out, 0: exhausted, 1: value ready
    private var state: Int = -2

    private fun computeNext() {
        nextValue = if (state == -2) owner.seed() else owner.nextFunction(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        state = -1
        return result
    }
}
