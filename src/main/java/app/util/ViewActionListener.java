/*
 * Callback interface that receives an int action type and the View it concerns.
 */
package app.util;

import android.view.View;

public interface ViewActionListener
{
    void onViewAction(int actionType, View viewHolder);
}
