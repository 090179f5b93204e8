package ticker.text;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;

public final class TickerTextStyle {

    public float shadowDy;
    public float shadowRadius;
    public float textSize;

    public int textStyle;
    public int textColor = 0xFF000000;
    public int gravity;
    public int shadowColor;

    public float shadowDx;

    public String text;

    /**
     * The default size is 12sp, converted to pixels with this resource's display metrics.
     */
    public TickerTextStyle(Resources res) {
        this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12.0f,
                res.getDisplayMetrics()
        );
        this.gravity = Gravity.START;
    }

    /**
     * Indices are positions in the attribute array the TypedArray was obtained with. Each getter
     * keeps the current value when its attribute is absent, except text, which becomes null.
     */
    public final void applyAttributes(TypedArray attrs) {
        this.gravity = attrs.getInt(4, this.gravity);
        this.shadowColor = attrs.getColor(6, this.shadowColor);
        this.shadowDx = attrs.getFloat(7, this.shadowDx);
        this.shadowDy = attrs.getFloat(8, this.shadowDy);
        this.shadowRadius = attrs.getFloat(9, this.shadowRadius);
        this.text = attrs.getString(5);
        this.textColor = attrs.getColor(3, this.textColor);
        this.textSize = attrs.getDimension(1, this.textSize);
        this.textStyle = attrs.getInt(2, this.textStyle);
    }
}
