/*
 * Shows a loading-progress layout in a dialog with a transparent window and no title. The dialog
 * cannot be cancelled by the user.
 */
package com.selvenia.v9.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.selvenia.v9.R;

public class ProgressDialogFragment extends DialogFragment {


    public static ProgressDialogFragment newInstance(String title) {
        return new ProgressDialogFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading_progress, null, false);
        ButterKnife.bind(this, v);
        // setCancelable(false) blocks both the back key and outside taps, so the code that shows
        // this dialog must dismiss it when the work ends.
        setCancelable(false);
        return v;
    }
}
