/*
 * No-argument callback for the compose fragment whose kind selects the action: kind 0 recomputes
 * whether the send icon is enabled, and any other kind pops the back stack. invoke runs
 * handleAction and returns Unit for every kind.
 */
package app.compose;

import app.databinding2.ComposeTicketBase;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.v9.app.ui.messages.compose.ComposeMailFragment;

import kotlin.jvm.functions.Function0;

public final class ComposeStateLambda extends Lambda implements Function0 {
    public final int kind;
    public final ComposeMailFragment fragment;
    public ComposeStateLambda(ComposeMailFragment composeMailFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = composeMailFragment;
    }

    public final void handleAction() {
        int kind = this.kind;
        ComposeMailFragment composeMailFragment = this.fragment;
        switch (kind) {
            case 0: {
                int defaultTab = ComposeMailFragment.DEFAULT_TAB;
                ComposeTicketBase binding = composeMailFragment.getBinding();
                // Nothing happens while the binding is null, so the send icon keeps its previous
                // enabled state.
                if (binding != null) {
                    // Sending needs both inputs valid and a category chosen
                    boolean canSend = false;
                    // Example: with both fields valid but selectedCategoryId still 0, sending
                    // stays disabled.
                    if (binding.etSubject.isValid && binding.etMessage.isValid && composeMailFragment.selectedCategoryId != 0) {
                        canSend = true;
                    }
                    binding.ivSend.setEnabled(canSend);
                    return;
                }
                return;
            }
            default: {
                int defaultTab = ComposeMailFragment.DEFAULT_TAB;
                composeMailFragment.popToBackStack();
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                handleAction();
                return Unit.INSTANCE;
            default:
                handleAction();
                return Unit.INSTANCE;
        }
    }
}
