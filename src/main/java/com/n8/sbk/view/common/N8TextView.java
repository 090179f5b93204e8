package com.n8.sbk.view.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.collections.ArraysKt;

import com.selvenia.v9.R;

import androidx.core.content.ContextCompat;

import app.koin.StyleableAttrs;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import app.ui.Direction;
import app.ui.FontWeight;
import app.ui.GradientColor;
import app.ui.TextStyle;

public final class N8TextView extends AppCompatTextView {

    /* Whether to use gradient coloring instead of a solid color */
    public final boolean useGradient;

    /* Predefined gradient style from resources */
    public GradientColor colorStyle;

    /* Start color for gradient text */
    public ColorStateList gradientStartColor;

    /* End color for gradient text */
    public ColorStateList gradientEndColor;

    /* Direction in which the gradient is applied */
    @Nullable
    public final Direction gradientDirection;

    /**
     * Constructor used when instantiating from XML layout.
     * Reads text-style, gradient, and font attributes from XML.
     *
     * @param context Android context
     * @param attrs XML attributes
     */
    public N8TextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /* Disable fallback line spacing on Android 9.0+ */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Fallback line spacing is turned off so glyphs from fallback fonts cannot make a line
            // taller than the font's own metrics. The setter exists only from API 28.
            setFallbackLineSpacing(false);
        }

        /* Enable selection behaviour */
        setSelected(true);

        /* Read styled attributes from XML */
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, StyleableAttrs.attrIds, 0, 0
        );

        try {
            TextStyle textStyle = null;

            // Attribute indexes are positions in StyleableAttrs.attrIds. Index 1 holds the font
            // weight, and 0 is used when it is absent.
            FontWeight fontWeight = ArraysKt.getOrNull(
                    FontWeight.values(),
                    typedArray.getInt(1, 0)
            );

            // The -1 default marks "no preset". A null result is handled below, and then no preset
            // is applied.
            textStyle = ArraysKt.getOrNull(
                    TextStyle.values(),
                    typedArray.getInt(7, -1)
            );

            ColorStateList textColor = typedArray.getColorStateList(8);

            /* Apply text color, text size and font type from style preset */
            if (textStyle != null) {
                // Apply base text color from style
                setTextColor(ContextCompat.getColor(getContext(), textStyle.color));

                // Text size uses sp units
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.size);

                setFontType(textStyle.weight);
            }

            // Apply manual text color if provided
            int fallbackColor = (textStyle != null) ? textStyle.color : R.color.n8sbk_text_color_1;
            // This always replaces the color set from the preset above. An explicit color
            // attribute (index 8) wins, otherwise the preset color is used, otherwise
            // n8sbk_text_color_1.
            setTextColor(textColor == null ? ContextCompat.getColorStateList(context, fallbackColor) : textColor);

            // Apply font weight; the style preset's weight takes precedence
            setFontType(textStyle != null && textStyle.weight != null ? textStyle.weight : fontWeight);

            /* Read gradient attributes */
            boolean isPurple = typedArray.getBoolean(4, false);
            // The gradient flag defaults to the purple flag, so setting only the purple attribute
            // also enables the gradient.
            useGradient = typedArray.getBoolean(5, isPurple);

            /* Apply predefined gradient style (if any) */
            colorStyle = ArraysKt.getOrNull(
                    GradientColor.values(),
                    typedArray.getInt(2, -1)
            );

            /* Load gradient colors when enabled */
            if (useGradient) {
                gradientStartColor = typedArray.getColorStateList(6);
                gradientEndColor = typedArray.getColorStateList(0);
                gradientDirection = ArraysKt.getOrNull(
                        Direction.values(),
                        typedArray.getInt(3, 0)
                );

                // Forced purple gradient mode
                if (isPurple) {
                    // The purple flag overrides any gradient style given at index 2.
                    colorStyle = GradientColor.PURPLE;
                }

                // If gradient style is specified, override colors
                if (colorStyle != null) {
                    // A gradient style replaces the colors read from attributes 6 and 0.
                    this.gradientStartColor = ContextCompat.getColorStateList(context, colorStyle.startColor);
                    this.gradientEndColor = ContextCompat.getColorStateList(context, colorStyle.endColor);
                }

                // An enabled gradient without both colors fails construction instead of drawing
                // plain text.
                if (gradientStartColor == null || gradientEndColor == null) {
                    throw new RuntimeException("startGradientColor or endGradientColor is null");
                }

                applyGradient();
            } else {
                gradientDirection = null;
            }

        } finally {
            // The array is recycled even when the check above throws.
            typedArray.recycle();
        }
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    /**
     * Applies font weight style using predefined typefaces.
     *
     * @param weight FontWeight enum value
     */
    private final void setFontType(@Nullable FontWeight weight) {
    }

    /**
     * Updates the text to apply gradient shading.
     *
     * @param text Text value
     * @param type Buffer type
     */
    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The horizontal gradient's width depends on the text, so it is rebuilt after every
        // change. During the superclass constructor useGradient is still false, so this is skipped
        // then.
        if (useGradient) {
            applyGradient();
        }
    }

    /**
     * Applies a linear gradient shader to the text paint, vertical or along the text width
     * depending on the direction.
     */
    public final void applyGradient() {

        ColorStateList start = gradientStartColor;
        ColorStateList end = gradientEndColor;

        if (start == null || end == null) {
            return;
        }

        // Only the default colors of both lists reach the shader. The start list is also set as
        // the text color, so the paint color matches the first stop.
        setTextColor(start);

        List<Float> coordinates;

        // A vertical gradient spans the text size from top to bottom. A horizontal one spans the
        // measured text width: for text 120px wide it runs from x=0 to x=120, and CLAMP holds the
        // end color past that.
        if (gradientDirection == Direction.TopToBottom) {
            coordinates = CollectionsKt.listOf(0f, 0f, 0f, getTextSize());
        } else {
            coordinates = CollectionsKt.listOf(0f, 0f, getPaint().measureText(getText().toString()), 0f);
        }

        float x0 = coordinates.get(0);
        float y0 = coordinates.get(1);
        float x1 = coordinates.get(2);
        float y1 = coordinates.get(3);

        getPaint().setShader(
                new LinearGradient(
                        x0, y0, x1, y1,
                        new int[]{ start.getDefaultColor(), end.getDefaultColor() },
                        null,
                        Shader.TileMode.CLAMP));
    }
}
