/*
 * Central table of the app's fixed values: JSON request keys, relative server endpoint paths,
 * response code strings, numeric product and page identifiers, date patterns, time zone IDs and
 * small enums with integer codes. Every field except API_STATEMENT_PROMOTION is a compile-time
 * String or int constant. The compiler copies such a literal into each caller, so changing a value
 * means rebuilding those callers. API_STATEMENT_PROMOTION instead asks DataManager for a flag
 * once, while the class initializes. ProductType, ProductItem and CommunicateType turn a server
 * integer back into a member with a linear search that returns a fixed fallback on no match.
 */
package com.selvenia.v9.model;

public class Constant {
    public static final String SERVER_TYPE_NAME = "V9";
    /**
     * Integer language indices 0 to 4, declared in the same order as the LANGCODE_ strings below.
     * They are plain ints, not the Language enum, whose ordinals begin with NONE at 0, so EN_GB
     * has ordinal 1 while ENGLISH is 0.
     */
    public static final int ENGLISH = 0;
    public static final int THAI = 1;
    public static final int KHMER = 2;
    public static final int VIETNAM = 3;
    public static final int INDONESIA = 4;
    /**
     * Key "p" together with the two wallet names that follow it; any equals comparison against
     * these lowercase literals is case-sensitive, so "Main" would not match KEY_P_WALLET_MAIN.
     */
    public static final String KEY_P = "p";
    public static final String KEY_P_WALLET_VEGAS = "vegas";
    public static final String KEY_P_WALLET_MAIN = "main";

    /**
     * Time zone IDs in the custom GMT offset form. Passed to java.util.TimeZone.getTimeZone,
     * "GMT-4" means a fixed four hours behind UTC with no daylight saving, and "GMT+0" means zero
     * offset.
     */
    public static final String SERVER_TIMEZONE = "GMT-4";
    public static final String UTC_ZONE = "GMT+0";

    /**
     * DATA_LOGIN_NAME and JSON_NAME_NAME both hold "loginName", while JSON_NAME_LOGIN_NAME holds
     * "LoginName". JSON object keys compare case-sensitively, so the capitalized one is a
     * different field on the wire.
     */
    public static final String DATA_LOGIN_NAME = "loginName";
    /**
     * DATA_LANG_ENGB and LANGCODE_ENGLISH are the same "en-gb" text. Every code here is a
     * lowercase language part and region part joined by a hyphen.
     */
    public static final String DATA_LANG_ENGB = "en-gb";
    public static final String DATA_LANG_ZHCN = "zh-cn";
    public static final String LANGCODE_ENGLISH = "en-gb";
    public static final String LANGCODE_THAI = "th-th";
    public static final String LANGCODE_KHMER = "km-kh";
    public static final String LANGCODE_VIETNAM = "vi-vn";
    public static final String LANGCODE_INDONESIA = "id-id";

    public static final String JSON_NAME_REQUESTBODY = "requestBody";
    public static final String JSON_NAME_SCHEDULED = "Scheduled";
    public static final String JSON_NAME_PAGESIZE = "pageSize";
    public static final String JSON_NAME_PAGENUMBER = "pageNo";
    public static final String JSON_NAME_ID = "t";
    public static final String JSON_NAME_NAME = "loginName";
    public static final String JSON_NAME_MSG = "message";
    public static final String JSON_NAME_LOGIN_NAME = "LoginName";
    public static final String JSON_NAME_PASSWORD = "password";
    /**
     * This is the String "3", while JSON_VALUE_LOGIN_OSTYPE_ANDROID is the int 1. They are
     * separate constants of different types and values, so one cannot stand in for the other
     * without changing what is written into a request.
     */
    public static final String JSON_VALUE_OSCHANNEL_ANDROID = "3";
    public static final String JSON_NAME_TYPE = "type";
    public static final String JSON_NAME_QQID = "qqid";
    public static final String JSON_NAME_WECHATID = "weChatID";

    /**
     * Capitalized "Content", unlike JSON_NAME_PRODUCT_CONTENT, which holds "content". Because keys
     * are case-sensitive, these two constants never address the same field.
     */
    public static final String JSON_NAME_CONTENT = "Content";
    public static final String JSON_NAME_FROM_PARTNER_CODE = "fromPartnerCode";
    public static final String JSON_NAME_TO_PARTNER_CODE = "toPartnerCode";
    public static final String JSON_NAME_AMOUNT = "amount";
    /**
     * JSON_NAME_CONTACT_NO holds "contactNumber", whereas JSON_NAME_CONTACT_NO_UPDATE_INFO and
     * JSON_NAME_CONTACT_NUMBER both hold "contactNo". Choose by the exact field name the target
     * request uses, not by the constant's name.
     */
    public static final String JSON_NAME_CONTACT_NO = "contactNumber";
    /**
     * Same text as JSON_NAME_DOB. Likewise JSON_NAME_NEWSLETTERSUBSCRIPTION equals
     * JSON_NAME_NEWS_LETTER_SUB, so either name of such a pair yields the identical key.
     */
    public static final String JSON_NAME_BIRTH = "dateOfBirth";
    public static final String JSON_NAME_NEWSLETTERSUBSCRIPTION = "newsletterSubscription";
    public static final String JSON_NAME_AFFILIATE_CODE = "affiliateCode";
    public static final String JSON_NAME_APPLICATION_ID = "applicantID";
    public static final String JSON_NAME_ATTACHMENTID = "attachementID";
    public static final String JSON_NAME_BLBOX = "blackBox";
    public static final String JSON_NAME_COUNT_TRANSACTiONS = "countPendingTransaction";
    public static final String JSON_NAME_TRANSACTiONS = "transactions";
    public static final String JSON_NAME_TRANSACTION_ID = "transactionId";
    public static final String JSON_NAME_PROMOTIONVERSION = "promotionEngineVersion";
    public static final int PROMOTIONVERSION_OLD = 1;
    public static final int PROMOTIONVERSION_NEW = 2;

    /**
     * Request codes 1001 to 1004 and 13001, 13002 and 13028 are all distinct. A returned code
     * therefore points back to exactly one request, and any new code must avoid every value
     * already in this class.
     */
    public static final int LOCK_SETTING_REQUEST_CODE =1001;
    public static final int LOCK_SETTING_REQUEST_RESET_CODE =1002;

    public static final String JSON_NAME_STATEMTNTTYPE = "sbkStatementType";
    public static final int JSON_VALUE_STATEMTNTTYPEVALUE = 1;

