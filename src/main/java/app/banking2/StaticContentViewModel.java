package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.RequestExecutor;

public final class StaticContentViewModel extends RequestExecutor {

    /**
     * Checks that the staticContentService argument is not null; holds no service.
     */
    public StaticContentViewModel(Object staticContentService) {
        Intrinsics.checkNotNullParameter(staticContentService, "staticContentService");
    }
}
