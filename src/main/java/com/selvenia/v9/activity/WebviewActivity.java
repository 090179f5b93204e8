/*
 * Hosts one WebviewFragment in the layContent container, set up from the launching Intent's
 * extras, and adds a toolbar switch for three slot-game frame types. The flag mIsTranslateVisiable
 * is shared by the menu-click listener and onCreateOptionsMenu. A click updates the flag, passes
 * it to the fragment, then calls invalidateOptionsMenu so the menu is rebuilt with the opposite
 * switch item showing. Back presses go to the fragment, and tapping the logo starts HomeActivity
 * in a fresh task.
 */
package com.selvenia.v9.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.fragment.WebviewFragment;

import retrofit2.Call;

public class WebviewActivity extends BaseActivity {
    /**
     * Whether the banking panel is currently shown. It starts false, so the first menu built for a
     * slot game offers the Open item.
     */
    private boolean mIsTranslateVisiable = false;

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layContent);
            // Any other menu id leaves the flag unchanged, but the current value is still passed
            // to the fragment and the menu is still rebuilt below.
            switch (item.getItemId()) {
                case R.id.actionClose:
                    mIsTranslateVisiable = false;
                    break;
                case R.id.actionOpen:
                    mIsTranslateVisiable = true;
                    break;
            }

            // Only a WebviewFragment in the container receives the new state; any other fragment
            // there is ignored.
            if (fragment != null && fragment instanceof WebviewFragment) {
                ((WebviewFragment) fragment).setBankingVisiable(mIsTranslateVisiable);
            }

            // Makes onCreateOptionsMenu run again so the visible item matches the new flag.
            invalidateOptionsMenu();
            return false;
        }
    };

    /**
     * True only for the WEB_GAME_MGS, WEB_GAME_AGILESLOT and WEB_GAME_HABANERO frame types. It is
     * set in onCreate before the options menu is first built, and it alone decides whether the
     * switch menu is inflated.
     */
    private boolean mIsSlot = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layContent);

        // A missing TYPE extra reads as 0, so it marks a slot game only if one of these three
        // types has the value 0.
        if (getIntent().getIntExtra("TYPE", 0) == WebviewFragment.FrameInType.WEB_GAME_MGS.getValue() ||
                getIntent().getIntExtra("TYPE", 0) == WebviewFragment.FrameInType.WEB_GAME_AGILESLOT.getValue() ||
                getIntent().getIntExtra("TYPE", 0) == WebviewFragment.FrameInType.WEB_GAME_HABANERO.getValue()) {
            mIsSlot = true;
        }
        // After re-creation the fragment manager restores the existing fragment into layContent,
        // so a new one is added only when the container is empty, which avoids a second copy.
        if (fragment == null) {
            // A Menu_Index extra takes precedence. The frame type is fixed to
            // WEB_STATEMENT_URL_FROM_SBK, the index string is passed as the content, and TYPE and
            // KEY_CONTENT are ignored.
            if (getIntent().getStringExtra("Menu_Index") != null) {
                // ROTATION defaults to portrait and IS_SHOW_TOOLBAR to true when these extras are
                // absent.
                WebviewFragment webviewFragment = WebviewFragment.newInstance(WebviewFragment.FrameInType.WEB_STATEMENT_URL_FROM_SBK.getValue(), getIntent().getStringExtra("Menu_Index"),
                        getIntent().getIntExtra("ROTATION", WebviewFragment.ScreenOrientation.PORTRAIT.getValue()), getIntent().getBooleanExtra("IS_SHOW_TOOLBAR", true));
                FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                // The tag must stay "WebviewFragment" because onBackPressed looks the fragment up
                // by it.
                tran.replace(R.id.layContent, webviewFragment, "WebviewFragment");
                tran.commit();
            } else {
                WebviewFragment webviewFragment = WebviewFragment.newInstance(getIntent().getIntExtra("TYPE", 0), getIntent().getStringExtra("KEY_CONTENT"),
                        getIntent().getIntExtra("ROTATION", WebviewFragment.ScreenOrientation.PORTRAIT.getValue()), getIntent().getBooleanExtra("IS_SHOW_TOOLBAR", true));
                FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                tran.replace(R.id.layContent, webviewFragment, "WebviewFragment");
                tran.commit();
            }
        }

        mBinding.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebviewActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK discards the current task's back stack, including this
                // activity, so Back from home does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });

        mBinding.toolbar.setOnMenuItemClickListener(onMenuItemClick);

    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Both creation paths use this tag, and the cast assumes the tagged fragment is a
        // WebviewFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("WebviewFragment");
        // When a fragment is found, the default back handling is skipped, so leaving this screen
        // is up to the fragment's own onBackPressed.
        if (fragment != null) {
            ((WebviewFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onSuccess(Call call, JsonObject response) {
        super.onSuccess(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onFailed(Call call, String code, String msg) {
        super.onFailed(call, code, msg);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Non-slot pages inflate nothing, so the toolbar shows no items; returning true still lets
        // the empty menu be displayed.
        if (mIsSlot) {
            getMenuInflater().inflate(R.menu.menu_banking_switch, menu);
            // Exactly one of the two items is visible: Close while the panel is shown, Open while
            // it is hidden.
            if (mIsTranslateVisiable) {
                menu.findItem(R.id.actionClose).setVisible(true);
                menu.findItem(R.id.actionOpen).setVisible(false);
            } else {
                menu.findItem(R.id.actionClose).setVisible(false);
                menu.findItem(R.id.actionOpen).setVisible(true);
            }
        }
        return true;
    }


}
