/*
 * Init step that ties a MessagingConfig to an Outcome: B logs and copies the config's label into
 * the Outcome's label, and A hands back the config's account provider callback.
 */
package messaging.ui;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import logging.Logger;
import outcome.Outcome;

public final class MessagingGlideModule extends infra.InitProcess {
    public final MessagingConfig config;
    public final Outcome settings;

    @Override
    public final void B() {
        Logger.debug("MessagingUi", "Initializing...");
        this.settings.label = this.config.label;
    }

    @Override
    public final InitEvdeDexCallBack A() {
        return this.config.accountProvider;
    }

    public MessagingGlideModule(Outcome outcome, MessagingConfig messagingConfig) {
        super();
        this.settings = outcome;
        this.config = messagingConfig;
    }
}
