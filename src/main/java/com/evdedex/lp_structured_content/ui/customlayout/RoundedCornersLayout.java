package com.evdedex.lp_structured_content.ui.customlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import uistyle.AppConfig;

/**
 * LinearLayout that clips children to a rounded rectangle and can draw a border; a hidden side is
 * pushed outward so its corners and edge fall off-screen.
 */
public class RoundedCornersLayout extends LinearLayout{

    public final float displayDensity;
    public int saveCount;
    public final Paint borderPaint = new Paint();
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public boolean isBottomVisible;
    public boolean isLeftVisible;
    public boolean isRightVisible;
    public float halfBorderWidth;

    public boolean isTopVisible;
    public float topLeftRadius;
    public float topRightRadius;
    public Path clipPath = new Path();
    public Path borderPath = new Path();
    public final RectF viewBounds = new RectF(0, 0, 0, 0);
    public final RectF borderBounds = new RectF(0, 0, 0, 0);
    public boolean hasBorder = false;
    public int borderColor = Color.parseColor("#000000");

    /**
     * How far a hidden side is pushed past the view edge; grows to at least the largest radius so
     * no curve shows on a hidden side.
     */
    public float outsetAmount = 50;

    /**
     * constructor
     * @param context context
     * @param attrs attrs
     */
    public RoundedCornersLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Density is cached once here because setCornerRadii divides by it on every call.
        displayDensity = getResources().getDisplayMetrics().density;
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
    }

    /**
     * create rounded path
     * @param rect container
     * @param topLeftRadius topLeftRadius
     * @param topRightRadius topRightRadius
     * @param bottomRightRadius bottomRightRadius
     * @param bottomLeftRadius bottomLeftRadius
     * @return the rounded path
     */
    public static Path createRoundedRectPath(RectF rect, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        Path path = new Path();

        // Each corner uses half its radius: a radius of 20 starts the curve 10 units from the
        // corner, with the corner point as the quadratic control point.
        path.moveTo(rect.left + topLeftRadius / 2, rect.top);
        path.lineTo(rect.right - topRightRadius / 2, rect.top);
        path.quadTo(rect.right, rect.top, rect.right, rect.top + topRightRadius / 2);
        path.lineTo(rect.right, rect.bottom - bottomRightRadius / 2);
        path.quadTo(rect.right, rect.bottom, rect.right - bottomRightRadius / 2, rect.bottom);
        path.lineTo(rect.left + bottomLeftRadius / 2, rect.bottom);
        path.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - bottomLeftRadius / 2);
        path.lineTo(rect.left, rect.top + topLeftRadius / 2);
        path.quadTo(rect.left, rect.top, rect.left + topLeftRadius / 2, rect.top);
        path.close();
        return path;
    }

    // Generates the Path object for the border based on the current state and properties of the layout
    public final void updateBorderPath() {
        // A hidden side is pushed out by outsetAmount, so its rounded corners land outside the
        // view and that edge is not stroked visibly.
        borderBounds.bottom = isBottomVisible ? viewBounds.bottom : viewBounds.bottom + outsetAmount;
        borderBounds.left = isLeftVisible ? viewBounds.left : viewBounds.left - outsetAmount;
        borderBounds.top = isTopVisible ? viewBounds.top : viewBounds.top - outsetAmount;
        borderBounds.right = isRightVisible ? viewBounds.right : viewBounds.right + outsetAmount;

        borderPath.reset();
        // Each stored radius is passed in its own corner slot.
        borderPath = createRoundedRectPath(borderBounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        borderPath.close();
    }

    // Sets the rounded corner radii for the layout's clipping path
    public final void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Dividing by density over 2.2 scales the radius: at density 2.2 the converted value is
        // kept as is, and at density 4.4 it is halved.
        final float weakValue = displayDensity / 2.2f;
        this.topLeftRadius = AppConfig.convertDimension( topLeft ) / weakValue;
        this.topRightRadius = AppConfig.convertDimension( topRight ) / weakValue;
        this.bottomRightRadius = AppConfig.convertDimension( bottomRight ) / weakValue;
        this.bottomLeftRadius = AppConfig.convertDimension( bottomLeft ) / weakValue;

        float maxRadius = Math.max(this.topLeftRadius, Math.max(this.topRightRadius, Math.max(this.bottomRightRadius, this.bottomLeftRadius)));

        // The outset only grows, never shrinks, so a hidden side stays past even the largest
        // corner curve.
        if(maxRadius > outsetAmount) {
            outsetAmount = maxRadius;
        }
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    // Overrides the method to draw the custom rounded corners with a dynamic clip path.
    public final void dispatchDraw(Canvas canvas) {
        // Save the current canvas state before clipping
        saveCount = canvas.save();
        // Set the clip path to the rounded path defined by createRoundedRectPath
        canvas.clipPath(clipPath);
        // Draw the contents of the layout using the clip path
        super.dispatchDraw(canvas);
        // Restore the canvas state
        canvas.restoreToCount(saveCount);
        // Draw additional elements (e.g., borders) after restoring the canvas
        if(hasBorder) {
            // The border is drawn after restore so the stroke is not cut by the clip path and
            // overlaps the children.
            canvas.drawPath(borderPath, borderPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        // Adjust the bounds for the border and clipping based on the new dimensions.
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Visible sides are inset by half the stroke width so the whole stroke stays inside the
        // view; hidden sides move out by outsetAmount.
        viewBounds.bottom = isBottomVisible ? h - halfBorderWidth : h + outsetAmount;
        viewBounds.left = isLeftVisible ? 0 + halfBorderWidth : -outsetAmount;
        viewBounds.top = isTopVisible ? 0 + halfBorderWidth : -outsetAmount;
        viewBounds.right = isRightVisible ? w - halfBorderWidth : w + outsetAmount;

        // Recreate the clipping path using the new dimensions and corner radii
        clipPath.reset();
        // Same radius order as the border path, so the clip and border corners match.
        clipPath = createRoundedRectPath(viewBounds, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        clipPath.close();
        // Update the border path after changing the clipping path
        updateBorderPath();
    }

    /**
     * the border color
     * @param color the color
     */
    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * set border width
     * @param width width
     */
    public void setBorderWidth(float width) {
        // A width of zero or less turns the border off but still updates the stroke settings.
        hasBorder = width > 0;
        halfBorderWidth = width / 2;
        borderPaint.setStrokeWidth(width);
        // The border path is rebuilt from the current viewBounds; halfBorderWidth only reaches
        // viewBounds on the next size change.
        updateBorderPath();
        invalidate();
    }

}
