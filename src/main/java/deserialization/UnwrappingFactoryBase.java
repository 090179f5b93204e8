/*
 * Abstract base whose class initialization builds, once, an InsufficientBalanceDialog from
 * "@JsonUnwrapped" and null, keeping no reference to it.
 */
package deserialization;

import java.io.Serializable;

import app.media2.InsufficientBalanceDialog;

public abstract class UnwrappingFactoryBase extends FactoryConfigBase implements Serializable {
    static {
        new InsufficientBalanceDialog("@JsonUnwrapped", null);
    }
}
