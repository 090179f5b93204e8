/*
 * Parses a carousel layout element. ElementGroup reads the children from the "elements" array, and
 * padding defaults to 0 when absent. accept dispatches to the visitor's carousel method, and
 * toString joins each child's own string inside the braces.
 */
package ui.layout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import action.Action;
import visitor.ElementVisitor;

public final class CarouselElement extends ElementGroup {

    public final int padding;

    public CarouselElement(final JSONObject jSONObject) throws JSONException {
        // A null key makes ElementGroup read the default "elements" array.
        super(null, jSONObject);
        this.padding = jSONObject.optInt("padding", 0);
    }

    @Override
    public final void accept(final ElementVisitor elementVisitor) {
        elementVisitor.visitCarousel(this);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(CarouselElement.class.getSimpleName() + "{\n");
        sb.append("Elements[\n");
        final ArrayList elements = this.elements;
        if (elements != null) {
            final Iterator it = elements.iterator();
            while (it.hasNext()) {
                sb.append(((Action) it.next()).toString());
            }
        }
        sb.append("]\n}\n");
        return sb.toString();
    }
}
