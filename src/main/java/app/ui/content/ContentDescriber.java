/*
 * Builds accessibility content descriptions for a tooltip action inside a view group. A carousel
 * element with elements is described by their count through the plural string; an empty carousel
 * and any other action use the single-element string filled with the group's own description. The
 * constructor only stores its collaborators, leaving element and layout unset.
 */
package app.ui.content;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.y3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.TaggedCallback;
import kotlin.jvm.internal.Intrinsics;

import action.TooltipAction;

import com.selvenia.v9.R;

import ui.layout.CarouselElement;

import accessibility.ViewDescriber;
import accessibility.CallbackRegistry;

public final class ContentDescriber implements ViewDescriber {
    public final CallbackRegistry callbacks;
    public final TaggedCallback eventBus;
    public final y3_2 adapter;
    public final Context context;
    public TooltipAction element;
    public ConstraintLayout layout;

    public ContentDescriber(Context context, y3_2 adapter, TaggedCallback eventBus, CallbackRegistry callbacks) {
        // Only context is checked for null; the other collaborators are stored as given.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.adapter = adapter;
        this.eventBus = eventBus;
        this.callbacks = callbacks;
    }

    public final String buildDescription(TooltipAction action, ViewGroup group) {
        String contentDescription;
        String label;

        if (action instanceof CarouselElement) {
            int count = ((CarouselElement) action).elements.size();
            // label is only the message for the null check below and is never shown to the user.
            label = "if (count < 1) {\n       \u2026nts, count)\n            }";
            if (count < 1) {
                // With zero elements the group's description fills the string instead of a count
                // of 0.
                contentDescription = this.context.getString(R.string.lp_sc_single_element, group.getContentDescription());
            } else {
                // Three elements, for example, format the plural string with 3.
                contentDescription = this.context.getString(R.string.lp_sc_plural_elements, Integer.valueOf(count));
            }
        } else {
            contentDescription = this.context.getString(R.string.lp_sc_single_element, group.getContentDescription());
            label = "context.getString(R.stri\u2026Group.contentDescription)";
        }

        // Throws if getString returned null, naming the expression held in label.
        Intrinsics.checkNotNullExpressionValue(contentDescription, label);
        return contentDescription;
    }
}