    // KEY
    public static final String FILE_NAME_HERO_BANNER_DETAIL = "/hero_banner.json";
    /**
     * FILE_NAME_HERO_BANNER_DETAIL starts with a slash and this name does not. Appending each to a
     * base without a trailing slash, such as "x", gives "x/hero_banner.json" for the first but
     * "xmaintenance.json" for this one.
     */
    public static final String URL_GET_WHOLE_SITE_MAiNTENANCE = "maintenance.json";
    public static final String KEY_RED_PACKET = "RedPacketPromotion";
    public static final String KEY_LOGIN_ACCOUNT = "account";
    public static final String KEY_LOGIN_PASSWORD = "password";
    /**
     * Several KEY_ constants use their own field name as the value, but KEY_IS_SHOW_CHANGE_PW
     * drops the KEY_ prefix. Only the string value has to match wherever a key is read back; the
     * field name plays no part.
     */
    public static final String KEY_IS_LOGIN_FAIL = "KEY_IS_LOGIN_FAIL";
    public static final String KEY_IS_SHOW_CHANGE_PW ="IS_SHOW_CHANGE_PW";
    public static final String KEY_IS_TRANSFER_IN = "KEY_IS_TRANSFER_IN";
    public static final String KEY_STATEMENT_DETAIL="KEY_STATEMENT_DETAIL";
    public static final String KEY_MENU_PROFILE_OBJECT="KEY_MENU_PROFILE_OBJECT";
    public static final String KEY_MAINTENANCE="KEY_MAINTENANCE";
    public static final String KEY_MAINTENANCE_OBJECT="KEY_MAINTENANCE_OBJECT";

    public static final String KEY_WALLET_INFO = "KEY_WALLET_INFO";
    public static final String KEY_GO_TO_LOGIN = "KEY_GO_TO_LOGIN";

    // Lock pattern
    public static final int REQ_COMPARE_PATTERN = 13001;
    public static final int REQ_CREATE_PATTERN = 13002;

    public static final int REQUEST_CODE_LOGIN = 1004;
    public static final String LP_BRAND_ID = "YOUR_LP_BRAND_ID";
    /**
     * Same text as the package prefix of this class.
     */
    public static final String LP_APP_ID = "com.selvenia.v9";
    public static final String LP_APP_INSTALL_ID = "YOUR_LP_APP_INSTALL_ID";
    public static final String XN_LOG_BRAND_NAME = "v9";
    public static final int REQ_FLOATING_ICON = 13028;

    // Format
    public static final String TIME_FORMAT_PENDING_TO = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date-time pattern strings in the Java formatter letter syntax. Text inside single quotes,
     * such as 'T', is copied literally, HH is the 0-23 hour and ss is seconds. Several patterns
     * below are identical strings kept under different names.
     */
    public static final String TIME_FORMAT_PENDING_FROM = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TIME_FORMAT_PENDING_EXPIRE = "HH:mm:ss";
    /**
     * The trailing 'Z' is a quoted literal, not a zone field. Formatting writes the letter Z
     * without converting the time, so the formatter's own zone, for example one built from
     * UTC_ZONE, decides which clock the digits show.
     */
    public static final String TIME_FORMAT_GMT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String TIME_FORMAT_STATEMENMT = "yyyy-MM-dd'T'HH:mm:sss";
    public static final String TIME_FORMAT_PROMOTION = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TIME_FORMAT_MAINTANANCE_FROM= "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TIME_FORMAT_MAINTANANCE_TO= "HH:mm";
    /**
     * Ten digits with no separators: four for the year, then two each for month, day and hour of
     * day.
     */
    public static final String TIME_FORMAT_DATE = "yyyyMMddHH";
    /**
     * Despite the JSON_NAME_ prefix this holds a date pattern, not a key.
     */
    public static final String JSON_NAME_DATEFORMAT = "yyyy-MM-dd";

    // APIs
    public static final String API_VERSION = "v2";
    public static final String API_VERSION_V3 = "v3";
    public static final String API_VERSION_V4 = "v4";
    public static final String API_CREDENTIALS = "YOUR_API_USER:YOUR_API_PASSWORD";
    /**
     * Endpoint paths are relative, with no host and no leading slash. They only form a full
     * address once joined to a base URL.
     */
    public static final String API_GENERAL_CREATW_SOW = "api/General/createsow";
    public static final String API_GENERAL_GET_SOW_VALUES = "api/General/getsowvalues";
    public static final String API_GENERAL_GET_STATIC_CONTENT = "api/General/getstaticcontent";
    public static final String API_GENERAL_GET_PUBLISH_ANNOUNCEMENT = "api/General/getpublicannouncement";
    public static final String API_GENERAL_GET_DDL_NATION = "api/General/getddlnation";
    public static final String API_GENERAL_GET_MEMBER_ANNOUNCEMENT = "api/General/getmemberannouncement";
    public static final String API_GENERAL_GET_SERVER_TIME = "api/General/getservertime";
    public static final String API_GENERAL_GET_TNC_URL = "API/General/gettermsandconditions";
    public static final String API_GENERAL_UPLOAD_FILE = "api/General/uploadfile";
    public static final String API_GENERAL_GET_SUMMARY_DOC="api/General/getverificationsummarydoc";
    public static final String API_GENERAL_CHECK_REDEPOSIT_FOR_HERO_BANNER = "api/General/CheckReDepositForHeroBanner";
    public static final String API_GENERAL_CHECK_PRODUCT_MAINTENANCE_STATUS="api/General/checkproductmaintenancestatus";
    /**
     * This path and API_MEMBER_IS_NEED_ALERT_SIGNIN use the "Promotions" segment, while the
     * API_PROMOTION_ group further down uses "Promotion". The segment text differs between them,
     * so one cannot be derived from the other.
     */
    public static final String API_PROMOTION_CHECK_RED_PACK = "api/Promotions/CheckRedPacketMemberState";
    /**
     * This path and API_GENERAL_GET_MAIN_LOBBY spell their version segments inline. Changing
     * API_VERSION, API_VERSION_V3 or API_VERSION_V4 therefore leaves both unchanged.
     */
    public static final String API_GENERAL_GET_CDN_INFO = "api/v2/General/getcurrentcdnversionnumber";
    public static final String API_GENERAL_GET_KYC_STATUS="api/General/getkycstatus";
    public static final String API_GENERAL_GET_SECURITY_QUESTIONLIST="api/General/getsecurityquestionlist";


    public static final String API_GENERAL_GET_HOME_MENU="api/General/GetHomeMenu";
    public static final String API_GENERAL_GET_MAIN_LOBBY="api/v4/General/getlobbymenu";

