/*
 * Starts a view animation with an optional new duration, sending its events to up to two
 * listeners.
 */
package com.dramenia.sbk.mg.util

import android.view.View
import android.view.animation.Animation

/** Plays a view animation and hands its start/end/repeat to the listeners given (either may be null). */
object ViewAnimator {

    fun animate(
        view: View,
        animation: Animation?,
        duration: Long?,
        listener: Animation.AnimationListener?,
        secondListener: Animation.AnimationListener?,
    ) {
        // A null animation does nothing, and neither listener is called.
        if (animation == null) return
        duration?.let { animation.duration = it }
        val listeners = listOfNotNull(listener, secondListener)
        // An Animation holds one listener, so this wrapper replaces any set earlier and calls the
        // first listener before the second.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = listeners.forEach { it.onAnimationStart(animation) }
            override fun onAnimationEnd(animation: Animation) = listeners.forEach { it.onAnimationEnd(animation) }
            override fun onAnimationRepeat(animation: Animation) = listeners.forEach { it.onAnimationRepeat(animation) }
        })
        view.startAnimation(animation)
    }
}
