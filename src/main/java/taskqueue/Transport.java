package taskqueue;

/**
 * The task queue the SDK singleton keeps as its scheduler (infra.AppSingleton.scheduler, made by
 * SdkInitializer with kind 3). Nothing in the tree posts on it or reads it back, so it holds only
 * the kind it was made with.
 */
public final class Transport {
    public final int kind;

    public Transport(int kind) {
        this.kind = kind;
    }
}
