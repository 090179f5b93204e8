package outcome;

/**
 * The messaging UI module's state: the label (brand) its init step was run for, set by that step
 * ({@code messaging.ui.MessagingGlideModule.B()}).
 */
public final class Outcome {
    public String label;
}
