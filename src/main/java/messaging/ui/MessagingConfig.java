package messaging.ui;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import params.InitParams;

/**
 * Init parameters holding a label and account provider; the label is also passed to the InitParams
 * constructor.
 */
public final class MessagingConfig extends InitParams {
    public final InitEvdeDexCallBack accountProvider;
    public final String label;
    /** The SDK version the host gives at init (SdkInitializer); no file of the tree sets it. */
    public String sdkVersion;
    /** The host app's id the host gives at init (EvdeDex.initialize); SdkInitializer hands it to ClientProperties. */
    public String appId;

    public MessagingConfig(InitEvdeDexCallBack provider, String str) {
        super(str);
        this.label = str;
        this.accountProvider = provider;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
