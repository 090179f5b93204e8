package app.ui.drag

/**
 * What one drag gesture of a [DraggableView] has done so far: [moved] once the view went more
 * than the jitter threshold on an axis, [consumed] when the gesture was taken by something else
 * and must not end in a click.
 */
class DragState {
    @JvmField var consumed: Boolean = false
    @JvmField var moved: Boolean = false
}
