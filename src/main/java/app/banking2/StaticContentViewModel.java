package app.banking2;

import app.common.base.RequestExecutor;

public final class StaticContentViewModel extends RequestExecutor {

    /**
     * Checks a null argument under the name "staticContentService"; holds no service.
     */
    public StaticContentViewModel() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "staticContentService");
    }
}
