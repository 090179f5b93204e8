/*
 * A configurable notice dialog with a title and either plain text, link-capable rich text or a
 * custom view, plus up to two buttons. Callers chain the setters on a fresh instance before
 * showing it. onCreateView reads the fields once to fill the layout and wire the buttons, and each
 * button runs the caller's listener and then dismisses. Title, texts, button labels and the
 * cancelable flag are saved to the instance-state bundle and restored in onCreate. Listeners and
 * the custom view live only in fields, so after the fragment is recreated the buttons just dismiss
 * and the default layout is shown.
 */
package com.selvenia.v9.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvenia.v9.R;

public class NotifyDialogFragment extends DialogFragment {
    public static String DIALOG_LOCK_NOTIFY = "DIALOG_LOCK_NOTIFY";

    protected String mTitle;
    protected String mContent;
    /**
     * When non-null it wins over mContent in onCreateView, no matter which setContent overload was
     * called last.
     */
    protected Spannable mSpannable;
    protected String mPositive;
    protected String mNegative;
    /**
     * Controls both outside-touch cancelling and whether the back key is swallowed.
     */
    private boolean mIsCancelable = true;
    private View.OnClickListener mPositiveListener = null;
    private View.OnClickListener mNegativeListener = null;
    /**
     * When set, this view replaces the whole default title and content area.
     */
    protected View mCustomizeView;


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.layDefaultContainer)
    LinearLayout layDefaultContainer;
    @BindView(R.id.layCustomizeContainer)
    LinearLayout layCustomizeContainer;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.btnNagtive)
    Button btnNagtive;


    public static NotifyDialogFragment newInstance() {
        return new NotifyDialogFragment();
    }


    /**
     * These keys are shared by onSaveInstanceState and onCreate and must match between the two.
     */
    private static final String KEY_TITLE = "notify_title";
    private static final String KEY_CONTENT = "notify_content";
    private static final String KEY_SPANNABLE = "notify_spannable";
    private static final String KEY_POSITIVE = "notify_positive";
    private static final String KEY_NEGATIVE = "notify_negative";
    private static final String KEY_CANCELABLE = "notify_cancelable";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mContent = savedInstanceState.getString(KEY_CONTENT);
            CharSequence spannable = savedInstanceState.getCharSequence(KEY_SPANNABLE);
            // The restored CharSequence is wrapped in a SpannableString because the field needs
            // the Spannable type.
            if (spannable != null) mSpannable = new SpannableString(spannable);
            mPositive = savedInstanceState.getString(KEY_POSITIVE);
            mNegative = savedInstanceState.getString(KEY_NEGATIVE);
            // The default of true matches the field's initial value when the key is absent.
            mIsCancelable = savedInstanceState.getBoolean(KEY_CANCELABLE, true);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_CONTENT, mContent);
        outState.putCharSequence(KEY_SPANNABLE, mSpannable);
        outState.putString(KEY_POSITIVE, mPositive);
        outState.putString(KEY_NEGATIVE, mNegative);
        outState.putBoolean(KEY_CANCELABLE, mIsCancelable);
    }


    /**
     * A non-null label is what makes this button visible in onCreateView. A null listener means
     * the click only dismisses.
     */
    public NotifyDialogFragment setPositiveButton(String positive, View.OnClickListener listener) {
        mPositive = positive;
        mPositiveListener = listener;
        return this;
    }


    /**
     * Works like setPositiveButton for the second button. The label also decides whether the
     * spacer shows.
     */
    public NotifyDialogFragment setNagtiveButton(String negative, View.OnClickListener listener) {
        mNegative = negative;
        mNegativeListener = listener;
        return this;
    }


    public NotifyDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }


    public NotifyDialogFragment setContent(String content) {
        mContent = content;
        return this;
    }


    public NotifyDialogFragment setContent(Spannable spannable) {
        mSpannable = spannable;
        return this;
    }


    /**
     * The view is kept only in a field, so it is lost if the fragment is recreated. It must also
     * have no parent when the dialog is built.
     */
    public NotifyDialogFragment setContentView(View content) {
        mCustomizeView = content;
        return this;
    }


    public NotifyDialogFragment setDialogCancelable(boolean cancelable) {
        mIsCancelable = cancelable;
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When mIsCancelable is false, outside taps are ignored here and the key listener below
        // swallows back. The dialog can then close only through its buttons or through code.
        this.getDialog().setCanceledOnTouchOutside(mIsCancelable);
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key. For example, with mIsCancelable false a BACK
                // press returns true and the dialog stays open. Any other key, or any key when the
                // dialog is cancelable, returns false and gets default handling.
                if (keyCode== KeyEvent.KEYCODE_BACK && !mIsCancelable)
                    return true;
                else
                    return false;
            }
        });

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_notify_dialog, null, false);
        ButterKnife.bind(this, v);

        // On the custom-view path the default container is hidden and the title and content texts
        // are never set.
        if (mCustomizeView != null) {
            layCustomizeContainer.addView(mCustomizeView);
            layDefaultContainer.setVisibility(View.GONE);
            layCustomizeContainer.setVisibility(View.VISIBLE);
        } else {
            layDefaultContainer.setVisibility(View.VISIBLE);
            layCustomizeContainer.setVisibility(View.GONE);

            txtTitle.setText(mTitle);
            if (mSpannable != null) {
                txtContent.setText(mSpannable);
                MovementMethod m = txtContent.getMovementMethod();
                // LinkMovementMethod is installed only when none is set yet and the TextView
                // allows link clicks. Without it, clickable spans in the text would not respond to
                // taps.
                if ((m == null || !(m instanceof LinkMovementMethod))) {
                    if (txtContent.getLinksClickable()) {
                        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            } else {
                txtContent.setText(mContent);
            }
        }

        // Labels are set even when null. The text visibility calls below decide which buttons
        // appear.
        btnPositive.setText(mPositive);
        btnNagtive.setText(mNegative);

        // The spacer shows only when both labels exist. For example, a positive "OK" with a null
        // negative label shows one button and no gap. Nothing here hides a button, so buttons
        // without a label keep the layout's visibility.
        if (mPositive != null && mNegative != null) space.setVisibility(View.VISIBLE);
        if (mPositive != null) btnPositive.setVisibility(View.VISIBLE);
        if (mNegative != null) btnNagtive.setVisibility(View.VISIBLE);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismissal. dismissAllowingStateLoss avoids an
                // exception when the tap comes after the host has saved its state.
                if (mPositiveListener != null) mPositiveListener.onClick(v);
                NotifyDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        btnNagtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) mNegativeListener.onClick(v);
                NotifyDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
