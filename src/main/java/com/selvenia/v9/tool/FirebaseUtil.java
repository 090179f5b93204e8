/*
 * Names analytics events and sends them to Firebase Analytics. The string constants are event
 * names grouped by screen: API calls, lobby and product-lobby taps, left-menu taps, statement and
 * account views, hero banners, product launches and embedded frames, and callers pass one of them
 * to logEvent. The two-argument logEvent sends a bare event. The three-argument form reads a
 * millisecond LOADING_TIME from the caller's bundle, converts it to seconds rounded to two
 * decimals and sends only that value, or falls back to the bare event when the time is absent or
 * zero. Neither method does anything when the context is null.
 */
package com.selvenia.v9.tool;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;

/**
 * Holds only static members, so it is used without an instance. Firebase records each constant's
 * value, not its Java name, as the event name, so changing a value makes later events appear under
 * a new name.
 */
public class FirebaseUtil {

    /**
     * Bundle key used both ways: callers store the elapsed time under it as a long in
     * milliseconds, and the three-argument logEvent reads it there and writes the converted
     * seconds under the same key as a double.
     */
    public static final String LOADING_TIME = "loading_time";

    /** API Category **/
    public static final String API_LOGIN = "api_login";
    /**
     * Event names for network calls. They are plain strings, so the same value can be logged with
     * or without a LOADING_TIME bundle.
     */
    public static final String API_GET_PROFILE = "api_get_profile";
    public static final String API_GET_WALLET_INFO = "api_get_wallet_info";
    public static final String API_GET_DDL = "api_get_ddl";
    public static final String API_GET_PRODUCT_STATUS = "api_get_product_status";
    public static final String API_GET_DEPOSI_URL = "api_get_deposit";
    public static final String API_GET_WITHDRAWAL_URL = "api_get_withdrawal";
    public static final String API_ADD_BANK_ACCOUNT = "api_add_bank_account";
    public static final String CHECK_VERSION = "check_version";
    public static final String CHECK_DOMAIN = "check_domain";


    /** Lobby, Product Lobby Category **/

    // Footer
    public static final String LOADING_TIME_WHOLE_LOBBY_WITH_WIDGET = "Loading_time_whole_lobby_with_widget";

    /**
     * Taps on the lobby footer buttons. Most groups end their values in _click for taps or _view
     * for screen views.
     */
    public static final String CLICK_FOOTER_MY_ACCOUNT_BUTTON = "footerMyAccountButton_click";
    public static final String CLICK_FOOTER_STATEMENT_BUTTON = "footerStatementButton_click";
    public static final String CLICK_FOOTER_PLAY_BUTTON = "footerPLAYButton_click";
    public static final String CLICK_FOOTER_SBK_BUTTON = "footerSBKButton_click";
    public static final String CLICK_FOOTER_CONTACT_US_BUTTON = "footerContactCSButton_click";

    // Dock
    public static final String LOADING_TIME_SBK_WIDGET = "Loading_time_sbk_widget";
    /**
     * When sent through the three-argument logEvent with a LOADING_TIME entry, these events carry
     * the duration in seconds as a parameter.
     */
    public static final String LOADING_TIME_LDR_WIDGET = "Loading_time_ldr_widget";

    /**
     * Taps on product tabs in the newer product lobby. The values differ from the newLobby and
     * productLobby groups below only in prefix, so each screen's taps stay separate in reports.
     */
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_ALL = "newProductLobbyAll_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_SLOT = "newProductLobbySlots_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_SBK = "newProductLobbySBK_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_IM_SBK = "newProductLobbyIMSBK_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_VS = "newProductLobbyVirtualSports_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_KENO = "newProductLobbyKeno_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_LOTTO = "newProductLobbyLotto_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_CLUBV9 = "newProductLobbyClubV9_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_AGSLOT = "newProductLobbyAgileSlot_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_CLUBVELVET = "newProductLobbyClubVelvet_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_GPI = "newProductLobbyGpi_click";
    public static final String CLICK_NEW_PRODUCT_LOBBY_PRODUCT_IBC = "newProductLobbyIBC_click";