    public static final String API_PROMOTION_GET_ALL = "api/Promotion/getpromotion";
    public static final String API_PROMOTION_GET_UNCLAIM = "api/Promotion/getunclaimedpromotion";
    public static final String API_PROMOTION_GET_DETAIL = "api/Promotion/getpromotiondetail";
    public static final String API_PROMOTION_IS_ELIGIBLE = "api/Promotion/iseligible";
    public static final String API_PROMOTION_GET_SPECIAL = "api/Promotion/getspecialpromotionform";
    public static final String API_PROMOTION_APPLY_SPECIAL = "api/Promotion/applyspecialpromotion";
    public static final String API_PROMOTION_APPLY = "api/Promotion/applypromotion";

    /**
     * "api/" + API_VERSION + "/Member/Login" is a constant expression that the compiler folds into
     * the single literal "api/v2/Member/Login". Editing API_VERSION changes every path built this
     * way, but only in callers compiled afterwards.
     */
    public static final String API_MEMBER_LOGIN = "api/" + API_VERSION + "/Member/Login";
    public static final String API_MEMBER_LOGIN_WITH_TOKEN = "api/Member/loginwithtoken";
    public static final String API_MEMBER_REGISTER_MEMBER = "api/Member/registermemberv9";
    public static final String API_MEMBER_GET_MEMBER_PROFILE = "api/Member/GetProfile";
    public static final String API_MEMBER_LOGOUT = "api/Member/Logout";
    public static final String API_MEMBER_UPDATE_PROFILE = "api/" + API_VERSION + "/Member/UpdateProfile";
    public static final String API_MEMBER_IS_CONTACT_AVAILABLE = "api/Member/IsContactNoAvailable";
    public static final String API_MEMBER_IS_EMAIL_AVAILABLE = "api/Member/IsEmailAvailable";
    public static final String API_MEMBER_IS_LOGIN_NAME_AVAILABLE = "api/Member/IsLoginNameAvailable";
    public static final String API_MEMBER_CHECK_CONTACT_EXIST = "api/Member/checkcontactexist";
    public static final String API_MEMBER_CHECK_EMAIL_EXIST = "api/Member/checkemailexist";
    public static final String API_MEMBER_CHECK_ACCOUNT_EXIST = "api/Member/checkaccountexist";
    /**
     * Despite GET in its name, this constant points at the SetNewsletterSubscription endpoint.
     */
    public static final String API_MEMBER_GET_NEWSLETTERSUBSCRIPTION = "api/Member/SetNewsletterSubscription";
    public static final String API_MEMBER_REGISTER_DEVICE_ID = "api/Member/RegisterMemberDevice";
    public static final String API_MEMBER_VALIDATE_SSO_TOKEN_STATUS = "api/Member/ValidateSsoTokenStatus";
    public static final String API_MEMBER_FORGET_PASSWORD = "api/" + API_VERSION + "/Member/ForgetPassword";
    public static final String API_MEMBER_PRECHECK_PASSWORD = "api/Member/PreCheckForgetPassword";
    public static final String API_MEMBER_GET_AVAILABLE_BALANCE = "api/Member/GetAvailableBalance";
    public static final String API_MEMBER_CHANGE_PASSWORD="api/Member/ChangePassword";
    public static final String API_MEMBER_GET_MEMBER_RESTRICTION_STATUS = "api/Member/GetMemberRestrictionStatus";

    public static final String API_MEMBER_IS_NEED_ALERT_SIGNIN = "api/Promotions/IsNeedAlertSignInRemind";
    public static final String API_MEMBER_IS_FORBIDDEN = "api/Member/IsForbiddenMemberCodeExisted";

    public static final String API_PRODUCT_GET_GAME_LAUNCH_TOKEN = "api/Product/GetGameLaunchToken";
    public static final String API_PRODUCT_GET_AG_LIVE_URL = "api/Product/getaglivelaunchurl";
    public static final String API_PRODUCT_GET_SBK_WIDGET_URL = "api/Product/getsportsbookeventwidget";
    public static final String API_PRODUCT_GET_LDR_WIDGET_URL = "api/Product/getldrwidget";
    public static final String API_PRODUCT_GET_EURO_URL = "api/Product/geteuropage";


    /**
     * Banking paths all share the "api/Banking/" prefix and carry no version segment, so
     * API_VERSION changes do not reach them.
     */
    public static final String API_BANK_DEPOSIT = "api/Banking/deposit";
    public static final String API_BANK_WITHDRAWAL = "api/Banking/withdrawal";
    public static final String API_BANK_TRANSFER = "api/Banking/transfer";
    public static final String API_BANK_BANKLIST = "api/Banking/getbanklist";
    public static final String API_BANK_BINDBANKACCOUNT = "api/Banking/bindbankaccount";
    public static final String API_BANK_BINDEDACCOUNT = "api/Banking/getmemberbankaccountdata";
    public static final String API_BANK_WALLETINFO = "api/Banking/getwalletinformation";
    public static final String API_BANK_CANCELWITHDRAWAL = "api/Banking/cancelwithdrawal";
    public static final String API_BANK_UPDATEACCOUNTSTATUS = "api/Banking/updatememberbankaccountstatus";
    public static final String API_BANK_UPDATE_DEFAULT_WITHDRAWAL = "api/Banking/updatememberbankaccountdefaultwithdrawal";
    public static final String API_BANK_UPDATE_DEFAULT_DEPOSIT = "api/Banking/updatememberbankaccountdefaultdeposit";


