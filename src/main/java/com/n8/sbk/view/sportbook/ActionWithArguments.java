package com.n8.sbk.view.sportbook;

import android.os.Bundle;

/** A navigation action (the action id) with the argument bundle its caller fills before navigating with it. */
public final class ActionWithArguments {
    public final int actionId;
    public final Bundle arguments = new Bundle();

    public ActionWithArguments(int actionId) {
        this.actionId = actionId;
    }
}
