package app.matchdetails.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.cardview.widget.CardView;

/**
 * Rounds only the top or only the bottom corners of a lineup card (a CardView rounds all four or none): the card
 * is clipped to a rounded rectangle that runs past its other edge by the radius, so the corners there stay square.
 * An outline has one radius, so of the left and right radii the larger is used.
 */
final class CardCorners {

    private CardCorners() {
    }

    static void roundTopCorners(CardView card, int leftRadius, int rightRadius) {
        clip(card, Math.max(leftRadius, rightRadius), true);
    }

    static void roundBottomCorners(CardView card, int leftRadius, int rightRadius) {
        clip(card, Math.max(leftRadius, rightRadius), false);
    }

    /** All four corners alike again (0 gives a square card). */
    static void setCornerRadius(CardView card, int radius) {
        card.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        card.setClipToOutline(false);
        card.setRadius(radius);
    }

    private static void clip(CardView card, int radius, boolean top) {
        card.setRadius(0f);
        card.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                if (top) {
                    outline.setRoundRect(0, 0, width, height + radius, radius);
                } else {
                    outline.setRoundRect(0, -radius, width, height, radius);
                }
            }
        });
        card.setClipToOutline(true);
    }
}