    /**
     * Statement paths that include API_VERSION become, for example, "api/v2/Statement/getsummary";
     * the neighbouring banking, deposit and withdrawal statement paths have no version segment.
     */
    public static final String API_STATEMENT_SUMMARY = "api/" + API_VERSION + "/Statement/getsummary";
    public static final String API_STATEMENT_BANKING_SUMMARY = "api/Statement/getbankingsummary";
    public static final String API_STATEMENT_DEPOSIT = "api/Statement/GetDepositStatement";
    public static final String API_STATEMENT_WITHDRAWAL = "api/Statement/GetWithdrawalStatement";
    public static final String API_STATEMENT_TRANSFER = "api/Statement/GetTransferStatement";
    public static final String API_STATEMENT_PROMOTION_DETAIL = "api/" + API_VERSION + "/Statement/getpromotionstatementdetail";
    public static final String API_STATEMENT_PENDING = "api/Statement/getpendingtransaction";
    public static final String API_STATEMENT_ADJUSTMENT = "api/Statement/GetAdjustStatement";
    /**
     * Sportsbook statement endpoints come in two styles, plain getsettledbetsurl names and
     * WebView-named paths. Each style is still split into a settled and an unsettled path.
     */
    public static final String API_STATEMENT_SBK_SETTLEDURL = "api/Statement/getsettledbetsurl";
    public static final String API_STATEMENT_SBK_UNSETTLEDURL = "api/Statement/getunsettledbetsurl";
    public static final String API_STATEMENT_IM_SBK_SETTLEDURL = "api/Statement/GetWebViewSettledBetsIMSBK";
    public static final String API_STATEMENT_IM_SBK_UNSETTLEDURL = "api/Statement/GetWebViewUnSettledBetsIMSBK";
    public static final String API_STATEMENT_AG_LIVE_UNSETTLED = "api/Statement/getunsettledbetsaglive";
    public static final String API_STATEMENT_AG_LIVE_SETTLED = "api/Statement/getsettledbetsaglive";
    public static final String API_STATEMENT_EBET_SETTLED = "api/Statement/getsettledbetsclubvelvet"; // Club Velvet
    public static final String API_STATEMENT_EBET_UNSETTLED = "api/Statement/getunsettledbetsclubvelvet"; // Club Velvet
    public static final String API_STATEMENT_SSB_SETTLED = "api/Statement/getsettledbetsclubviva"; // Club Viva
    public static final String API_STATEMENT_SSB_UNSETTLED = "api/Statement/getunsettledbetsclubviva"; // Club Viva
    /**
     * Settled and unsettled bets use two separate paths per product, declared here as adjacent
     * pairs. A new product needs both entries.
     */
    public static final String API_STATEMENT_VS_SETTLED = "api/Statement/getsettledbetsvirtualsports";
    public static final String API_STATEMENT_VS_UNSETTLED = "api/Statement/getunsettledbetsvirtualsports";
    // CasinoStatement
    public static final String API_STATEMENT_CASINOUNSETTLED = "api/Statement/getcasinounsettledbets";
    public static final String API_STATEMENT_CASINO = "api/" + API_VERSION + "/Statement/getcasino";
    /**
     * Unlike every other field, this is not a compile-time constant. The ternary runs once, when
     * Constant is initialized, and the chosen path stays fixed even if isNewPromotionOn later
     * changes. When the flag is true the path is "api/v2/Statement/getpromotionstatement",
     * otherwise "api/Statement/getpromotionstatement". Reading compile-time constants does not
     * initialize the class, so DataManager.getInstance() is first called when this field is read
     * or another step, such as creating an instance, initializes Constant.
     */
    public static final String API_STATEMENT_PROMOTION = DataManager.getInstance().isNewPromotionOn() ? "api/" + API_VERSION + "/Statement/getpromotionstatement":"api/Statement/getpromotionstatement";
    // VEGAS
    public static final String API_STATEMENT_CG_SETTLED = "api/Statement/getsettledbetskingpoker";
    public static final String API_STATEMENT_CG_UNSETTLED = "api/Statement/getunsettledbetskingpoker";
    public static final String API_STATEMENT_MGSUNSETTLED = "api/Statement/getmicrogamingunsettledbets";
    // new CasinoStatemnet
    public static final String API_STATEMENT_LIVECASINO = "api/" + API_VERSION + "/Statement/getlivecasino";
    /**
     * Casino statement endpoints mix versioned paths, such as "api/v2/Statement/getlivecasino",
     * with unversioned unsettled-bet paths like this one.
     */
    public static final String API_STATEMENT_LIVECASINOUNSETTLED = "api/Statement/getlivecasinounsettledbets";
    public static final String API_STATEMENT_MGS = "api/" + API_VERSION + "/Statement/getmicrogaming";
    // lottery
    public static final String API_STATEMENT_KENOSETTLED = "api/" + API_VERSION + "/Statement/settledbetskeno";
    /**
     * Every lottery path carries the API_VERSION segment and comes as a settled/unsettled pair,
     * for example "api/v2/Statement/settledbetskeno" and "api/v2/Statement/unsettledbetskeno".
     */
    public static final String API_STATEMENT_KENOUNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetskeno";
    public static final String API_STATEMENT_LUCKY28SETTLED = "api/" + API_VERSION + "/Statement/settledbetslucky28";
    public static final String API_STATEMENT_LUCKY28UNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetslucky28";
    public static final String API_STATEMENT_LUCKY5SETTLED = "api/" + API_VERSION + "/Statement/settledbetslucky5";
    public static final String API_STATEMENT_LUCKY5UNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetslucky5";
    public static final String API_STATEMENT_P3SETTLED = "api/" + API_VERSION + "/Statement/settledbetsp3";
    public static final String API_STATEMENT_P3UNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetsp3";
    public static final String API_STATEMENT_ILOTTOSETTLED = "api/" + API_VERSION + "/Statement/settledbetsilotto";
    public static final String API_STATEMENT_ILOTTOUNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetsilotto";
    public static final String API_STATEMENT_SEVENSTARSETTLED = "api/" + API_VERSION + "/Statement/settledbetssevenstar";
    public static final String API_STATEMENT_SEVENSTARUNSETTLED= "api/" + API_VERSION + "/Statement/unsettledbetssevenstar";
    public static final String API_STATEMENT_SEASETTLED = "api/" + API_VERSION + "/Statement/settledbetssealottery";
    public static final String API_STATEMENT_SEAUNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetssealottery";
    public static final String API_STATEMENT_TCSETTLED = "api/" + API_VERSION + "/Statement/settledbetsvietlottery";
    public static final String API_STATEMENT_TCUNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetsvietlottery";
    public static final String API_STATEMENT_SUPER_LOTTERY_SETTLED = "api/" + API_VERSION + "/Statement/settledbetssuperlottery";
    public static final String API_STATEMENT_SUPER_LOTTERY_UNSETTLED = "api/" + API_VERSION + "/Statement/unsettledbetssuperlottery";
    //gpi
    public static final String API_STATEMENT_GPI_SETTLED = "api/" + API_VERSION + "/Statement/getsettledbetclubvogue";
    public static final String API_STATEMENT_GPI_UNSETTLED = "api/" + API_VERSION + "/Statement/getunsettledbetclubvogue";


        // Message
    public static final String API_MESSAGE_SENDCOMPOSEMESSAGE = "api/Message/SendComposeMessage";
    public static final String API_MESSAGE_REPLYMESSAGE = "api/Message/ReplyMessage";
    public static final String API_MESSAGE_GETINBOX = "api/Message/GetInboxSearchResult";
    public static final String API_MESSAGE_GETOUTBOX = "api/Message/GetOutboxSearchResult";
    public static final String API_MESSAGE_GETMESSAGETHREAD = "api/Message/GetMessageThread";
    public static final String API_MESSAGE_GETATTACHEDFILE = "api/Message/GetAttachedFile";
    public static final String API_MESSAGE_GETUNREADCOUNT = "api/Message/GetUnreadCount";

    // Currency Code
    public static final String CURRENCY_VND = "VND";
    /**
     * Three-letter currency strings. The Currency enum spells THB, VND and IDR the same way, so
     * Currency.THB.name() equals CURRENCY_THB.
     */
    public static final String CURRENCY_THB = "THB";
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_IDR = "IDR";

