package evrevo;

public abstract class EvreVoAttrs {
    // Styleable attribute resource ids
    public static final int[] ATTRS = {2130969146};
}
