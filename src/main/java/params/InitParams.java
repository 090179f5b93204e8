package params;

/**
 * The init data of one of the SDK's start-up steps: the label (brand) the step is started for.
 */
public class InitParams {
    public final String label;

    public InitParams(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