    // Country Code
    public static final String COUNTRY_VN = "Vietnam";
    /**
     * Country names and two-letter codes come in pairs, while COUNTRY_CODE_NONE is a single hyphen
     * with no name partner. The CountryCode enum members KH, VN, TH and ID equal these code
     * strings through name().
     */
    public static final String COUNTRY_CODE_VN = "VN";
    public static final String COUNTRY_TH = "Thailand";
    public static final String COUNTRY_CODE_TH = "TH";
    public static final String COUNTRY_CODE_KH = "KH";
    public static final String COUNTRY_KH = "Cambodia";
    public static final String COUNTRY_ID = "Indonesia";
    public static final String COUNTRY_CODE_ID = "ID";
    public static final String COUNTRY_CODE_NONE = "-";

    // Error
    public static final String ERROR_FAIL_01 = "FAIL0001";
    /**
     * Response code strings are a four-letter group prefix followed by four digits, such as
     * "FAIL0528". Only an exact equals comparison on the full string identifies a case.
     */
    public static final String ERROR_FAIL_04 = "FAIL0004";
    public static final String ERROR_FAIL_06 = "FAIL0006";
    public static final String ERROR_FAIL_08 = "FAIL0008";
    public static final String ERROR_FAIL_09 = "FAIL0009";
    public static final String ERROR_FAIL_10 = "FAIL0010";
    public static final String ERROR_MAINTENANCE = "FAIL0528";
    /**
     * These two are plain message texts, not codes, so they never equal any of the code strings in
     * an equals comparison.
     */
    public static final String ERROR_MSG_ITGR9999 = "General Integration Error";
    public static final String ERROR_MSG_RESPONSE_NULL = "Response body is null";

    // req code
    public static final int REQUEST_CODE_REGISTER =1003;
    public static final int PAGESIZE =100;

    /**
     * Product identifiers are numeric text stored as String. Compare them with equals, not ==, and
     * parse them with Integer.parseInt only where an int is really required.
     */
    public static final String PRODUCT_PRODUCTS = "10000";
    public static final String PRODUCT_SLOTS = "1400";
    public static final String PRODUCT_ALL="180";

    public static final String PRODUCT_PROMOTION = "9999";
    public static final String PRODUCT_STATEMENT = "9984";
    public static final String PRODUCT_CONTACTUS = "9983";
    public static final String PRODUCT_WITHDRAWAL = "9981";
    public static final String PRODUCT_DEPOSIT = "9980";
    public static final String PRODUCT_ACCOUNT = "9982";

    public static final String PRODUCT_HERO_CS = "8787";
    public static final String PRODUCT_HERO_DEPOSIT = "7878";
    public static final String PRODUCT_HERO_PROMOTE_DEPOSIT = "9487";

    public static final String PRODUCT_EURO = "9988";

    public static final String PRODUCT_SBK = "200";
    public static final String PRODUCT_WC = "201";
    public static final String PRODUCT_WEB_SBK = "3030";
    public static final String PRODUCT_IM_SBK = "3070";
    public static final String PRODUCT_GPI="2301";
    public static final String PRODUCT_VIVA = "2401";
    public static final String PRODUCT_CLUB_VELVET = "1700";
    public static final String PRODUCT_KENO = "250";
    public static final String PRODUCT_LIVE_CASINO = "150";
    public static final String PRODUCT_MGS = "402";
    public static final String PRODUCT_HABANERO = "403";
    public static final String PRODUCT_AGILE_SLOT = "400";

    public static final String PRODUCT_LOTTO = "251";
    public static final String PRODUCT_LUCKY28 = "252";
    public static final String PRODUCT_P3 = "253";
    public static final String PRODUCT_LUCKY5 ="254";
    public static final String PRODUCT_7_STAR ="255";
    public static final String PRODUCT_SEA = "256";
    public static final String PRODUCT_SUPER_LOTTERTY = "257";
    public static final String PRODUCT_TC = "3040";
    public static final String PRODUCT_IBC = "3080";

    public static final String PRODUCT_CG = "2501";
    public static final String PRODUCT_AG_LIVE = "3060"; // AG Live
    public static final String PRODUCT_VIRTUAL_SPORTS = "1600";

    public static final int JSON_VALUE_LOGIN_OSTYPE_ANDROID =1;
    public static final String JSON_NAME_TRANSACTIONNO="transactionNo";
    public static final String JSON_NAME_TIMEFROM="dateFrom";
    public static final String JSON_NAME_TIMETO="dateTo";
    public static final String JSON_NAME_THREADID="threadId";
    public static final String JSON_NAME_LANGUCODE = "langCode";
    public static final String JSON_NAME_PREFER_LANGUCODE = "preferedLanguage";
    public static final String JSON_NAME_OLDPWD="currentPassword";
    public static final String JSON_NAME_NEWPWD="newPassword";
    public static final String JSON_NAME_OSTYPE="appOsType";
    public static final int MAX_ACTIVEACCOUNT=3;


    // 1默认账号 2非默认账号
    public static final int BANKSTATUS_IS_DEFAULT_ACCOUNT=1;
    /**
     * Both status pairs use the values 1 and 2, so the number alone cannot tell a default-account
     * flag from an activity flag.
     */
    public static final int BANKSTATUS_NOT_DEFAULT_ACCOUNT=2;
    // 1活动账号 2非活动账号
    public static final int BANKSTATUS_ACTIVE=1;
    public static final int BANKSTATUS_INACTIVE=2;

    /**
     * Two int values, 0 and -1, rather than a boolean.
     */
    public static final int SUB_MENU_VISIBILE = 0;
    public static final int SUB_MENU_INVISIBLE = -1;

    public static final int TYPE_LBT =1;
    public static final int TYPE_ALIPAY=2;

