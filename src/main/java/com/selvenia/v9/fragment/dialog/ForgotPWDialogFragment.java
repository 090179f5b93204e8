/*
 * Shows a full-screen, blurred notice that offers a way to the password-reset screen. A caller may
 * register a BlurDialogInterface through setBlurDialog; it is notified from onDismiss whichever
 * path closes the dialog. A tap on the background, an outside touch or the back key closes the
 * dialog. A tap on the button starts SimpleActivity with the forget-password activity type and
 * then dismisses.
 */
package com.selvenia.v9.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ms_square.etsyblur.BlurDialogFragment;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;

public class ForgotPWDialogFragment extends BlurDialogFragment {
    /**
     * Receives onDismiss after the fragment's own dismissal handling has run.
     */
    public interface BlurDialogInterface {
        void onDismiss();
    }


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btnForgotPW)
    RelativeLayout btnForgotPW;


    private BlurDialogInterface mBlurDialog;


    public static ForgotPWDialogFragment newInstance() {
        ForgotPWDialogFragment frag = new ForgotPWDialogFragment();
        return frag;
    }


    public void setBlurDialog(BlurDialogInterface blurDialog) {
        this.mBlurDialog = blurDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so onCreate is the place for it. The
        // theme gives a window without a title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment finishes its own dismissal before the listener is
        // notified. With no listener set, nothing else happens.
        super.onDismiss(dialog);
        if (mBlurDialog != null)
            mBlurDialog.onDismiss();
    }
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT makes the window fill the screen, so the tappable background below covers
        // the whole display.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = getActivity().getLayoutInflater().inflate(R.layout.view_forgot_pw_notify, null);
        ButterKnife.bind(this, view);

        // A tap on the root view dismisses the dialog. The button has its own click listener, so
        // taps on it go to onClick instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPWDialogFragment.this.dismiss();
            }
        });
        return view;
    }


    @OnClick(R.id.btnForgotPW)
    public void onClick() {
        Intent intent = new Intent(getActivity(), SimpleActivity.class);
        intent.putExtra("activity_type", BaseActivity.ActivityType.FORGET_PASSWORD.getValue());
        // The activity is started before dismiss, while the fragment is still attached.
        // Fragment.startActivity throws when the fragment has no host.
        startActivity(intent);
        this.dismiss();
    }
}
