package messaging.ui;

import account.AccountProvider;
import params.InitParams;
import provider.DefaultAccountProvider;

/**
 * Init parameters holding a label and account provider; the label is also passed to the InitParams
 * constructor.
 */
public final class MessagingConfig extends InitParams {
    public final AccountProvider accountProvider;
    public final String label;

    public MessagingConfig(DefaultAccountProvider provider, String str) {
        super(str);
        this.label = str;
        this.accountProvider = provider;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