    /**
     * Taps on the newer lobby's product shortcuts, its pending-transactions link and its gem
     * entry.
     */
    public static final String CLICK_NEW_LOBBY_PENDING_MORE = "newLobbyPendingMore_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_ALL = "newLobbyProductAll_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_SLOT = "newLobbyProductSlots_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_SBK = "newLobbyProductSBK_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_MORE = "newLobbyProductMore_click";
    public static final String CLICK_NEW_LOBBY_GEM = "newLobbyGem_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_IM_SBK = "newLobbyProductIMSBK_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_VS = "newLobbyProductVirtualSports_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_KENO = "newLobbyProductKeno_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_LOTTO = "newLobbyProductLotto_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_CLUBV9 = "newLobbyProductClubV9_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_AGSLOT = "newLobbyProductAgileSlot_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_CLUBVELVET = "newLobbyProductClubVelvet_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_GPI = "newLobbyProductGpi_click";
    public static final String CLICK_NEW_LOBBY_PRODUCT_IBC = "newLobbyProductIBC_click";

    /**
     * Taps on the newer footer bar, which has deposit, withdrawal and inbox buttons in place of
     * the older play and contact buttons.
     */
    public static final String CLICK_NEW_FOOTER_MY_ACCOUNT_BUTTON = "newFooterMyAccountButton_click";
    public static final String CLICK_NEW_FOOTER_STATEMENT_BUTTON = "newFooterStatementButton_click";
    public static final String CLICK_NEW_FOOTER_DEPOSIT_BUTTON = "newFooterDepositButton_click";
    public static final String CLICK_NEW_FOOTER_WITHDRAWAL_BUTTON = "newFooterWithdrawalButton_click";
    public static final String CLICK_NEW_FOOTER_INBOX_BUTTON = "newFooterInboxButton_click";

    /**
     * Taps on product tabs in the older product lobby, a smaller set than the newer lobby's.
     */
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_SLOT = "productLobbySlots_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_SBK = "productLobbySBK_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_VS = "productLobbyVirtualSports_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_KENO = "productLobbyKeno_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_LOTTO = "productLobbyLotto_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_CLUBV9 = "productLobbyClubV9_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_AGSLOT = "productLobbyAgileSlot_click";
    public static final String CLICK_PRODUCT_LOBBY_PRODUCT_CLUBVELVET = "productLobbyClubVelvet_click";

    /**
     * Taps on the lobby's pending, promotion, deposit and withdrawal shortcuts.
     */
    public static final String CLICK_LOBBY_PENDING = "lobbyPending_click";
    public static final String CLICK_LOBBY_PROMOTION = "lobbyPromotion_click";
    public static final String CLICK_LOBBY_DEPOSIT = "lobbyDeposit_click";
    public static final String CLICK_LOBBY_WITHDRAWAL = "lobbyWithdrawal_click";

    // Left Menu
    public static final String CLICK_LEFT_MENU_PRODUCT_SLOT = "leftMenuProductSlots_click";
    /**
     * Product entries in the side menu, one per product, plus an entry for all products.
     */
    public static final String CLICK_LEFT_MENU_PRODUCT_AGSLOT = "leftMenuProductAgileslot_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_CLUBV9 = "leftMenuProductClubV9_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_CLUBVELVET = "leftMenuProductClubVelvet_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_SBK = "leftMenuProductSBK_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_IM_SBK = "leftMenuProductIMSBK_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_KENO = "leftMenuProductKeno_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_LOTTO = "leftMenuProductLotto_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_VS = "leftMenuProductsVirtualSports_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_GPI = "leftMenuProductGpi_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_IBC = "leftMenuProductIBC_click";
    public static final String CLICK_LEFT_MENU_PRODUCT_ALL = "leftMenuProductAll_click";

