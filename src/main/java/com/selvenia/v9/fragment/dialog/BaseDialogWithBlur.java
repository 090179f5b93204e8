/*
 * A non-cancelable dialog built from the same shared dialog layout, but on a BlurDialogFragment
 * base from the etsyblur library and without a close icon. The setters store a title, a subtitle,
 * a content view, a background resource and a title-visibility flag. onCreateDialog applies them
 * once, when it inflates and binds the layout, so they must be set before the dialog is shown.
 * onCreateView only configures the window and returns null, so the AlertDialog's view is what
 * appears.
 */
package com.selvenia.v9.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ms_square.etsyblur.BlurDialogFragment;
import com.selvenia.v9.R;

public class BaseDialogWithBlur extends BlurDialogFragment {
    public enum TitleType { Green, Red, Yellow }


    private String mTitle;
    private String mSubTitle;
    private View mContntView;
    /**
     * Mapped to VISIBLE or GONE on the title bar in onCreateDialog. It defaults to showing the
     * title.
     */
    private boolean mIsTitleShow = true;
    /**
     * -1 means the content area keeps the layout's own background.
     */
    private int mDialogBackgroundResource = -1;


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    @BindView(R.id.layTitle)
    RelativeLayout layTitle;
    @BindView(R.id.layContentView)
    RelativeLayout layContentView;


    public static BaseDialogWithBlur newInstance() {
        return new BaseDialogWithBlur();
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


    public void enableTitle(boolean enable) {
        this.mIsTitleShow = enable;
    }


    public void setTitle(String title) {
        this.mTitle = title;
    }


    public void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }


    public void setContentView(View view) {
        this.mContntView = view;
    }


    public void setDialogBackgroundResource(int id) {
        this.mDialogBackgroundResource = id;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);
        // Outside taps and the back key are both disabled, and this class binds no close control.
        // Dismissal is therefore left to code that holds the fragment.
        this.getDialog().setCancelable(false);
        return null;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because it becomes the AlertDialog's view rather
        // than a child of a container.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_customize_dialog, null, false);
        ButterKnife.bind(this, v);

        if (mContntView != null) {
            // The supplied view must not already have a parent, or addView throws.
            layContentView.addView(mContntView);
        }

        txtTitle.setText(mTitle);
        txtSubTitle.setText(mSubTitle);

        // For example, enableTitle(false) hides the whole title bar, subtitle included, while the
        // texts are still set on the hidden views.
        if (mIsTitleShow) {
            layTitle.setVisibility(View.VISIBLE);
        } else {
            layTitle.setVisibility(View.GONE);
        }

        if (mDialogBackgroundResource != -1)
            layContentView.setBackgroundResource(mDialogBackgroundResource);

        return new AlertDialog.Builder(getActivity()).setView(v).create();
    }
}
