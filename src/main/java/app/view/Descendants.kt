/*
 * Lazily yields the view itself first, then every descendant when it is a ViewGroup.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants as descendantViews

val View.descendants: Sequence<View>
    get() = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) yieldAll(this@descendants.descendantViews)
    }