    /**
     * Non-product side-menu entries, grouped by the menu section named in each value.
     */
    public static final String CLICK_LEFT_MENU_PROMOTIONS = "leftMenuPromotions_click";
    public static final String CLICK_LEFT_MENU_STATEMENT_BETTING_HISTORY = "leftMenuStatementBettingHistory_click";
    public static final String CLICK_LEFT_MENU_STATEMENT_BANK_HISTORY = "leftMenuStatementBankingHistory_click";
    public static final String CLICK_LEFT_MENU_BANK_DEPOSIT = "leftMenuBankingDeposit_click";
    public static final String CLICK_LEFT_MENU_BANK_WITHDRAWAL = "leftMenuBankingWithdrawal_click";
    public static final String CLICK_LEFT_MENU_GEM_INFO = "leftMenuGemInfo_click";
    public static final String CLICK_LEFT_MENU_INFO_VIP = "leftMenuInformationVIPInfo_click";
    public static final String CLICK_LEFT_MENU_INFO_ABOUT_US = "leftMenuInformationAboutUs_click";
    public static final String CLICK_LEFT_MENU_INFO_TNC = "leftMenuInformationTNC_click";
    public static final String CLICK_LEFT_MENU_SETTING_SECUTIRY = "leftMenuSettingsSecurity_click";
    public static final String CLICK_LEFT_MENU_SETTING_LANGUAGE = "leftMenuSettingsLanguages_click";
    public static final String CLICK_LEFT_MENU_HELP_FAQ = "leftMenuHelpFAQ_click";
    public static final String CLICK_LEFT_MENU_HELP_TUTORIALS = "leftMenuHelpTutorials_click";
    public static final String CLICK_LEFT_MENU_CONTACT_US = "leftMenuContactUs_click";
    public static final String CLICK_LEFT_MENU_RESONSIBLE_GAMING = "leftMenuResponsibleGaming_click";
    public static final String CLICK_LEFT_MENU_COMM_MESSAGE = "leftMenuCommunicationMessage_click";
    public static final String CLICK_LEFT_MENU_COMM_ANNOUNCEMENT = "leftMenuCommunicationAnnouncement_click";
    public static final String CLICK_LEFT_MENU_LOGOUT = "leftMenuSettingsSecurity_click";

    // Statement
    public static final String LOADING_TIME_WHOLE_LOBBY = "Loading_time_whole_lobby";
    /**
     * The _view events mark a page being shown rather than a tap.
     */
    public static final String VIEW_STATEMENT_BETTING_HISTORY = "statementBettingHistory_view";
    public static final String VIEW_STATEMENT_BANKING_HISTORY = "statementBankingHistory_view";
    public static final String VIEW_MY_ACCOUNT_PAGE = "myAccountPage_view";
    public static final String CLICK_FORGOT_PASSWORD = "forgotPassword_click";

    // Login & Signup VIew
    public static final String CLICK_SIGNUP_LINK = "signUpLink_click";
    /**
     * Taps on the link that opens sign-up and on the button that confirms it.
     */
    public static final String CLICK_SIGNUP_CONFIRM = "signUpConfirm_click";

    // Contact Us
    public static final String CONTACT_US_FROM_LEFT_MENU = "ContactUS_from_leftmenu";
    /**
     * Each value names the screen the contact page was opened from, so reports can tell entry
     * points apart.
     */
    public static final String CONTACT_US_FROM_PENDING_TRANSACTIONS = "ContactUs_from_PendingTransactions";

    // Low Hero Banner
    public static final String VIEW_LOW_HERO_BANNER = "lowBalanceHeroBanner_view";
    /**
     * The view and click events for this banner are separate, so their counts can be compared.
     */
    public static final String CLICK_LOW_HERO_BANNER = "lowBalanceHeroBanner_click";

    // Redeposit Hero Banner
    public static final String VIEW_REDEPOSIT_HERO_BANNER = "redepositHeroBanner_view";
    /**
     * Same view and click pairing as the low-balance banner above.
     */
    public static final String CLICK_REDEPOSIT_HERO_BANNER = "redepositHeroBanner_click";

    // Contact Us
    public static final String CONTACT_US_FROM_FORGOT_PW = "ContactUs_from_ForgotPassword";

