/*
 * Yields each element of the wrapped JSONArray, in index order, into a sequence builder.
 */
package app.ui2

import org.json.JSONArray

class JsonArrayFlow(val array: JSONArray) {

    suspend fun SequenceScope<Any?>.emitAll() {
        for (i in 0 until array.length()) {
            // opt returns the element by index without throwing, so no element is skipped.
            yield(array.opt(i))
        }
    }
}
