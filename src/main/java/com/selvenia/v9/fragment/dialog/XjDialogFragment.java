/*
 * Shows a dialog with a title, a body text, an OK button and a checkbox. The caller sets the
 * title, body and product key through chained setters before the dialog is shown, and the bundle
 * carries these three values across recreation. The view is built once in onCreateView from those
 * values. OK runs the optional listener and then dismisses the dialog. Each checkbox toggle writes
 * a disabled flag for the current product key straight to PreferencesManager.
 */
package com.selvenia.v9.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvenia.v9.R;
import com.selvenia.v9.view.spotlight.PreferencesManager;

public class XjDialogFragment extends DialogFragment {

    /**
     * ButterKnife fills these four views inside onCreateView, so they are null before that call.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.btnOK)
    Button btnOk;
    @BindView(R.id.cbNoShow)
    CheckBox cbNoShow;

    /**
     * Tapping OK calls this first if it is set; null just dismisses. It is not written to the
     * bundle, so a recreated dialog has no listener unless one is set again.
     */
    private View.OnClickListener okListener = null;

    protected String mTitle;
    protected String mContent;
    /**
     * Key for the stored disabled flag. It is restored with an empty-string default, so it is
     * never null after recreation unless a caller passes null.
     */
    protected String product = "";

    public static XjDialogFragment newInstance() {
        return new XjDialogFragment();
    }

    /**
     * These keys must be the same in onCreate and onSaveInstanceState, or the saved values are
     * lost on recreation.
     */
    private static final String KEY_TITLE = "xj_title";
    private static final String KEY_CONTENT = "xj_content";
    private static final String KEY_PRODUCT = "xj_product";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle exists only when the fragment is recreated. On first creation the fields keep
        // whatever the setters stored before show.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mContent = savedInstanceState.getString(KEY_CONTENT);
            product = savedInstanceState.getString(KEY_PRODUCT, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_CONTENT, mContent);
        outState.putString(KEY_PRODUCT, product);
    }

    /**
     * The setters only store values. onCreateView reads them once, so a call made after the view
     * exists does not change the visible text.
     */
    public XjDialogFragment setProduct(String pd) {
        product = pd;
        return this;
    }

    public XjDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public XjDialogFragment setContent(String content) {
        mContent = content;
        return this;
    }

    public void setOkListener(View.OnClickListener listener) {
        okListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog window is set up before its content view is returned: a drawable background,
        // no title bar, and cancel on touch outside.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        // Inflated without a parent, and the fragment returns the view as the dialog's content.
        // Binding must come before the setText calls below, which use the bound fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_xj_dialog, null, false);
        ButterKnife.bind(this, view);

        txtTitle.setText(mTitle);
        txtContent.setText(mContent);
        // The listener runs before dismissal. dismissAllowingStateLoss still closes the dialog
        // when the host state has already been saved.
        btnOk.setOnClickListener(v -> {
            if (okListener != null)
                okListener.onClick(v);

            dismissAllowingStateLoss();
        });

        // Checked means disabled is stored as true, so the stored flag follows the
        // checkbox; it is keyed by product, which defaults to an empty string.
        cbNoShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A new manager is created on every toggle. Unchecking writes false, so re-enabling
            // takes effect at once.
            PreferencesManager preferenceManager = new PreferencesManager(getActivity());
            preferenceManager.setXJDialogDisabled(product, isChecked);
        });

        return view;
    }

    /**
     * Only delegates to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
