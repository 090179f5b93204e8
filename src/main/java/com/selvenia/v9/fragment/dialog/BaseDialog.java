/*
 * A non-cancelable dialog fragment built from a shared layout with a title bar, a subtitle, an
 * optional close icon and a slot for a caller-supplied content view. The setters only store values
 * in fields. onCreateDialog reads those fields once, when it inflates and binds the layout, so
 * callers must set everything before the dialog is shown; later setter calls do not change a
 * dialog that is already built. onCreateView only adjusts the dialog window and returns null. A
 * tap on the close icon dismisses the dialog.
 */
package com.selvenia.v9.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvenia.v9.R;

public class BaseDialog extends DialogFragment {
    public enum TitleType { Green, Red, Yellow }


    private String mTitle;
    private String mSubTitle;
    private View mContntView;
    /**
     * Holds an Android View visibility constant that is passed straight to setVisibility. The
     * default GONE hides the close icon unless closeIconVisiable changes it.
     */
    private int mCloseVisible = View.GONE;
    private int mTitleLayoutVisible = View.VISIBLE;
    /**
     * -1 marks "no background". Any other value is applied as a resource id to the content area in
     * onCreateDialog.
     */
    private int mBGResource = -1;


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    @BindView(R.id.layTitle)
    RelativeLayout layTitle;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.layContentView)
    RelativeLayout layContentView;


    public static BaseDialog newInstance() {
        return new BaseDialog();
    }


    public void setTitleType(TitleType type) {
        switch (type) {
            case Red:
                break;
            case Green:
                break;
            case Yellow:
                break;
        }
    }


    public void setTitle(String title) {
        this.mTitle = title;
    }


    public void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }


    public void setBGResource(int id) {
        this.mBGResource = id;
    }


    /**
     * The view is added to layContentView in onCreateDialog, so it must not have a parent at that
     * point. Android throws when addView gets a view that is already attached elsewhere.
     */
    public void setContentView(View view) {
        this.mContntView = view;
    }


    public void closeIconVisiable(int visiable) {
        this.mCloseVisible = visiable;
    }


    public void titleLayoutVisiable(int visiable) {
        this.mTitleLayoutVisible = visiable;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds the dialog before calling onCreateView, so getDialog() here
        // returns the AlertDialog from onCreateDialog. The transparent window background lets the
        // layout's own shape show.
        this.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);
        // With both calls set to false, neither an outside tap nor the back key closes the dialog.
        // It closes only through the close icon, when that icon is visible, or through code.
        this.getDialog().setCancelable(false);
        // Returning null keeps the view set on the AlertDialog as the dialog's content.
        return null;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because it is handed to AlertDialog.Builder rather
        // than attached to a container.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_customize_dialog, null, false);
        // Binding fills the @BindView fields and wires the close-icon click to onClick. Every view
        // access below depends on it.
        ButterKnife.bind(this, v);

        if (mContntView != null) {
            layContentView.addView(mContntView);
        }

        imgClose.setVisibility(mCloseVisible);
        layTitle.setVisibility(mTitleLayoutVisible);

        if (mBGResource != -1)
            layContentView.setBackgroundResource(mBGResource);

        txtTitle.setText(mTitle);
        txtSubTitle.setText(mSubTitle);

        return new AlertDialog.Builder(getActivity()).setView(v).create();
    }


    @OnClick(R.id.imgClose)
    public void onClick() {
        // dismissAllowingStateLoss avoids an exception when the click arrives after the host has
        // saved its state.
        this.dismissAllowingStateLoss();
    }
}