    public static final String JSON_NAME_CODE = "code";
    public static final String JSON_NAME_CURRENCYID = "currencyId";
    /**
     * JSON_NAME_LANGUAGE_CODE is "languageCode", JSON_NAME_LANGUCODE is "langCode" and
     * JSON_NAME_PREFER_LANGUCODE is "preferedLanguage". These are three distinct keys that cannot
     * be swapped.
     */
    public static final String JSON_NAME_LANGUAGE_CODE = "languageCode";
    public static final String JSON_NAME_FULL_NAME = "fullName";
    public static final String JSON_NAME_EMAIL  = "email";
    public static final String JSON_NAME_NATIONALITY = "nationality";
    public static final String JSON_NAME_GENDER = "gender";
    public static final String JSON_NAME_ADDRESS = "address";
    public static final String JSON_NAME_DOB = "dateOfBirth";
    public static final String JSON_NAME_DISPLAY_NAME = "displayName";
    public static final String JSON_NAME_SALUTATION = "salutation";
    public static final String JSON_NAME_BODY = "body";
    public static final String JSON_NAME_DELIVERY_ADDRESS = "deliveryAddress";
    public static final String JSON_NAME_DELIVERY_CITY = "deliveryCity";
    public static final String JSON_NAME_DELIVERY_PROVINCE = "deliveryProvince";
    public static final String JSON_NAME_DELIVERY_POSTALCODE = "deliveryPostalCode";
    public static final String JSON_NAME_CONTACT_NO_UPDATE_INFO = "contactNo";
    public static final String JSON_NAME_PLACE_OF_BIRTH = "placeOfBirth";
    public static final String JSON_NAME_WEBSITTEID = "websiteId";
    public static final String JSON_NAME_ACCOUNTNAME = "bankAccountName";
    public static final String JSON_NAME_CITY = "city";
    public static final String JSON_NAME_BANKBRANCH = "bankBranch";
    public static final String JSON_NAME_BANKPROVINCE = "bankProvince";
    public static final String JSON_NAME_BANKID = "bankId";
    public static final String JSON_NAME_ACCOUNTNO = "bankAccountNo";
    public static final String JSON_NAME_RECEIVERNAME = "receiverName";
    public static final String JSON_NAME_RECEIVERNO = "receiverNo";

    // promotion
    public static final String JSON_NAME_PROMOTION_ID = "promotionID";
    public static final String JSON_NAME_PROMOTION_CODE = "promotionCode";

    public static final String DIALOG_PERMISSION = "PERMISSION";

    public static final String JSON_NAME_DEVICEID = "deviceID";

    // AML status
    public static final int AML_STATUS_NEUTRAL = 1;
    /**
     * AML status codes run 1 to 6 with no gaps, and 0 is not among them.
     */
    public static final int AML_STATUS_REQUIRED = 2;
    public static final int AML_STATUS_SUBMITTED = 3;
    public static final int AML_STATUS_REVIEW = 4;
    public static final int AML_STATUS_INSUFFICIENT = 5;
    public static final int AML_STATUS_VERIFIED = 6;

    /**
     * Page codes run 90050 to 90058, then 90060 and 90061; 90059 is not assigned. Unlike the enums
     * below, this one has no int lookup, so turning a server number back into a member needs a
     * loop over values().
     */
    public enum StaticPageType {
        FAQS(90050),
        TUTORIALS(90051),
        VIP(90052),
        VIPDETAIL(90053),
        ABOUTUS(90054),
        TANDC(90055),
        RG(90056),
        CONTACTUS(90057),
        ANNOUNCEMENT(90058),
        MESSAGE(90060),
        COMPOSE_MSG(90061)
        ;
        /**
         * The = 0 initializer is overwritten by the constructor for every member. getValue
         * therefore always returns the code given in the member list; the same pattern repeats in
         * each enum below.
         */
        private int value = 0;
        StaticPageType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }
    // product
    public enum ProductType {
        FRAMEIN(1),
        CONTENTIN(2),
        NATIVE(3),
        OUTSIDE_APK(4);

        private int value = 0;
        ProductType(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
        /**
         * A static overload beside the compiler-generated valueOf(String), which still looks
         * members up by name. It scans values() in declaration order and returns the first member
         * whose code matches, so valueOf(3) gives NATIVE. Any unknown code, such as 0 or 7, falls
         * back to FRAMEIN instead of returning null or throwing.
         */
        public static ProductType valueOf(int value){
            for(ProductType type:ProductType.values()){
                if(type.getValue() == value){
                    return type;
                }
            }
            return FRAMEIN;
        }
    }

    // enums
    public enum Language{
        /**
         * Ordinals start with NONE at 0, then EN_GB 1, VI_VN 2, KM_KH 3, TH_TH 4 and IN_ID 5. That
         * order differs from the int constants at the top, where THAI is 1, KHMER 2 and VIETNAM 3,
         * so never convert between the two by number.
         */
        NONE, EN_GB, VI_VN, KM_KH, TH_TH, IN_ID
    }

    public enum Currency{
        NONE, USE, THB, VND, IDR
    }

    public enum CountryCode {
        KH,VN,TH,ID
    }

    public enum StatementFilter {
        /**
         * Member names are mixed case, so name() returns exactly "Today", "Yesterday" and "Month".
         */
        Today, Yesterday, Month
    }

    public enum ProductItem {
        SBK188(0),
        LDR_ROYAL(1),
        KENO_188(2),
        GAME_BBIN(3),
        LDR_AG(4),
        ILOTTO_KG(5),
        SLOT_MGS(6),
        FISHHUNTER_AG(7);
        private int value = 0;
        ProductItem(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
        /**
         * Codes 0 to 7 equal each member's ordinal, so for those inputs this returns the same
         * member as values()[n]. Any other code, such as 9 or -1, falls back to SBK188, which code
         * 0 also returns, so the result alone cannot tell a real 0 from an unknown code.
         */
        public static ProductItem valueOf(int value){
            for(ProductItem item: ProductItem.values()){
                if(item.getValue() == value){
                    return item;
                }
            }
            return SBK188;
        }
    }

    public enum CommunicateType {
        PHONE(1),EMAIL(2),SKYPE(3),ZALO(4),VIBER(5),
        LINE(6),WHATSAPP(7),WECHAT(8);
        private int value = 0;
        CommunicateType(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }

        /**
         * Codes run 1 to 8, one above each ordinal, so valueOf(5) returns VIBER. Both 0 and 9 fall
         * back to PHONE, the same member code 1 returns.
         */
        public static CommunicateType valueOf(int value){
            for(CommunicateType type: CommunicateType.values()){
                if(type.getValue() == value){
                    return type;
                }
            }
            return PHONE;
        }
    }

    /**
     * Upload keys are case-sensitive strings; "channelID" ends in an uppercase ID while
     * "memberCode" and "docType" use lower camel case.
     */
    public static final String JSON_NAME_UPLOAD_FILE_COLLECTION = "fileCollection";
    public static final String JSON_NAME_UPLOAD_MEMBER_CODE = "memberCode";
    public static final String JSON_NAME_UPLOAD_DOC_TYPE = "docType";
    public static final String JSON_NAME_UPLOAD_CHANNEL_ID ="channelID";
    /**
     * Document types are plain ints 1 to 5 with no gaps.
     */
    public static final int DOC_TYPE_PHOTO_ID  = 1;
    public static final int DOC_TYPE_BANK_ACCOUNT = 2;
    public static final int DOC_TYPE_SOW_QUESTIONAIRE = 3;
    public static final int DOC_TYPE_SOW_PROOF = 4;
    public static final int DOC_TYPE_ADD_PROOF = 5;

