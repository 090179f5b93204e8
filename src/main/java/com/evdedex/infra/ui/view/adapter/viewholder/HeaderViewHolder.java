/*
 * Holds a list header row: it finds the header text view once at construction and sets its text on
 * request, offering nothing to copy and no content description update.
 */
package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.ui.R;

public class HeaderViewHolder extends BaseViewHolder {

    private TextView mHeaderTextView;

    public HeaderViewHolder(View convertView) {
        super(convertView);
        mHeaderTextView = (TextView) convertView.findViewById(R.id.lpui_message_text);
    }

    public void setHeaderText(String headerText) {
        mHeaderTextView.setText(headerText);
    }

    @Override
    public String getTextToCopy() {
        return null;
    }

    @Override
    public void updateContentDescription() {

    }
}
