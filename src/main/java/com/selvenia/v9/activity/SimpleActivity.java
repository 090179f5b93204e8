/*
 * Hosts a single screen in one activity, picked by the integer activity-type extra on the
 * launching intent. On first creation, onCreate builds the matching fragment from further intent
 * extras and adjusts the toolbar. When the fragment manager already holds a restored fragment in
 * layContent, onCreate only reapplies the toolbar settings. The options menu also depends on the
 * type, and the contact-dialing flow keeps its pending call intent in myIntentDial, which is saved
 * in the instance state so the CALL_PHONE permission callback can still start it after the
 * activity is recreated.
 */
package com.selvenia.v9.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.TransactionAdapter;
import com.selvenia.v9.fragment.ForbiddenFragment;
import com.selvenia.v9.fragment.MaintenanceFragment;
import com.selvenia.v9.fragment.account.MyAccountFragment;
import com.selvenia.v9.fragment.account.ProfileBankBindingFragment;
import com.selvenia.v9.fragment.account.ProfileBindedAccountsFragment;
import com.selvenia.v9.fragment.account.SettingFragment;
import com.selvenia.v9.fragment.account.StaticPageFragment;
import com.selvenia.v9.fragment.dialog.BaseDialogWithBlur;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.fragment.lobby.AnnouncementFragment;
import com.selvenia.v9.fragment.lobby.ContactUsFragment;
import com.selvenia.v9.fragment.lobby.GameLobbyFragment;
import com.selvenia.v9.fragment.lobby.PendingFragment;
import com.selvenia.v9.fragment.lobby.PreviewFragment;
import com.selvenia.v9.fragment.lobby.PromoteFragment;
import com.selvenia.v9.fragment.login.ForceChangePasswordFragment;
import com.selvenia.v9.fragment.login.ForgetPasswordFragment;
import com.selvenia.v9.fragment.login.LoginFragment;
import com.selvenia.v9.fragment.promotion.PromotionDetailFragment;
import com.selvenia.v9.fragment.register.QuickSignUpFragmentStep1;
import com.selvenia.v9.fragment.statement.BettingDetailFragment;
import com.selvenia.v9.fragment.statement.StatementFragment;
import com.selvenia.v9.fragment.statement.TransactionDetailFragment;
import com.selvenia.v9.model.HeroSettingObject;
import com.selvenia.v9.model.IStatementObject;
import com.selvenia.v9.model.RegisterObject;
import com.selvenia.v9.model.WholeSiteMaintenanceObject;
import com.selvenia.v9.view.DialogQucikSignUp;

import retrofit2.Call;

public class SimpleActivity extends BaseActivity {


    /**
     * Maps statement kinds to the integer codes passed through intents; BANKING is 0 and BETTING
     * is 1.
     */
    public enum StatementType {
        BANKING(0),
        BETTING(1);

        private int value = 0;
        StatementType(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Overloads the built-in valueOf(String) with an integer lookup that scans every constant;
         * any unmatched code falls back to BETTING, so valueOf(7) returns BETTING rather than
         * throwing.
         */
        public static StatementType valueOf(int i) {
            for (StatementType type : StatementType.values()) {
                if (type.getValue() == i) return type;
            }
            return BETTING;
        }
    }

    /**
     * Intent extra keys read in onCreate; the three statement keys are passed as plain ints to
     * StatementFragment.newInstance, and each defaults to 0 when absent.
     */
    public static final String KEY_ACTIVITY_TYPE = "activity_type";
    public static final String KEY_STATEMENT_TYPE = "statement_type";
    public static final String KEY_STATEMENT_BANKING_TYPE = "statement_banking_type";
    public static final String KEY_STATEMENT_DATE_RANGE_TYPE = "statement_date_type";
    public static final String KEY_IS_FROM_FLOATING = "is_from_floating";

    /**
     * Assigned only when the game lobby fragment is created fresh in onCreate, not in the restore
     * branch; onRestart reads it to refresh the lobby.
     */
    private Fragment mTmpFragment;

