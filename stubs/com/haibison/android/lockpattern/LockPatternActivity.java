// Stand-in for the lock-pattern library's LockPatternActivity (com.haibison.android:lockpattern is not on Maven Central).
package com.haibison.android.lockpattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A pattern of dots 1..9 on a 3x3 grid. ACTION_COMPARE_PATTERN: the pattern drawn must equal EXTRA_PATTERN; a match
 * gives RESULT_OK, leaving (back) RESULT_CANCELED. ACTION_CREATE_PATTERN: a pattern of at least four dots, drawn and
 * confirmed, comes back in EXTRA_PATTERN with RESULT_OK. The result also goes to EXTRA_RESULT_RECEIVER, if given.
 */
public class LockPatternActivity extends Activity {

    public static final String ACTION_CREATE_PATTERN = "com.haibison.android.lockpattern.CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = "com.haibison.android.lockpattern.COMPARE_PATTERN";
    public static final String EXTRA_PATTERN = "com.haibison.android.lockpattern.PATTERN";
    public static final String EXTRA_RESULT_RECEIVER = "com.haibison.android.lockpattern.RESULT_RECEIVER";
    /**
     * This extra is never read here, so no forgot-pattern button appears, unlike the library,
     * which offers one when it is given.
     */
    public static final String EXTRA_PENDING_INTENT_FORGOT_PATTERN = "com.haibison.android.lockpattern.PENDING_INTENT_FORGOT_PATTERN";
    public static final String EXTRA_LANG_CODE = "com.haibison.android.lockpattern.LANG_CODE";

    private static final int MIN_DOTS = 4;

    private final StringBuilder mDrawn = new StringBuilder();
    private TextView mShown;
    private boolean mCompare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompare = ACTION_COMPARE_PATTERN.equals(getIntent().getAction());
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        mShown = new TextView(this);
        column.addView(mShown);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (int dot = 1; dot <= 9; dot++) {
            Button button = new Button(this);
            button.setText(String.valueOf(dot));
            final char ch = (char) ('0' + dot);
            button.setOnClickListener(v -> onDot(ch));
            grid.addView(button);
        }
        column.addView(grid);
        if (!mCompare) {
            Button confirm = new Button(this);
            confirm.setText(android.R.string.ok);
            confirm.setOnClickListener(v -> confirmCreated());
            column.addView(confirm);
        }
        setContentView(column);
    }

    private void onDot(char dot) {
        if (mDrawn.indexOf(String.valueOf(dot)) >= 0) return;
        mDrawn.append(dot);
        mShown.setText(mDrawn);
        if (mCompare) {
            char[] expected = getIntent().getCharArrayExtra(EXTRA_PATTERN);
            if (expected != null && mDrawn.length() >= expected.length) {
                if (Arrays.equals(expected, mDrawn.toString().toCharArray())) {
                    finishWith(RESULT_OK, null);
                } else {
                    // A wrong pattern only clears the grid here and tries never run out, while the
                    // library ends with RESULT_FAILED once its retry limit is reached.
                    mDrawn.setLength(0);
                    mShown.setText(null);
                }
            }
        }
    }

    private void confirmCreated() {
        // One drawing and OK finish here, while the library makes the new pattern be drawn a
        // second time to confirm it.
        if (mDrawn.length() < MIN_DOTS) return;
        Intent data = new Intent();
        data.putExtra(EXTRA_PATTERN, mDrawn.toString().toCharArray());
        finishWith(RESULT_OK, data);
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, null);
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        ResultReceiver receiver = getIntent().getParcelableExtra(EXTRA_RESULT_RECEIVER);
        if (receiver != null) receiver.send(resultCode, data == null ? null : data.getExtras());
        finish();
    }
}
