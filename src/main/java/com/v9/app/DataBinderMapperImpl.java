/*
 * Maps Android layout resource ids to data binding classes for this module and builds the binding
 * for an inflated root view. A static SparseIntArray turns each layout resource id into a dense
 * internal id from 1 to 238. getDataBinder divides that id into blocks of 50 and passes it to one
 * of five helper methods. Each helper is a switch that checks the root view's tag against the
 * layout's expected "layout/<name>_0" string and then constructs the binding. A second
 * getDataBinder overload serves the few layouts whose bindings take an array of root views. The
 * remaining overrides list two dependent mappers and resolve tags and BR ids through tables held
 * in other classes.
 */
package com.v9.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.PagerFragmentBinding;
import app.databinding2.DialogPickerBinding;
import app.databinding2.ToastBinding;
import app.databinding2.FloatingPlayerBinding;
import app.databinding2.PasswordInputBinding;
import app.databinding2.ToastBinding2;
import app.databinding2.CustomWhiteToastBinding;
import app.databinding2.ConfirmDialogBinding;
import app.databinding2.BankListBinding;
import app.databinding2.CalendarBinding;
import app.databinding2.ContactSupportBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.ImageViewBinding;
import app.databinding2.MaintenanceBinding;
import app.databinding2.DialogParticipatingGamesBinding;
import app.databinding2.AboutBinding;
import app.databinding2.GamesPopupBinding;
import app.databinding2.DialogReferAFriendQrBinding;
import app.databinding2.AddSaveCardBinding;
import app.databinding2.DialogLanguageBinding;
import app.databinding2.BankCardListBinding;
import app.databinding2.DialogSportLobbyPipBinding;
import app.databinding2.AmountSummaryBinding;
import app.databinding2.MessageDialogBinding;
import app.databinding2.TermsAndConditionsBinding;
import app.databinding2.ActiveSessionBinding;
import app.databinding2.BankAccountFormBinding;
import app.databinding2.WithdrawalBinding;
import app.databinding2.BankingBinding;
import app.databinding2.FragmentBaseProductBinding;
import app.databinding2.FragmentBaseSplashDialogBinding;
import app.databinding2.BankAccountItemBinding;
import app.databinding2.BiometricBinding;
import app.databinding2.BankInfoBinding;
import app.databinding2.BankMaintenanceBinding;
import app.databinding2.FragmentChangePasswordBinding;
import app.databinding2.ComposeTicketBinding;
import app.databinding2.BannerBinding;
import app.databinding2.BetRecordBindingImpl;
import app.databinding2.BankingTransBinding;
import app.databinding2.BetStatusBinding;
import app.databinding2.EuroMatchBinding;
import app.databinding2.TopListBinding;
import app.databinding2.FixturesBinding;
import app.databinding2.FragmentFragmentInDialogBinding;
import app.databinding2.GameListBinding2;
import app.databinding2.FilterPanelBinding;
import app.databinding2.WebViewBinding4;
import app.databinding2.HomeBinding;
import app.databinding2.FragmentHome2Binding;
import app.databinding2.MailInboxBinding;
import app.databinding2.LiveMatchCardBinding;
import app.databinding2.LoginBinding2;
import app.databinding2.BettingSummaryBindingImpl;
import app.databinding2.BankAccountListBindingImpl;
import app.databinding2.ButtonBindingImpl;
import app.databinding2.CancelItemBinding;
import app.databinding2.NotificationsBindingImpl;
import app.databinding2.CardRecyclerBinding;
import app.databinding2.CashOutBindingImpl;
import app.databinding2.PasscodeBinding;
import app.databinding2.FragmentPaymentMethodSelectionBinding;
import app.databinding2.CategoryBinding;
import app.databinding2.ProfileListBinding;
import app.databinding2.PromoListBinding;
import app.databinding2.PromoDetailsBinding;
import app.databinding2.ReferAFriendBindingImpl;
import app.databinding2.ResetPasswordBinding;
import app.databinding2.TextLabelBinding;
import app.databinding2.RegisterBinding;
import app.databinding2.SplashBinding;
import app.databinding2.FragmentStatementDetailBinding;
import app.databinding2.JalroToBinding;
import app.databinding2.WebViewBinding2;
import app.databinding2.CategoryListBinding;
import app.databinding2.OtpVerifyBinding;
import app.databinding2.VipLevelBinding;
import app.databinding2.BankAccountBinding;
import app.databinding2.CompleteProfileBinding2;
import app.databinding2.AmountInputBindingImpl;
import app.databinding2.AttachmentBindingImpl;
import app.databinding2.ChatEntryBindingImpl;
import app.databinding2.BankInputBinding;
import app.databinding2.BankPickerBindingImpl;
import app.databinding2.CloseImageBindingImpl;
import app.databinding2.PaymentMethodBinding;
import app.databinding2.ReceiptUploadBinding;
import app.databinding2.PromoBannerBinding;
import app.databinding2.CompleteProfileBinding;
import app.databinding2.CampaignBinding2;
import app.databinding2.ConstraintRootBinding2;
import app.databinding2.CategoryNameBinding;
import app.databinding2.ChatMessageBindingImpl;
import app.databinding2.AttachedImageBinding;
import app.databinding2.CountryBindingImpl;
import app.databinding2.DayItemBinding;
import app.databinding2.CopyValueBinding;
import app.databinding2.DescriptionBindingImpl;
import app.databinding2.ItemEuroMatchStatisticsTimelineTopBinding;
import app.databinding2.EventDetailsBinding;
import app.databinding2.DialogTitleBinding;
import app.databinding2.EmptyStateBindingImpl;
import app.databinding2.EmptyTextBinding;
import app.databinding2.FixturesBinding2;
import app.databinding2.EventBinding;
import app.databinding2.EventDetailsBinding2;
import app.databinding2.EventListBinding;
import app.databinding2.ExpandableItemBinding;
import app.databinding2.PatternBinding;
import app.databinding2.FilterBinding2;
import app.databinding2.PcTutorialBinding;
import app.databinding2.ItemEventEuroMatchStatisticsH2hBinding;
import app.databinding2.FilterPageBinding;
import app.databinding2.EuroPenaltyBinding;
import app.databinding2.FilterSportBinding;
import app.databinding2.FilterStatusBinding;
import app.databinding2.FilterStatusBindingImpl;
import app.databinding2.FilteredDateBinding;
import app.databinding2.FilteredDateBinding2;
import app.databinding2.GameCardBinding;
import app.databinding2.GameItemBindingImpl;
import app.databinding2.HeaderDescriptionBinding;
import app.databinding2.HelpUsBinding;
import app.databinding2.AnnouncementBinding;
import app.databinding2.PreAnnouncementsBinding;
import app.databinding2.BannerBindingImpl;
import app.databinding2.ExploreBinding;
import app.databinding2.HeroBannerBinding;
import app.databinding2.WalletBalanceBinding;
import app.databinding2.ItemLanguageBinding;
import app.databinding2.LanguageItemBinding2;
import app.databinding2.InPlayItemBindingImpl;
import app.databinding2.InboxItemBinding;
import app.databinding2.InputFieldBindingImpl;
import app.databinding2.ItemAmountBinding2;
import app.databinding2.ItemAmountBindingImpl;
import app.databinding2.ItemBetRecordBinding;
import app.databinding2.ItemHeaderBinding;
import app.databinding2.NoDataBinding2;
import app.databinding2.ItemProductPromotionPagerBinding;
import app.databinding2.JackpotBindingImpl;
import app.databinding2.LanguageItemBinding;
import app.databinding2.TeamPlayerBinding;
import app.databinding2.LoginBinding;
import app.databinding2.ProductItemBinding;
import app.databinding2.LottieBinding3;
import app.databinding2.LottieRefreshBinding;
import app.databinding2.MatchEventBindingImpl;
import app.databinding2.NestedRecyclerBinding;
import app.databinding2.ProductListEndBinding;
import app.databinding2.PromotionBinding;
import app.databinding2.MatchInfoBinding;
import app.databinding2.ProductTypeListBinding;
import app.databinding2.BalanceBinding;
import app.databinding2.MatchLiveInfoBinding;
import app.databinding2.InboxNavBinding;
import app.databinding2.MatchScoreBinding;
import app.databinding2.MessageItemBinding2;
import app.databinding2.MatchScoreBinding2;
import app.databinding2.MatchSummaryBinding;
import app.databinding2.MediaPlayerBinding;
import app.databinding2.ReferAFriendBinding;
import app.databinding2.CountDownHolderBinding;
import app.databinding2.ProfileStatementBinding;
import app.databinding2.ItemProfileVersionBinding;
import app.databinding2.VipProfileBinding;
import app.databinding2.PromoItemBinding;
import app.databinding2.TagBinding;
import app.databinding2.ItemPromotionCategoryLayoutBinding;
import app.databinding2.MessageItemBinding;
import app.databinding2.MessagesBindingImpl;
import app.databinding2.MethodBinding;
import app.databinding2.NoDataBinding;
import app.databinding2.NoDataToggleBinding;
import app.databinding2.OddsScoreBindingImpl;
import app.databinding2.OptionItemBinding;
import app.databinding2.VerifyContactBinding;
import app.databinding2.PeriodInfoBindingImpl;
import app.databinding2.ItemSdSlotContentBinding;
import app.databinding2.PhotoPickerBindingImpl;
import app.databinding2.ProductDateBindingImpl;
import app.databinding2.BetItemBinding;
import app.databinding2.SectionHeaderBinding;
import app.databinding2.DeviceSessionBinding;
import app.databinding2.SettingRowBinding;
import app.databinding2.SectionHeaderBinding2;
import app.databinding2.ProfileCompletionBindingImpl;
import app.databinding2.NameItemBindingImpl;
import app.databinding2.HeroBannerBinding2;
import app.databinding2.ItemSportLobbyMarketlineBinding;
import app.databinding2.PromoBannerBinding2;
import app.databinding2.PromotionBindingImpl;
import app.databinding2.SportMatchBinding;
import app.databinding2.PromotionBindingImpl2;
import app.databinding2.RankItemBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.ReferFriendBinding;
import app.databinding2.RefreshBinding;
import app.databinding2.ResultBinding;
import app.databinding2.RootOnlyBinding;
import app.databinding2.SectionDetailBinding;
import app.databinding2.SectionTitleBinding;
import app.databinding2.SectionTitleBindingImpl;
import app.databinding2.StatementSectionBinding;
import app.databinding2.ItemStatementSubProductBinding;
import app.databinding2.SettingBindingImpl;
import app.databinding2.ShimmerLayoutBinding;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.SingleTextBinding3;
import app.databinding2.ItemSystemAnnouncementBinding;
import app.databinding2.SkipOverlayBinding;
import app.databinding2.SportLobbyBinding;
import app.databinding2.BonusInfoBinding;
import app.databinding2.SummaryUnsettledBinding;
import app.databinding2.ProfileVipBackgroundBinding;
import app.databinding2.TabItemBinding;
import app.databinding2.TabPagerBindingImpl;
import app.databinding2.LayoutBankingUploadBinding;
import app.databinding2.DialogToolbarBinding;
import app.databinding2.TabPagerRefreshBinding;
import app.databinding2.TextOnlyBinding;
import app.databinding2.TopListBinding2;
import app.databinding2.SplashBinding2;
import app.databinding2.LayoutSplashForbiddenBinding;
import app.databinding2.TotalStakeBindingImpl;
import app.databinding2.TransactionDetailBinding;
import app.databinding2.TwoViewsBinding;
import app.databinding2.SportPromoBannerBinding;
import app.databinding2.UpdateDialogBindingImpl;
import app.databinding2.UploadItemBindingImpl;
import app.databinding2.ValueBinding;
import app.databinding2.WalletBinding;
import app.databinding2.WalletHeaderBindingImpl;
import app.databinding2.WithdrawDepositBindingImpl;

import app.binding.DataBindingMap;
import app.binding.LayoutNames;

