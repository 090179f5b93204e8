package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.uicomponents.list.OnSCActionClickListener;
import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;
import com.evdedex.messaging.structuredcontent.model.elements.basic.ElementStyle;
import visitor.ElementVisitor;

import java.util.List;

import org.json.JSONArray;

/**
 * Shared helpers for visitors that build views from structured content elements: accessibility
 * text, click wiring, text styling and unit conversion.
 */
public abstract class BaseViewBuilderVisitor implements ElementVisitor {

    protected Context mContext;

    protected String mBrandId;

    protected ViewBuilderVisitor.StructuredContentContainerOperations mStructuredContentContainerOperations;

    protected OnSCActionClickListener mGlobalListener;

    // Used for content description in accessibility mode.
    protected StringBuilder mContentDescriptionStringBuilder;

    public BaseViewBuilderVisitor(Context context, String brandId, OnSCActionClickListener globalListener,
                                  ViewBuilderVisitor.StructuredContentContainerOperations
                                          structuredContentContainerOperations) {
        this.mContext = context;
        this.mGlobalListener = globalListener;
        this.mBrandId = brandId;
        this.mStructuredContentContainerOperations = structuredContentContainerOperations;
        mContentDescriptionStringBuilder = new StringBuilder();
        // Null container operations are rejected at construction, so subclasses can call them
        // without checks.
        if (structuredContentContainerOperations == null) {
            throw new IllegalArgumentException("StructuredContentContainerOperations cannot be null");
        }
        this.mStructuredContentContainerOperations = structuredContentContainerOperations;
    }


    /**
     * Build the view content description using a brief description of the structured content. This is used for accessibility purposes.
     * @param elementView The view represents the element type.
     * @param description The description to add to the string.
     * @param actionText The action text to add to the string.
     * @return The accumulated content description of all elements built so far.
     */
    protected String createElementContentDescription(View elementView, String description, String actionText) {

        // We append commas in between, so the text will be read with a slight delay in between the different elements.
        String controlTitle = description + ", " + (actionText == null ? "" : actionText) + ", ";
        // For example, description "Yes" with no action text gives "Yes, , ".
        elementView.setContentDescription(controlTitle);
        // Each view gets only its own part, while the builder keeps growing for every element this
        // visitor builds. The returned string therefore covers all of them in order.
        mContentDescriptionStringBuilder.append(controlTitle);

        return mContentDescriptionStringBuilder.toString();

    }

    /**
     * A helper method that adds on click listener to the view if needed.
     * @param actionableElement The element that implements the ActionableElement interface.
     * @param elementView The on click listener will be added to this view if actionableElement contains actions.
     */
    protected void setElementClickListener(ActionableElement actionableElement, View elementView) {

        List<BaseAction> actions = actionableElement.getActions();

        // If the actionable element has actions.
        if (actions != null) {
            // A null action list leaves the view without a click listener. An empty list still
            // makes it clickable, and a click then only reports metadata.
            elementView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activateActions(actions, actionableElement);
                }
            });
        }

    }


    protected void activateActions(List<BaseAction> actions, ActionableElement element) {
        // Metadata goes to the global listener before any action runs. With no metadata, only the
        // actions run, in list order.
        JSONArray metadata = element.getMetadata();
        // If there are metadata information.
        if (metadata != null) {
            mGlobalListener.onClick(metadata);
        }

        for (BaseAction action: actions) {
            action.getOnClickListener(mContext, mBrandId).onClick();
        }
    }

    /**
     *
     * @param context The context used to get the display metrics.
     * @param dp The value in dips.
     * @return the converted value in pixels
     */
    protected int convertDip2Pixels(Context context, int dp) {

        // The cast truncates: 3dp at density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());

    }

    /**
     * Set the element styling such as color and size.
     * @param textView The view element that holds the text.
     * @param elementStyle The style of the element
     */
    protected void setStyle(TextView textView, ElementStyle elementStyle) {

        // Without a text color, the view keeps the color it already has.
        if (elementStyle.getTextColor() != null) {
            textView.setTextColor(elementStyle.getTextColor());
        }

        int typefaceStyle;
        if (elementStyle.isBold() && elementStyle.isItalic()) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else if (elementStyle.isBold()) {
            typefaceStyle = Typeface.BOLD;
        } else if (elementStyle.isItalic()) {
            typefaceStyle = Typeface.ITALIC;
        } else {
            typefaceStyle = Typeface.NORMAL;
        }

        // Passing the current typeface changes only the style and keeps the font family.
        textView.setTypeface(textView.getTypeface(), typefaceStyle);

        // Small uses the regular size, medium the large size and large the xlarge size. Regular is
        // also the fallback.
        int textSize = R.dimen.regular_text_size;
        switch (elementStyle.getSize()) {
            case small:
                textSize = R.dimen.regular_text_size;
                break;

            case medium:
                textSize = R.dimen.large_text_size;
                break;

            case large:
                textSize = R.dimen.xlarge_text_size;
                break;

        }

        // getDimension already returns pixels, so the unit is PX to avoid scaling the value twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(textSize));

    }

}
