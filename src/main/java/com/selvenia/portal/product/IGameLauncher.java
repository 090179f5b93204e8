/*
 * Starts a game from a context and launch data, and names the extra key for that data.
 */
package com.selvenia.portal.product;

import android.content.Context;

public interface IGameLauncher {
    String EXTRA_LAUNCH_PARAMETERS = "extra_launch_parameters";

    void start(Context context, ILaunchParameter launchParameter);
}