    /** Product Screen Category **/
    // All
    public static final String LAUNCH_PRODUCT_SBK = "product_sbk";
    /**
     * Launch events name the product opened rather than the button tapped. The section comments
     * group them by lobby tab.
     */
    public static final String LAUNCH_PRODUCT_TC_GAMING = "product_tc_gaming";

    // Slot
    public static final String LAUNCH_PRODUCT_AG = "product_ag";

    // Club V9
    public static final String LAUNCH_PRODUCT_CLUB_V9 = "product_club_v9";

    // Club Velvet
    public static final String LAUNCH_PRODUCT_P3 = "product_p3";
    /**
     * Products reached from the Club Velvet tab.
     */
    public static final String LAUNCH_PRODUCT_LUCKY_28 = "product_lucky_28";
    public static final String LAUNCH_PRODUCT_CLUB_VIVA = "product_club_viva";
    public static final String LAUNCH_PRODUCT_CLUB_VELVET = "product_club_velvet";

    // SBK & Im SBK
    public static final String LAUNCH_PRODUCT_CARD_GAME = "product_card_game";

    // Virtual Sport
    public static final String LAUNCH_PRODUCT_VIRTUAL_SPORT = "product_virtual_sport";

    // Keno
    public static final String LAUNCH_PRODUCT_KENO = "product_keno";

    // Lotto
    public static final String LAUNCH_PRODUCT_LOTTO = "product_lotto";

    /** Frame **/
    public static final String FRAME_IN_DEPOSIT = "frame_in_deposi";
    /**
     * Events whose names mark a screen shown inside a frame, such as withdrawal, inbox or featured
     * event odds.
     */
    public static final String FRAME_IN_WITHDRAWAL = "frame_in_withdrawal";
    public static final String FRAME_IN_INBOX = "frame_in_inbox";
    public static final String FRAME_IN_FEATURE_EVENT_ODDS =  "frame_in_feature_event_odds";


    /**
     * Sends an event with no parameters. The null check turns a call from a caller with no context
     * into a silent no-op.
     */
    public static void logEvent(Context context, String event) {
        if (context != null) {
            // getInstance returns the app-wide Firebase Analytics instance, so fetching it on
            // every call creates no new state.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(event, null);
        }
    }

    /**
     * The bundle must be non-null whenever the context is, because it is read without a check.
     * Only its LOADING_TIME entry is used, and every other key in it is dropped.
     */
    public static void logEvent(Context context, String event, Bundle bundle) {
        if (context != null) {

            // Bundle.getLong returns 0 when the key is missing or holds a non-long value, so a
            // missing time and an exact 0 ms both take the bare-event path below.
            if (bundle.getLong(LOADING_TIME) != 0L) {
                // A long divided by a float gives float seconds, which are widened to double: 1234
                // ms becomes about 1.234.
                double withWidgetLoadedTime = bundle.getLong(LOADING_TIME) / 1000F;

                // A fresh bundle is built so that only the converted seconds reach Firebase, not
                // the raw milliseconds or other keys from the caller.
                Bundle bundleLoadedTime = new Bundle();

                // The pattern #.## keeps at most two decimals and drops trailing zeros, with
                // half-even rounding by default: 1234 ms gives "1.23", 1500 ms gives "1.5" and
                // 2000 ms gives "2".
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // The formatter follows the default locale, which may print a comma separator such
                // as "1,23". Swapping the comma for a dot lets Double.parseDouble read the text,
                // where it would otherwise throw NumberFormatException.
                withWidgetLoadedTime = Double.parseDouble(decimalFormat.format(withWidgetLoadedTime).replace(',','.'));
                bundleLoadedTime.putDouble(LOADING_TIME, withWidgetLoadedTime);

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // The event is sent with a single double parameter named by LOADING_TIME.
                firebaseAnalytics.logEvent(event, bundleLoadedTime);

            } else {
                // Delegating keeps the null-context rule and the parameterless send in one place.
                logEvent(context, event);
            }
        }
    }
}
