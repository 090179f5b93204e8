/*
 * Routes a tapped product to the screen or SDK that opens it, keyed by the product's string code
 * and its type. launchProduct first records the code as the last launched product and logs an
 * analytics event. It then sends a few codes down special paths before switching on the product
 * type: NATIVE opens the sports SDK, possibly behind a hero banner, while FRAMEIN and CONTENTIN
 * start WebviewActivity with extras chosen per code. Several paths wait for a confirm dialog or an
 * asynchronous URL fetch before anything starts. The static productItem view set by the View
 * overload is shared with setTextColorBack, which deselects it and clears it.
 */
package com.selvenia.v9.tool;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dramenia.sbk.mg.SbkLauncher;
import com.dramenia.sbk.mg.config.BrandList;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.HomeActivity;
import com.selvenia.v9.activity.WebviewActivity;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.WebviewFragment;
import com.selvenia.v9.fragment.dialog.XjDialogFragment;
import com.selvenia.v9.fragment.lobby.HeroBannerFragment;
import com.selvenia.v9.model.Constant;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.repository.ApiCallback;
import com.selvenia.v9.repository.ProductRepository;
import com.selvenia.v9.view.spotlight.PreferencesManager;

import retrofit2.Call;

public class ProductUtility {

    private static final String PREFIX_TOKEN = "token";
    private static final String PREFIX_MEMBER_CODE = "membercode";

    /**
     * Holds the view passed to launchProduct(View, ...) until setTextColorBack clears it; the
     * Context overload of launchProduct does not change it.
     */
    private static View productItem;

    /**
     * Stores the tapped view, then delegates with the view's own context, so that context has to
     * satisfy the casts further down, such as FragmentActivity on the NATIVE path.
     */
    public static void launchProduct(View view, ProductBean productItem) {
        ProductUtility.productItem = view;
        launchProduct(view.getContext(), productItem);
    }

