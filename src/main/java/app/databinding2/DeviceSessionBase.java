/*
 * Keeps four V9TextView references of a device session view for direct access. A subclass supplies
 * them through the protected constructor, which stores each one by position.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding DeviceSessionBinding: the views it hands up, named by their ids. */
public abstract class DeviceSessionBase extends ViewDataBinding {
    public final com.v9.app.common.view.V9TextView tvCurrentSession;
    public final com.v9.app.common.view.V9TextView tvDevices;
    public final com.v9.app.common.view.V9TextView tvLogoutDevice;
    public final com.v9.app.common.view.V9TextView tvTime;

    protected DeviceSessionBase(Object bindingComponent, View root, com.v9.app.common.view.V9TextView tvCurrentSession, com.v9.app.common.view.V9TextView tvDevices, com.v9.app.common.view.V9TextView tvLogoutDevice, com.v9.app.common.view.V9TextView tvTime) {
        // Zero local fields: no observable slots are reserved, so no data change is tracked here.
        super(bindingComponent, root, 0);
        this.tvCurrentSession = tvCurrentSession;
        this.tvDevices = tvDevices;
        this.tvLogoutDevice = tvLogoutDevice;
        this.tvTime = tvTime;
    }
}
