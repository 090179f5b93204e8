/*
 * Names gradient color pairs, each a start and an end color resource fixed per constant.
 */
package app.ui;

import com.selvenia.v9.R;

public enum GradientColor {
    PURPLE(R.color.n8sbk_text_color_gradient_start, R.color.n8sbk_text_color_gradient_end),
    BLUE(R.color.n8sbk_text_color_gradient_blue_start, R.color.n8sbk_text_color_gradient_blue_end),
    RED(R.color.n8sbk_red_FF848A, R.color.n8sbk_red_E34872),
    BLUE_2(R.color.n8sbk_red_FF848A, R.color.n8sbk_red_E34872);

    /**
     * Both are R.color resource ids, not color values; resolve them through a Context before
     * drawing.
     */
    public final int startColor;
    public final int endColor;

    GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

}
