/*
 * Routes values from the scheduler's LiveData sources into the fragment's views. onChanged
 * branches on the id fixed at construction. Ids 0, 1 and 3 hand a string to setHeaderText, which
 * branches on the same id to pick the title, date or week-date text view. Id 2 toggles the confirm
 * button, and every other id treats the value as the slot list and hands it to the fragment's list
 * adapter. Views are reached through the fragment's getBinding, so values must only arrive while
 * its view exists.
 */
package evrevo;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.ui.click.AppointmentListAdapter;
import logging.Logger;

/**
 * One observer class serves five LiveData sources; the id passed at construction selects which
 * view the value is written to, so ids must match the order used in EvreVoFragment.
 */
public final class ChangeObserver implements Observer {
    /**
     * Chosen once per instance. Id 3 reaches the default branch of setHeaderText, so any id other
     * than 0 and 1 that gets there writes the week date.
     */
    public final int id;
    public final EvreVoFragment fragment;

    public ChangeObserver(EvreVoFragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.id) {
            case 0:
                setHeaderText((String) t);
                return;
            case 1:
                setHeaderText((String) t);
                return;
            case 2:
                // A null Boolean is ignored and leaves the button's enabled state as it was; true
                // enables the button and false disables it.
                Boolean confirmAppointmentButtonStatus = (Boolean) t;
                if (confirmAppointmentButtonStatus != null) {
                    int index = EvreVoFragment.DEFAULT_INDEX;
                    View buttonConfirm = this.fragment.getBinding().buttonConfirm;
                    buttonConfirm.setEnabled(confirmAppointmentButtonStatus.booleanValue());
                    return;
                }
                return;
            case 3:
                setHeaderText((String) t);
                return;
            default:
                // Ids 4 and above, and negative ids, land here. The unchecked cast assumes a List,
                // and a null list changes nothing.
                List list = (List) t;
                if (list != null) {
                    AppointmentListAdapter appointmentListAdapter = this.fragment.appointmentListAdapter;
                    // The differ diffs the new list against the shown one on its background executor.
                    appointmentListAdapter.differ.submitList(list);
                    RecyclerView.Adapter appointmentListAdapter2 = this.fragment.appointmentListAdapter;
                    // After the submit, every bound row is also asked to rebind from the adapter's
                    // current data.
                    appointmentListAdapter2.notifyDataSetChanged();
                    Logger.info("EvreVoFragment", "Loaded " + list.size() + " appointment slots into the view");
                    return;
                }
                return;
        }
    }

    /**
     * Only ids 0 and 1 have their own branch, and all others fall to the week-date view. The
     * string, null included, goes straight to setText.
     */
    public final void setHeaderText(String str) {
        switch (this.id) {
            case 0:
                int index = EvreVoFragment.DEFAULT_INDEX;
                TextView headerTitle = this.fragment.getBinding().headerTitle;
                headerTitle.setText(str);
                return;
            case 1:
                int index2 = EvreVoFragment.DEFAULT_INDEX;
                TextView headerDate = this.fragment.getBinding().headerDate;
                headerDate.setText(str);
                return;
            default:
                int index3 = EvreVoFragment.DEFAULT_INDEX;
                TextView weekDateView = this.fragment.getBinding().weekDateView;
                weekDateView.setText(str);
                return;
        }
    }
}