    //Registartion
    public static final String REGT_LOGIN_NAME_ALREADY_EXIST = "REGT0003";
    /**
     * Registration codes are declared out of numeric order, with REGT0003 first, so the
     * declaration order says nothing about the code sequence.
     */
    public static final String REGT_AGAINST_LOGIN_NAME_POLICY = "REGT0001";
    public static final String REGT_AGAINST_PASSWORD_POLICY = "REGT0002";
    public static final String REGT_EMAIL_ALREADY_EXIST = "REGT0005";
    public static final String  REGT_INCORRECT_EMAIL_FORMAT = "REGT0004";
    public static final String REGT_FULLNAME_EMPTY = "REGT0006";
    public static final String REGT_ILLEGAL_AGE = "REGT0007";
    public static final String REGT_INCORRECT_AFFILIATE_CODE = "REGT0009";
    public static final String REGT_INCORRECT_CONTACT_NO = "REGT0008";
    public static final String REGT_BLACKBOX_EMPTY = "REGT0010";
    public static final String REGT_LS_EMPTY = "REGT0011";

    //login
    public static final String LOGN_CHANGE_PASSWORD = "LOGN0001";
    /**
     * Login codes LOGN0001 to LOGN0013 are contiguous, one field per code.
     */
    public static final String LOGN_IS_3_TIMES_FAIL = "LOGN0002";
    public static final String LOGN_PASSWORD_IS_LOCK = "LOGN0003";
    public static final String LOGN_IS_EXCLUSION = "LOGN0004";
    public static final String LOGN_HAS_LOGIN = "LOGN0005" ;
    public static final String LOGN_INVALID_LOGIN_NAME_PASSWORD = "LOGN0006";
    public static final String LOGN_INVALID_LOGIN_INFO = "LOGN0007";
    public static final String LOGN_INVALID_SSO_TOKEN = "LOGN0008";
    public static final String LOGN_UNKNOW_MEMBER = "LOGN0009";
    public static final String LOGN_PASSWORD_NOT_MATCH = "LOGN0010";
    public static final String LOGN_AGAINST_PASSWORD_POLICY = "LOGN0011";
    public static final String LOGN_SSOTOKEN_EXPIRIED = "LOGN0012";
    public static final String LOGN_SSOTOKEN_IS_KICKOUT = "LOGN0013";


    // common
    public static final String COMM_NO_DATA = "COMM9999";
    /**
     * COMM0000 is the code named success in this group; 0001, 0002 and 9999 have their own named
     * fields.
     */
    public static final String COMM_UNKNOW_LANGUAGE = "COMM0002";
    public static final String COMM_DECRYPT_FAIL = "COMM0001";
    public static final String COMM_SUCCESS = "COMM0000";

    // integration
    public static final String ITGR_INTEGRATION_ERROR = "ITGR9999";
    /**
     * Integration codes count down from 9999, and 9995 has no field here.
     */
    public static final String ITGR_INVALID_AUTH = "ITGR9998";
    public static final String ITGR_INVALID_IPADDRESS = "ITGR9997";
    public static final String ITGR_DATA_CONFLICT = "ITGR9996";
    public static final String ITGR_UNKNOW_APP_OS_TYPE = "ITGR9994";
    public static final String ITGR_UNKNOW_PRODUCT_KEY = "ITGR9993";

    // transfer
    public static final String TRAN_UNKNOW_PARTNER_CODE = "TRAN0002";
    /**
     * Transfer codes run 0001 to 0010, with 0002 declared before 0001.
     */
    public static final String TRAN_INTEGREATION_TRANSFER_FAIL = "TRAN0001";
    public static final String TRAN_TRANSFER_AMOUNT_CANNOT_BE_NEGATIVE = "TRAN0003";
    public static final String TRAN_TRANSFER_AMOUNT_MUST_OVER_ZERO = "TRAN0004";
    public static final String TRAN_TRANSFER_AMOUNT_OVER_RANGE = "TRAN0005";
    public static final String TRAN_UNSUPPORT_DECIMAL_PLACE = "TRAN0006";
    public static final String TRAN_INSUFFICIENT_PARTNER_BALANCE = "TRAN0007";
    public static final String TRAN_TRANSFER_EXCEED_LIMIT = "TRAN0008";
    public static final String TRAN_TRANSFER_ONLY_INTEGER = "TRAN0009";
    public static final String TRAN_NO_MAIN_PARTNER_IN_TRANSFER = "TRAN0010";

    // statement
    public static final String STAT_INCIRRECT_QUERY_DATE = "STAT0001";


    public static final String JSON_NAME_IDENTIFILER = "userIndentifier";
    public static final String JSON_NAME_PRODUCT = "product";
    public static final String JSON_NAME_PRODUCT_NAME = "productName";
    /**
     * "type" is also the text of JSON_NAME_TYPE, and JSON_NAME_PRODUCT_IS_MAINTENANCE equals
     * JSON_NAME_IS_MAINTENANCE; in each pair both fields produce the same key.
     */
    public static final String JSON_NAME_PRODUCT_TYPE = "type";
    public static final String JSON_NAME_PRODUCT_IS_MAINTENANCE = "isMaintenance";
    public static final String JSON_NAME_PRODUCT_CONTENT = "content";
    public static final String JSON_NAME_MEMBER_ACTIVE = "memberActivity";
    public static final String JSON_NAME_IS_MAINTENANCE = "isMaintenance";
    public static final String JSON_NAME_MEMBER_ID = "memberID";
    public static final String JSON_NAME_PREFERED_LANG = "preferedLang";
    public static final String JSON_NAME_NEWS_LETTER_SUB = "newsletterSubscription";
    public static final String JSON_NAME_PRODUCT_KEY = "productKey";
    public static final String JSON_NAME_SSO_TOKEN = "ssoToken";
    public static final String JSON_NAME_TOKEN_STATUS = "tokenStatus";
    public static final String JSON_NAME_IS_TOKEN_EXITED = "isTokenExisted";
    public static final String JSON_NAME_FCM_TOKEN = "firebaseToken";
    public static final String JSON_NAME_LSTOKEN = "lightSpeedToken";

    public static final String JSON_NAME_PAYMENTTYPE = "paymentType";
    public static final String JSON_NAME_ACCOUNTID = "accountId";
    public static final String JSON_NAME_BANKACCOUNT_STATUS = "bankAccountStatus";
    /**
     * JSON_NAME_ANDROID_MAINTENANCE and JSON_NAME_MAINTENANCE_ANDROID are the same string, and
     * JSON_NAME_WIDGET_MM repeats the text of JSON_NAME_MAINTENANCE.
     */
    public static final String JSON_NAME_ANDROID_MAINTENANCE = "maintenanceAndroid";
    public static final String JSON_NAME_MAINTENANCE_ANDROID = "maintenanceAndroid";
    public static final String JSON_NAME_MAINTENANCE = "maintenance";
    public static final String JSON_NAME_ISSUBSCRIPTION = "isSubscription";
    public static final String JSON_NAME_CONTACT_NUMBER = "contactNo";

