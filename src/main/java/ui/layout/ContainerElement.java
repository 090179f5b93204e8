/*
 * Parses a container layout element whose children come from the "elements" array; a type of
 * exactly "vertical" marks it as vertical. The optional border, borderLine and percentages values
 * override the defaults of "", true and an empty list. A failure while reading them is logged
 * rather than thrown, and fields read before the failure keep their values. Percentages are topped
 * up toward 100 by parsePercentages.
 */
package ui.layout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import action.Action;
import app.logging.Logger;
import visitor.ElementVisitor;

public final class ContainerElement extends ElementGroup {

    public final boolean isVertical;

    public String border;

    public boolean borderLine;

    public final ArrayList percentages;

    public ContainerElement(final JSONObject jSONObject) throws JSONException {
        super(null, jSONObject);
        this.border = "";
        this.borderLine = true;
        this.percentages = new ArrayList();
        // Compares against the type field set by the superclass, using an exact, case-sensitive
        // match.
        this.isVertical = this.type.equals("vertical");
        try {
            if (jSONObject.has("border")) {
                this.border = jSONObject.getString("border");
            }
            if (jSONObject.has("borderLine")) {
                this.borderLine = jSONObject.getBoolean("borderLine");
            }
            if (jSONObject.has("percentages")) {
                parsePercentages(jSONObject);
            }
        } catch (Exception e) {
            Logger.error("LayoutElement", "Failed to parse layout element " + e);
        }
    }

    /**
     * Reads the percentages; a remainder below 100 is split over the elements
     * without a percentage, or else added to the last percentage.
     */
    public final void parsePercentages(final JSONObject jSONObject) throws JSONException {
        final JSONArray jSONArray = jSONObject.getJSONArray("percentages");
        if (jSONArray.length() > 0) {
            int total = 0;
            for (int i = 0; i < jSONArray.length(); i++) {
                // Each entry must be stored as an Integer; any other type throws
                // ClassCastException, which the constructor catches and logs.
                final int value = (Integer)jSONArray.get(i);
                this.percentages.add(Integer.valueOf(value));
                total += value;
            }
            // Example with three elements and [50]: the total is 50 and size is 2, so 25 is added
            // twice, giving [50, 25, 25]. Integer division drops any remainder: a remainder of 45
            // over 2 adds 22 twice, for a total of 94. With more percentages than elements, size
            // is negative, nothing is added, and the method returns.
            if (total < 100 && this.elements.size() != this.percentages.size()) {
                final int size = this.elements.size() - this.percentages.size();
                final int i2 = 100 - total;
                for (int i3 = 0; i3 < size; i3++) {
                    this.percentages.add(Integer.valueOf(i2 / size));
                }
                return;
            }
            // Reached when the counts match or the total is at least 100: [40, 40] for two
            // elements becomes [40, 60], while totals of 100 or more are left as they are.
            if (total < 100) {
                this.percentages.set(this.percentages.size() - 1, Integer.valueOf(((Integer)this.percentages.get(this.percentages.size() - 1)).intValue() + (100 - total)));
            }
        }
    }

    @Override
    public final void accept(final ElementVisitor elementVisitor) {
        elementVisitor.visitContainer(this);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ContainerElement.class.getSimpleName() + "{\n");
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