    private boolean mIsFromFloaitng = false;

    private RegisterObject mRegisterObject = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRegisterObject != null) {
            mRegisterObject = null;
        }
    }

    public RegisterObject getRegisterObject() {
        return mRegisterObject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the navigation icon for every type first; the detail and preview branches then
        // set the back icon explicitly.
        mBinding.toolbar.setNavigationIcon(null);
        // A missing extra gives code 0, which is passed to ActivityType.valueOf like any other
        // code.
        mType = ActivityType.valueOf(getIntent().getIntExtra(KEY_ACTIVITY_TYPE, 0));

        mIsFromFloaitng = getIntent().getBooleanExtra(KEY_IS_FROM_FLOATING, false);

        // Restores the dial intent saved by onSaveInstanceState, so a permission result that
        // arrives after recreation still has an intent to start.
        if (savedInstanceState != null) {
            myIntentDial = savedInstanceState.getParcelable("key_dial_intent");
        }

        // An empty layContent means a first launch, so a new fragment is built; otherwise the
        // fragment manager has restored one and building another would stack a duplicate screen.
        if (getSupportFragmentManager().findFragmentById(R.id.layContent) == null) {

            switch (mType) {
                case LOGIN:
                    hideToolBar();
                    switchFragment(LoginFragment.newInstance());
                    break;
                case ANNOUNCEMENT:
                    switchFragment(AnnouncementFragment.newInstance());
                    break;
                case FORGET_PASSWORD:
                    hideToolBar();
                    switchFragment(ForgetPasswordFragment.newInstance());
                    break;
                case STATEMENT:
                    switchFragment(StatementFragment.newInstance(
                            getIntent().getIntExtra(KEY_STATEMENT_TYPE, 0),
                            getIntent().getIntExtra(KEY_STATEMENT_BANKING_TYPE, 0),
                            getIntent().getIntExtra(KEY_STATEMENT_DATE_RANGE_TYPE, 0)));
                    break;
                case PROFILE:
                    switchFragment(MyAccountFragment.newInstance());
                    break;
                case PROFILE_VERIFICATION:
                    switchFragment(MyAccountFragment.newInstance(2));
                    break;
                case CS:
                    hideToolBar();
                    switchFragment(ContactUsFragment.newInstance());
                    break;
                case MAINTENANCE:
                    // getSerializableExtra returns null when "KEY_MAINTENANCE" is absent, and that
                    // null is passed straight to the fragment.
                    switchFragment(MaintenanceFragment.newInstance(
                            (WholeSiteMaintenanceObject) getIntent().getSerializableExtra("KEY_MAINTENANCE")));
                    break;
                case BINDING_ACCOUNT:
                    switchFragment(ProfileBankBindingFragment.newInstance());
                    break;
                case BINDED_ACCOUNT_LIST:
                    switchFragment(ProfileBindedAccountsFragment.newInstance());
                    break;
                case CHANGE_PW:
                    switchFragment(ForceChangePasswordFragment.newInstance());
                    break;
                case FORBIDDEN:
                    switchFragment(ForbiddenFragment.newInstance());
                    break;
                case QUICKSIGNUP1:
                    hideToolBar();
                    switchFragment(QuickSignUpFragmentStep1.newInstance());
                    break;
                case SECURITY:
                    switchFragment(SettingFragment.newInstance(getIntent().getStringExtra("key")));
                    break;
                case STATEMENT_DETAIL:
                    setToolBarIcon(R.mipmap.back_icon);
                    // The product code defaults to 0 and the statement object is cast from the
                    // serializable extra without a type check, so a different type under
                    // "KEY_STATEMENT_DETAIL" throws ClassCastException here.
                    switchFragment(BettingDetailFragment.newInstance(
                            getIntent().getIntExtra("key_statement_product", 0),
                            (IStatementObject) getIntent().getSerializableExtra("KEY_STATEMENT_DETAIL")));
                    break;
                case PROMOTION_STATEMENT_DETAIL:
                    setToolBarIcon(R.mipmap.back_icon);
                    switchFragment(TransactionDetailFragment.newInstance(
                            getIntent().getIntExtra("key_statement_product", 0),
                            (TransactionAdapter.ITransactionObject) getIntent().getSerializableExtra("KEY_STATEMENT_DETAIL")));
                    break;
                case STATIC_PAGE:
                    switchFragment(StaticPageFragment.newInstance(
                            getIntent().getStringExtra("key_page_url"),
                            getIntent().getStringExtra("key_page_title")
                            ));
                    // The toolbar is hidden only when the caller explicitly passes false; a
                    // missing extra keeps it visible.
                    if (!getIntent().getBooleanExtra("key_page_title_enable", true)) {
                        mBinding.toolbar.setVisibility(View.GONE);
                    }
                    break;
                case PENDING:
                    hideToolBar();
                    switchFragment(PendingFragment.newInstance());
                    break;
                case GAMES_LOBBY:
                    hideToolBar();
                    // Keeps a reference in mTmpFragment so onRestart can ask this lobby to reload
                    // its product list.
                    switchFragment(mTmpFragment =
                            GameLobbyFragment.newInstance(getIntent().getBooleanExtra(KEY_IS_FROM_FLOATING, false)));
                    break;
                case PROMOTE:
                    switchFragment(PromoteFragment.newInstance(
                            getIntent().getStringExtra("promote_url"),
                            (HeroSettingObject) getIntent().getSerializableExtra("hero_setting"),
                            getIntent().getIntExtra("vip_level", 1)));
                    break;
                case PROMOTION_DETAIL:
                    hideToolBar();
                    switchFragment(PromotionDetailFragment.newInstance(
                            getIntent().getSerializableExtra("key_promotion"),
                            getIntent().getSerializableExtra("key_promotion_detail")));
                    break;
                case FILE_PREVIEW:
                    setToolBarIcon(R.mipmap.back_icon);
                    final PreviewFragment previewFragment = PreviewFragment.newInstance(
                            getIntent().getStringExtra("preview_file_url"),
                            getIntent().getStringExtra("preview_file_content"),
                            getIntent().getStringExtra("preview_file_mime_type")
                    );
                    switchFragment(previewFragment);
                    // The save menu inflated in onCreateOptionsMenu routes every item click to the
                    // preview fragment captured here; returning false reports the click as not
                    // consumed.
                    mBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            previewFragment.saveFileToLocal();
                            return false;
                        }
                    });
                    break;
                default:
                    break;
            }


        } else {
            // Toolbar changes are not kept by the fragment manager, so they are repeated here for
            // restored fragments; this list must mirror the toolbar calls in the first-launch
            // branch, or a restored screen shows the wrong toolbar.
            switch (mType) {
                case LOGIN:
                case FORGET_PASSWORD:
                case CS:
                case QUICKSIGNUP1:
                case PENDING:
                case GAMES_LOBBY:
                case PROMOTION_DETAIL:
                    hideToolBar();
                    break;
                case STATEMENT_DETAIL:
                case PROMOTION_STATEMENT_DETAIL:
                    setToolBarIcon(R.mipmap.back_icon);
                    break;
                case STATIC_PAGE:
                    if (!getIntent().getBooleanExtra("key_page_title_enable", true)) {
                        mBinding.toolbar.setVisibility(View.GONE);
                    }
                    break;
                case FILE_PREVIEW:
                    setToolBarIcon(R.mipmap.back_icon);
                    // The local previewFragment from first creation no longer exists after
                    // recreation, so the listener is bound to whatever fragment was restored; the
                    // instanceof test leaves no listener if layContent holds another type.
                    final Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.layContent);
                    if (restoredFragment instanceof PreviewFragment) {
                        mBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                ((PreviewFragment) restoredFragment).saveFileToLocal();
                                return false;
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject json) {
        super.onSuccess(call, json);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onFailed(final Call call, final String errCode, final String message) {
        super.onFailed(call, errCode, message);
    }

    @Override
    public boolean getFooterEnable() {
        return false;
    }

    /**
     * Returning false for STATEMENT_DETAIL shows no menu at all; PROMOTION_STATEMENT_DETAIL falls
     * into the close-menu branch.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mType == ActivityType.STATEMENT_DETAIL) {
            return false;
        } else if (mType == ActivityType.FILE_PREVIEW) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_close, menu);

            // The close item uses a custom action view, so the click listener goes on its inner
            // image rather than through onOptionsItemSelected.
            final ImageView imgClose = (ImageView) menu.findItem(R.id.action_close).getActionView().findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        return true;
    }

    /**
     * Holds the last confirmed dial intent; it is null until the user confirms a call.
     */
    private Intent myIntentDial;
    // Drops any "(...)" suffix and all whitespace, then asks for confirmation before dialing.
    public void makeACall(String contact) {
        // Worked example: "012 345 (office)" splits at "(" to "012 345 ", then loses its spaces to
        // give "012345". A contact that starts with "(" yields an empty string, and a null contact
        // throws on contains.
        if (contact.contains("(")) {
            contact = contact.split("\\(")[0].replaceAll("\\s","");
        } else {
            contact = contact.replaceAll("\\s","");
        }
        final String fullNumber = contact;
        final NotifyDialogFragment fragment = NotifyDialogFragment.newInstance();
        fragment.setContent(contact).setPositiveButton(getString(R.string.contact_us_dial_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built only on confirmation and stored in the field, not a local,
                // because the permission request below finishes asynchronously and
                // onRequestPermissionsResult needs it.
                myIntentDial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+fullNumber));

                if (ActivityCompat.checkSelfPermission(SimpleActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0 is the one onRequestPermissionsResult checks before dialing;
                    // returning here defers the call to that callback.
                    ActivityCompat.requestPermissions(SimpleActivity.this, new String []{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }else {
                    startActivity(myIntentDial);
                }
            }
        }).setNagtiveButton(getString(R.string.contact_us_dial_cancel), null)
                .setCancelable(false);

        fragment.show(getSupportFragmentManager(), "NotifyDialogFragment");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null intent is saved, so a restored activity has myIntentDial set only if a
        // dial was confirmed before.
        if (myIntentDial != null) {
            outState.putParcelable("key_dial_intent", myIntentDial);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which matches the single permission requested in
        // makeACall.
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED && requestCode == 0){
            // myIntentDial holds the intent from the last confirmed dial, kept across recreation
            // through the saved instance state.
            startActivity(myIntentDial);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the lobby's products whenever the activity comes back from being stopped, such
        // as after returning from another app.
        if (mTmpFragment != null && mTmpFragment instanceof GameLobbyFragment) {
            ((GameLobbyFragment) mTmpFragment).getProductList();
        }
    }

    /**
     * Shows the quick sign-up form for the given registration data inside a blurred,
     * non-cancelable dialog with a transparent background.
     */
    public void showProfileDialog(RegisterObject registerObject) {
        final BaseDialogWithBlur baseDialogWithBlur = BaseDialogWithBlur.newInstance();

        baseDialogWithBlur.setCancelable(false);
        baseDialogWithBlur.enableTitle(false);
        baseDialogWithBlur.setDialogBackgroundResource(android.R.color.transparent);
        baseDialogWithBlur.setTitle(getString(R.string.quick_sign_up_title));
        baseDialogWithBlur.setSubTitle(getString(R.string.quick_sign_up_subtitle));

        baseDialogWithBlur.setContentView(new DialogQucikSignUp(this, registerObject));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(baseDialogWithBlur, "BaseDialogWithBlur");
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state is
        // saved, but if the activity is then recreated the dialog is lost instead of restored.
        transaction.commitAllowingStateLoss();
    }

}
