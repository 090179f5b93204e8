/*
 * Lays out quick-reply elements as horizontal rows of buttons inside a scrollable container.
 * setQuickRepliesElement splits the element list into at most three rows of the element's
 * items-per-row count. It builds each button's view through a quick-replies visitor and appends
 * the rows to the child layout with id buttons_row_layout. The visitors get no-op container
 * operations, so they never change the avatar, the timestamp or the container size.
 */
package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.quickreplies;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.uicomponents.list.OnSCActionClickListener;
import com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.QRActionClickListener;
import com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor.QuickRepliesViewBuilderVisitor;
import com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor.ViewBuilderVisitor;
import com.evdedex.messaging.structuredcontent.model.elements.BaseElement;
import com.evdedex.messaging.structuredcontent.model.elements.basic.ButtonElement;
import ui.layout.QuickRepliesElement;

public class QuickRepliesControl extends ScrollView {
    public static final String TAG = "QuickRepliesControl";

    // No-op container operations, needed only to construct the visitors.
    private ViewBuilderVisitor.StructuredContentContainerOperations dummyStructuredContentContainerOperations = new ViewBuilderVisitor.StructuredContentContainerOperations() {

        @Override
        public void onChangeContainerSize(int width) {}

        @Override
        public int getLeftPadding() { return 0;}

        @Override
        public void showAvatar(boolean isShow) {}

        @Override
        public void showTimestamp(boolean isVisible) {}

    };

    public QuickRepliesControl(Context context) {
        super(context);
        init();
    }

    public QuickRepliesControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {}

    /**
     *
     * @param quickRepliesElement The QuickRepliesElement object to show.
     * @param leftPadding The start padding of the rows layout.
     * @param brandId The brand id.
     * @param listener The global interface to listen on button click.
     * @param qrListener The listener for quick reply action clicks.
     */
    public void setQuickRepliesElement(QuickRepliesElement quickRepliesElement, int leftPadding, String brandId, OnSCActionClickListener listener, QRActionClickListener qrListener) {

        setContentDescription(getContext().getResources().getString(R.string.lpmessaging_ui_quick_replies_section));

        // Calculate the number of rows needed.
        int itemsPerRow = quickRepliesElement.getItemsPerRow();
        // Rounds up so that a partial final row still counts: 7 elements at 3 per row give
        // ceil(2.33) = 3 rows, and an empty list gives 0 rows, so no row is added.
        int countRows = (int)Math.ceil((double)quickRepliesElement.getElementList().size() / itemsPerRow);

        int buttonVerticalMargin = (int)getResources().getDimension(R.dimen.lpui_quick_reply_button_vertical_margin);

        final int MAX_NUMBER_OF_ROWS = 3;
        // Caps the rows at three; elements past the cap are not dropped but go into the last row,
        // because that row's size is set to the whole list size below.
        int numberOfRows = Math.min(countRows, MAX_NUMBER_OF_ROWS);

        LPMobileLog.d(TAG, "QuickReplies", "numberOfRows = " + numberOfRows);

        // The rows container must already be a child of this view, since init adds nothing; if it
        // is absent, findViewById returns null and setPadding throws.
        LinearLayout buttonsRowLayout = findViewById(R.id.buttons_row_layout);

        // 1-based position of the next button across all rows, passed to each visitor together
        // with the total element count.
        int currentButton = 1;
        int currentRow = 0;

        // Set the start padding of the rows.
        buttonsRowLayout.setPadding(leftPadding, 0, 0, 0);

        for (int i = 0; i < numberOfRows; ++i) {
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, 0, 0, buttonVerticalMargin);
            layout.setLayoutParams(layoutParams);

            layout.setOrientation(LinearLayout.HORIZONTAL);

            // Calculate current row size. The last row takes all remaining elements.
            int currentRowSize = (currentRow == numberOfRows - 1) ? quickRepliesElement.getElementList().size() : quickRepliesElement.getItemsPerRow();
            ++currentRow;

            LPMobileLog.d(TAG, "QuickReplies", "Adding buttons to row " + currentRow);

            // With 10 elements at 3 per row, three rows are built: rows 0 and 1 hold indices 0 to
            // 5, and the last row starts at index 6 and is ended by the early return below after
            // index 9, giving it four buttons.
            for (int j = 0; j < currentRowSize; ++j) {
                QuickRepliesViewBuilderVisitor elementVisitor = new QuickRepliesViewBuilderVisitor(getContext(), layout, brandId, listener, qrListener, currentButton++, quickRepliesElement.getElementList().size(), dummyStructuredContentContainerOperations);
                // The index i * itemsPerRow + j is in range because every row before the last is
                // full and the last stops at the list's end.
                quickRepliesElement.getElementList().get(i * itemsPerRow + j).accept(elementVisitor);

                // The cast serves only the debug log; a non-button element still has its view
                // added below, and the failure is only logged as a warning.
                try {
                    ButtonElement element = (ButtonElement)quickRepliesElement.getElementList().get(i * itemsPerRow + j);
                    LPMobileLog.d(TAG, "QuickReplies", "Adding button: '" + element.getTitle() + "'");
                } catch (Exception e) {
                    LPMobileLog.w(TAG, "setQuickRepliesElement: element is not ButtonElement. Cannot log");
                }

                layout.addView(elementVisitor.getOutputView());

                // Stop once all elements have been added.
                if (i * itemsPerRow + j + 1 == quickRepliesElement.getElementList().size()) {
                    // The row is added before returning because this return skips the addView at
                    // the end of the outer loop; without it the final row would be lost.
                    buttonsRowLayout.addView(layout);
                    return;
                }
            }

            buttonsRowLayout.addView(layout);
        }

    }

}
