package app.popup;

/**
 * What the floating PiP service holds of the screen that started it (FloatingPip.callback); the
 * service only checks that one is bound, and stops it through FloatingPipController when its task
 * is removed.
 */
public interface PipCallback {
}
