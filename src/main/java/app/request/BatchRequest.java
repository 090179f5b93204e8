/*
 * Builds table-style requests whose behaviour is picked by an integer kind. Kind 0 gives a
 * GetClock request with an empty JSON body, and the list constructors choose which ChartCombiner
 * createCombiner returns. The ArrayList constructor fixes kind at 1 and rewrites each CurvePair in
 * the given list so that both of its curves share one set of breakpoints.
 */
package app.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chart.ChartCombiner;
import app.chart.DefaultCombiner;
import app.chart.FirstCombiner;
import app.chart.IndexedCombiner;
import app.chart.LastCombiner;
import app.chart.ListCombiner;
import app.curve.FloatCurve;
import app.pair.CurvePair;
import app.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchRequest extends DatabaseTable {
    /**
     * Set once by each constructor; the ArrayList constructor always uses 1, which createCombiner
     * maps to an IndexedCombiner with index 0.
     */
    public final int kind;

    public BatchRequest(int kind) {
        super(10);
        this.kind = kind;
    }

    @Override
    public void writeBody(JSONObject obj) throws JSONException {
        switch (kind) {
            case 0: obj.put("body", new JSONObject());
        }
    }

    @Override
    public String getType() {
        switch (kind) {
            case 0: return "GetClock";
        }
        return "GeneralType";
    }

    public BatchRequest(List list, int kind) {
        super(3, list);
        this.kind = kind;
    }

    @Override
    public ChartCombiner createCombiner() {
        // Kinds 0 to 5 each map to a combiner; any other kind falls back to DefaultCombiner.
        switch (kind) {
            case 1: return new IndexedCombiner((List) this.items, 0);
            case 2: return new ListCombiner((List) this.items);
            case 3: return new IndexedCombiner((List) this.items, 1);
            case 4: return new IndexedCombiner((List) this.items, 2);
            case 5: return new LastCombiner((List) this.items);
            case 0: return new FirstCombiner((List) this.items);
        }
        return new DefaultCombiner((List) this.items);
    }

    public BatchRequest(ArrayList list) {
        super(3, list);
        this.kind = 1;

        for (int i = 0; i < list.size(); ++i) {
            CurvePair e = (CurvePair) list.get(i);
            FloatCurve c0 = (FloatCurve) e.lower;
            FloatCurve c1 = (FloatCurve) e.upper;
            float[] x0, x1, x;
            // Pairs with a null curve, or whose breakpoint arrays already have equal length, are
            // written back unchanged.
            if (c0 != null && c1 != null && (x0 = c0.values).length != (x1 = c1.values).length) {
                int size = x0.length + x1.length;
                x = new float[size];
                System.arraycopy(x0, 0, x, 0, x0.length);
                System.arraycopy(x1, 0, x, x0.length, x1.length);
                Arrays.sort(x);
                int index = 0;
                float previous = Float.NaN;
                // previous starts as NaN, and NaN never equals anything, so the first value is
                // always kept; the loop compacts the sorted array in place, e.g. {1,3} and {2,3,5}
                // sort to {1,2,3,3,5} and keep {1,2,3,5} with index 4.
                for (int i2 = 0; i2 < size; ++i2) {
                    if (x[i2] != previous) {
                        x[index++] = previous = x[i2];
                    }
                }
                x = Arrays.copyOfRange(x, 0, index);
                c0 = c0.withBreakpoints(x);
                c1 = c1.withBreakpoints(x);
                e = new CurvePair(c0, c1);
            }
            list.set(i, e);
        }
    }
}
