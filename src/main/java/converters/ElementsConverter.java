/*
 * Applies one element converter to every item of a source, treating the source as an Iterable when
 * kind is 0 and as an array for any other kind, and writes all items through the same writer in
 * order.
 */
package converters;

import java.lang.reflect.Array;

public final class ElementsConverter extends com.bumptech.glide.e_2 {
    public final int kind;
    public final com.bumptech.glide.e_2 elementConverter;

    public ElementsConverter(com.bumptech.glide.e_2 elementConverter, int kind) {
        super();
        this.kind = kind;
        this.elementConverter = elementConverter;
    }

    // kind 0 handles Iterable values, any other kind handles arrays
    @Override
    public final void m(Outcome writer, Object source) {
        int kind = this.kind;
        com.bumptech.glide.e_2 elementConverter = this.elementConverter;
        switch (kind) {
            case 0:
                // A null source writes nothing in both branches.
                Iterable iterable = (Iterable) source;
                if (iterable != null) {
                    for (Object element : iterable) {
                        elementConverter.m(writer, element);
                    }
                }
                break;
            default:
                if (source != null) {
                    // Array.get boxes each element, so primitive arrays such as int[] work as well
                    // as object arrays.
                    for (int i = 0, length = Array.getLength(source); i < length; i++) {
                        elementConverter.m(writer, Array.get(source, i));
                    }
                }
                break;
        }
    }
}