/**
 * Extends the androidx DataBinderMapper so the data binding library can ask this class for a
 * binding by layout id. Both getDataBinder overloads first translate the layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A layout id that was never registered comes back as 0 from
 * SparseIntArray.get, and both overloads answer that case with null rather than an exception. A
 * registered layout with a wrong tag throws instead, so the two failure kinds stay distinct for
 * callers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 upward with no gaps, so getDataBinder can choose a helper by
   * arithmetic instead of searching. For example, id 1 gives (1 - 1) / 50 = 0 and is handled by
   * internalGetViewDataBinding0. No constant uses 0, because 0 is what the lookup table returns
   * for a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Every value here is used as a switch case label, and Java only accepts compile-time constants
   * there; private static final int fields with literal initialisers qualify. Two constants
   * sharing a value would make a switch fail to compile, so each number must stay unique.
   */
  private static final int LAYOUT_BOTTOMSHEETPHOTOPICKER = 2;

  /**
   * custom_blue_toast (3) and custom_toast (6) are separate layouts with separate binding classes,
   * ToastBinding and ToastBinding2. Each case checks its own tag string, so inflating one toast
   * layout never yields the other's binding.
   */
  private static final int LAYOUT_CUSTOMBLUETOAST = 3;

  private static final int LAYOUT_CUSTOMFLOATINGPIP = 4;

  /**
   * Id 5 is one of five layouts whose binding class takes a View[] instead of a single View. The
   * single-view helper wraps the root in a one-element array. The multi-view getDataBinder passes
   * the caller's array straight through. Both overloads therefore need a case for this id.
   */
  private static final int LAYOUT_CUSTOMINPUTVIEW = 5;

  private static final int LAYOUT_CUSTOMTOAST = 6;

  private static final int LAYOUT_CUSTOMWHITETOAST = 7;

  /**
   * The binding class name need not echo the layout name: dialog_alert is bound by
   * ConfirmDialogBinding. To find which class a layout produces, read its case in the helper for
   * its block rather than inferring from the constant.
   */
  private static final int LAYOUT_DIALOGALERT = 8;

  private static final int LAYOUT_DIALOGBANKLIST = 9;

  private static final int LAYOUT_DIALOGCALENDAR = 10;

  /**
   * dialog_contact_us (11) and fragment_contact_us (38) both construct ContactSupportBinding, each
   * in its own case with its own tag string. Any change to that class has to fit both layouts'
   * view trees, or one of the two screens breaks when bound.
   */
  private static final int LAYOUT_DIALOGCONTACTUS = 11;

  private static final int LAYOUT_DIALOGGENERALSETTING = 12;

  /**
   * dialog_image (13) and tool_tip_overlay_view (234) both construct CloseImageBindingImpl.
   * Because ids 13 and 234 fall in blocks 0 and 4, the two constructions live in different helper
   * methods, internalGetViewDataBinding0 and internalGetViewDataBinding4.
   */
  private static final int LAYOUT_DIALOGIMAGE = 13;

  private static final int LAYOUT_DIALOGMAINTENANCESHORT = 14;

  private static final int LAYOUT_DIALOGPARTICIPATINGGAMES = 15;

  private static final int LAYOUT_DIALOGPICKER = 16;

  private static final int LAYOUT_DIALOGPRODUCTS = 17;

  private static final int LAYOUT_DIALOGREFERAFRIENDQR = 18;

  private static final int LAYOUT_DIALOGSELECTCATEGORY = 19;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 20;

  private static final int LAYOUT_DIALOGSETTINGBANKCARD = 21;

  private static final int LAYOUT_DIALOGSPORTLOBBYPIP = 22;

  /**
   * dialog_sport_lobby_pip (22) and dialog_sport_lobby_pip_video (23) are distinct layouts with
   * distinct bindings, DialogSportLobbyPipBinding and MediaPlayerBinding. Their tags differ only
   * by the _video part, and the exact equals comparison is what keeps them apart.
   */
  private static final int LAYOUT_DIALOGSPORTLOBBYPIPVIDEO = 23;

  private static final int LAYOUT_DIALOGSUBMITPROMOCLAIM = 24;

  /**
   * Any id from 1 to 50 resolves to block 0 because integer division truncates. For example, (25 -
   * 1) / 50 = 24 / 50 = 0, so dialog_tnc is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGTNC = 25;

  private static final int LAYOUT_FRAGMENTACTIVESESSIONS = 26;

  /**
   * fragment_banking_main (27) and fragment_messages_main (57) both construct
   * TabPagerRefreshBinding. Id 27 is in block 0 and id 57 in block 1, so the shared class is built
   * in two helper methods, each behind its own tag check.
   */
  private static final int LAYOUT_FRAGMENTBANKINGMAIN = 27;

  private static final int LAYOUT_FRAGMENTBANKINGORDER = 28;

  private static final int LAYOUT_FRAGMENTBANKINGWEB = 29;

  private static final int LAYOUT_FRAGMENTBASEPRODUCT = 30;

  private static final int LAYOUT_FRAGMENTBASESPLASHDIALOG = 31;

  private static final int LAYOUT_FRAGMENTBETTING = 32;

  private static final int LAYOUT_FRAGMENTBIOMETRICAUTOLOCK = 33;

  /**
   * The resource is spelled fragment_calender. Its case must compare against
   * layout/fragment_calender_0 with the same spelling; a tag spelled any other way fails the
   * equals check and throws IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTCALENDER = 34;

  /**
   * fragment_cash_out (35) and item_messages_header (140) both construct SingleTextBinding. Id 35
   * is handled in block 0 and id 140 in block 2, since (140 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTCASHOUT = 35;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 36;

  private static final int LAYOUT_FRAGMENTCOMPOSEMAIL = 37;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 38;

  private static final int LAYOUT_FRAGMENTCREATECARD = 39;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 40;

  private static final int LAYOUT_FRAGMENTEDITPERSONALINFORMATION = 41;

  private static final int LAYOUT_FRAGMENTEURODETAILS = 42;

  /**
   * fragment_euro_top_list (43) constructs TopListBinding, while item_event_euro_banner_top_list
   * (103) constructs TopListBinding2. The two classes are not swapped between layouts because each
   * case constructs exactly one of them.
   */
  private static final int LAYOUT_FRAGMENTEUROTOPLIST = 43;

  private static final int LAYOUT_FRAGMENTFIXTURES = 44;

  private static final int LAYOUT_FRAGMENTFRAGMENTINDIALOG = 45;

  private static final int LAYOUT_FRAGMENTGAMELIST = 46;

  private static final int LAYOUT_FRAGMENTGAMELISTFILTER = 47;

  private static final int LAYOUT_FRAGMENTGAMEWEBVIEW = 48;

  private static final int LAYOUT_FRAGMENTHOME = 49;

  /**
   * Id 50 is the last id in block 0: (50 - 1) / 50 = 0, whereas 51 gives (51 - 1) / 50 = 1. If a
   * constant is renumbered, its case must move to the helper whose block contains the new number.
   * Otherwise getDataBinder reaches a switch with no matching label and returns null.
   */
  private static final int LAYOUT_FRAGMENTHOME2 = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so fragment_inbox and every id up to 100 are handled
   * by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTINBOX = 51;

  /**
   * fragment_live (52) and item_event_header (117) both construct RootOnlyBinding, in blocks 1 and
   * 2 respectively. Each keeps its own tag check, so a fragment_live root carrying the
   * item_event_header tag still throws.
   */
  private static final int LAYOUT_FRAGMENTLIVE = 52;

  private static final int LAYOUT_FRAGMENTLOGIN = 53;

  private static final int LAYOUT_FRAGMENTMAILDETAILS = 54;

  private static final int LAYOUT_FRAGMENTMANAGEBANKACCOUNT = 55;

  /**
   * fragment_memory_test is bound by ResetPasswordBinding, while fragment_reset_password (68) is
   * bound by app.databinding2.PasswordBindingImpl. Keep this in mind before editing either class.
   */
  private static final int LAYOUT_FRAGMENTMEMORYTEST = 56;

  private static final int LAYOUT_FRAGMENTMESSAGESMAIN = 57;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 58;

  /**
   * fragment_otp_method_input (59) constructs LoginBinding, while fragment_login (53) constructs
   * LoginBinding2. fragment_otp_method_special_input (60) uses VerifyContactBinding.
   */
  private static final int LAYOUT_FRAGMENTOTPMETHODINPUT = 59;

  private static final int LAYOUT_FRAGMENTOTPMETHODSPECIALINPUT = 60;

  private static final int LAYOUT_FRAGMENTPASSCODEAUTOLOCK = 61;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODSELECTION = 62;

  private static final int LAYOUT_FRAGMENTPREBANKING = 63;

  private static final int LAYOUT_FRAGMENTPROFILE = 64;

  private static final int LAYOUT_FRAGMENTPROMOTION = 65;

  private static final int LAYOUT_FRAGMENTPROMOTIONDETAIL = 66;

  private static final int LAYOUT_FRAGMENTREFERAFRIEND = 67;

  /**
   * fragment_reset_password's case names its class fully qualified as
   * app.databinding2.PasswordBindingImpl, because that class is not among the imports at the top
   * of the file.
   */
  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 68;

  private static final int LAYOUT_FRAGMENTSAMPLE = 69;

  private static final int LAYOUT_FRAGMENTSIGNUP = 70;

  private static final int LAYOUT_FRAGMENTSPLASH = 71;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAIL = 72;

  private static final int LAYOUT_FRAGMENTSTATEMENTSUMMARY = 73;

  private static final int LAYOUT_FRAGMENTSTATICWEBVIEW = 74;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 75;

  private static final int LAYOUT_FRAGMENTVERIFYOTP = 76;

  private static final int LAYOUT_FRAGMENTVIP = 77;

  private static final int LAYOUT_ITEMADDBANKACCOUNT = 78;

  private static final int LAYOUT_ITEMADDPERSONALDETAIL = 79;

  private static final int LAYOUT_ITEMAMOUNTINPUT = 80;

  private static final int LAYOUT_ITEMATTACHMENTCOMPOSE = 81;

  /**
   * The constants are declared in name order, but their numbers follow the order of the puts in
   * the static block. There item_bank_row is registered before item_banking_amount. As a result,
   * the five banking constants declared from here hold 83 to 87, and LAYOUT_ITEMBANKROW, declared
   * after them, holds 82.
   */
  private static final int LAYOUT_ITEMBANKINGAMOUNT = 83;

  private static final int LAYOUT_ITEMBANKINGBANKPICKER = 84;

  private static final int LAYOUT_ITEMBANKINGMEMBERBANKACCOUNTPICKER = 85;

  private static final int LAYOUT_ITEMBANKINGPAYMENTMETHODITEM = 86;

  private static final int LAYOUT_ITEMBANKINGUPLOADRECEIPT = 87;

  /**
   * Holds 82, lower than the 83 to 87 declared just above it. Dispatch only needs each value to be
   * unique and placed in the right block: (82 - 1) / 50 = 1, the same block as 83 to 87. The
   * declaration order therefore has no effect.
   */
  private static final int LAYOUT_ITEMBANKROW = 82;

  private static final int LAYOUT_ITEMBANNER = 88;

  private static final int LAYOUT_ITEMCALENDER = 89;

  private static final int LAYOUT_ITEMCAMPAIGN = 90;

  private static final int LAYOUT_ITEMCAMPAIGNCOUNTDOWNHOLDER = 91;

  private static final int LAYOUT_ITEMCATEGORY = 92;

  private static final int LAYOUT_ITEMCHAT = 93;

  private static final int LAYOUT_ITEMCHATATTACHMENT = 94;

  private static final int LAYOUT_ITEMCOUNTRY = 95;

  private static final int LAYOUT_ITEMDAYCALENDER = 96;

  private static final int LAYOUT_ITEMDEPOSITSELECTEDMETHOD = 97;

  private static final int LAYOUT_ITEMEUROMATCHSTATISTICSTIMELINEEVENT = 98;

  private static final int LAYOUT_ITEMEUROMATCHSTATISTICSTIMELINETOP = 99;

  /**
   * Id 100 is the last id in block 1: (100 - 1) / 50 = 99 / 50 = 1. item_event is therefore the
   * final case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMEVENT = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2. item_event_euro starts internalGetViewDataBinding2,
   * which covers ids 101 to 150.
   */
  private static final int LAYOUT_ITEMEVENTEURO = 101;

  private static final int LAYOUT_ITEMEVENTEUROBANNER = 102;

  private static final int LAYOUT_ITEMEVENTEUROBANNERTOPLIST = 103;

  private static final int LAYOUT_ITEMEVENTEUROFIXTURES = 104;

  private static final int LAYOUT_ITEMEVENTEUROMATCH = 105;

  private static final int LAYOUT_ITEMEVENTEUROMATCHMINI = 106;

  private static final int LAYOUT_ITEMEVENTEUROMATCHPCBODY = 107;

  private static final int LAYOUT_ITEMEVENTEUROMATCHPCHEADER = 108;

  private static final int LAYOUT_ITEMEVENTEUROMATCHPCPATTERN = 109;

  private static final int LAYOUT_ITEMEVENTEUROMATCHPCRESULT = 110;

  private static final int LAYOUT_ITEMEVENTEUROMATCHPCTUTORIAL = 111;

  private static final int LAYOUT_ITEMEVENTEUROMATCHSTATISTICSH2H = 112;

  private static final int LAYOUT_ITEMEVENTEUROMATCHSTATISTICSSUMMARY = 113;

  private static final int LAYOUT_ITEMEVENTEUROPENALTY = 114;

  private static final int LAYOUT_ITEMEVENTEUROTOPLISTDETAILS = 115;

  private static final int LAYOUT_ITEMEVENTGROUP = 116;

  /**
   * Second layout bound by RootOnlyBinding, after fragment_live (52); its case sits in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMEVENTHEADER = 117;

  private static final int LAYOUT_ITEMFILTERCHIPVIEW = 118;

  private static final int LAYOUT_ITEMFILTERLISTOPTION = 119;

  private static final int LAYOUT_ITEMFILTERLISTSECTION = 120;

  private static final int LAYOUT_ITEMFILTERMESSAGETYPE = 121;

  private static final int LAYOUT_ITEMFILTERREFERAFRIEND = 122;

  private static final int LAYOUT_ITEMFILTERTYPECHIPVIEW = 123;

  /**
   * The resource name is spelled item_home_annoucement, and the tag check in its case uses the
   * same spelling. It is a separate layout from item_home_announcement_pager (125).
   */
  private static final int LAYOUT_ITEMHOMEANNOUCEMENT = 124;

  private static final int LAYOUT_ITEMHOMEANNOUNCEMENTPAGER = 125;

  private static final int LAYOUT_ITEMHOMEBANNERPAGER = 126;

  private static final int LAYOUT_ITEMHOMEEXPLORE = 127;

  private static final int LAYOUT_ITEMHOMEFOOTER = 128;

  private static final int LAYOUT_ITEMHOMEMYWALLET = 129;

  private static final int LAYOUT_ITEMHOMEPRELOGINTOPBAR = 130;

  private static final int LAYOUT_ITEMINBOXHEADER = 131;

  private static final int LAYOUT_ITEMLANGUAGE = 132;

  private static final int LAYOUT_ITEMLANGUAGELIST = 133;

  private static final int LAYOUT_ITEMLIVESTREAM = 134;

  private static final int LAYOUT_ITEMMAIL = 135;

  private static final int LAYOUT_ITEMMAILCATEGORY = 136;

  private static final int LAYOUT_ITEMMAILUPLOADATTACHMENT = 137;

  private static final int LAYOUT_ITEMMANAGECARDSECTIONROW = 138;

  private static final int LAYOUT_ITEMMEMBERBANKACCOUNT = 139;

  /**
   * Second layout bound by SingleTextBinding, after fragment_cash_out (35). Its case is in block 2
   * because (140 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMMESSAGESHEADER = 140;

  private static final int LAYOUT_ITEMNODATA = 141;

  private static final int LAYOUT_ITEMNOTIFICATION = 142;

  private static final int LAYOUT_ITEMPARTNER = 143;

  private static final int LAYOUT_ITEMPAYMENTMETHODOPTIONHEADER = 144;

  private static final int LAYOUT_ITEMPLAYERLINEUP = 145;

  /**
   * Holds 147 while LAYOUT_ITEMPREVIOUSMATCHHISTORY, declared after it, holds 146. The numbers
   * follow the puts, where item_previous_match_history comes before item_previous_matches_footer.
   * Both ids fall in block 2, so only their uniqueness matters.
   */
  private static final int LAYOUT_ITEMPREVIOUSMATCHESFOOTER = 147;

  /**
   * Holds 146, one less than the footer constant above. Its case also appears before the footer's
   * case in internalGetViewDataBinding2, though case order inside a switch does not affect which
   * case runs.
   */
  private static final int LAYOUT_ITEMPREVIOUSMATCHHISTORY = 146;

  private static final int LAYOUT_ITEMPRODUCT = 148;

  private static final int LAYOUT_ITEMPRODUCTBANNER = 149;

  /**
   * Id 150 is the last id in block 2: (150 - 1) / 50 = 2. item_product_game is the final case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPRODUCTGAME = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3. item_product_game_jackpot starts
   * internalGetViewDataBinding3, which runs to id 200.
   */
  private static final int LAYOUT_ITEMPRODUCTGAMEJACKPOT = 151;

  private static final int LAYOUT_ITEMPRODUCTHORIZONTALLIST = 152;

  private static final int LAYOUT_ITEMPRODUCTLISTEND = 153;

  private static final int LAYOUT_ITEMPRODUCTPROMOTION = 154;

  private static final int LAYOUT_ITEMPRODUCTPROMOTIONPAGER = 155;

  private static final int LAYOUT_ITEMPRODUCTTYPEGROUPITEM = 156;

  private static final int LAYOUT_ITEMPROFILEBALANCE = 157;

  private static final int LAYOUT_ITEMPROFILEFOOTER = 158;

  private static final int LAYOUT_ITEMPROFILEINBOXMESSAGE = 159;

  private static final int LAYOUT_ITEMPROFILELEAVEAMESSAGE = 160;

  /**
   * The resource names in this group are spelled notifcation. The three constants 161 to 163 and
   * their tag strings all use that spelling, and a tag spelled notification would fail the equals
   * check.
   */
  private static final int LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATION = 161;

  private static final int LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATIONFOOTER = 162;

  private static final int LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATIONHEADER = 163;

  private static final int LAYOUT_ITEMPROFILEPROMOTIONPAGER = 164;

  private static final int LAYOUT_ITEMPROFILEREFERFRIEND = 165;

  private static final int LAYOUT_ITEMPROFILEREFERFRIENDPRELOGIN = 166;

  private static final int LAYOUT_ITEMPROFILESTATEMENT = 167;

  private static final int LAYOUT_ITEMPROFILEVERSION = 168;

  private static final int LAYOUT_ITEMPROFILEVIP = 169;

  private static final int LAYOUT_ITEMPROMOTION = 170;

  private static final int LAYOUT_ITEMPROMOTIONCATEGORY = 171;

  private static final int LAYOUT_ITEMPROMOTIONCATEGORYLAYOUT = 172;

  private static final int LAYOUT_ITEMPROMOTIONPARTICIPATINGGAMES = 173;

  /**
   * item_refer_friend_record's case names app.databinding2.MembershipCardBinding fully qualified,
   * since that class is not imported.
   */
  private static final int LAYOUT_ITEMREFERFRIENDRECORD = 174;

  private static final int LAYOUT_ITEMSAVEDCARDBANK = 175;

  private static final int LAYOUT_ITEMSAVEDCARDBUTTON = 176;

  private static final int LAYOUT_ITEMSDCASINOCONTENT = 177;

  private static final int LAYOUT_ITEMSDCASINOHEADER = 178;

  private static final int LAYOUT_ITEMSDLOTTERYCONTENT = 179;

  private static final int LAYOUT_ITEMSDPRODUCTEXPAND = 180;

  private static final int LAYOUT_ITEMSDPRODUCTFOOTER = 181;

  private static final int LAYOUT_ITEMSDSLOTCONTENT = 182;

  private static final int LAYOUT_ITEMSDSLOTHEADER = 183;

  private static final int LAYOUT_ITEMSDSPORTCONTENT = 184;

  private static final int LAYOUT_ITEMSDSPORTHEADER = 185;

  private static final int LAYOUT_ITEMSECTIONROW = 186;

  private static final int LAYOUT_ITEMSETTINGACTIVESESSION = 187;

  private static final int LAYOUT_ITEMSETTINGROW = 188;

  private static final int LAYOUT_ITEMSETTINGSECTIONHEADER = 189;

  private static final int LAYOUT_ITEMSONG = 190;

  private static final int LAYOUT_ITEMSONGHEADER = 191;

  private static final int LAYOUT_ITEMSPLASHHEROBANNER = 192;

  private static final int LAYOUT_ITEMSPORTLOBBYMARKETLINE = 193;

  private static final int LAYOUT_ITEMSPORTLOBBYTAB = 194;

  private static final int LAYOUT_ITEMSPORTMARKETLINEHOLDER = 195;

  private static final int LAYOUT_ITEMSPORTMATCH = 196;

  private static final int LAYOUT_ITEMSPORTMATCHLOADING = 197;

  private static final int LAYOUT_ITEMSPORTPROMOBANNER = 198;

  private static final int LAYOUT_ITEMSTATEMENTBANKING = 199;

  /**
   * Id 200 is the last id in block 3: (200 - 1) / 50 = 199 / 50 = 3. item_statement_date_filter is
   * the final case of internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMSTATEMENTDATEFILTER = 200;

  /**
   * First id of block 4: (201 - 1) / 50 = 4. This block runs only to 238, so
   * internalGetViewDataBinding4 holds 38 cases instead of 50.
   */
  private static final int LAYOUT_ITEMSTATEMENTDETAILBANKINGCONTENT = 201;

  private static final int LAYOUT_ITEMSTATEMENTDETAILBANKINGSUMMARYHEADER = 202;

  private static final int LAYOUT_ITEMSTATEMENTDETAILNODATA = 203;

  private static final int LAYOUT_ITEMSTATEMENTDETAILPRODUCTSUMMARYHEADER = 204;

  private static final int LAYOUT_ITEMSTATEMENTFILTER = 205;

  private static final int LAYOUT_ITEMSTATEMENTPRODUCTHEADER = 206;

  private static final int LAYOUT_ITEMSTATEMENTSECTIONHEADER = 207;

  private static final int LAYOUT_ITEMSTATEMENTSUBPRODUCT = 208;

  private static final int LAYOUT_ITEMSTATEMENTSUMMARYCOUNT = 209;

  private static final int LAYOUT_ITEMSTATEMENTSUMMARYPRODUCTROW = 210;

  private static final int LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONCONTENT = 211;

  private static final int LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONHEADER = 212;

  private static final int LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONHEADERCOMPACT = 213;

  private static final int LAYOUT_ITEMSYSTEMANNOUNCEMENT = 214;

  /**
   * item_v9_tab_view is bound by TabItemBinding through the (view, component) constructor.
   * v9_group_tab_view (235) is a different layout whose binding takes a View[].
   */
  private static final int LAYOUT_ITEMV9TABVIEW = 215;

  private static final int LAYOUT_ITEMVIPBONUSSECTIONHEADER = 216;

  private static final int LAYOUT_ITEMVIPBONUSVALUES = 217;

  private static final int LAYOUT_ITEMVIPHINT = 218;

  private static final int LAYOUT_ITEMVIPLEVEL = 219;

  private static final int LAYOUT_LAYOUTBANKINGORDERCS = 220;

  private static final int LAYOUT_LAYOUTBANKINGORDERROW = 221;

  private static final int LAYOUT_LAYOUTBANKINGUPLOAD = 222;

  private static final int LAYOUT_LAYOUTDIALOGTOOLBAR = 223;

  private static final int LAYOUT_LAYOUTHOMETOPBAR = 224;

  private static final int LAYOUT_LAYOUTLANGUAGEBUTTON = 225;

  /**
   * Id 226 takes the View[] constructor. When reached through the single-view getDataBinder, its
   * case gathers the root and the sibling after it into that array instead of wrapping the root
   * alone.
   */
  private static final int LAYOUT_LAYOUTPASSWORDSTRENGTH = 226;

  private static final int LAYOUT_LAYOUTSPLASH = 227;

  private static final int LAYOUT_LAYOUTSPLASHFORBIDDEN = 228;

  private static final int LAYOUT_LAYOUTSPLASHHEROBANNER = 229;

  private static final int LAYOUT_LAYOUTSPLASHMAINTENANCE = 230;

  private static final int LAYOUT_LAYOUTSPLASHNETWORKNOAVAILABLE = 231;

  private static final int LAYOUT_LAYOUTSPORTPROMOBANNER = 232;

  private static final int LAYOUT_LAYOUTVERSIONUPGRADE = 233;

  /**
   * Second layout bound by CloseImageBindingImpl, after dialog_image (13). Its case is in block 4
   * because (234 - 1) / 50 = 4.
   */
  private static final int LAYOUT_TOOLTIPOVERLAYVIEW = 234;

  /**
   * Ids 235, 236 and 237 build FilterStatusBinding, CardRecyclerBinding and InputFieldBindingImpl
   * from a View[]. Each has a case in internalGetViewDataBinding4 that wraps a single root and a
   * case in the array overload that passes the caller's array.
   */
  private static final int LAYOUT_V9GROUPTABVIEW = 235;

  private static final int LAYOUT_V9PICKERVIEW = 236;

  private static final int LAYOUT_V9SEARCHVIEW = 237;

  /**
   * Highest internal id and the number of entries in the lookup table. (238 - 1) / 50 = 4, so it
   * is the last case of internalGetViewDataBinding4. A new id 251 or above would need a sixth
   * block case in getDataBinder.
   */
  private static final int LAYOUT_V9SMARTREFRESHHEADER = 238;

  /**
   * Keyed by R.layout resource id and valued by internal id. The initial capacity of 238 equals
   * the number of puts in the static block, so the array is sized for every entry up front. A
   * missing key reads back as 0, and since no constant is 0, that doubles as "unknown layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(238);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each put
    // pairs one layout resource id with one internal id. Two puts with the same resource id would
    // keep only the later value. A layout never put here makes both getDataBinder overloads return
    // null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.bottomsheet_photo_picker, LAYOUT_BOTTOMSHEETPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.custom_blue_toast, LAYOUT_CUSTOMBLUETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.custom_floating_pip, LAYOUT_CUSTOMFLOATINGPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.custom_input_view, LAYOUT_CUSTOMINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.custom_white_toast, LAYOUT_CUSTOMWHITETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_bank_list, LAYOUT_DIALOGBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_calendar, LAYOUT_DIALOGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_contact_us, LAYOUT_DIALOGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_general_setting, LAYOUT_DIALOGGENERALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_maintenance_short, LAYOUT_DIALOGMAINTENANCESHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_participating_games, LAYOUT_DIALOGPARTICIPATINGGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_picker, LAYOUT_DIALOGPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_products, LAYOUT_DIALOGPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_refer_a_friend_qr, LAYOUT_DIALOGREFERAFRIENDQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_select_category, LAYOUT_DIALOGSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_setting_bank_card, LAYOUT_DIALOGSETTINGBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_sport_lobby_pip, LAYOUT_DIALOGSPORTLOBBYPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_sport_lobby_pip_video, LAYOUT_DIALOGSPORTLOBBYPIPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_submit_promo_claim, LAYOUT_DIALOGSUBMITPROMOCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.dialog_tnc, LAYOUT_DIALOGTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_active_sessions, LAYOUT_FRAGMENTACTIVESESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_banking_main, LAYOUT_FRAGMENTBANKINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_banking_order, LAYOUT_FRAGMENTBANKINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_banking_web, LAYOUT_FRAGMENTBANKINGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_base_product, LAYOUT_FRAGMENTBASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_base_splash_dialog, LAYOUT_FRAGMENTBASESPLASHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_betting, LAYOUT_FRAGMENTBETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_biometric_auto_lock, LAYOUT_FRAGMENTBIOMETRICAUTOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_calender, LAYOUT_FRAGMENTCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_cash_out, LAYOUT_FRAGMENTCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_compose_mail, LAYOUT_FRAGMENTCOMPOSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_create_card, LAYOUT_FRAGMENTCREATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_edit_personal_information, LAYOUT_FRAGMENTEDITPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_euro_details, LAYOUT_FRAGMENTEURODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_euro_top_list, LAYOUT_FRAGMENTEUROTOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_fixtures, LAYOUT_FRAGMENTFIXTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_fragment_in_dialog, LAYOUT_FRAGMENTFRAGMENTINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_game_list_filter, LAYOUT_FRAGMENTGAMELISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_game_webview, LAYOUT_FRAGMENTGAMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_mail_details, LAYOUT_FRAGMENTMAILDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_manage_bank_account, LAYOUT_FRAGMENTMANAGEBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_memory_test, LAYOUT_FRAGMENTMEMORYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_messages_main, LAYOUT_FRAGMENTMESSAGESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_otp_method_input, LAYOUT_FRAGMENTOTPMETHODINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_otp_method_special_input, LAYOUT_FRAGMENTOTPMETHODSPECIALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_passcode_auto_lock, LAYOUT_FRAGMENTPASSCODEAUTOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_payment_method_selection, LAYOUT_FRAGMENTPAYMENTMETHODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_pre_banking, LAYOUT_FRAGMENTPREBANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_promotion_detail, LAYOUT_FRAGMENTPROMOTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_refer_a_friend, LAYOUT_FRAGMENTREFERAFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_statement_detail, LAYOUT_FRAGMENTSTATEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_statement_summary, LAYOUT_FRAGMENTSTATEMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_static_webview, LAYOUT_FRAGMENTSTATICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_verify_otp, LAYOUT_FRAGMENTVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_add_bank_account, LAYOUT_ITEMADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_add_personal_detail, LAYOUT_ITEMADDPERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_amount_input, LAYOUT_ITEMAMOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_attachment_compose, LAYOUT_ITEMATTACHMENTCOMPOSE);
    // item_bank_row is registered before item_banking_amount, matching the numbers 82 and 83. Put
    // order does not change lookups, since SparseIntArray keeps its keys sorted by resource id
    // regardless of insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_bank_row, LAYOUT_ITEMBANKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_banking_amount, LAYOUT_ITEMBANKINGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_banking_bank_picker, LAYOUT_ITEMBANKINGBANKPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_banking_member_bank_account_picker, LAYOUT_ITEMBANKINGMEMBERBANKACCOUNTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_banking_payment_method_item, LAYOUT_ITEMBANKINGPAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_banking_upload_receipt, LAYOUT_ITEMBANKINGUPLOADRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_calender, LAYOUT_ITEMCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_campaign, LAYOUT_ITEMCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_campaign_count_down_holder, LAYOUT_ITEMCAMPAIGNCOUNTDOWNHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_chat_attachment, LAYOUT_ITEMCHATATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_day_calender, LAYOUT_ITEMDAYCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_deposit_selected_method, LAYOUT_ITEMDEPOSITSELECTEDMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_euro_match_statistics_timeline_event, LAYOUT_ITEMEUROMATCHSTATISTICSTIMELINEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_euro_match_statistics_timeline_top, LAYOUT_ITEMEUROMATCHSTATISTICSTIMELINETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro, LAYOUT_ITEMEVENTEURO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_banner, LAYOUT_ITEMEVENTEUROBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_banner_top_list, LAYOUT_ITEMEVENTEUROBANNERTOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_fixtures, LAYOUT_ITEMEVENTEUROFIXTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match, LAYOUT_ITEMEVENTEUROMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_mini, LAYOUT_ITEMEVENTEUROMATCHMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_pc_body, LAYOUT_ITEMEVENTEUROMATCHPCBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_pc_header, LAYOUT_ITEMEVENTEUROMATCHPCHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_pc_pattern, LAYOUT_ITEMEVENTEUROMATCHPCPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_pc_result, LAYOUT_ITEMEVENTEUROMATCHPCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_pc_tutorial, LAYOUT_ITEMEVENTEUROMATCHPCTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_statistics_h2h, LAYOUT_ITEMEVENTEUROMATCHSTATISTICSH2H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_match_statistics_summary, LAYOUT_ITEMEVENTEUROMATCHSTATISTICSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_penalty, LAYOUT_ITEMEVENTEUROPENALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_euro_top_list_details, LAYOUT_ITEMEVENTEUROTOPLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_group, LAYOUT_ITEMEVENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_event_header, LAYOUT_ITEMEVENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_filter_chip_view, LAYOUT_ITEMFILTERCHIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_filter_list_option, LAYOUT_ITEMFILTERLISTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_filter_list_section, LAYOUT_ITEMFILTERLISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_filter_message_type, LAYOUT_ITEMFILTERMESSAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_filter_refer_a_friend, LAYOUT_ITEMFILTERREFERAFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_filter_type_chip_view, LAYOUT_ITEMFILTERTYPECHIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_annoucement, LAYOUT_ITEMHOMEANNOUCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_announcement_pager, LAYOUT_ITEMHOMEANNOUNCEMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_banner_pager, LAYOUT_ITEMHOMEBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_explore, LAYOUT_ITEMHOMEEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_footer, LAYOUT_ITEMHOMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_my_wallet, LAYOUT_ITEMHOMEMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_home_prelogin_top_bar, LAYOUT_ITEMHOMEPRELOGINTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_inbox_header, LAYOUT_ITEMINBOXHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_language_list, LAYOUT_ITEMLANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_live_stream, LAYOUT_ITEMLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_mail, LAYOUT_ITEMMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_mail_category, LAYOUT_ITEMMAILCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_mail_upload_attachment, LAYOUT_ITEMMAILUPLOADATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_manage_card_section_row, LAYOUT_ITEMMANAGECARDSECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_member_bank_account, LAYOUT_ITEMMEMBERBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_messages_header, LAYOUT_ITEMMESSAGESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_partner, LAYOUT_ITEMPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_payment_method_option_header, LAYOUT_ITEMPAYMENTMETHODOPTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_player_lineup, LAYOUT_ITEMPLAYERLINEUP);
    // item_previous_match_history (146) is put before item_previous_matches_footer (147), matching
    // their numbers even though the two constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_previous_match_history, LAYOUT_ITEMPREVIOUSMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_previous_matches_footer, LAYOUT_ITEMPREVIOUSMATCHESFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_banner, LAYOUT_ITEMPRODUCTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_game, LAYOUT_ITEMPRODUCTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_game_jackpot, LAYOUT_ITEMPRODUCTGAMEJACKPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_horizontal_list, LAYOUT_ITEMPRODUCTHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_list_end, LAYOUT_ITEMPRODUCTLISTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_promotion, LAYOUT_ITEMPRODUCTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_promotion_pager, LAYOUT_ITEMPRODUCTPROMOTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_product_type_group_item, LAYOUT_ITEMPRODUCTTYPEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_balance, LAYOUT_ITEMPROFILEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_footer, LAYOUT_ITEMPROFILEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_inbox_message, LAYOUT_ITEMPROFILEINBOXMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_leave_a_message, LAYOUT_ITEMPROFILELEAVEAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_promotion_notifcation, LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_promotion_notifcation_footer, LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_promotion_notifcation_header, LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_promotion_pager, LAYOUT_ITEMPROFILEPROMOTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_refer_friend, LAYOUT_ITEMPROFILEREFERFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_refer_friend_pre_login, LAYOUT_ITEMPROFILEREFERFRIENDPRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_statement, LAYOUT_ITEMPROFILESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_version, LAYOUT_ITEMPROFILEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_profile_vip, LAYOUT_ITEMPROFILEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_promotion_category, LAYOUT_ITEMPROMOTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_promotion_category_layout, LAYOUT_ITEMPROMOTIONCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_promotion_participating_games, LAYOUT_ITEMPROMOTIONPARTICIPATINGGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_refer_friend_record, LAYOUT_ITEMREFERFRIENDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_saved_card_bank, LAYOUT_ITEMSAVEDCARDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_saved_card_button, LAYOUT_ITEMSAVEDCARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_casino_content, LAYOUT_ITEMSDCASINOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_casino_header, LAYOUT_ITEMSDCASINOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_lottery_content, LAYOUT_ITEMSDLOTTERYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_product_expand, LAYOUT_ITEMSDPRODUCTEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_product_footer, LAYOUT_ITEMSDPRODUCTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_slot_content, LAYOUT_ITEMSDSLOTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_slot_header, LAYOUT_ITEMSDSLOTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_sport_content, LAYOUT_ITEMSDSPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sd_sport_header, LAYOUT_ITEMSDSPORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_section_row, LAYOUT_ITEMSECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_setting_active_session, LAYOUT_ITEMSETTINGACTIVESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_setting_row, LAYOUT_ITEMSETTINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_setting_section_header, LAYOUT_ITEMSETTINGSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_song, LAYOUT_ITEMSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_song_header, LAYOUT_ITEMSONGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_splash_hero_banner, LAYOUT_ITEMSPLASHHEROBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sport_lobby_marketline, LAYOUT_ITEMSPORTLOBBYMARKETLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sport_lobby_tab, LAYOUT_ITEMSPORTLOBBYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sport_marketline_holder, LAYOUT_ITEMSPORTMARKETLINEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sport_match, LAYOUT_ITEMSPORTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sport_match_loading, LAYOUT_ITEMSPORTMATCHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_sport_promo_banner, LAYOUT_ITEMSPORTPROMOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_banking, LAYOUT_ITEMSTATEMENTBANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_date_filter, LAYOUT_ITEMSTATEMENTDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_detail_banking_content, LAYOUT_ITEMSTATEMENTDETAILBANKINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_detail_banking_summary_header, LAYOUT_ITEMSTATEMENTDETAILBANKINGSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_detail_no_data, LAYOUT_ITEMSTATEMENTDETAILNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_detail_product_summary_header, LAYOUT_ITEMSTATEMENTDETAILPRODUCTSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_filter, LAYOUT_ITEMSTATEMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_product_header, LAYOUT_ITEMSTATEMENTPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_section_header, LAYOUT_ITEMSTATEMENTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_sub_product, LAYOUT_ITEMSTATEMENTSUBPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_summary_count, LAYOUT_ITEMSTATEMENTSUMMARYCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_summary_product_row, LAYOUT_ITEMSTATEMENTSUMMARYPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_summary_transaction_content, LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_summary_transaction_header, LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_statement_summary_transaction_header_compact, LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONHEADERCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_system_announcement, LAYOUT_ITEMSYSTEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_v9_tab_view, LAYOUT_ITEMV9TABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_vip_bonus_section_header, LAYOUT_ITEMVIPBONUSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_vip_bonus_values, LAYOUT_ITEMVIPBONUSVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_vip_hint, LAYOUT_ITEMVIPHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.item_vip_level, LAYOUT_ITEMVIPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_banking_order_cs, LAYOUT_LAYOUTBANKINGORDERCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_banking_order_row, LAYOUT_LAYOUTBANKINGORDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_banking_upload, LAYOUT_LAYOUTBANKINGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_dialog_toolbar, LAYOUT_LAYOUTDIALOGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_home_top_bar, LAYOUT_LAYOUTHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_language_button, LAYOUT_LAYOUTLANGUAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_password_strength, LAYOUT_LAYOUTPASSWORDSTRENGTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_splash, LAYOUT_LAYOUTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_splash_forbidden, LAYOUT_LAYOUTSPLASHFORBIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_splash_hero_banner, LAYOUT_LAYOUTSPLASHHEROBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_splash_maintenance, LAYOUT_LAYOUTSPLASHMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_splash_network_no_available, LAYOUT_LAYOUTSPLASHNETWORKNOAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_sport_promo_banner, LAYOUT_LAYOUTSPORTPROMOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.layout_version_upgrade, LAYOUT_LAYOUTVERSIONUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.tool_tip_overlay_view, LAYOUT_TOOLTIPOVERLAYVIEW);
    // Three of the last four puts, for the group tab, picker and search views, register ids whose
    // bindings take a View[]. v9_smart_refresh_header, put last, uses the single (view, component)
    // constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.v9_group_tab_view, LAYOUT_V9GROUPTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.v9_picker_view, LAYOUT_V9PICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.v9_search_view, LAYOUT_V9SEARCHVIEW);
    // Final put, the 238th, which fills the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvenia.v9.R.layout.v9_smart_refresh_header, LAYOUT_V9SMARTREFRESHHEADER);
  }

  /**
   * Builds bindings for internal ids 1 to 50. The caller has already rejected a null tag. Each
   * case compares the tag with the one string its layout carries. On a match it constructs the
   * binding; otherwise it throws IllegalArgumentException naming the layout and the tag it
   * received. An id with no case here falls through to the trailing return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the small internal id, not the raw resource id, lets the labels be these
    // constants. R.layout values are not used as labels anywhere in this method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The literal is the receiver of equals, so a tag that is not a String simply fails the
        // match and leads to the exception below. A tag from another layout, such as
        // layout/dialog_alert_0, fails the same way rather than producing the wrong binding class.
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main is bound by PagerFragmentBinding; as elsewhere in this mapper, the class
          // name does not follow the layout name.
          return new PagerFragmentBinding(view, component);
        }
        // The message concatenates the received tag, so a mismatched tag, or a non-String tag
        // through its toString, appears in the exception text. This is the pattern for every throw
        // in the helpers.
        throw new IllegalArgumentException(("The tag for activity_main is invalid. Received: " + tag));
      }
      case  LAYOUT_BOTTOMSHEETPHOTOPICKER: {
        if ("layout/bottomsheet_photo_picker_0".equals(tag)) {
          return new PhotoPickerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for bottomsheet_photo_picker is invalid. Received: " + tag));
      }
      case  LAYOUT_CUSTOMBLUETOAST: {
        if ("layout/custom_blue_toast_0".equals(tag)) {
          return new ToastBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for custom_blue_toast is invalid. Received: " + tag));
      }
      case  LAYOUT_CUSTOMFLOATINGPIP: {
        if ("layout/custom_floating_pip_0".equals(tag)) {
          return new FloatingPlayerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for custom_floating_pip is invalid. Received: " + tag));
      }
      case  LAYOUT_CUSTOMINPUTVIEW: {
        if ("layout/custom_input_view_0".equals(tag)) {
          // PasswordInputBinding is built only through a View[] constructor in this mapper. The
          // single root is wrapped in a one-element array here, while the array overload of
          // getDataBinder passes the caller's array for the same layout.
          return new PasswordInputBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException(("The tag for custom_input_view is invalid. Received: " + tag));
      }
      case  LAYOUT_CUSTOMTOAST: {
        if ("layout/custom_toast_0".equals(tag)) {
          return new ToastBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for custom_toast is invalid. Received: " + tag));
      }
      case  LAYOUT_CUSTOMWHITETOAST: {
        if ("layout/custom_white_toast_0".equals(tag)) {
          return new CustomWhiteToastBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for custom_white_toast is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new ConfirmDialogBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_alert is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGBANKLIST: {
        if ("layout/dialog_bank_list_0".equals(tag)) {
          return new BankListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_bank_list is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGCALENDAR: {
        if ("layout/dialog_calendar_0".equals(tag)) {
          return new CalendarBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_calendar is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGCONTACTUS: {
        if ("layout/dialog_contact_us_0".equals(tag)) {
          // First of two constructions of ContactSupportBinding; the other is the
          // fragment_contact_us case further down this same method. Each keeps its own tag string,
          // so the tag still decides which layout was inflated even though the class is the same.
          return new ContactSupportBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_contact_us is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGGENERALSETTING: {
        if ("layout/dialog_general_setting_0".equals(tag)) {
          return new SettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_general_setting is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGIMAGE: {
        if ("layout/dialog_image_0".equals(tag)) {
          // First of two constructions of CloseImageBindingImpl; the second, for
          // tool_tip_overlay_view, is in internalGetViewDataBinding4.
          return new CloseImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_image is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGMAINTENANCESHORT: {
        if ("layout/dialog_maintenance_short_0".equals(tag)) {
          return new MaintenanceBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_maintenance_short is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGPARTICIPATINGGAMES: {
        if ("layout/dialog_participating_games_0".equals(tag)) {
          return new DialogParticipatingGamesBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_participating_games is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGPICKER: {
        if ("layout/dialog_picker_0".equals(tag)) {
          return new DialogPickerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_picker is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGPRODUCTS: {
        if ("layout/dialog_products_0".equals(tag)) {
          return new GamesPopupBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_products is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGREFERAFRIENDQR: {
        if ("layout/dialog_refer_a_friend_qr_0".equals(tag)) {
          return new DialogReferAFriendQrBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_refer_a_friend_qr is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGSELECTCATEGORY: {
        if ("layout/dialog_select_category_0".equals(tag)) {
          return new CategoryListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_select_category is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGSELECTLANGUAGE: {
        if ("layout/dialog_select_language_0".equals(tag)) {
          return new DialogLanguageBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_select_language is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGSETTINGBANKCARD: {
        if ("layout/dialog_setting_bank_card_0".equals(tag)) {
          return new BankCardListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_setting_bank_card is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGSPORTLOBBYPIP: {
        if ("layout/dialog_sport_lobby_pip_0".equals(tag)) {
          return new DialogSportLobbyPipBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_sport_lobby_pip is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGSPORTLOBBYPIPVIDEO: {
        if ("layout/dialog_sport_lobby_pip_video_0".equals(tag)) {
          return new MediaPlayerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_sport_lobby_pip_video is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGSUBMITPROMOCLAIM: {
        if ("layout/dialog_submit_promo_claim_0".equals(tag)) {
          return new MessageDialogBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_submit_promo_claim is invalid. Received: " + tag));
      }
      case  LAYOUT_DIALOGTNC: {
        if ("layout/dialog_tnc_0".equals(tag)) {
          return new TermsAndConditionsBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for dialog_tnc is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTACTIVESESSIONS: {
        if ("layout/fragment_active_sessions_0".equals(tag)) {
          return new ActiveSessionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_active_sessions is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBANKINGMAIN: {
        if ("layout/fragment_banking_main_0".equals(tag)) {
          // fragment_banking_main builds TabPagerRefreshBinding. fragment_messages_main builds the
          // same class in internalGetViewDataBinding1, and fragment_betting below builds the
          // different TabPagerBindingImpl.
          return new TabPagerRefreshBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_banking_main is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBANKINGORDER: {
        if ("layout/fragment_banking_order_0".equals(tag)) {
          return new WithdrawalBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_banking_order is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBANKINGWEB: {
        if ("layout/fragment_banking_web_0".equals(tag)) {
          return new BankingBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_banking_web is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBASEPRODUCT: {
        if ("layout/fragment_base_product_0".equals(tag)) {
          return new FragmentBaseProductBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_base_product is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBASESPLASHDIALOG: {
        if ("layout/fragment_base_splash_dialog_0".equals(tag)) {
          return new FragmentBaseSplashDialogBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_base_splash_dialog is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBETTING: {
        if ("layout/fragment_betting_0".equals(tag)) {
          return new TabPagerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_betting is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTBIOMETRICAUTOLOCK: {
        if ("layout/fragment_biometric_auto_lock_0".equals(tag)) {
          return new BiometricBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_biometric_auto_lock is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTCALENDER: {
        if ("layout/fragment_calender_0".equals(tag)) {
          return new FilterPageBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_calender is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTCASHOUT: {
        if ("layout/fragment_cash_out_0".equals(tag)) {
          // fragment_cash_out builds SingleTextBinding. item_messages_header builds the same class
          // in internalGetViewDataBinding2.
          return new SingleTextBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_cash_out is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_change_password is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTCOMPOSEMAIL: {
        if ("layout/fragment_compose_mail_0".equals(tag)) {
          return new ComposeTicketBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_compose_mail is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          // Second ContactSupportBinding construction in this method. It is reached only for
          // internal id 38 with the tag layout/fragment_contact_us_0; a dialog_contact_us tag here
          // throws.
          return new ContactSupportBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_contact_us is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTCREATECARD: {
        if ("layout/fragment_create_card_0".equals(tag)) {
          return new BankAccountFormBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_create_card is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTDEPOSIT: {
        if ("layout/fragment_deposit_0".equals(tag)) {
          return new WithdrawDepositBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_deposit is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTEDITPERSONALINFORMATION: {
        if ("layout/fragment_edit_personal_information_0".equals(tag)) {
          return new ProfileCompletionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_edit_personal_information is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTEURODETAILS: {
        if ("layout/fragment_euro_details_0".equals(tag)) {
          return new EuroMatchBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_euro_details is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTEUROTOPLIST: {
        if ("layout/fragment_euro_top_list_0".equals(tag)) {
          return new TopListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_euro_top_list is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTFIXTURES: {
        if ("layout/fragment_fixtures_0".equals(tag)) {
          return new FixturesBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_fixtures is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTFRAGMENTINDIALOG: {
        if ("layout/fragment_fragment_in_dialog_0".equals(tag)) {
          return new FragmentFragmentInDialogBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_fragment_in_dialog is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTGAMELIST: {
        if ("layout/fragment_game_list_0".equals(tag)) {
          return new GameListBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_game_list is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTGAMELISTFILTER: {
        if ("layout/fragment_game_list_filter_0".equals(tag)) {
          return new FilterPanelBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_game_list_filter is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTGAMEWEBVIEW: {
        if ("layout/fragment_game_webview_0".equals(tag)) {
          return new WebViewBinding4(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_game_webview is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_home is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home2_0".equals(tag)) {
          return new FragmentHome2Binding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_home2 is invalid. Received: " + tag));
      }
    }
    // Reached only when internalId is in block 0 but matches no label above. getDataBinder returns
    // this null to its caller unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 with the same tag-check-then-construct pattern as
   * block 0. getDataBinder calls it only when (internalId - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Labels here must all lie in 51 to 100. A label outside that range would compile but never be
    // reached, because getDataBinder routes other ids to other helpers.
    switch(internalId) {
      case  LAYOUT_FRAGMENTINBOX: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new MailInboxBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_inbox is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          // fragment_live builds RootOnlyBinding, which item_event_header also builds in
          // internalGetViewDataBinding2.
          return new RootOnlyBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_live is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_login is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTMAILDETAILS: {
        if ("layout/fragment_mail_details_0".equals(tag)) {
          return new MessagesBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_mail_details is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTMANAGEBANKACCOUNT: {
        if ("layout/fragment_manage_bank_account_0".equals(tag)) {
          return new BankAccountListBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_manage_bank_account is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTMEMORYTEST: {
        if ("layout/fragment_memory_test_0".equals(tag)) {
          // fragment_memory_test is bound by ResetPasswordBinding, not by the class used for
          // fragment_reset_password further down.
          return new ResetPasswordBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_memory_test is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTMESSAGESMAIN: {
        if ("layout/fragment_messages_main_0".equals(tag)) {
          // Second TabPagerRefreshBinding construction, after fragment_banking_main in block 0.
          // Both must stay compatible with that one class.
          return new TabPagerRefreshBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_messages_main is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NotificationsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_notification is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTOTPMETHODINPUT: {
        if ("layout/fragment_otp_method_input_0".equals(tag)) {
          // fragment_otp_method_input builds LoginBinding. fragment_login, above, builds
          // LoginBinding2.
          return new LoginBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_otp_method_input is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTOTPMETHODSPECIALINPUT: {
        if ("layout/fragment_otp_method_special_input_0".equals(tag)) {
          return new VerifyContactBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_otp_method_special_input is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTPASSCODEAUTOLOCK: {
        if ("layout/fragment_passcode_auto_lock_0".equals(tag)) {
          return new PasscodeBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_passcode_auto_lock is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHODSELECTION: {
        if ("layout/fragment_payment_method_selection_0".equals(tag)) {
          return new FragmentPaymentMethodSelectionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_payment_method_selection is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTPREBANKING: {
        if ("layout/fragment_pre_banking_0".equals(tag)) {
          return new CompleteProfileBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_pre_banking is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_profile is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTPROMOTION: {
        if ("layout/fragment_promotion_0".equals(tag)) {
          return new PromoListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_promotion is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTPROMOTIONDETAIL: {
        if ("layout/fragment_promotion_detail_0".equals(tag)) {
          return new PromoDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_promotion_detail is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTREFERAFRIEND: {
        if ("layout/fragment_refer_a_friend_0".equals(tag)) {
          return new ReferAFriendBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_refer_a_friend is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          // Fully qualified because PasswordBindingImpl is not imported. Removing the qualifier
          // would need an import added for it.
          return new app.databinding2.PasswordBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_reset_password is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTSAMPLE: {
        if ("layout/fragment_sample_0".equals(tag)) {
          return new TextLabelBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_sample is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new RegisterBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_signup is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new SplashBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_splash is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTSTATEMENTDETAIL: {
        if ("layout/fragment_statement_detail_0".equals(tag)) {
          return new FragmentStatementDetailBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_statement_detail is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTSTATEMENTSUMMARY: {
        if ("layout/fragment_statement_summary_0".equals(tag)) {
          return new JalroToBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_statement_summary is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTSTATICWEBVIEW: {
        if ("layout/fragment_static_webview_0".equals(tag)) {
          return new WebViewBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_static_webview is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new SkipOverlayBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_tutorial is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTVERIFYOTP: {
        if ("layout/fragment_verify_otp_0".equals(tag)) {
          return new OtpVerifyBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_verify_otp is invalid. Received: " + tag));
      }
      case  LAYOUT_FRAGMENTVIP: {
        if ("layout/fragment_vip_0".equals(tag)) {
          return new VipLevelBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for fragment_vip is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMADDBANKACCOUNT: {
        if ("layout/item_add_bank_account_0".equals(tag)) {
          return new BankAccountBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_add_bank_account is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMADDPERSONALDETAIL: {
        if ("layout/item_add_personal_detail_0".equals(tag)) {
          return new CompleteProfileBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_add_personal_detail is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMAMOUNTINPUT: {
        if ("layout/item_amount_input_0".equals(tag)) {
          return new AmountInputBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_amount_input is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMATTACHMENTCOMPOSE: {
        if ("layout/item_attachment_compose_0".equals(tag)) {
          return new AttachmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_attachment_compose is invalid. Received: " + tag));
      }
      // Id 82 is handled before 83 in this switch and matches the put order. Java selects the case
      // by label value, so moving this block elsewhere in the switch changes nothing.
      case  LAYOUT_ITEMBANKROW: {
        if ("layout/item_bank_row_0".equals(tag)) {
          return new BankMaintenanceBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_bank_row is invalid. Received: " + tag));
      }
      // item_banking_amount, id 83, is the first of the five banking ids declared above
      // LAYOUT_ITEMBANKROW. It is dispatched here because (83 - 1) / 50 = 1.
      case  LAYOUT_ITEMBANKINGAMOUNT: {
        if ("layout/item_banking_amount_0".equals(tag)) {
          return new SingleTextBinding3(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_banking_amount is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMBANKINGBANKPICKER: {
        if ("layout/item_banking_bank_picker_0".equals(tag)) {
          return new BankInputBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_banking_bank_picker is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMBANKINGMEMBERBANKACCOUNTPICKER: {
        if ("layout/item_banking_member_bank_account_picker_0".equals(tag)) {
          return new BankPickerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_banking_member_bank_account_picker is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMBANKINGPAYMENTMETHODITEM: {
        if ("layout/item_banking_payment_method_item_0".equals(tag)) {
          return new PaymentMethodBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_banking_payment_method_item is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMBANKINGUPLOADRECEIPT: {
        if ("layout/item_banking_upload_receipt_0".equals(tag)) {
          return new ReceiptUploadBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_banking_upload_receipt is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new PromoBannerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCALENDER: {
        if ("layout/item_calender_0".equals(tag)) {
          return new RecyclerViewBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_calender is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCAMPAIGN: {
        if ("layout/item_campaign_0".equals(tag)) {
          return new CampaignBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_campaign is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCAMPAIGNCOUNTDOWNHOLDER: {
        if ("layout/item_campaign_count_down_holder_0".equals(tag)) {
          return new CountDownHolderBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_campaign_count_down_holder is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new CategoryNameBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_category is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ChatMessageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_chat is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCHATATTACHMENT: {
        if ("layout/item_chat_attachment_0".equals(tag)) {
          return new AttachedImageBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_chat_attachment is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new CountryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_country is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMDAYCALENDER: {
        if ("layout/item_day_calender_0".equals(tag)) {
          return new DayItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_day_calender is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMDEPOSITSELECTEDMETHOD: {
        if ("layout/item_deposit_selected_method_0".equals(tag)) {
          return new MethodBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_deposit_selected_method is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEUROMATCHSTATISTICSTIMELINEEVENT: {
        if ("layout/item_euro_match_statistics_timeline_event_0".equals(tag)) {
          return new MatchScoreBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_euro_match_statistics_timeline_event is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEUROMATCHSTATISTICSTIMELINETOP: {
        if ("layout/item_euro_match_statistics_timeline_top_0".equals(tag)) {
          return new ItemEuroMatchStatisticsTimelineTopBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_euro_match_statistics_timeline_top is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new EventDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event is invalid. Received: " + tag));
      }
    }
    // Fallthrough for a block-1 id without a case; getDataBinder passes the null back to its
    // caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, the block where (internalId - 1) / 50 equals 2.
   * It follows the same tag check and exception pattern as the other helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers the euro event, filter, home, mail, profile-related item and product game layouts
    // numbered 101 to 150. All of them use the (view, component) constructor.
    switch(internalId) {
      case  LAYOUT_ITEMEVENTEURO: {
        if ("layout/item_event_euro_0".equals(tag)) {
          return new MatchLiveInfoBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROBANNER: {
        if ("layout/item_event_euro_banner_0".equals(tag)) {
          return new EventBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROBANNERTOPLIST: {
        if ("layout/item_event_euro_banner_top_list_0".equals(tag)) {
          return new TopListBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_banner_top_list is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROFIXTURES: {
        if ("layout/item_event_euro_fixtures_0".equals(tag)) {
          return new FixturesBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_fixtures is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCH: {
        if ("layout/item_event_euro_match_0".equals(tag)) {
          return new MatchInfoBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHMINI: {
        if ("layout/item_event_euro_match_mini_0".equals(tag)) {
          return new MatchScoreBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_mini is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHPCBODY: {
        if ("layout/item_event_euro_match_pc_body_0".equals(tag)) {
          return new MatchEventBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_pc_body is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHPCHEADER: {
        if ("layout/item_event_euro_match_pc_header_0".equals(tag)) {
          return new PeriodInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_pc_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHPCPATTERN: {
        if ("layout/item_event_euro_match_pc_pattern_0".equals(tag)) {
          return new PatternBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_pc_pattern is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHPCRESULT: {
        if ("layout/item_event_euro_match_pc_result_0".equals(tag)) {
          return new ResultBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_pc_result is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHPCTUTORIAL: {
        if ("layout/item_event_euro_match_pc_tutorial_0".equals(tag)) {
          return new PcTutorialBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_pc_tutorial is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHSTATISTICSH2H: {
        if ("layout/item_event_euro_match_statistics_h2h_0".equals(tag)) {
          return new ItemEventEuroMatchStatisticsH2hBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_statistics_h2h is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROMATCHSTATISTICSSUMMARY: {
        if ("layout/item_event_euro_match_statistics_summary_0".equals(tag)) {
          return new MatchSummaryBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_match_statistics_summary is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROPENALTY: {
        if ("layout/item_event_euro_penalty_0".equals(tag)) {
          return new EuroPenaltyBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_penalty is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTEUROTOPLISTDETAILS: {
        if ("layout/item_event_euro_top_list_details_0".equals(tag)) {
          return new RankItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_euro_top_list_details is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTGROUP: {
        if ("layout/item_event_group_0".equals(tag)) {
          return new EventListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_group is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMEVENTHEADER: {
        if ("layout/item_event_header_0".equals(tag)) {
          // item_event_header builds RootOnlyBinding, the same class as fragment_live in block 1.
          return new RootOnlyBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_event_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMFILTERCHIPVIEW: {
        if ("layout/item_filter_chip_view_0".equals(tag)) {
          return new FilterBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_filter_chip_view is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMFILTERLISTOPTION: {
        if ("layout/item_filter_list_option_0".equals(tag)) {
          return new OptionItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_filter_list_option is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMFILTERLISTSECTION: {
        if ("layout/item_filter_list_section_0".equals(tag)) {
          return new SectionTitleBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_filter_list_section is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMFILTERMESSAGETYPE: {
        if ("layout/item_filter_message_type_0".equals(tag)) {
          // FilterStatusBindingImpl, built here from one view, is a different class from
          // FilterStatusBinding, which v9_group_tab_view builds from a View[] in block 4 and in
          // the array overload.
          return new FilterStatusBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_filter_message_type is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMFILTERREFERAFRIEND: {
        if ("layout/item_filter_refer_a_friend_0".equals(tag)) {
          return new FilteredDateBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_filter_refer_a_friend is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMFILTERTYPECHIPVIEW: {
        if ("layout/item_filter_type_chip_view_0".equals(tag)) {
          return new SportLobbyBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_filter_type_chip_view is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEANNOUCEMENT: {
        if ("layout/item_home_annoucement_0".equals(tag)) {
          return new AnnouncementBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_annoucement is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEANNOUNCEMENTPAGER: {
        if ("layout/item_home_announcement_pager_0".equals(tag)) {
          return new PreAnnouncementsBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_announcement_pager is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEBANNERPAGER: {
        if ("layout/item_home_banner_pager_0".equals(tag)) {
          return new BannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_banner_pager is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEEXPLORE: {
        if ("layout/item_home_explore_0".equals(tag)) {
          return new ExploreBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_explore is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEFOOTER: {
        if ("layout/item_home_footer_0".equals(tag)) {
          return new AboutBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_footer is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEMYWALLET: {
        if ("layout/item_home_my_wallet_0".equals(tag)) {
          return new WalletBalanceBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_my_wallet is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMHOMEPRELOGINTOPBAR: {
        if ("layout/item_home_prelogin_top_bar_0".equals(tag)) {
          return new WalletBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_home_prelogin_top_bar is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMINBOXHEADER: {
        if ("layout/item_inbox_header_0".equals(tag)) {
          return new LottieBinding3(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_inbox_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_language is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMLANGUAGELIST: {
        if ("layout/item_language_list_0".equals(tag)) {
          return new LanguageItemBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_language_list is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMLIVESTREAM: {
        if ("layout/item_live_stream_0".equals(tag)) {
          return new LiveMatchCardBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_live_stream is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMMAIL: {
        if ("layout/item_mail_0".equals(tag)) {
          return new InboxItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_mail is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMMAILCATEGORY: {
        if ("layout/item_mail_category_0".equals(tag)) {
          return new CategoryBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_mail_category is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMMAILUPLOADATTACHMENT: {
        if ("layout/item_mail_upload_attachment_0".equals(tag)) {
          return new UploadItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_mail_upload_attachment is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMMANAGECARDSECTIONROW: {
        if ("layout/item_manage_card_section_row_0".equals(tag)) {
          return new SectionTitleBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_manage_card_section_row is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMMEMBERBANKACCOUNT: {
        if ("layout/item_member_bank_account_0".equals(tag)) {
          return new BankInfoBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_member_bank_account is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMMESSAGESHEADER: {
        if ("layout/item_messages_header_0".equals(tag)) {
          // item_messages_header builds SingleTextBinding, shared with fragment_cash_out in block
          // 0.
          return new SingleTextBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_messages_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMNODATA: {
        if ("layout/item_no_data_0".equals(tag)) {
          return new EmptyStateBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_no_data is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new MessageItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_notification is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPARTNER: {
        if ("layout/item_partner_0".equals(tag)) {
          return new ButtonBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_partner is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPAYMENTMETHODOPTIONHEADER: {
        if ("layout/item_payment_method_option_header_0".equals(tag)) {
          return new SectionDetailBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_payment_method_option_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPLAYERLINEUP: {
        if ("layout/item_player_lineup_0".equals(tag)) {
          return new TeamPlayerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_player_lineup is invalid. Received: " + tag));
      }
      // Id 146 is handled before 147 here, as in the put order. Both ids fall in this block
      // because (146 - 1) / 50 and (147 - 1) / 50 both equal 2.
      case  LAYOUT_ITEMPREVIOUSMATCHHISTORY: {
        if ("layout/item_previous_match_history_0".equals(tag)) {
          return new EventDetailsBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_previous_match_history is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPREVIOUSMATCHESFOOTER: {
        if ("layout/item_previous_matches_footer_0".equals(tag)) {
          return new NoDataBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_previous_matches_footer is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ProductItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTBANNER: {
        if ("layout/item_product_banner_0".equals(tag)) {
          return new BannerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTGAME: {
        if ("layout/item_product_game_0".equals(tag)) {
          return new GameItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_game is invalid. Received: " + tag));
      }
    }
    // Fallthrough for a block-2 id without a case; getDataBinder returns this null.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 200, the block where (internalId - 1) / 50 equals 3.
   * Cases follow the same tag-check-then-construct pattern.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers the product, profile, promotion, saved card, statement-detail item, setting, song,
    // splash item and sport item layouts numbered 151 to 200.
    switch(internalId) {
      case  LAYOUT_ITEMPRODUCTGAMEJACKPOT: {
        if ("layout/item_product_game_jackpot_0".equals(tag)) {
          return new JackpotBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_game_jackpot is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTHORIZONTALLIST: {
        if ("layout/item_product_horizontal_list_0".equals(tag)) {
          return new NestedRecyclerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_horizontal_list is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTLISTEND: {
        if ("layout/item_product_list_end_0".equals(tag)) {
          return new ProductListEndBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_list_end is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTPROMOTION: {
        if ("layout/item_product_promotion_0".equals(tag)) {
          return new PromotionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_promotion is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTPROMOTIONPAGER: {
        if ("layout/item_product_promotion_pager_0".equals(tag)) {
          return new ItemProductPromotionPagerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_promotion_pager is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPRODUCTTYPEGROUPITEM: {
        if ("layout/item_product_type_group_item_0".equals(tag)) {
          return new ProductTypeListBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_product_type_group_item is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEBALANCE: {
        if ("layout/item_profile_balance_0".equals(tag)) {
          return new BalanceBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_balance is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEFOOTER: {
        if ("layout/item_profile_footer_0".equals(tag)) {
          return new SettingsBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_footer is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEINBOXMESSAGE: {
        if ("layout/item_profile_inbox_message_0".equals(tag)) {
          return new InboxNavBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_inbox_message is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILELEAVEAMESSAGE: {
        if ("layout/item_profile_leave_a_message_0".equals(tag)) {
          return new HelpUsBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_leave_a_message is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATION: {
        if ("layout/item_profile_promotion_notifcation_0".equals(tag)) {
          return new MessageItemBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_promotion_notifcation is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATIONFOOTER: {
        if ("layout/item_profile_promotion_notifcation_footer_0".equals(tag)) {
          return new NoDataToggleBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_promotion_notifcation_footer is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEPROMOTIONNOTIFCATIONHEADER: {
        if ("layout/item_profile_promotion_notifcation_header_0".equals(tag)) {
          return new PromotionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_promotion_notifcation_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEPROMOTIONPAGER: {
        if ("layout/item_profile_promotion_pager_0".equals(tag)) {
          return new PromotionBindingImpl2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_promotion_pager is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEREFERFRIEND: {
        if ("layout/item_profile_refer_friend_0".equals(tag)) {
          return new ReferAFriendBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_refer_friend is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEREFERFRIENDPRELOGIN: {
        if ("layout/item_profile_refer_friend_pre_login_0".equals(tag)) {
          return new ReferFriendBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_refer_friend_pre_login is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILESTATEMENT: {
        if ("layout/item_profile_statement_0".equals(tag)) {
          return new ProfileStatementBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_statement is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEVERSION: {
        if ("layout/item_profile_version_0".equals(tag)) {
          return new ItemProfileVersionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_version is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROFILEVIP: {
        if ("layout/item_profile_vip_0".equals(tag)) {
          return new VipProfileBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_profile_vip is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROMOTION: {
        if ("layout/item_promotion_0".equals(tag)) {
          return new PromoItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_promotion is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROMOTIONCATEGORY: {
        if ("layout/item_promotion_category_0".equals(tag)) {
          return new TagBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_promotion_category is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROMOTIONCATEGORYLAYOUT: {
        if ("layout/item_promotion_category_layout_0".equals(tag)) {
          return new ItemPromotionCategoryLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_promotion_category_layout is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMPROMOTIONPARTICIPATINGGAMES: {
        if ("layout/item_promotion_participating_games_0".equals(tag)) {
          return new GameCardBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_promotion_participating_games is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMREFERFRIENDRECORD: {
        if ("layout/item_refer_friend_record_0".equals(tag)) {
          // Fully qualified because MembershipCardBinding is not imported;
          // item_refer_friend_record is its only user in this mapper.
          return new app.databinding2.MembershipCardBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_refer_friend_record is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSAVEDCARDBANK: {
        if ("layout/item_saved_card_bank_0".equals(tag)) {
          return new BankAccountItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_saved_card_bank is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSAVEDCARDBUTTON: {
        if ("layout/item_saved_card_button_0".equals(tag)) {
          return new AddSaveCardBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_saved_card_button is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDCASINOCONTENT: {
        if ("layout/item_sd_casino_content_0".equals(tag)) {
          return new BetRecordBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_casino_content is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDCASINOHEADER: {
        if ("layout/item_sd_casino_header_0".equals(tag)) {
          return new ProductDateBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_casino_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDLOTTERYCONTENT: {
        if ("layout/item_sd_lottery_content_0".equals(tag)) {
          return new BetStatusBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_lottery_content is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDPRODUCTEXPAND: {
        if ("layout/item_sd_product_expand_0".equals(tag)) {
          return new ExpandableItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_product_expand is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDPRODUCTFOOTER: {
        if ("layout/item_sd_product_footer_0".equals(tag)) {
          return new CashOutBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_product_footer is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDSLOTCONTENT: {
        if ("layout/item_sd_slot_content_0".equals(tag)) {
          return new ItemSdSlotContentBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_slot_content is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDSLOTHEADER: {
        if ("layout/item_sd_slot_header_0".equals(tag)) {
          return new SimpleLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_slot_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDSPORTCONTENT: {
        if ("layout/item_sd_sport_content_0".equals(tag)) {
          return new ItemBetRecordBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_sport_content is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSDSPORTHEADER: {
        if ("layout/item_sd_sport_header_0".equals(tag)) {
          return new BetItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sd_sport_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSECTIONROW: {
        if ("layout/item_section_row_0".equals(tag)) {
          return new SectionHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_section_row is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSETTINGACTIVESESSION: {
        if ("layout/item_setting_active_session_0".equals(tag)) {
          return new DeviceSessionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_setting_active_session is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSETTINGROW: {
        if ("layout/item_setting_row_0".equals(tag)) {
          return new SettingRowBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_setting_row is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSETTINGSECTIONHEADER: {
        if ("layout/item_setting_section_header_0".equals(tag)) {
          return new SectionHeaderBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_setting_section_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSONG: {
        if ("layout/item_song_0".equals(tag)) {
          return new InPlayItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_song is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSONGHEADER: {
        if ("layout/item_song_header_0".equals(tag)) {
          return new NameItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_song_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPLASHHEROBANNER: {
        if ("layout/item_splash_hero_banner_0".equals(tag)) {
          return new HeroBannerBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_splash_hero_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPORTLOBBYMARKETLINE: {
        if ("layout/item_sport_lobby_marketline_0".equals(tag)) {
          return new ItemSportLobbyMarketlineBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sport_lobby_marketline is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPORTLOBBYTAB: {
        if ("layout/item_sport_lobby_tab_0".equals(tag)) {
          return new FilterSportBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sport_lobby_tab is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPORTMARKETLINEHOLDER: {
        if ("layout/item_sport_marketline_holder_0".equals(tag)) {
          return new OddsScoreBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sport_marketline_holder is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPORTMATCH: {
        if ("layout/item_sport_match_0".equals(tag)) {
          return new SportMatchBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sport_match is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPORTMATCHLOADING: {
        if ("layout/item_sport_match_loading_0".equals(tag)) {
          return new ShimmerLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sport_match_loading is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSPORTPROMOBANNER: {
        if ("layout/item_sport_promo_banner_0".equals(tag)) {
          return new PromoBannerBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_sport_promo_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTBANKING: {
        if ("layout/item_statement_banking_0".equals(tag)) {
          return new BankingTransBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_banking is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTDATEFILTER: {
        if ("layout/item_statement_date_filter_0".equals(tag)) {
          return new FilteredDateBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_date_filter is invalid. Received: " + tag));
      }
    }
    // Fallthrough for a block-3 id without a case; getDataBinder returns this null.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 238, the block where (internalId - 1) / 50 equals 4.
   * It includes four of the five View[] layouts and one case that assembles its own root array
   * from sibling views.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The last block is partial, 38 ids, so this switch is shorter than the others. New ids above
    // 238 go here until 250, since (250 - 1) / 50 is still 4.
    switch(internalId) {
      case  LAYOUT_ITEMSTATEMENTDETAILBANKINGCONTENT: {
        if ("layout/item_statement_detail_banking_content_0".equals(tag)) {
          return new TransactionDetailBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_detail_banking_content is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTDETAILBANKINGSUMMARYHEADER: {
        if ("layout/item_statement_detail_banking_summary_header_0".equals(tag)) {
          return new AmountSummaryBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_detail_banking_summary_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTDETAILNODATA: {
        if ("layout/item_statement_detail_no_data_0".equals(tag)) {
          return new NoDataBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_detail_no_data is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTDETAILPRODUCTSUMMARYHEADER: {
        if ("layout/item_statement_detail_product_summary_header_0".equals(tag)) {
          return new TotalStakeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_detail_product_summary_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTFILTER: {
        if ("layout/item_statement_filter_0".equals(tag)) {
          return new DescriptionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_filter is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTPRODUCTHEADER: {
        if ("layout/item_statement_product_header_0".equals(tag)) {
          return new ItemAmountBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_product_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSECTIONHEADER: {
        if ("layout/item_statement_section_header_0".equals(tag)) {
          return new StatementSectionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_section_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSUBPRODUCT: {
        if ("layout/item_statement_sub_product_0".equals(tag)) {
          return new ItemStatementSubProductBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_sub_product is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSUMMARYCOUNT: {
        if ("layout/item_statement_summary_count_0".equals(tag)) {
          return new SummaryUnsettledBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_summary_count is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSUMMARYPRODUCTROW: {
        if ("layout/item_statement_summary_product_row_0".equals(tag)) {
          return new ItemAmountBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_summary_product_row is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONCONTENT: {
        if ("layout/item_statement_summary_transaction_content_0".equals(tag)) {
          return new CancelItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_summary_transaction_content is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONHEADER: {
        if ("layout/item_statement_summary_transaction_header_0".equals(tag)) {
          return new BettingSummaryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_summary_transaction_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSTATEMENTSUMMARYTRANSACTIONHEADERCOMPACT: {
        if ("layout/item_statement_summary_transaction_header_compact_0".equals(tag)) {
          return new RefreshBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_statement_summary_transaction_header_compact is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMSYSTEMANNOUNCEMENT: {
        if ("layout/item_system_announcement_0".equals(tag)) {
          return new ItemSystemAnnouncementBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_system_announcement is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMV9TABVIEW: {
        if ("layout/item_v9_tab_view_0".equals(tag)) {
          return new TabItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_v9_tab_view is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMVIPBONUSSECTIONHEADER: {
        if ("layout/item_vip_bonus_section_header_0".equals(tag)) {
          return new EmptyTextBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_vip_bonus_section_header is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMVIPBONUSVALUES: {
        if ("layout/item_vip_bonus_values_0".equals(tag)) {
          return new BonusInfoBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_vip_bonus_values is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMVIPHINT: {
        if ("layout/item_vip_hint_0".equals(tag)) {
          return new TextOnlyBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_vip_hint is invalid. Received: " + tag));
      }
      case  LAYOUT_ITEMVIPLEVEL: {
        if ("layout/item_vip_level_0".equals(tag)) {
          return new ProfileVipBackgroundBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for item_vip_level is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTBANKINGORDERCS: {
        if ("layout/layout_banking_order_cs_0".equals(tag)) {
          return new ChatEntryBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_banking_order_cs is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTBANKINGORDERROW: {
        if ("layout/layout_banking_order_row_0".equals(tag)) {
          return new CopyValueBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_banking_order_row is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTBANKINGUPLOAD: {
        if ("layout/layout_banking_upload_0".equals(tag)) {
          return new LayoutBankingUploadBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_banking_upload is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTDIALOGTOOLBAR: {
        if ("layout/layout_dialog_toolbar_0".equals(tag)) {
          return new DialogTitleBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_dialog_toolbar is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTHOMETOPBAR: {
        if ("layout/layout_home_top_bar_0".equals(tag)) {
          return new WalletHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_home_top_bar is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTLANGUAGEBUTTON: {
        if ("layout/layout_language_button_0".equals(tag)) {
          return new LanguageItemBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_language_button is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTPASSWORDSTRENGTH: {
        if ("layout/layout_password_strength_0".equals(tag)) {
          // This layout, and the three v9 views further down, use the View[] constructor like
          // custom_input_view. Each one needs a matching case in the multi-view getDataBinder.
          // Included, the merge layout's two roots sit in the includer's container: this view and the one after it.
          android.view.ViewGroup parent = view.getParent() instanceof android.view.ViewGroup ? (android.view.ViewGroup) view.getParent() : null;
          // When the root has a ViewGroup parent, first is its position among the parent's
          // children. Without a parent, first is 0 and is never read, because the array then holds
          // only the root.
          int first = parent == null ? 0 : parent.indexOfChild(view);
          // The array length is 2 when at least one sibling follows the root, and 1 when the root
          // is the parent's last child or has no ViewGroup parent. Example: a parent with 5
          // children and the root at index 3 gives min(2, 5 - 3) = 2 roots; at index 4 it gives
          // min(2, 1) = 1.
          View[] roots = new View[parent == null ? 1 : Math.min(2, parent.getChildCount() - first)];
          // Fills from the root onward, so roots[0] is the tagged view itself and roots[1], when
          // present, is the child directly after it. The array overload also reads its tag from
          // element 0.
          for (int i = 0; i < roots.length; i++) roots[i] = parent == null ? view : parent.getChildAt(first + i);
          // TwoViewsBinding receives the collected roots, either one or two views, through the
          // same (component, View[]) constructor the array overload uses.
          return new TwoViewsBinding(component, roots);
        }
        // Reached only when the tag is not layout/layout_password_strength_0. The sibling
        // gathering above runs only after that check succeeds.
        throw new IllegalArgumentException(("The tag for layout_password_strength is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTSPLASH: {
        if ("layout/layout_splash_0".equals(tag)) {
          return new SplashBinding2(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_splash is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTSPLASHFORBIDDEN: {
        if ("layout/layout_splash_forbidden_0".equals(tag)) {
          return new LayoutSplashForbiddenBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_splash_forbidden is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTSPLASHHEROBANNER: {
        if ("layout/layout_splash_hero_banner_0".equals(tag)) {
          return new HeroBannerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_splash_hero_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTSPLASHMAINTENANCE: {
        if ("layout/layout_splash_maintenance_0".equals(tag)) {
          return new ItemHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_splash_maintenance is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTSPLASHNETWORKNOAVAILABLE: {
        if ("layout/layout_splash_network_no_available_0".equals(tag)) {
          return new HeaderDescriptionBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_splash_network_no_available is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTSPORTPROMOBANNER: {
        if ("layout/layout_sport_promo_banner_0".equals(tag)) {
          return new SportPromoBannerBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_sport_promo_banner is invalid. Received: " + tag));
      }
      case  LAYOUT_LAYOUTVERSIONUPGRADE: {
        if ("layout/layout_version_upgrade_0".equals(tag)) {
          return new UpdateDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for layout_version_upgrade is invalid. Received: " + tag));
      }
      case  LAYOUT_TOOLTIPOVERLAYVIEW: {
        if ("layout/tool_tip_overlay_view_0".equals(tag)) {
          // Second CloseImageBindingImpl construction, after dialog_image in block 0. Changes to
          // that class affect both the image dialog and the tooltip overlay.
          return new CloseImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(("The tag for tool_tip_overlay_view is invalid. Received: " + tag));
      }
      case  LAYOUT_V9GROUPTABVIEW: {
        if ("layout/v9_group_tab_view_0".equals(tag)) {
          // One-element array for v9_group_tab_view. The array overload builds the same class from
          // the caller's full View[].
          return new FilterStatusBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException(("The tag for v9_group_tab_view is invalid. Received: " + tag));
      }
      case  LAYOUT_V9PICKERVIEW: {
        if ("layout/v9_picker_view_0".equals(tag)) {
          // One-element array for v9_picker_view, mirroring its case in the array overload.
          return new CardRecyclerBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException(("The tag for v9_picker_view is invalid. Received: " + tag));
      }
      case  LAYOUT_V9SEARCHVIEW: {
        if ("layout/v9_search_view_0".equals(tag)) {
          // One-element array for v9_search_view, mirroring its case in the array overload.
          return new InputFieldBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException(("The tag for v9_search_view is invalid. Received: " + tag));
      }
      case  LAYOUT_V9SMARTREFRESHHEADER: {
        if ("layout/v9_smart_refresh_header_0".equals(tag)) {
          // Unlike the other three v9 views, v9_smart_refresh_header uses the (view, component)
          // constructor and has no case in the array overload, which returns null for it.
          return new LottieRefreshBinding(view, component);
        }
        throw new IllegalArgumentException(("The tag for v9_smart_refresh_header is invalid. Received: " + tag));
      }
    }
    // Fallthrough for a block-4 id without a case; getDataBinder returns this null.
    return null;
  }

  /**
   * Single-root entry point. An unknown layout id returns null, a registered id on a view without
   * a tag throws RuntimeException, and a registered id with the wrong tag throws
   * IllegalArgumentException from the helper. Otherwise it returns the new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = 0;
    // SparseIntArray.get returns 0 for a key it does not hold. Since every constant is at least 1,
    // the > 0 test below separates this module's layouts from all others.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // The tag is read from the root view and must already be set before this call. The helpers
      // compare it with the expected layout string only after it is known to be non-null.
      Object tag = view.getTag();
      if (tag == null) {
        // A missing tag throws RuntimeException here, before any helper runs. A present but wrong
        // tag throws IllegalArgumentException inside the helper instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles one block of 50 internal layout ids.
      switch((internalId - 1) / 50) {
        case 0: {
          // Worked examples of the block arithmetic: internal id 50 gives 49 / 50 = 0 and lands
          // here, while id 83 gives 82 / 50 = 1 and goes to the next case. A block above 4 matches
          // no case and falls to return null.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          // Ids 201 to 238 reach here, for example (238 - 1) / 50 = 4.
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table, and for an out-of-range block number that
    // matches no case above.
    return null;
  }

  /**
   * Array entry point for bindings built from several root views. Only five layouts have cases
   * here; any other registered layout reaching this overload returns null, even though the
   * single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. A null or empty array returns null before the lookup table
    // is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = 0;
    // Same lookup as the single-view overload: 0 means the layout is not registered in this
    // mapper.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is checked; the tags of the remaining elements are never read. A
      // null first tag throws RuntimeException, as in the single-view path.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly rather than on its block, since the five labels (5,
      // 226, 235, 236, 237) fit in one switch.
      switch(internalId) {
        case  LAYOUT_CUSTOMINPUTVIEW: {
          if ("layout/custom_input_view_0".equals(tag)) {
            // Passes the caller's array as-is, whereas the single-view overload wraps one root for
            // the same layout.
            return new PasswordInputBinding(component, views);
          }
          throw new IllegalArgumentException(("The tag for custom_input_view is invalid. Received: " + tag));
        }
        case  LAYOUT_LAYOUTPASSWORDSTRENGTH: {
          if ("layout/layout_password_strength_0".equals(tag)) {
            // Takes whatever roots the caller supplies. In contrast, the single-view case for this
            // layout collects the root and at most one following sibling from the parent.
            return new TwoViewsBinding(component, views);
          }
          throw new IllegalArgumentException(("The tag for layout_password_strength is invalid. Received: " + tag));
        }
        case  LAYOUT_V9GROUPTABVIEW: {
          if ("layout/v9_group_tab_view_0".equals(tag)) {
            return new FilterStatusBinding(component, views);
          }
          throw new IllegalArgumentException(("The tag for v9_group_tab_view is invalid. Received: " + tag));
        }
        case  LAYOUT_V9PICKERVIEW: {
          if ("layout/v9_picker_view_0".equals(tag)) {
            return new CardRecyclerBinding(component, views);
          }
          throw new IllegalArgumentException(("The tag for v9_picker_view is invalid. Received: " + tag));
        }
        case  LAYOUT_V9SEARCHVIEW: {
          if ("layout/v9_search_view_0".equals(tag)) {
            return new InputFieldBindingImpl(component, views);
          }
          throw new IllegalArgumentException(("The tag for v9_search_view is invalid. Received: " + tag));
        }
      }
    }
    // Reached for unregistered layouts and for registered layouts without a View[] case here, for
    // example fragment_home.
    return null;
  }

  /**
   * Names the mappers of the modules this one builds on, in a fixed order: the androidx base
   * adapters mapper first, then the second module's mapper. A fresh instance of each is created on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two add calls below. Adding another dependency would only
    // grow the list, not break it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.n8.sbk.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR-id-to-name resolution for this module, delegated to the shared DataBindingMap table rather
   * than a switch in this class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup index is the BR id itself, and an unknown id yields whatever get returns for a
    // missing entry.
    return DataBindingMap.map.get(localId);
  }

  /**
   * Reverse of the static table's direction: turns a tag string into a layout id using
   * LayoutNames.layouts. It returns 0 for a null tag and for a tag with no entry. That matches the
   * 0 the SparseIntArray lookup yields for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns before the map is consulted, so a null key never reaches LayoutNames.layouts.
      return 0;
    }
    Integer tmpVal = (Integer)LayoutNames.layouts.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. An unknown tag therefore gives 0 instead of an exception.
    return tmpVal == null ? 0 : tmpVal;
  }
}
