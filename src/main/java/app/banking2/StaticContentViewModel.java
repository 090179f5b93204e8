package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.RequestExecutor;

public final class StaticContentViewModel extends RequestExecutor {

    /**
     * Checks a null argument under the name "staticContentService"; holds no service.
     */
    public StaticContentViewModel() {
        Intrinsics.checkNotNullParameter(null, "staticContentService");
    }
}
