package app.ui.input;

/**
 * The looks of a V9Button, in the order of its style attribute's values: filled (the default),
 * inverse and hollow.
 */
public enum ButtonStyle {
    PRIMARY,
    INVERSE,
    HOLLOW
}
