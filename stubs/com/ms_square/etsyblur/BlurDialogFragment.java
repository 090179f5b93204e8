// Stand-in for etsyblur's BlurDialogFragment (com.ms-square:etsyblur, not served): a DialogFragment that dims what is behind it instead of blurring it.
package com.ms_square.etsyblur;

import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class BlurDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