    public static void launchProduct(Context context, final ProductBean productItem) {
        // Code "9999" is not recorded as the last launched product; on the FRAMEIN path that code
        // opens the promotion page.
        if (!productItem.getProduct().equals("9999")) {
            DataManager.getInstance().setLastLaunchProduct(context, productItem.getProduct());
        }

        // The event prefix depends on the caller: a HomeActivity context logs
        // "newLobbyProduct...", and any other context logs "newProductLobby...". Codes with no
        // case log nothing.
        if (context instanceof HomeActivity) {
            switch (productItem.getProduct()) {
                case "402":
                    FirebaseUtil.logEvent(context, "newLobbyProductSlots_click");
                    break;
                case "150":
                    FirebaseUtil.logEvent(context, "newLobbyProductClubV9_click");
                    break;
                case "180":
                    FirebaseUtil.logEvent(context, "newLobbyProductAll_click");
                    break;
                case "251":
                    FirebaseUtil.logEvent(context, "newLobbyProductLotto_click");
                    break;
                case "250":
                    FirebaseUtil.logEvent(context, "newLobbyProductKeno_click");
                    break;
                case "3070":
                    FirebaseUtil.logEvent(context, "newLobbyProductIMSBK_click");
                    break;
                case "3080":
                    FirebaseUtil.logEvent(context, "newLobbyProductIBC_click");
                    break;
                case "400":
                    FirebaseUtil.logEvent(context, "newLobbyProductAgileSlot_click");
                    break;
                case "2301":
                    FirebaseUtil.logEvent(context, "newLobbyProductGpi_click");
                    break;
                case "1600":
                    FirebaseUtil.logEvent(context, "newLobbyProductVirtualSports_click");
                    break;
                case "1700":
                    FirebaseUtil.logEvent(context, "newLobbyProductClubVelvet_click");
                    break;
                case "200":
                    FirebaseUtil.logEvent(context, "newLobbyProductSBK_click");
                    break;
            }
        } else {
            switch (productItem.getProduct()) {
                case "1700":
                    FirebaseUtil.logEvent(context, "newProductLobbyClubVelvet_click");
                    break;
                case "180":
                    FirebaseUtil.logEvent(context, "newProductLobbyAll_click");
                    break;
                case "402":
                    FirebaseUtil.logEvent(context, "newProductLobbySlots_click");
                    break;
                case "150":
                    FirebaseUtil.logEvent(context, "newProductLobbyClubV9_click");
                    break;
                case "251":
                    FirebaseUtil.logEvent(context, "newProductLobbyLotto_click");
                    break;
                case "250":
                    FirebaseUtil.logEvent(context, "newProductLobbyKeno_click");
                    break;
                case "3070":
                    FirebaseUtil.logEvent(context, "newProductLobbyIMSBK_click");
                    break;
                case "3080":
                    FirebaseUtil.logEvent(context, "newProductLobbyIBC_click");
                    break;
                case "400":
                    FirebaseUtil.logEvent(context, "newProductLobbyAgileSlot_click");
                    break;
                case "2301":
                    FirebaseUtil.logEvent(context, "newProductLobbyGpi_click");
                    break;
                case "1600":
                    FirebaseUtil.logEvent(context, "newProductLobbyVirtualSports_click");
                    break;
                case "200":
                    FirebaseUtil.logEvent(context, "newProductLobbySBK_click");
                    break;
            }
        }

        // These checks run before the type switch, so "3060" always takes the AG live path
        // whatever its type. "3070" leaves here only when the currency is VND; in any other
        // currency it falls through to the type switch.
        if (productItem.getProduct().equals("3060")) {
            launchAGLive(context);
            return;
        } else if (productItem.getProduct().equals("3070")
                && DataManager.getInstance().getCurrencyCode(context).equals("VND")) {
            launchImSbk(context, productItem);
            return;
        }
        // valueOf needs the type string to match an enum constant name exactly, including case;
        // otherwise it throws IllegalArgumentException, and a null type throws
        // NullPointerException.
        switch ((Constant.ProductType.valueOf(productItem.getType()))) {
            case NATIVE: {
                // Once the hero-shown flag is set, SBK opens directly. Otherwise the banner is
                // built, and its dismiss listener opens SBK after the user closes it.
                if (DataManager.getInstance().isSBKHeroShow(context)) {
                    launchSbkWeb(context, productItem);
                }  else {
                    HeroBannerFragment heroBanner = HeroBannerFragment.newInstance();
                    heroBanner.setSBKDatas(context, DataManager.getInstance().getHeroSetting(), true);
                    heroBanner.setOnDismissListener(new HeroBannerFragment.OnDismissListener() {
                        @Override
                        public void onDialogDismiss() {
                            launchSbkWeb(context,productItem);
                        }
                    });
                    // With no pager items there is nothing to show, so SBK opens at once and the
                    // flag stays unset. The flag is set only when the banner is actually added, so
                    // the banner appears at most once per stored flag.
                    if (heroBanner.getPagerItems().size() > 0) {
                        // The cast requires an activity context. commitAllowingStateLoss commits
                        // even if the activity has already saved its state, where commit would
                        // throw.
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(heroBanner, "ProgressDialogFragment");
                        fragmentTransaction.commitAllowingStateLoss();
                        DataManager.getInstance().setIsSBKHeroShow(context);
                    } else {
                        launchSbkWeb(context,productItem);
                    }
                }
            }
            break;
            case FRAMEIN: {
                // The defaults are the product content with TYPE WEB_GAME_URL; the cases below
                // overwrite TYPE because putExtra with the same key replaces the earlier value.
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("KEY_CONTENT", productItem.getContent());
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_URL.getValue());
                switch (productItem.getProduct()) {
                    case "2501":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_CG.getValue());
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.PORTRAIT.getValue());
                        break;
                    case "2401":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_VIVA.getValue());
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.PORTRAIT.getValue());
                        break;
                    case "2301":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_GPI.getValue());
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.PORTRAIT.getValue());
                        break;
                    // In THB, checkAGAndLaunch fetches the URL itself and this intent is dropped.
                    // In other currencies the prepared intent starts only when OK is tapped. Both
                    // branches return, so the startActivity at the end of this case is skipped.
                    case "3080":
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                        if (DataManager.getInstance().getCurrencyCode(context).equals("THB")) {
                            checkAGAndLaunch(context);
                            return;
                        } else {
                            Utility.showDialog(context, context.getString(R.string.notify_aglive_title), context.getString(R.string.notify_aglive_msg)
                                    , context.getString(R.string.notify_aglive_ok), null, v -> {
                                        context.startActivity(intent);
                                    }, null, false);
                            return;
                        }
                    // Reached only when the currency is not VND, since VND was diverted to
                    // launchImSbk above.
                    case "3070":
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                        if (DataManager.getInstance().getCurrencyCode(context).equals("THB")) {
                            checkAGAndLaunch(context);
                            return;
                        } else {
                            Utility.showDialog(context, context.getString(R.string.notify_aglive_title), context.getString(R.string.notify_aglive_msg)
                                    , context.getString(R.string.notify_aglive_ok), null, v -> {
                                        context.startActivity(intent);
                                    }, null, false);
                            return;
                        }
                    case "3040":
                        intent.putExtra("KEY_CONTENT", productItem.getContent());
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_NBG.getValue());
                        // Also hides the web view's toolbar for this product.
                        intent.putExtra("IS_SHOW_TOOLBAR", false);
                        break;
                    case "3030":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_SBK.getValue());
                        intent.putExtra("IS_SHOW_TOOLBAR", false);
                        break;
                    case "403":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_HABANERO.getValue());
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                        break;
                    case "1700":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_EBET.getValue());
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                        break;
                    case "402":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_MGS.getValue());
                        intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                        break;
                    case "251":
                    case "252":
                    case "253":
                        intent.putExtra("KEY_CONTENT", productItem.getContent());
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_NBG.getValue());
                        break;
                    // These three codes get their TYPE and ROTATION from launchGameWeb, which also
                    // starts the activity, so this case returns instead of reaching the
                    // startActivity below.
                    case "150":
                    case "250":
                    case "400":
                        launchGameWeb(context, productItem, intent);
                        return;
                    case "9999":
                        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_PROMOTION.getValue());
                        break;
                }

                // Codes without a case start with the defaults: WEB_GAME_URL and no ROTATION
                // extra.
                context.startActivity(intent);
            }
            break;
            case CONTENTIN: {
                // Content-type products all open the same content page, whatever their code.
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("KEY_CONTENT", productItem.getContent());
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_CONTENT.getValue());
                context.startActivity(intent);
            }
            break;
        }
    }

    /**
     * Deselects the txtName label of the stored view and drops the reference. With nothing stored
     * it does nothing, so a second call is a no-op.
     */
    public static void setTextColorBack() {
        if (productItem != null) {
            View txtName = productItem.findViewById(R.id.txtName);
            if (txtName != null)
                txtName.setSelected(false);
            productItem = null;
        }
    }

    /**
     * Shows a progress indicator and requests the AG live URL asynchronously; each of the three
     * callbacks dismisses the indicator. On success the response's "body" string becomes
     * KEY_CONTENT of a rotating URL page. A transport failure and a server error code both show
     * the same generic error dialog, after the ApiCallback base handling runs.
     */
    private static void checkAGAndLaunch(final Context context) {
        Utility.showProgress(context);
        ProductRepository.getInstance(context).getAGLiveURL(new ApiCallback(null) {
            @Override
            public void onSuccess(Call call, JsonObject response) {
                Utility.dismissProgress();
                // Expects a "body" member in the response; if it is absent, get returns null and
                // this line throws.
                String AGBody = response.get("body").getAsString();
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("KEY_CONTENT", AGBody);
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_URL.getValue());
                intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                context.startActivity(intent);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                Utility.dismissProgress();
                Utility.showDialog(context, context.getString(R.string.notify_aglive_title), context.getString(R.string.errITGR9999)
                        , context.getString(R.string.notify_aglive_ok), null, null, null, false);

            }

            @Override
            public void onFailed(Call call, String errCode, String errMsg) {
                super.onFailed(call, errCode, errMsg);
                Utility.dismissProgress();
                Utility.showDialog(context, context.getString(R.string.notify_aglive_title), context.getString(R.string.errITGR9999)
                        , context.getString(R.string.notify_aglive_ok), null, null, null, false);

            }
        });
    }

    /**
     * AG LIVE
     */
    private static void launchAGLive(Context context) {
        // In THB the URL is fetched immediately; in other currencies a notice is shown first and
        // the fetch starts only when OK is tapped.
        if (DataManager.getInstance().getCurrencyCode(context).equals("THB")) {
            checkAGAndLaunch(context);
        } else {
            Utility.showDialog(context, context.getString(R.string.notify_aglive_title), context.getString(R.string.notify_aglive_msg)
                    , context.getString(R.string.notify_aglive_ok), null, v -> {
                        checkAGAndLaunch(context);
                    }, null, false);

        }
    }

    /**
     * IM SPORTS
     */

    private static void launchImSbk(final Context context, final ProductBean productItem) {
        // Always asks for confirmation first; the web view opens only from the OK handler.
        Utility.showDialog(context, context.getString(R.string.notify_aglive_title), context.getString(R.string.notify_aglive_msg)
                , context.getString(R.string.notify_aglive_ok), null, v -> {
                    launchImSbkWebView(context, productItem);
                }, null, false);
    }

    private static void launchImSbkWebView(Context context, ProductBean productItem) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("KEY_CONTENT", productItem.getContent());
        // Opens with the dedicated IM SBK page type and no ROTATION extra.
        intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_IM_SBK.getValue());
        context.startActivity(intent);
    }

    private static void showXjNotice(Context context, Intent intent, ProductBean productItem) {
        // Only "250", "400" and "150" have notice text; any other code leaves the dialog content
        // empty.
        String errorMsg = "";
        switch (productItem.getProduct()) {
            case "250":
                errorMsg = context.getString(R.string.msg_lottery_removal_notice);
                break;
            case "400":
                errorMsg = context.getString(R.string.msg_slots_removal_notice);
                break;
            case "150":
                errorMsg = context.getString(R.string.msg_ldr_removal_notice);
                break;
        }
        // If the user has turned the notice off for this product, the game opens directly;
        // otherwise the dialog's OK button opens it. The cast means this path needs a HomeActivity
        // context.
        if (new PreferencesManager(context.getApplicationContext()).isXjDialogDisabled(productItem.getProduct())) {
            launchGameWeb(context, productItem, intent);
        } else {
            XjDialogFragment xjDialogFragment = XjDialogFragment.newInstance();
            xjDialogFragment.setTitle(context.getString(R.string.notify_aglive_title)).
                    setContent(errorMsg).
                    setProduct(productItem.getProduct()).
                    setOkListener(v -> launchGameWeb(context, productItem, intent));
            xjDialogFragment.show(((HomeActivity) context).getSupportFragmentManager(), "XjDialogFragment");
        }
    }

    /**
     * Completes the intent for "400", "250" and "150" with their page type, plus rotation for
     * "400" and "150". Any other code starts with the intent exactly as passed in.
     */
    private static void launchGameWeb(Context context, ProductBean productItem, Intent intent) {
        switch (productItem.getProduct()) {
            case "400":
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_AGILESLOT.getValue());
                intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                break;
            case "250":
                intent.putExtra("KEY_CONTENT", productItem.getContent());
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_NBG.getValue());
                break;
            case "150":
                intent.putExtra("TYPE", WebviewFragment.FrameInType.WEB_GAME_AGILEDEAL.getValue());
                intent.putExtra("ROTATION", WebviewFragment.ScreenOrientation.ROTATE.getValue());
                break;
        }
        context.startActivity(intent);
    }

    private static void launchSBK(Context context, final ProductBean productItem) {
        // Same notice pattern as showXjNotice, but with the SBK removal text, and the OK button
        // opens the SBK SDK.
        if (new PreferencesManager(context.getApplicationContext()).isXjDialogDisabled(productItem.getProduct())) {
            launchSbkWeb(context, productItem);
        } else {
            XjDialogFragment xjDialogFragment = XjDialogFragment.newInstance();
            xjDialogFragment.setTitle(context.getString(R.string.notify_aglive_title)).
                    setContent(context.getString(R.string.msg_sbk_removal_notice)).
                    setProduct(productItem.getProduct()).
                    setOkListener(v -> launchSbkWeb(context, productItem));
            xjDialogFragment.show(((HomeActivity) context).getSupportFragmentManager(), "XjDialogFragment");
        }
    }

    private static void launchSbkWeb(Context context, ProductBean productItem) {
        // Packs the user name, product content, language, partner id, brand, region code, user
        // time zone, header layout and logo in the order the SbkParameter constructor takes them,
        // then hands them to a fresh SbkLauncher.
        SbkLauncher.SbkParameter sbkParameter = new SbkLauncher.SbkParameter(DataManager.getInstance().getUserName(context),
                productItem.getContent(),
                DataManager.getInstance().getLangCode(context),
                context.getString(R.string.sbk_parter_id),
                BrandList.V9,
                context.getString(R.string.sbk_region_code),
                DataManager.getInstance().getUserTimeZone(context),
                R.layout.view_product_header,
                R.mipmap.logo_v9);

        SbkLauncher sbkLauncher = new SbkLauncher();
        sbkLauncher.start(context, sbkParameter);
    }
}