    public static final String JSON_NAME_OLDTRANSFERSTATUSID = "oldTransferStatusID";
    public static final String JSON_NAME_GAME_LAUNCH_TOKEN = "gameLaunchToken";
    public static final String JSON_NAME_ITEMS = "items";
    public static final String JSON_NAME_LOBBY_ITEMS = "lobbyItems";
    public static final String JSON_NAME_STATUS = "status";
    public static final String JSON_NAME_BALANCE = "balance";
    public static final String JSON_NAME_SECURITYQUESTION = "securityQuestion";
    public static final String JSON_NAME_SECURITYANSWER = "securityAnswer";
    public static final String JSON_NAME_BANKACCOUNTID = "bankAccountID";
    public static final String JSON_NAME_COUNTRYID = "countryId";
    public static final String JSON_NAME_COUNTRYCODE = "countryCode";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS = "specialForms";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_ATTRIBUTE = "attributeClaimFormID";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_VALUE = "value";
    public static final String JSON_NAME_CURRENCY_CODE = "currencyCode";

    public static final String JSON_NAME_CDN_HEROBANNER = "heroBanner";
    public static final String JSON_NAME_CDN_THEME = "customizedTheme";
    public static final String JSON_NAME_HERO_VERSION = "versionNumber";
    public static final String JSON_NAME_HERO_URL = "url";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_RECEIVER_NAME = "receiverName";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_RECEIVER_CONTACT = "receiverContactNo";

    /**
     * These shipping-form keys hold the same text as JSON_NAME_ADDRESS and JSON_NAME_CITY, just as
     * the receiver-name key repeats JSON_NAME_RECEIVERNAME.
     */
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_ADD = "address";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_CITY = "city";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_PROVINCE = "province";
    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_POSTAL_CODE = "postalCode";

    public static final String JSON_NAME_PROMOTION_SPECIAL_FORMS_SHIPPING_ADD_FORM = "shippingAddressForms";

    /**
     * Each banner action value is "ACTION_" followed by the part of the field name after
     * HERO_BANNER_ACTION_. A value read from data matches a constant only with exact case and
     * spelling.
     */
    public static final String HERO_BANNER_ACTION_CLUBV9BACCARAT = "ACTION_CLUBV9BACCARAT";
    public static final String HERO_BANNER_ACTION_CLUBV9BULLBULL = "ACTION_CLUBV9BULLBULL";
    public static final String HERO_BANNER_ACTION_CLUBV9DRAGONTIGER = "ACTION_CLUBV9DRAGONTIGER";
    public static final String HERO_BANNER_ACTION_CLUBV9ROULETTE = "ACTION_CLUBV9ROULETTE";
    public static final String HERO_BANNER_ACTION_CLUBV9DEFAULT = "ACTION_CLUBV9DEFAULT";
    public static final String HERO_BANNER_ACTION_CLUBV9SICBO = "ACTION_CLUBV9SICBO";

    public static final String HERO_BANNER_ACTION_CLUBVELVETBACCARAT = "ACTION_CLUBVELVETBACCARAT";
    public static final String HERO_BANNER_ACTION_CLUBVELVETBULLBULL = "ACTION_CLUBVELVETBULLBULL";
    public static final String HERO_BANNER_ACTION_CLUBVELVETDRAGONTIGER = "ACTION_CLUBVELVETDRAGONTIGER";
    public static final String HERO_BANNER_ACTION_CLUBVELVETSICBO = "ACTION_CLUBVELVETSICBO";
    public static final String HERO_BANNER_ACTION_CLUBVELVETDEFAULT = "ACTION_CLUBVELVETDEFAULT";

    public static final String HERO_BANNER_ACTION_AGILESLOTDIRECTGAME = "ACTION_AGILESLOTDIRECTGAME";
    public static final String HERO_BANNER_ACTION_AGILESLOTLOBBY = "ACTION_AGILESLOTLOBBY";
    public static final String HERO_BANNER_ACTION_HABANEROSLOTDIRECT = "ACTION_HABANEROSLOTDIRECT";
    public static final String HERO_BANNER_ACTION_MGSSLOTDIRECT = "ACTION_MGSSLOTDIRECT";
    public static final String HERO_BANNER_ACTION_SLOTLOBBY = "ACTION_SLOTLOBBY";

    public static final String HERO_BANNER_ACTION_VIRTUALSPORT = "ACTION_VIRTUALSPORT";
    public static final String HERO_BANNER_ACTION_SBK = "ACTION_SBK";
    public static final String HERO_BANNER_ACTION_IM_SBK = "ACTION_IM_SBK";
    public static final String HERO_BANNER_ACTION_IBC = "ACTION_IBC";
    public static final String HERO_BANNER_ACTION_LOTTERYLOTTO = "ACTION_LOTTERYLOTTO";
    public static final String HERO_BANNER_ACTION_LOTTERYKENO = "ACTION_LOTTERYKENO";



    public static final String HERO_BANNER_ACTION_PROMOTEDEPOSIT = "ACTION_PROMOTEDEPOSIT";
    public static final String HERO_BANNER_ACTION_WITHDRAWAL = "ACTION_WITHDRAWAL";
    public static final String HERO_BANNER_ACTION_DEPOSIT = "ACTION_DEPOSIT";
    public static final String HERO_BANNER_ACTION_MYACCOUNT = "ACTION_MYACCOUNT";
    public static final String HERO_BANNER_ACTION_MESSAGING = "ACTION_MESSAGING";

    public static final String JSON_NAME_CONTEXT = "context";
    public static final String JSON_NAME_WIDGET_MM = "maintenance";
    /**
     * The capital T makes this a different key from JSON_NAME_THREADID, which holds "threadId".
     */
    public static final String JSON_NAME_THREADID_UPCASE = "ThreadId";

    public static final String JSON_NAME_SUBJECT = "subject";
    public static final String JSON_NAME_BANKCITY = "bankCity";
    public static final String JSON_NAME_BANKSTATUS = "bankStatus";
    public static final String JSON_NAME_MEMBERACCOUNTID = "memberAccountID";

    /**
     * "userName" differs in wording and case from the "loginName" and "LoginName" keys, so it is a
     * separate field.
     */
    public static final String JSON_NAME_USERNAME = "userName";
    public static final String JSON_NAME_TIMEZONE = "timeZone";

    /**
     * Uppercase tag text, in the same style as DIALOG_PERMISSION.
     */
    public static final String DIALOG_INFO = "INFO";


}
