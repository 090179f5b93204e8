/*
 * Maps layout resource ids and root-view tags to the binding classes for this package's layouts. A
 * layout id is first turned into a local number from 1 to 208 through layoutIds. That number picks
 * one of five private methods, each a switch over a range of fifty numbers. Each case checks the
 * root view's tag against the expected layout tag before it constructs the binding. A second
 * getDataBinder overload takes several root views and serves only the layouts whose bindings take
 * a View array. Two nested tables, loaded on first use, answer the reverse questions: which layout
 * a tag string names, and which property name a numeric binding id stands for.
 */
package com.dramenia.sbk.mg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.databinding.OutrightAllmarketT3Binding;
import com.dramenia.sbk.mg.databinding.Sbk2EsportStatisticsLayerGameRoundItemBinding;
import com.dramenia.sbk.mg.databinding.Sbk2EsportStatisticsLayerGameRoundWithScoreItemBinding;
import com.dramenia.sbk.mg.databinding.Sbk2EsportStatisticsLayerScoreBoardHeaderBinding;
import com.dramenia.sbk.mg.databinding.Sbk2EsportStatisticsLayerStartWithItemBinding;
import com.dramenia.sbk.mg.databinding.Sbk2EsportStatisticsLayerTitleItemBinding;
import com.dramenia.sbk.mg.databinding.Sbk2FragMyBetBinding;
import com.dramenia.sbk.mg.databinding.Sbk2HeaderContainerMybetBinding;
import com.dramenia.sbk.mg.databinding.Sbk2MyBetSettingBinding;
import com.dramenia.sbk.mg.databinding.Sbk2MybetItemGmtOffsetBinding;
import com.dramenia.sbk.mg.databinding.SbkBetReceiptMultipleSectionItemBinding;
import com.dramenia.sbk.mg.databinding.SbkBetReceiptWagerItemBinding;
import com.dramenia.sbk.mg.databinding.SbkJalveDorBalanceItemBinding;
import com.dramenia.sbk.mg.databinding.SbkJalveDorFreeBetItemBinding;
import com.dramenia.sbk.mg.databinding.SbkJalveDorMultipleGroupHeaderItemBinding;
import com.dramenia.sbk.mg.databinding.SbkJalveDorMultipleSelectionItemBinding;
import com.dramenia.sbk.mg.databinding.SbkJalveDorSingleSelectionItemBinding;
import com.dramenia.sbk.mg.databinding.SbkContentCentreBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardCorrectScoreBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumEventDateBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayBaseballBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayBaseballSupportingDataBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayCricketBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayDartVolleyballBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayPremiumStyleOddsCardBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayStandardBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayTennisBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumInplayTwoTextSupportingDataBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumNonInplayBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumOthersPremiumStyleOddsCardBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumRecyclerviewAreaBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardNonPremiumTwoOddsBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardOneColumnOddsBoxBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaNonPremiumCricketBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaNonPremiumDartVolleyballBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaNonPremiumNoScoreBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaNonPremiumStandardBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaPremiumInplayCricketBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaPremiumInplayDartVolleyballBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaPremiumInplayTennisBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaPremiumNoScoreBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardParticipantAreaStandardBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumBaseballSelectionColumnBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumInplayBaseballBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumInplayCricketBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumInplayDartsVolleyballBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumInplayStandardBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumInplayTennisBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumOthersBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumRecyclerviewAreaBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardPremiumStyleFourOddsBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardScoreMissOddsBoxBinding;
import com.dramenia.sbk.mg.databinding.SbkEventCardTwoColumnOddsBoxBinding;
import com.dramenia.sbk.mg.databinding.SbkFilterAllMarketBinding;
import com.dramenia.sbk.mg.databinding.SbkFilterAllMarketItemBinding;
import com.dramenia.sbk.mg.databinding.SbkFooterViewBinding;
import com.dramenia.sbk.mg.databinding.SbkFragAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkFragJalvedorFreebetSelectorBinding;
import com.dramenia.sbk.mg.databinding.SbkFragJalvedorFullBinding;
import com.dramenia.sbk.mg.databinding.SbkFragJalvedorQuickBinding;
import com.dramenia.sbk.mg.databinding.SbkFragJalvedorSettingsBinding;
import com.dramenia.sbk.mg.databinding.SbkFragCompetitionBinding;
import com.dramenia.sbk.mg.databinding.SbkFragFreebetDetailBinding;
import com.dramenia.sbk.mg.databinding.SbkFragFreebetLobbyBinding;
import com.dramenia.sbk.mg.databinding.SbkFragFullInfoWebBinding;
import com.dramenia.sbk.mg.databinding.SbkFragInfoNativeBinding;
import com.dramenia.sbk.mg.databinding.SbkFragInfoWebBinding;
import com.dramenia.sbk.mg.databinding.SbkFragLandingBinding;
import com.dramenia.sbk.mg.databinding.SbkFragLeftpanelBinding;
import com.dramenia.sbk.mg.databinding.SbkFragOutrightBinding;
import com.dramenia.sbk.mg.databinding.SbkFragOutrightAllBinding;
import com.dramenia.sbk.mg.databinding.SbkFragReceiptFullBinding;
import com.dramenia.sbk.mg.databinding.SbkFragReceiptQuickBinding;
import com.dramenia.sbk.mg.databinding.SbkFragScheduleBinding;
import com.dramenia.sbk.mg.databinding.SbkFragScheduleFaqBinding;
import com.dramenia.sbk.mg.databinding.SbkFragSettingBinding;
import com.dramenia.sbk.mg.databinding.SbkFragSortTypeBinding;
import com.dramenia.sbk.mg.databinding.SbkFragTextInfoBinding;
import com.dramenia.sbk.mg.databinding.SbkFragWebDialogBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderContainer2Binding;
import com.dramenia.sbk.mg.databinding.SbkHeaderDateBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderFeatureCompetitionSectionBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderFeatureEventSectionBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderInfoAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderSportItemBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderSportItem2Binding;
import com.dramenia.sbk.mg.databinding.SbkHeaderTabBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderTabItemBinding;
import com.dramenia.sbk.mg.databinding.SbkHeaderTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkHomePageFragmentBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageCompetitionCarouselContainerBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageCompetitionItemBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageHighlightViewallBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageHorizontalScrollViewBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageOthersSectionBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageSportCarouselContainerBinding;
import com.dramenia.sbk.mg.databinding.SbkHomepageSportHeaderBinding;
import com.dramenia.sbk.mg.databinding.SbkInfoLayerPriceboostItemBinding;
import com.dramenia.sbk.mg.databinding.SbkInfoLayerSimpleItemBinding;
import com.dramenia.sbk.mg.databinding.SbkListDividerBinding;
import com.dramenia.sbk.mg.databinding.SbkMainOddsPageFragmentBinding;
import com.dramenia.sbk.mg.databinding.SbkMopFilterMenuBinding;
import com.dramenia.sbk.mg.databinding.SbkRestSportSectionBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardAmericanFootballAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardBaseballAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardBasketballAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardCricketAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardDartsAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardEsportBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardHorizontalScrollViewBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardInplayGenericAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardNetsportBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardPrestartAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardRugbyAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardSnookerAllmarketBinding;
import com.dramenia.sbk.mg.databinding.SbkScoreboardTimelineBinding;
import com.dramenia.sbk.mg.databinding.SbkSectionAllmarketMarketlineBinding;
import com.dramenia.sbk.mg.databinding.SbkSectionHomePageCenterMessageBinding;
import com.dramenia.sbk.mg.databinding.SbkSectionHomePageFeaturedEventBinding;
import com.dramenia.sbk.mg.databinding.SbkSectionHomePageInplayUpcomingBinding;
import com.dramenia.sbk.mg.databinding.SbkSectionHomePageMessageBinding;
import com.dramenia.sbk.mg.databinding.SbkSportCarouselItemBinding;
import com.dramenia.sbk.mg.databinding.SbkViewAllContainerBinding;
import com.dramenia.sbk.mg.databinding.SbkViewAllmarketMinimizeBinding;
import com.dramenia.sbk.mg.databinding.SbkViewBetErrorBinding;
import com.dramenia.sbk.mg.databinding.SbkViewBetReceiptResultBinding;
import com.dramenia.sbk.mg.databinding.SbkViewBetReceiptStakeBinding;
import com.dramenia.sbk.mg.databinding.SbkViewBetReceiptStatusBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorActionBarBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorEmptyPanelBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorHeaderBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemEachWayBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemEventInfoBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetMultipleTokensBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetRemoveTokenBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetSelectorBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetSingleTokenBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemHeaderBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemSelectionErrorBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemStakeEditorBinding;
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorParalyBlockBinding;
import com.dramenia.sbk.mg.databinding.SbkViewBetSummaryBinding;
import com.dramenia.sbk.mg.databinding.SbkViewCompetitionBinding;
import com.dramenia.sbk.mg.databinding.SbkViewCompetitionAllBinding;
import com.dramenia.sbk.mg.databinding.SbkViewCouponScrollBinding;
import com.dramenia.sbk.mg.databinding.SbkViewDateBinding;
import com.dramenia.sbk.mg.databinding.SbkViewDateDividerBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFaqQaBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFilterMenuBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetConditionContentBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetConditionContentClickBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetConditionTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetDetailItemBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetDetailMessageBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetLobbyItemBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetLobbyMessageBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetLobbyNotActItemBinding;
import com.dramenia.sbk.mg.databinding.SbkViewFreebetTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewHomeNoEventBinding;
import com.dramenia.sbk.mg.databinding.SbkViewHorizontalScrollBinding;
import com.dramenia.sbk.mg.databinding.SbkViewHorizontalScrollPriceBoostsBinding;
import com.dramenia.sbk.mg.databinding.SbkViewInfoPriceBoostBinding;
import com.dramenia.sbk.mg.databinding.SbkViewInfoTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewInformationHeaderBinding;
import com.dramenia.sbk.mg.databinding.SbkViewKeyPadBinding;
import com.dramenia.sbk.mg.databinding.SbkViewLargeIconNoEventBinding;
import com.dramenia.sbk.mg.databinding.SbkViewLeftpanelBinding;
import com.dramenia.sbk.mg.databinding.SbkViewLeftpanelDividerBinding;
import com.dramenia.sbk.mg.databinding.SbkViewLeftpanelTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewNoEventBinding;
import com.dramenia.sbk.mg.databinding.SbkViewNoEventGifBinding;
import com.dramenia.sbk.mg.databinding.SbkViewNoFreebetBinding;
import com.dramenia.sbk.mg.databinding.SbkViewNoFreebetNoIconBinding;
import com.dramenia.sbk.mg.databinding.SbkViewOutrightGroupBinding;
import com.dramenia.sbk.mg.databinding.SbkViewOutrightGroupClickBinding;
import com.dramenia.sbk.mg.databinding.SbkViewOutrightGroupLayerBinding;
import com.dramenia.sbk.mg.databinding.SbkViewOutrightSelectionBinding;
import com.dramenia.sbk.mg.databinding.SbkViewOutrightTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewPriceBoostBinding;
import com.dramenia.sbk.mg.databinding.SbkViewPriceBoostMarketBinding;
import com.dramenia.sbk.mg.databinding.SbkViewPriceBoostTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewRegionBinding;
import com.dramenia.sbk.mg.databinding.SbkViewScheduleEventBinding;
import com.dramenia.sbk.mg.databinding.SbkViewSettingRadioBinding;
import com.dramenia.sbk.mg.databinding.SbkViewSettingSwitchBinding;
import com.dramenia.sbk.mg.databinding.SbkViewSettingTitleBinding;
import com.dramenia.sbk.mg.databinding.SbkViewSkeletonLoadingBinding;
import com.dramenia.sbk.mg.databinding.SbkViewSpaceBinding;
import com.dramenia.sbk.mg.databinding.SbkViewTitleDividerBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketSingleOddsboxBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT1Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT10Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT2Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT3Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT4Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT5Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT62Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT62MatchscoreBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT62TeamNameBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT63Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT7ItemBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT7NogoalItemBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT7TeamNameBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT7ViewmoreBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT8Binding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT8eBinding;
import com.dramenia.sbk.mg.databinding.TemplateAllmarketT9Binding;
import com.dramenia.sbk.mg.databinding.TemplateMarketlineNameBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its only state is static, so every instance answers the same way and instances can be created
 * freely. collectDependencies adds the base adapters mapper from the data binding library, so the
 * framework can consult that mapper as well as this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 208 used by the switches.
   * SparseIntArray.get returns 0 for an absent key, so 0 must never be used as a local number. A
   * result of 0 is how getDataBinder knows a layout does not belong to this mapper.
   */
  private static final SparseIntArray layoutIds;

  static {
    // The capacity of 208 equals the number of put calls that follow, so the array does not have
    // to grow while the class initialises. SparseIntArray keeps its keys sorted itself, so the
    // order of the put calls has no effect on lookups.
    layoutIds = new SparseIntArray(208);
    // Number 1 starts the first block: (1 - 1) / 50 = 0, so getDataBinder sends this layout to
    // bindFirstBlock.
    layoutIds.put(R.layout.outright_allmarket_t3, 1);
    layoutIds.put(R.layout.sbk2_esport_statistics_layer_game_round_item, 2);
    layoutIds.put(R.layout.sbk2_esport_statistics_layer_game_round_with_score_item, 3);
    layoutIds.put(R.layout.sbk2_esport_statistics_layer_score_board_header, 4);
    layoutIds.put(R.layout.sbk2_esport_statistics_layer_start_with_item, 5);
    layoutIds.put(R.layout.sbk2_esport_statistics_layer_title_item, 6);
    layoutIds.put(R.layout.sbk2_frag_my_bet, 7);
    layoutIds.put(R.layout.sbk2_header_container_mybet, 8);
    layoutIds.put(R.layout.sbk2_my_bet_setting, 9);
    layoutIds.put(R.layout.sbk2_mybet_item_gmt_offset, 10);
    layoutIds.put(R.layout.sbk_bet_receipt_multiple_section_item, 11);
    layoutIds.put(R.layout.sbk_bet_receipt_wager_item, 12);
    // Number 13 pairs the layout named sbk_bet_slip_balance_item with the class
    // SbkJalveDorBalanceItemBinding. The tag test in bindFirstBlock uses the layout name, not the
    // class name, so the two names do not have to match.
    layoutIds.put(R.layout.sbk_bet_slip_balance_item, 13);
    layoutIds.put(R.layout.sbk_bet_slip_free_bet_item, 14);
    layoutIds.put(R.layout.sbk_bet_slip_multiple_group_header_item, 15);
    layoutIds.put(R.layout.sbk_bet_slip_multiple_selection_item, 16);
    layoutIds.put(R.layout.sbk_bet_slip_single_selection_item, 17);
    layoutIds.put(R.layout.sbk_content_centre, 18);
    layoutIds.put(R.layout.sbk_event_card_correct_score, 19);
    // Number 20 is the first layout whose binding constructor takes a View array. It has a case in
    // bindFirstBlock, which wraps the single view, and another in the multi-view getDataBinder
    // switch.
    layoutIds.put(R.layout.sbk_event_card_non_premium_event_date, 20);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_baseball, 21);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_baseball_supporting_data, 22);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_cricket, 23);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_dart_volleyball, 24);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_premium_style_odds_card, 25);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_standard, 26);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_tennis, 27);
    layoutIds.put(R.layout.sbk_event_card_non_premium_inplay_two_text_supporting_data, 28);
    layoutIds.put(R.layout.sbk_event_card_non_premium_non_inplay, 29);
    layoutIds.put(R.layout.sbk_event_card_non_premium_others_premium_style_odds_card, 30);
    layoutIds.put(R.layout.sbk_event_card_non_premium_recyclerview_area, 31);
    layoutIds.put(R.layout.sbk_event_card_non_premium_two_odds, 32);
    layoutIds.put(R.layout.sbk_event_card_one_column_odds_box, 33);
    layoutIds.put(R.layout.sbk_event_card_participant_area_non_premium_cricket, 34);
    layoutIds.put(R.layout.sbk_event_card_participant_area_non_premium_dart_volleyball, 35);
    layoutIds.put(R.layout.sbk_event_card_participant_area_non_premium_no_score, 36);
    layoutIds.put(R.layout.sbk_event_card_participant_area_non_premium_standard, 37);
    layoutIds.put(R.layout.sbk_event_card_participant_area_premium_inplay_cricket, 38);
    layoutIds.put(R.layout.sbk_event_card_participant_area_premium_inplay_dart_volleyball, 39);
    layoutIds.put(R.layout.sbk_event_card_participant_area_premium_inplay_tennis, 40);
    layoutIds.put(R.layout.sbk_event_card_participant_area_premium_no_score, 41);
    layoutIds.put(R.layout.sbk_event_card_participant_area_standard, 42);
    layoutIds.put(R.layout.sbk_event_card_premium_baseball_selection_column, 43);
    layoutIds.put(R.layout.sbk_event_card_premium_inplay_baseball, 44);
    layoutIds.put(R.layout.sbk_event_card_premium_inplay_cricket, 45);
    layoutIds.put(R.layout.sbk_event_card_premium_inplay_darts_volleyball, 46);
    layoutIds.put(R.layout.sbk_event_card_premium_inplay_standard, 47);
    layoutIds.put(R.layout.sbk_event_card_premium_inplay_tennis, 48);
    layoutIds.put(R.layout.sbk_event_card_premium_others, 49);
    // Number 50 is the last value that (n - 1) / 50 maps to 0, so it still belongs to
    // bindFirstBlock: (50 - 1) / 50 = 0. It is also served by the multi-view overload.
    layoutIds.put(R.layout.sbk_event_card_premium_recyclerview_area, 50);
    // Number 51 gives (51 - 1) / 50 = 1 and opens the range handled by bindSecondBlock.
    layoutIds.put(R.layout.sbk_event_card_premium_style_four_odds, 51);
    layoutIds.put(R.layout.sbk_event_card_score_miss_odds_box, 52);
    layoutIds.put(R.layout.sbk_event_card_two_column_odds_box, 53);
    layoutIds.put(R.layout.sbk_filter_all_market, 54);
    layoutIds.put(R.layout.sbk_filter_all_market_item, 55);
    layoutIds.put(R.layout.sbk_footer_view, 56);
    layoutIds.put(R.layout.sbk_frag_allmarket, 57);
    // Numbers 58 to 61 use layout names containing jalvedor and come before the competition entry
    // at 62. Only the numbers and their block ranges matter to dispatch, not the order of these
    // lines.
    layoutIds.put(R.layout.sbk_frag_jalvedor_freebet_selector, 58);
    layoutIds.put(R.layout.sbk_frag_jalvedor_full, 59);
    layoutIds.put(R.layout.sbk_frag_jalvedor_quick, 60);
    layoutIds.put(R.layout.sbk_frag_jalvedor_settings, 61);
    layoutIds.put(R.layout.sbk_frag_competition, 62);
    layoutIds.put(R.layout.sbk_frag_freebet_detail, 63);
    layoutIds.put(R.layout.sbk_frag_freebet_lobby, 64);
    layoutIds.put(R.layout.sbk_frag_full_info_web, 65);
    layoutIds.put(R.layout.sbk_frag_info_native, 66);
    layoutIds.put(R.layout.sbk_frag_info_web, 67);
    layoutIds.put(R.layout.sbk_frag_landing, 68);
    layoutIds.put(R.layout.sbk_frag_leftpanel, 69);
    layoutIds.put(R.layout.sbk_frag_outright, 70);
    layoutIds.put(R.layout.sbk_frag_outright_all, 71);
    layoutIds.put(R.layout.sbk_frag_receipt_full, 72);
    layoutIds.put(R.layout.sbk_frag_receipt_quick, 73);
    layoutIds.put(R.layout.sbk_frag_schedule, 74);
    layoutIds.put(R.layout.sbk_frag_schedule_faq, 75);
    layoutIds.put(R.layout.sbk_frag_setting, 76);
    layoutIds.put(R.layout.sbk_frag_sort_type, 77);
    layoutIds.put(R.layout.sbk_frag_text_info, 78);
    layoutIds.put(R.layout.sbk_frag_web_dialog, 79);
    layoutIds.put(R.layout.sbk_header_container_2, 80);
    layoutIds.put(R.layout.sbk_header_date, 81);
    layoutIds.put(R.layout.sbk_header_feature_competition_section, 82);
    layoutIds.put(R.layout.sbk_header_feature_event_section, 83);
    layoutIds.put(R.layout.sbk_header_info_allmarket, 84);
    layoutIds.put(R.layout.sbk_header_sport_item, 85);
    layoutIds.put(R.layout.sbk_header_sport_item2, 86);
    layoutIds.put(R.layout.sbk_header_tab, 87);
    layoutIds.put(R.layout.sbk_header_tab_item, 88);
    layoutIds.put(R.layout.sbk_header_title, 89);
    layoutIds.put(R.layout.sbk_home_page_fragment, 90);
    layoutIds.put(R.layout.sbk_homepage_competition_carousel_container, 91);
    layoutIds.put(R.layout.sbk_homepage_competition_item, 92);
    layoutIds.put(R.layout.sbk_homepage_highlight_viewall, 93);
    layoutIds.put(R.layout.sbk_homepage_horizontal_scroll_view, 94);
    layoutIds.put(R.layout.sbk_homepage_others_section, 95);
    layoutIds.put(R.layout.sbk_homepage_sport_carousel_container, 96);
    layoutIds.put(R.layout.sbk_homepage_sport_header, 97);
    layoutIds.put(R.layout.sbk_info_layer_priceboost_item, 98);
    layoutIds.put(R.layout.sbk_info_layer_simple_item, 99);
    // Number 100 closes the second block: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.sbk_list_divider, 100);
    // Number 101 gives (101 - 1) / 50 = 2, the first value for bindThirdBlock.
    layoutIds.put(R.layout.sbk_main_odds_page_fragment, 101);
    layoutIds.put(R.layout.sbk_mop_filter_menu, 102);
    layoutIds.put(R.layout.sbk_rest_sport_section, 103);
    layoutIds.put(R.layout.sbk_scoreboard_american_football_allmarket, 104);
    layoutIds.put(R.layout.sbk_scoreboard_baseball_allmarket, 105);
    layoutIds.put(R.layout.sbk_scoreboard_basketball_allmarket, 106);
    layoutIds.put(R.layout.sbk_scoreboard_cricket_allmarket, 107);
    layoutIds.put(R.layout.sbk_scoreboard_darts_allmarket, 108);
    layoutIds.put(R.layout.sbk_scoreboard_esport, 109);
    layoutIds.put(R.layout.sbk_scoreboard_horizontal_scroll_view, 110);
    layoutIds.put(R.layout.sbk_scoreboard_inplay_generic_allmarket, 111);
    layoutIds.put(R.layout.sbk_scoreboard_netsport, 112);
    layoutIds.put(R.layout.sbk_scoreboard_prestart_allmarket, 113);
    layoutIds.put(R.layout.sbk_scoreboard_rugby_allmarket, 114);
    layoutIds.put(R.layout.sbk_scoreboard_snooker_allmarket, 115);
    layoutIds.put(R.layout.sbk_scoreboard_timeline, 116);
    layoutIds.put(R.layout.sbk_section_allmarket_marketline, 117);
    layoutIds.put(R.layout.sbk_section_home_page_center_message, 118);
    layoutIds.put(R.layout.sbk_section_home_page_featured_event, 119);
    layoutIds.put(R.layout.sbk_section_home_page_inplay_upcoming, 120);
    layoutIds.put(R.layout.sbk_section_home_page_message, 121);
    layoutIds.put(R.layout.sbk_sport_carousel_item, 122);
    layoutIds.put(R.layout.sbk_view_all_container, 123);
    layoutIds.put(R.layout.sbk_view_allmarket_minimize, 124);
    layoutIds.put(R.layout.sbk_view_bet_error, 125);
    // Numbers 126 to 142 are the longest run of View-array bindings. In bindThirdBlock each is
    // built from new View[]{view}; in the multi-view overload each is built straight from the
    // caller's array.
    layoutIds.put(R.layout.sbk_view_bet_receipt_result, 126);
    layoutIds.put(R.layout.sbk_view_bet_receipt_stake, 127);
    layoutIds.put(R.layout.sbk_view_bet_receipt_status, 128);
    // Numbers 129 to 141 map layout names starting with sbk_view_bet_slip to classes named
    // SbkViewJalveDor. The binding chosen depends only on the number, so renaming either side
    // means changing the switch case and its tag literal to match.
    layoutIds.put(R.layout.sbk_view_bet_slip_action_bar, 129);
    layoutIds.put(R.layout.sbk_view_bet_slip_empty_panel, 130);
    layoutIds.put(R.layout.sbk_view_bet_slip_header, 131);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_each_way, 132);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_event_info, 133);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_free_bet_multiple_tokens, 134);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_free_bet_remove_token, 135);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_free_bet_selector, 136);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_free_bet_single_token, 137);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_header, 138);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_selection_error, 139);
    layoutIds.put(R.layout.sbk_view_bet_slip_item_stake_editor, 140);
    layoutIds.put(R.layout.sbk_view_bet_slip_paraly_block, 141);
    layoutIds.put(R.layout.sbk_view_bet_summary, 142);
    layoutIds.put(R.layout.sbk_view_competition, 143);
    layoutIds.put(R.layout.sbk_view_competition_all, 144);
    layoutIds.put(R.layout.sbk_view_coupon_scroll, 145);
    layoutIds.put(R.layout.sbk_view_date, 146);
    layoutIds.put(R.layout.sbk_view_date_divider, 147);
    layoutIds.put(R.layout.sbk_view_faq_qa, 148);
    layoutIds.put(R.layout.sbk_view_filter_menu, 149);
    // Number 150 is the last value of the third block: (150 - 1) / 50 = 2.
    layoutIds.put(R.layout.sbk_view_freebet_condition_content, 150);
    // Number 151 gives (151 - 1) / 50 = 3 and starts the range of bindFourthBlock.
    layoutIds.put(R.layout.sbk_view_freebet_condition_content_click, 151);
    layoutIds.put(R.layout.sbk_view_freebet_condition_title, 152);
    layoutIds.put(R.layout.sbk_view_freebet_detail_item, 153);
    layoutIds.put(R.layout.sbk_view_freebet_detail_message, 154);
    layoutIds.put(R.layout.sbk_view_freebet_lobby_item, 155);
    layoutIds.put(R.layout.sbk_view_freebet_lobby_message, 156);
    layoutIds.put(R.layout.sbk_view_freebet_lobby_not_act_item, 157);
    layoutIds.put(R.layout.sbk_view_freebet_title, 158);
    layoutIds.put(R.layout.sbk_view_home_no_event, 159);
    layoutIds.put(R.layout.sbk_view_horizontal_scroll, 160);
    layoutIds.put(R.layout.sbk_view_horizontal_scroll_price_boosts, 161);
    layoutIds.put(R.layout.sbk_view_info_price_boost, 162);
    layoutIds.put(R.layout.sbk_view_info_title, 163);
    // Numbers 164 and 165 are View-array bindings inside the fourth block, surrounded by
    // single-view layouts.
    layoutIds.put(R.layout.sbk_view_information_header, 164);
    layoutIds.put(R.layout.sbk_view_key_pad, 165);
    layoutIds.put(R.layout.sbk_view_large_icon_no_event, 166);
    layoutIds.put(R.layout.sbk_view_leftpanel, 167);
    layoutIds.put(R.layout.sbk_view_leftpanel_divider, 168);
    layoutIds.put(R.layout.sbk_view_leftpanel_title, 169);
    layoutIds.put(R.layout.sbk_view_no_event, 170);
    layoutIds.put(R.layout.sbk_view_no_event_gif, 171);
    layoutIds.put(R.layout.sbk_view_no_freebet, 172);
    layoutIds.put(R.layout.sbk_view_no_freebet_no_icon, 173);
    layoutIds.put(R.layout.sbk_view_outright_group, 174);
    layoutIds.put(R.layout.sbk_view_outright_group_click, 175);
    layoutIds.put(R.layout.sbk_view_outright_group_layer, 176);
    layoutIds.put(R.layout.sbk_view_outright_selection, 177);
    layoutIds.put(R.layout.sbk_view_outright_title, 178);
    layoutIds.put(R.layout.sbk_view_price_boost, 179);
    layoutIds.put(R.layout.sbk_view_price_boost_market, 180);
    layoutIds.put(R.layout.sbk_view_price_boost_title, 181);
    layoutIds.put(R.layout.sbk_view_region, 182);
    layoutIds.put(R.layout.sbk_view_schedule_event, 183);
    // Numbers 184 to 186 are the last View-array bindings. Both getDataBinder overloads must keep
    // cases for them.
    layoutIds.put(R.layout.sbk_view_setting_radio, 184);
    layoutIds.put(R.layout.sbk_view_setting_switch, 185);
    layoutIds.put(R.layout.sbk_view_setting_title, 186);
    layoutIds.put(R.layout.sbk_view_skeleton_loading, 187);
    layoutIds.put(R.layout.sbk_view_space, 188);
    layoutIds.put(R.layout.sbk_view_title_divider, 189);
    layoutIds.put(R.layout.template_allmarket_single_oddsbox, 190);
    layoutIds.put(R.layout.template_allmarket_t1, 191);
    layoutIds.put(R.layout.template_allmarket_t10, 192);
    layoutIds.put(R.layout.template_allmarket_t2, 193);
    layoutIds.put(R.layout.template_allmarket_t3, 194);
    layoutIds.put(R.layout.template_allmarket_t4, 195);
    layoutIds.put(R.layout.template_allmarket_t5, 196);
    layoutIds.put(R.layout.template_allmarket_t6_2, 197);
    layoutIds.put(R.layout.template_allmarket_t6_2_matchscore, 198);
    layoutIds.put(R.layout.template_allmarket_t6_2_team_name, 199);
    // Number 200 still maps to the fourth block: (200 - 1) / 50 = 3.
    layoutIds.put(R.layout.template_allmarket_t6_3, 200);
    // Number 201 gives (201 - 1) / 50 = 4, the first value for bindFifthBlock.
    layoutIds.put(R.layout.template_allmarket_t7_item, 201);
    layoutIds.put(R.layout.template_allmarket_t7_nogoal_item, 202);
    layoutIds.put(R.layout.template_allmarket_t7_team_name, 203);
    layoutIds.put(R.layout.template_allmarket_t7_viewmore, 204);
    layoutIds.put(R.layout.template_allmarket_t8, 205);
    layoutIds.put(R.layout.template_allmarket_t8e, 206);
    layoutIds.put(R.layout.template_allmarket_t9, 207);
    // Number 208 is the highest local number: (208 - 1) / 50 = 4. The fifth block covers up to
    // 250. A number of 251 or more would give a module of 5, which no case handles, so the
    // single-view getDataBinder would return null for it.
    layoutIds.put(R.layout.template_marketline_name, 208);
  }

  /**
   * Returns the mappers this one depends on. Here that is only the mapper from the library's base
   * adapters package, so the data binding framework can also resolve layouts and binding ids that
   * are not in this class's tables. A new list is built on each call, so callers may change it
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this dependency has the same simple name,
    // DataBinderMapperImpl, as the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The resource id becomes a local number, and 0
   * means the layout is not this mapper's, so the method returns null. Otherwise the tag must be
   * present, and the number picks one of five block methods by integer division. Each block method
   * returns a binding, throws IllegalArgumentException for a tag that does not match, or returns
   * null for a number it has no case for. Layouts with array-only constructors are still handled
   * here by wrapping the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id that is not a key, SparseIntArray.get returns 0, and the next test treats that as
    // not found.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers belong to this mapper. Local numbers start at 1, so this test can tell
    // them from the default 0.
    if(localizedLayoutId > 0) {
      // The tag read here is compared in every case against a literal of the form layout/ plus the
      // layout name plus _0, such as layout/sbk_view_space_0.
      final Object tag = view.getTag();
      // A null tag and an unknown layout id are handled differently: the null tag throws a
      // RuntimeException, while the unknown id falls through to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each block handles 50 consecutive localized layout ids
      int module = (localizedLayoutId - 1) / 50;
      // Example: local number 137 gives (137 - 1) / 50 = 2, so bindThirdBlock handles it. Number
      // 151 gives 3 and goes to bindFourthBlock. Because of integer division, 50, 100, 150 and 200
      // are the last numbers of their blocks.
      switch(module) {
        // Covers local numbers 1 to 50.
        case 0: {
          return bindFirstBlock(bindingComponent, view, localizedLayoutId, tag);
        }
        // Covers local numbers 51 to 100.
        case 1: {
          return bindSecondBlock(bindingComponent, view, localizedLayoutId, tag);
        }
        // Covers local numbers 101 to 150.
        case 2: {
          return bindThirdBlock(bindingComponent, view, localizedLayoutId, tag);
        }
        // Covers local numbers 151 to 200.
        case 3: {
          return bindFourthBlock(bindingComponent, view, localizedLayoutId, tag);
        }
        // Covers 201 to 250; layoutIds assigns only 201 to 208 of these.
        case 4: {
          return bindFifthBlock(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in layoutIds, and also for a computed module above 4, which no
    // case handles.
    return null;
  }

  /**
   * Builds a binding from several root views. This applies only to the 37 layouts whose binding
   * classes take a View array. Any other number of this mapper returns null here, as do an unknown
   * layout id, a null array and an empty array. Only the first view's tag is checked, and the same
   * tag literals as the single-view path are used. The cases are keyed directly on the local
   * number with no block split.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking the length before indexing keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException. A null array is treated the same as an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, and 0 again means the layout belongs
    // to another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view is checked; the tags on the other views are not examined here.
      final Object tag = views[0].getTag();
      // As in the single-view path, a missing tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are few and spread across the range, so there is a single switch instead of
      // blocks. The case order is not numeric (164 and 165 come before 34), which does not affect
      // how a switch matches.
      switch(localizedLayoutId) {
        // Number 20 also appears in bindFirstBlock, where a lone view is wrapped into a
        // one-element array for the same constructor.
        case  20: {
          if ("layout/sbk_event_card_non_premium_event_date_0".equals(tag)) {
            return new SbkEventCardNonPremiumEventDateBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_event_date is invalid. Received: " + tag);
        }
        // Number 22 is another array binding from the first block's range.
        case  22: {
          if ("layout/sbk_event_card_non_premium_inplay_baseball_supporting_data_0".equals(tag)) {
            return new SbkEventCardNonPremiumInplayBaseballSupportingDataBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_baseball_supporting_data is invalid. Received: " + tag);
        }
        // Number 28 takes the same path. Its single-view counterpart in bindFirstBlock wraps the
        // view in an array.
        case  28: {
          if ("layout/sbk_event_card_non_premium_inplay_two_text_supporting_data_0".equals(tag)) {
            return new SbkEventCardNonPremiumInplayTwoTextSupportingDataBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_two_text_supporting_data is invalid. Received: " + tag);
        }
        // Number 31 is the fourth array binding below 34.
        case  31: {
          if ("layout/sbk_event_card_non_premium_recyclerview_area_0".equals(tag)) {
            return new SbkEventCardNonPremiumRecyclerviewAreaBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_recyclerview_area is invalid. Received: " + tag);
        }
        // Number 50 is the last number of the first block and also an array binding.
        case  50: {
          if ("layout/sbk_event_card_premium_recyclerview_area_0".equals(tag)) {
            return new SbkEventCardPremiumRecyclerviewAreaBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_premium_recyclerview_area is invalid. Received: " + tag);
        }
        // Numbers 164 and 165 are from the fourth block's range. Because the switch is keyed on
        // the local number, their place among the cases does not matter.
        case  164: {
          if ("layout/sbk_view_information_header_0".equals(tag)) {
            return new SbkViewInformationHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_information_header is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/sbk_view_key_pad_0".equals(tag)) {
            return new SbkViewKeyPadBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_key_pad is invalid. Received: " + tag);
        }
        // Numbers 34 to 43 form an unbroken run of ten array bindings: the participant area
        // layouts and the baseball selection column.
        case  34: {
          if ("layout/sbk_event_card_participant_area_non_premium_cricket_0".equals(tag)) {
            return new SbkEventCardParticipantAreaNonPremiumCricketBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_cricket is invalid. Received: " + tag);
        }
        // Number 35 follows the same pattern as 34: the constructor takes the whole array.
        case  35: {
          if ("layout/sbk_event_card_participant_area_non_premium_dart_volleyball_0".equals(tag)) {
            return new SbkEventCardParticipantAreaNonPremiumDartVolleyballBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_dart_volleyball is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/sbk_event_card_participant_area_non_premium_no_score_0".equals(tag)) {
            return new SbkEventCardParticipantAreaNonPremiumNoScoreBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_no_score is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/sbk_event_card_participant_area_non_premium_standard_0".equals(tag)) {
            return new SbkEventCardParticipantAreaNonPremiumStandardBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_standard is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/sbk_event_card_participant_area_premium_inplay_cricket_0".equals(tag)) {
            return new SbkEventCardParticipantAreaPremiumInplayCricketBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_inplay_cricket is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/sbk_event_card_participant_area_premium_inplay_dart_volleyball_0".equals(tag)) {
            return new SbkEventCardParticipantAreaPremiumInplayDartVolleyballBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_inplay_dart_volleyball is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/sbk_event_card_participant_area_premium_inplay_tennis_0".equals(tag)) {
            return new SbkEventCardParticipantAreaPremiumInplayTennisBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_inplay_tennis is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/sbk_event_card_participant_area_premium_no_score_0".equals(tag)) {
            return new SbkEventCardParticipantAreaPremiumNoScoreBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_no_score is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/sbk_event_card_participant_area_standard_0".equals(tag)) {
            return new SbkEventCardParticipantAreaStandardBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_standard is invalid. Received: " + tag);
        }
        // Number 43 closes the run that began at 34. Numbers 44 to 49 take one view and have no
        // case here.
        case  43: {
          if ("layout/sbk_event_card_premium_baseball_selection_column_0".equals(tag)) {
            return new SbkEventCardPremiumBaseballSelectionColumnBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_event_card_premium_baseball_selection_column is invalid. Received: " + tag);
        }
        // Numbers 126 to 142 match the run of array bindings in bindThirdBlock, one case for each.
        case  126: {
          if ("layout/sbk_view_bet_receipt_result_0".equals(tag)) {
            return new SbkViewBetReceiptResultBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_receipt_result is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/sbk_view_bet_receipt_stake_0".equals(tag)) {
            return new SbkViewBetReceiptStakeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_receipt_stake is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/sbk_view_bet_receipt_status_0".equals(tag)) {
            return new SbkViewBetReceiptStatusBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_receipt_status is invalid. Received: " + tag);
        }
        // From 129 on, the layout names start with sbk_view_bet_slip while the classes are named
        // SbkViewJalveDor. The exception message quotes the layout name.
        case  129: {
          if ("layout/sbk_view_bet_slip_action_bar_0".equals(tag)) {
            return new SbkViewJalveDorActionBarBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_action_bar is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/sbk_view_bet_slip_empty_panel_0".equals(tag)) {
            return new SbkViewJalveDorEmptyPanelBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_empty_panel is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/sbk_view_bet_slip_header_0".equals(tag)) {
            return new SbkViewJalveDorHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_header is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/sbk_view_bet_slip_item_each_way_0".equals(tag)) {
            return new SbkViewJalveDorItemEachWayBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_each_way is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/sbk_view_bet_slip_item_event_info_0".equals(tag)) {
            return new SbkViewJalveDorItemEventInfoBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_event_info is invalid. Received: " + tag);
        }
        // Numbers 134 to 137 are four free bet item layouts, all array bindings.
        case  134: {
          if ("layout/sbk_view_bet_slip_item_free_bet_multiple_tokens_0".equals(tag)) {
            return new SbkViewJalveDorItemFreeBetMultipleTokensBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_multiple_tokens is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/sbk_view_bet_slip_item_free_bet_remove_token_0".equals(tag)) {
            return new SbkViewJalveDorItemFreeBetRemoveTokenBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_remove_token is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/sbk_view_bet_slip_item_free_bet_selector_0".equals(tag)) {
            return new SbkViewJalveDorItemFreeBetSelectorBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_selector is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/sbk_view_bet_slip_item_free_bet_single_token_0".equals(tag)) {
            return new SbkViewJalveDorItemFreeBetSingleTokenBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_single_token is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/sbk_view_bet_slip_item_header_0".equals(tag)) {
            return new SbkViewJalveDorItemHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_header is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/sbk_view_bet_slip_item_selection_error_0".equals(tag)) {
            return new SbkViewJalveDorItemSelectionErrorBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_selection_error is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/sbk_view_bet_slip_item_stake_editor_0".equals(tag)) {
            return new SbkViewJalveDorItemStakeEditorBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_stake_editor is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/sbk_view_bet_slip_paraly_block_0".equals(tag)) {
            return new SbkViewJalveDorParalyBlockBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_slip_paraly_block is invalid. Received: " + tag);
        }
        // Number 142 is the last of the run from 126.
        case  142: {
          if ("layout/sbk_view_bet_summary_0".equals(tag)) {
            return new SbkViewBetSummaryBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_bet_summary is invalid. Received: " + tag);
        }
        // Numbers 184 to 186 mirror the cases with the same numbers in bindFourthBlock.
        case  184: {
          if ("layout/sbk_view_setting_radio_0".equals(tag)) {
            return new SbkViewSettingRadioBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_setting_radio is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/sbk_view_setting_switch_0".equals(tag)) {
            return new SbkViewSettingSwitchBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_setting_switch is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/sbk_view_setting_title_0".equals(tag)) {
            return new SbkViewSettingTitleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for sbk_view_setting_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and also for numbers of this mapper whose bindings take a
    // single view, such as 1 or 208. Those are built only through the single-view overload.
    return null;
  }

  /**
   * Turns a layout tag string back into its R.layout id using InnerLayoutIdLookup. A null or
   * unknown tag gives 0, the same value layoutIds gives for an absent key. Example:
   * layout/template_allmarket_t9_0 gives R.layout.template_allmarket_t9, which layoutIds maps to
   * local number 207.
   */
  @Override
  public int getLayoutId(String tag) {
    // Testing for null first means InnerLayoutIdLookup is not touched, so its static table is not
    // loaded, when the tag is null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, which fills all 208
    // entries; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric binding id: 3 gives data and 0 gives _all. An id with
   * no entry gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static initialiser and loads its 53 entries, ids 0
    // to 52.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with one exact string, then either
   * constructs the binding or throws IllegalArgumentException naming the layout and the tag
   * received. Fifteen layouts here have bindings that take a View array (20, 22, 28, 31, 34 to 43,
   * and 50); for those the single view is wrapped in a one-element array. A number outside 1 to 50
   * returns null, but getDataBinder's routing never passes one.
   */
  private final ViewDataBinding bindFirstBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch is keyed on the local number, not the resource id, so the cases do not depend on
    // the values of R.layout.
    switch(localizedLayoutId) {
      // The literal's equals is called with the tag, so a null or non-String tag can never match.
      // Any mismatch, including a different suffix after the layout name, ends in the exception
      // below.
      case  1: {
        if ("layout/outright_allmarket_t3_0".equals(tag)) {
          return new OutrightAllmarketT3Binding(bindingComponent, view);
        }
        // The message joins the received tag by string concatenation, so a non-String tag is shown
        // by its toString.
        throw new IllegalArgumentException("The tag for outright_allmarket_t3 is invalid. Received: " + tag);
      }
      // Numbers 2 to 6 are the sbk2_esport_statistics_layer layouts, each with its own tag and
      // single-view constructor.
      case  2: {
        if ("layout/sbk2_esport_statistics_layer_game_round_item_0".equals(tag)) {
          return new Sbk2EsportStatisticsLayerGameRoundItemBinding(bindingComponent, view);
        }
        // Thrown when the number is right but the view's tag names another layout. Unlike the
        // null-tag case in getDataBinder, this is an IllegalArgumentException.
        throw new IllegalArgumentException("The tag for sbk2_esport_statistics_layer_game_round_item is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/sbk2_esport_statistics_layer_game_round_with_score_item_0".equals(tag)) {
          return new Sbk2EsportStatisticsLayerGameRoundWithScoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_esport_statistics_layer_game_round_with_score_item is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/sbk2_esport_statistics_layer_score_board_header_0".equals(tag)) {
          return new Sbk2EsportStatisticsLayerScoreBoardHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_esport_statistics_layer_score_board_header is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/sbk2_esport_statistics_layer_start_with_item_0".equals(tag)) {
          return new Sbk2EsportStatisticsLayerStartWithItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_esport_statistics_layer_start_with_item is invalid. Received: " + tag);
      }
      // Number 6 ends the sbk2_esport_statistics_layer group. Each of numbers 2 to 6 accepts only
      // its own tag.
      case  6: {
        if ("layout/sbk2_esport_statistics_layer_title_item_0".equals(tag)) {
          return new Sbk2EsportStatisticsLayerTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_esport_statistics_layer_title_item is invalid. Received: " + tag);
      }
      // Number 7's tag is also a key in InnerLayoutIdLookup, which maps it back to
      // R.layout.sbk2_frag_my_bet, so getLayoutId and this case use the same spelling.
      case  7: {
        if ("layout/sbk2_frag_my_bet_0".equals(tag)) {
          return new Sbk2FragMyBetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_frag_my_bet is invalid. Received: " + tag);
      }
      // Number 8: (8 - 1) / 50 = 0, so it is still in the first block.
      case  8: {
        if ("layout/sbk2_header_container_mybet_0".equals(tag)) {
          return new Sbk2HeaderContainerMybetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_header_container_mybet is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/sbk2_my_bet_setting_0".equals(tag)) {
          return new Sbk2MyBetSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_my_bet_setting is invalid. Received: " + tag);
      }
      // Number 10's tag literal must match the layout file name exactly, including every
      // underscore in gmt_offset.
      case  10: {
        if ("layout/sbk2_mybet_item_gmt_offset_0".equals(tag)) {
          return new Sbk2MybetItemGmtOffsetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk2_mybet_item_gmt_offset is invalid. Received: " + tag);
      }
      // Numbers 11 and 12 are the receipt item layouts; like most cases, they pass the view itself
      // rather than an array.
      case  11: {
        if ("layout/sbk_bet_receipt_multiple_section_item_0".equals(tag)) {
          return new SbkBetReceiptMultipleSectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_bet_receipt_multiple_section_item is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/sbk_bet_receipt_wager_item_0".equals(tag)) {
          return new SbkBetReceiptWagerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_bet_receipt_wager_item is invalid. Received: " + tag);
      }
      // Number 13 starts five cases, 13 to 17, where the tag names an sbk_bet_slip layout but the
      // class built is an SbkJalveDor binding.
      case  13: {
        if ("layout/sbk_bet_slip_balance_item_0".equals(tag)) {
          return new SbkJalveDorBalanceItemBinding(bindingComponent, view);
        }
        // Both the tag literal and this message use the layout name, so neither depends on the
        // binding's class name.
        throw new IllegalArgumentException("The tag for sbk_bet_slip_balance_item is invalid. Received: " + tag);
      }
      // Number 14 has the same name split as 13: an sbk_bet_slip tag produces an SbkJalveDor
      // class.
      case  14: {
        if ("layout/sbk_bet_slip_free_bet_item_0".equals(tag)) {
          return new SbkJalveDorFreeBetItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_bet_slip_free_bet_item is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/sbk_bet_slip_multiple_group_header_item_0".equals(tag)) {
          return new SbkJalveDorMultipleGroupHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_bet_slip_multiple_group_header_item is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/sbk_bet_slip_multiple_selection_item_0".equals(tag)) {
          return new SbkJalveDorMultipleSelectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_bet_slip_multiple_selection_item is invalid. Received: " + tag);
      }
      // Number 17 is the last of the five layouts with this name split.
      case  17: {
        if ("layout/sbk_bet_slip_single_selection_item_0".equals(tag)) {
          return new SbkJalveDorSingleSelectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_bet_slip_single_selection_item is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/sbk_content_centre_0".equals(tag)) {
          return new SbkContentCentreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_content_centre is invalid. Received: " + tag);
      }
      // Number 19 is a single-view binding just before the first array binding at 20.
      case  19: {
        if ("layout/sbk_event_card_correct_score_0".equals(tag)) {
          return new SbkEventCardCorrectScoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_correct_score is invalid. Received: " + tag);
      }
      // Number 20 is the first array binding in this block. The constructor takes only an array,
      // so the view is wrapped in new View[]{view}. The multi-view overload reaches the same
      // constructor with the caller's array.
      case  20: {
        if ("layout/sbk_event_card_non_premium_event_date_0".equals(tag)) {
          return new SbkEventCardNonPremiumEventDateBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_event_date is invalid. Received: " + tag);
      }
      // Number 21 takes the view directly, while its neighbours 20 and 22 are wrapped in arrays.
      case  21: {
        if ("layout/sbk_event_card_non_premium_inplay_baseball_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayBaseballBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_baseball is invalid. Received: " + tag);
      }
      // Number 22 is again an array binding, wrapped the same way as 20.
      case  22: {
        if ("layout/sbk_event_card_non_premium_inplay_baseball_supporting_data_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayBaseballSupportingDataBinding(bindingComponent, new View[]{view});
        }
        // An array binding throws the same exception as a single-view one; the kind of constructor
        // does not change the tag rule.
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_baseball_supporting_data is invalid. Received: " + tag);
      }
      // Number 23 is a single-view binding, so the two kinds alternate within this block. Each
      // case must use the constructor its class declares.
      case  23: {
        if ("layout/sbk_event_card_non_premium_inplay_cricket_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayCricketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_cricket is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/sbk_event_card_non_premium_inplay_dart_volleyball_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayDartVolleyballBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_dart_volleyball is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/sbk_event_card_non_premium_inplay_premium_style_odds_card_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayPremiumStyleOddsCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_premium_style_odds_card is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/sbk_event_card_non_premium_inplay_standard_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayStandardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_standard is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/sbk_event_card_non_premium_inplay_tennis_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayTennisBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_tennis is invalid. Received: " + tag);
      }
      // Number 28 is an array binding, with a matching case of the same number in the multi-view
      // switch.
      case  28: {
        if ("layout/sbk_event_card_non_premium_inplay_two_text_supporting_data_0".equals(tag)) {
          return new SbkEventCardNonPremiumInplayTwoTextSupportingDataBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_inplay_two_text_supporting_data is invalid. Received: " + tag);
      }
      // Numbers 29 and 30 are single-view bindings between the array bindings 28 and 31.
      case  29: {
        if ("layout/sbk_event_card_non_premium_non_inplay_0".equals(tag)) {
          return new SbkEventCardNonPremiumNonInplayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_non_inplay is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/sbk_event_card_non_premium_others_premium_style_odds_card_0".equals(tag)) {
          return new SbkEventCardNonPremiumOthersPremiumStyleOddsCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_others_premium_style_odds_card is invalid. Received: " + tag);
      }
      // Number 31 is an array binding and is wrapped from the single view.
      case  31: {
        if ("layout/sbk_event_card_non_premium_recyclerview_area_0".equals(tag)) {
          return new SbkEventCardNonPremiumRecyclerviewAreaBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_recyclerview_area is invalid. Received: " + tag);
      }
      // Numbers 32 and 33 take the view directly.
      case  32: {
        if ("layout/sbk_event_card_non_premium_two_odds_0".equals(tag)) {
          return new SbkEventCardNonPremiumTwoOddsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_non_premium_two_odds is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/sbk_event_card_one_column_odds_box_0".equals(tag)) {
          return new SbkEventCardOneColumnOddsBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_one_column_odds_box is invalid. Received: " + tag);
      }
      // Numbers 34 to 43 are ten consecutive array bindings, all wrapped from the single view. The
      // multi-view switch has a case for each of them.
      case  34: {
        if ("layout/sbk_event_card_participant_area_non_premium_cricket_0".equals(tag)) {
          return new SbkEventCardParticipantAreaNonPremiumCricketBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_cricket is invalid. Received: " + tag);
      }
      // Number 35 is wrapped in a one-element array, like every case from 34 to 43.
      case  35: {
        if ("layout/sbk_event_card_participant_area_non_premium_dart_volleyball_0".equals(tag)) {
          return new SbkEventCardParticipantAreaNonPremiumDartVolleyballBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_dart_volleyball is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/sbk_event_card_participant_area_non_premium_no_score_0".equals(tag)) {
          return new SbkEventCardParticipantAreaNonPremiumNoScoreBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_no_score is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/sbk_event_card_participant_area_non_premium_standard_0".equals(tag)) {
          return new SbkEventCardParticipantAreaNonPremiumStandardBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_non_premium_standard is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/sbk_event_card_participant_area_premium_inplay_cricket_0".equals(tag)) {
          return new SbkEventCardParticipantAreaPremiumInplayCricketBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_inplay_cricket is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/sbk_event_card_participant_area_premium_inplay_dart_volleyball_0".equals(tag)) {
          return new SbkEventCardParticipantAreaPremiumInplayDartVolleyballBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_inplay_dart_volleyball is invalid. Received: " + tag);
      }
      // Number 40: (40 - 1) / 50 = 0, and it is still inside the array run.
      case  40: {
        if ("layout/sbk_event_card_participant_area_premium_inplay_tennis_0".equals(tag)) {
          return new SbkEventCardParticipantAreaPremiumInplayTennisBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_inplay_tennis is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/sbk_event_card_participant_area_premium_no_score_0".equals(tag)) {
          return new SbkEventCardParticipantAreaPremiumNoScoreBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_premium_no_score is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/sbk_event_card_participant_area_standard_0".equals(tag)) {
          return new SbkEventCardParticipantAreaStandardBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_participant_area_standard is invalid. Received: " + tag);
      }
      // Number 43 closes the run of array bindings that began at 34.
      case  43: {
        if ("layout/sbk_event_card_premium_baseball_selection_column_0".equals(tag)) {
          return new SbkEventCardPremiumBaseballSelectionColumnBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_baseball_selection_column is invalid. Received: " + tag);
      }
      // Number 44 goes back to single-view construction, which continues through 49.
      case  44: {
        if ("layout/sbk_event_card_premium_inplay_baseball_0".equals(tag)) {
          return new SbkEventCardPremiumInplayBaseballBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_inplay_baseball is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/sbk_event_card_premium_inplay_cricket_0".equals(tag)) {
          return new SbkEventCardPremiumInplayCricketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_inplay_cricket is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/sbk_event_card_premium_inplay_darts_volleyball_0".equals(tag)) {
          return new SbkEventCardPremiumInplayDartsVolleyballBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_inplay_darts_volleyball is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/sbk_event_card_premium_inplay_standard_0".equals(tag)) {
          return new SbkEventCardPremiumInplayStandardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_inplay_standard is invalid. Received: " + tag);
      }
      // Number 48 and its neighbours 44 to 49 are single-view bindings.
      case  48: {
        if ("layout/sbk_event_card_premium_inplay_tennis_0".equals(tag)) {
          return new SbkEventCardPremiumInplayTennisBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_inplay_tennis is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/sbk_event_card_premium_others_0".equals(tag)) {
          return new SbkEventCardPremiumOthersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_others is invalid. Received: " + tag);
      }
      // Number 50 is the last number of this block, since (50 - 1) / 50 = 0, and it is an array
      // binding.
      case  50: {
        if ("layout/sbk_event_card_premium_recyclerview_area_0".equals(tag)) {
          return new SbkEventCardPremiumRecyclerviewAreaBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_recyclerview_area is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50, which getDataBinder never passes here.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, reached when (n - 1) / 50 = 1. All fifty layouts here take a
   * single root view, so no case wraps the view in an array. The multi-view overload has no case
   * for any of these numbers and returns null for them. Each case accepts one exact tag and throws
   * IllegalArgumentException for any other.
   */
  private final ViewDataBinding bindSecondBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Same tag-check pattern as the first block; only the range of numbers differs.
    switch(localizedLayoutId) {
      // Example: number 51 gives (51 - 1) / 50 = 1, so it comes here rather than to the first
      // block.
      case  51: {
        if ("layout/sbk_event_card_premium_style_four_odds_0".equals(tag)) {
          return new SbkEventCardPremiumStyleFourOddsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_premium_style_four_odds is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/sbk_event_card_score_miss_odds_box_0".equals(tag)) {
          return new SbkEventCardScoreMissOddsBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_score_miss_odds_box is invalid. Received: " + tag);
      }
      // Number 53: (53 - 1) / 50 = 1.
      case  53: {
        if ("layout/sbk_event_card_two_column_odds_box_0".equals(tag)) {
          return new SbkEventCardTwoColumnOddsBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_event_card_two_column_odds_box is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/sbk_filter_all_market_0".equals(tag)) {
          return new SbkFilterAllMarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_filter_all_market is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/sbk_filter_all_market_item_0".equals(tag)) {
          return new SbkFilterAllMarketItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_filter_all_market_item is invalid. Received: " + tag);
      }
      // Number 56 takes a single view, like every case from 51 to 100.
      case  56: {
        if ("layout/sbk_footer_view_0".equals(tag)) {
          return new SbkFooterViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_footer_view is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/sbk_frag_allmarket_0".equals(tag)) {
          return new SbkFragAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_allmarket is invalid. Received: " + tag);
      }
      // Numbers 58 to 61 use layouts whose names contain jalvedor; each is a plain single-view
      // binding.
      case  58: {
        if ("layout/sbk_frag_jalvedor_freebet_selector_0".equals(tag)) {
          return new SbkFragJalvedorFreebetSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_jalvedor_freebet_selector is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/sbk_frag_jalvedor_full_0".equals(tag)) {
          return new SbkFragJalvedorFullBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_jalvedor_full is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/sbk_frag_jalvedor_quick_0".equals(tag)) {
          return new SbkFragJalvedorQuickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_jalvedor_quick is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/sbk_frag_jalvedor_settings_0".equals(tag)) {
          return new SbkFragJalvedorSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_jalvedor_settings is invalid. Received: " + tag);
      }
      // Number 62 follows 61 in number, even though its layout name does not follow theirs. Only
      // the number ties this case to layoutIds.
      case  62: {
        if ("layout/sbk_frag_competition_0".equals(tag)) {
          return new SbkFragCompetitionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_competition is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/sbk_frag_freebet_detail_0".equals(tag)) {
          return new SbkFragFreebetDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_freebet_detail is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/sbk_frag_freebet_lobby_0".equals(tag)) {
          return new SbkFragFreebetLobbyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_freebet_lobby is invalid. Received: " + tag);
      }
      // Numbers 65 to 67 are three separate info layouts, each with its own tag, so a view from
      // one fails the check of another.
      case  65: {
        if ("layout/sbk_frag_full_info_web_0".equals(tag)) {
          return new SbkFragFullInfoWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_full_info_web is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/sbk_frag_info_native_0".equals(tag)) {
          return new SbkFragInfoNativeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_info_native is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/sbk_frag_info_web_0".equals(tag)) {
          return new SbkFragInfoWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_info_web is invalid. Received: " + tag);
      }
      // Number 68 is single-view. A wrong tag throws; null is returned only for numbers this block
      // has no case for.
      case  68: {
        if ("layout/sbk_frag_landing_0".equals(tag)) {
          return new SbkFragLandingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_landing is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/sbk_frag_leftpanel_0".equals(tag)) {
          return new SbkFragLeftpanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_leftpanel is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/sbk_frag_outright_0".equals(tag)) {
          return new SbkFragOutrightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_outright is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/sbk_frag_outright_all_0".equals(tag)) {
          return new SbkFragOutrightAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_outright_all is invalid. Received: " + tag);
      }
      // Numbers 72 and 73 are separate layouts. If a view carries 72's tag while the layout id
      // resolved to 73, that case throws.
      case  72: {
        if ("layout/sbk_frag_receipt_full_0".equals(tag)) {
          return new SbkFragReceiptFullBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_receipt_full is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/sbk_frag_receipt_quick_0".equals(tag)) {
          return new SbkFragReceiptQuickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_receipt_quick is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/sbk_frag_schedule_0".equals(tag)) {
          return new SbkFragScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_schedule is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/sbk_frag_schedule_faq_0".equals(tag)) {
          return new SbkFragScheduleFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_schedule_faq is invalid. Received: " + tag);
      }
      // Number 76: (76 - 1) / 50 = 1.
      case  76: {
        if ("layout/sbk_frag_setting_0".equals(tag)) {
          return new SbkFragSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_setting is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/sbk_frag_sort_type_0".equals(tag)) {
          return new SbkFragSortTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_sort_type is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/sbk_frag_text_info_0".equals(tag)) {
          return new SbkFragTextInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_text_info is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/sbk_frag_web_dialog_0".equals(tag)) {
          return new SbkFragWebDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_frag_web_dialog is invalid. Received: " + tag);
      }
      // Number 80's layout name ends in _2, so its tag reads layout/sbk_header_container_2_0. The
      // final _0 follows the name in every tag literal here.
      case  80: {
        if ("layout/sbk_header_container_2_0".equals(tag)) {
          return new SbkHeaderContainer2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_container_2 is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/sbk_header_date_0".equals(tag)) {
          return new SbkHeaderDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_date is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/sbk_header_feature_competition_section_0".equals(tag)) {
          return new SbkHeaderFeatureCompetitionSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_feature_competition_section is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/sbk_header_feature_event_section_0".equals(tag)) {
          return new SbkHeaderFeatureEventSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_feature_event_section is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/sbk_header_info_allmarket_0".equals(tag)) {
          return new SbkHeaderInfoAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_info_allmarket is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/sbk_header_sport_item_0".equals(tag)) {
          return new SbkHeaderSportItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_sport_item is invalid. Received: " + tag);
      }
      // Number 86, sbk_header_sport_item2, is a different layout from 85, sbk_header_sport_item.
      // The comparison is exact, so neither accepts the other's tag.
      case  86: {
        if ("layout/sbk_header_sport_item2_0".equals(tag)) {
          return new SbkHeaderSportItem2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_sport_item2 is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/sbk_header_tab_0".equals(tag)) {
          return new SbkHeaderTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_tab is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/sbk_header_tab_item_0".equals(tag)) {
          return new SbkHeaderTabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_tab_item is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/sbk_header_title_0".equals(tag)) {
          return new SbkHeaderTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_header_title is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/sbk_home_page_fragment_0".equals(tag)) {
          return new SbkHomePageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_home_page_fragment is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/sbk_homepage_competition_carousel_container_0".equals(tag)) {
          return new SbkHomepageCompetitionCarouselContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_competition_carousel_container is invalid. Received: " + tag);
      }
      // Number 92 is one of the homepage layouts 90 to 97, each a separate binding class.
      case  92: {
        if ("layout/sbk_homepage_competition_item_0".equals(tag)) {
          return new SbkHomepageCompetitionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_competition_item is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/sbk_homepage_highlight_viewall_0".equals(tag)) {
          return new SbkHomepageHighlightViewallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_highlight_viewall is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/sbk_homepage_horizontal_scroll_view_0".equals(tag)) {
          return new SbkHomepageHorizontalScrollViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/sbk_homepage_others_section_0".equals(tag)) {
          return new SbkHomepageOthersSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_others_section is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/sbk_homepage_sport_carousel_container_0".equals(tag)) {
          return new SbkHomepageSportCarouselContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_sport_carousel_container is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/sbk_homepage_sport_header_0".equals(tag)) {
          return new SbkHomepageSportHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_homepage_sport_header is invalid. Received: " + tag);
      }
      // Numbers 98 and 99 are the two info layer item layouts.
      case  98: {
        if ("layout/sbk_info_layer_priceboost_item_0".equals(tag)) {
          return new SbkInfoLayerPriceboostItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_info_layer_priceboost_item is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/sbk_info_layer_simple_item_0".equals(tag)) {
          return new SbkInfoLayerSimpleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_info_layer_simple_item is invalid. Received: " + tag);
      }
      // Number 100 is the last number of this block: (100 - 1) / 50 = 1.
      case  100: {
        if ("layout/sbk_list_divider_0".equals(tag)) {
          return new SbkListDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_list_divider is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100.
    return null;
  }

  /**
   * Handles local numbers 101 to 150, reached when (n - 1) / 50 = 2. Numbers 126 to 142 are array
   * bindings and are built from a one-element array holding the view; the rest take the view
   * directly. The multi-view overload has matching cases for 126 to 142 only.
   */
  private final ViewDataBinding bindThirdBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101: (101 - 1) / 50 = 2, the first number sent here.
      case  101: {
        if ("layout/sbk_main_odds_page_fragment_0".equals(tag)) {
          return new SbkMainOddsPageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_main_odds_page_fragment is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/sbk_mop_filter_menu_0".equals(tag)) {
          return new SbkMopFilterMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_mop_filter_menu is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/sbk_rest_sport_section_0".equals(tag)) {
          return new SbkRestSportSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_rest_sport_section is invalid. Received: " + tag);
      }
      // Numbers 104 to 116 are scoreboard layouts, each with its own binding class, so each
      // rejects the others' tags.
      case  104: {
        if ("layout/sbk_scoreboard_american_football_allmarket_0".equals(tag)) {
          return new SbkScoreboardAmericanFootballAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_american_football_allmarket is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/sbk_scoreboard_baseball_allmarket_0".equals(tag)) {
          return new SbkScoreboardBaseballAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_baseball_allmarket is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/sbk_scoreboard_basketball_allmarket_0".equals(tag)) {
          return new SbkScoreboardBasketballAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_basketball_allmarket is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/sbk_scoreboard_cricket_allmarket_0".equals(tag)) {
          return new SbkScoreboardCricketAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_cricket_allmarket is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/sbk_scoreboard_darts_allmarket_0".equals(tag)) {
          return new SbkScoreboardDartsAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_darts_allmarket is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/sbk_scoreboard_esport_0".equals(tag)) {
          return new SbkScoreboardEsportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_esport is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/sbk_scoreboard_horizontal_scroll_view_0".equals(tag)) {
          return new SbkScoreboardHorizontalScrollViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/sbk_scoreboard_inplay_generic_allmarket_0".equals(tag)) {
          return new SbkScoreboardInplayGenericAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_inplay_generic_allmarket is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/sbk_scoreboard_netsport_0".equals(tag)) {
          return new SbkScoreboardNetsportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_netsport is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/sbk_scoreboard_prestart_allmarket_0".equals(tag)) {
          return new SbkScoreboardPrestartAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_prestart_allmarket is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/sbk_scoreboard_rugby_allmarket_0".equals(tag)) {
          return new SbkScoreboardRugbyAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_rugby_allmarket is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/sbk_scoreboard_snooker_allmarket_0".equals(tag)) {
          return new SbkScoreboardSnookerAllmarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_snooker_allmarket is invalid. Received: " + tag);
      }
      // Number 116 is still single-view; the array run begins at 126.
      case  116: {
        if ("layout/sbk_scoreboard_timeline_0".equals(tag)) {
          return new SbkScoreboardTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_scoreboard_timeline is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/sbk_section_allmarket_marketline_0".equals(tag)) {
          return new SbkSectionAllmarketMarketlineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_section_allmarket_marketline is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/sbk_section_home_page_center_message_0".equals(tag)) {
          return new SbkSectionHomePageCenterMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_section_home_page_center_message is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/sbk_section_home_page_featured_event_0".equals(tag)) {
          return new SbkSectionHomePageFeaturedEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_section_home_page_featured_event is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/sbk_section_home_page_inplay_upcoming_0".equals(tag)) {
          return new SbkSectionHomePageInplayUpcomingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_section_home_page_inplay_upcoming is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/sbk_section_home_page_message_0".equals(tag)) {
          return new SbkSectionHomePageMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_section_home_page_message is invalid. Received: " + tag);
      }
      // Number 122: (122 - 1) / 50 = 2.
      case  122: {
        if ("layout/sbk_sport_carousel_item_0".equals(tag)) {
          return new SbkSportCarouselItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_sport_carousel_item is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/sbk_view_all_container_0".equals(tag)) {
          return new SbkViewAllContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_all_container is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/sbk_view_allmarket_minimize_0".equals(tag)) {
          return new SbkViewAllmarketMinimizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_allmarket_minimize is invalid. Received: " + tag);
      }
      // Number 125 is the last single-view case before the array run at 126.
      case  125: {
        if ("layout/sbk_view_bet_error_0".equals(tag)) {
          return new SbkViewBetErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_error is invalid. Received: " + tag);
      }
      // Number 126 begins a run of seventeen array bindings that lasts through 142. Each wraps the
      // view, and the multi-view switch has a case for every one of them.
      case  126: {
        if ("layout/sbk_view_bet_receipt_result_0".equals(tag)) {
          return new SbkViewBetReceiptResultBinding(bindingComponent, new View[]{view});
        }
        // The throw is the same whether the case builds from a view or from an array.
        throw new IllegalArgumentException("The tag for sbk_view_bet_receipt_result is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/sbk_view_bet_receipt_stake_0".equals(tag)) {
          return new SbkViewBetReceiptStakeBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_receipt_stake is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/sbk_view_bet_receipt_status_0".equals(tag)) {
          return new SbkViewBetReceiptStatusBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_receipt_status is invalid. Received: " + tag);
      }
      // From 129 to 141, the layout names begin with sbk_view_bet_slip while the classes are named
      // SbkViewJalveDor. The tag literal follows the layout name.
      case  129: {
        if ("layout/sbk_view_bet_slip_action_bar_0".equals(tag)) {
          return new SbkViewJalveDorActionBarBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_action_bar is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/sbk_view_bet_slip_empty_panel_0".equals(tag)) {
          return new SbkViewJalveDorEmptyPanelBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_empty_panel is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/sbk_view_bet_slip_header_0".equals(tag)) {
          return new SbkViewJalveDorHeaderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_header is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/sbk_view_bet_slip_item_each_way_0".equals(tag)) {
          return new SbkViewJalveDorItemEachWayBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_each_way is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/sbk_view_bet_slip_item_event_info_0".equals(tag)) {
          return new SbkViewJalveDorItemEventInfoBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_event_info is invalid. Received: " + tag);
      }
      // Number 134 is one of four free bet item layouts, 134 to 137, all array bindings.
      case  134: {
        if ("layout/sbk_view_bet_slip_item_free_bet_multiple_tokens_0".equals(tag)) {
          return new SbkViewJalveDorItemFreeBetMultipleTokensBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_multiple_tokens is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/sbk_view_bet_slip_item_free_bet_remove_token_0".equals(tag)) {
          return new SbkViewJalveDorItemFreeBetRemoveTokenBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_remove_token is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/sbk_view_bet_slip_item_free_bet_selector_0".equals(tag)) {
          return new SbkViewJalveDorItemFreeBetSelectorBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_selector is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/sbk_view_bet_slip_item_free_bet_single_token_0".equals(tag)) {
          return new SbkViewJalveDorItemFreeBetSingleTokenBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_free_bet_single_token is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/sbk_view_bet_slip_item_header_0".equals(tag)) {
          return new SbkViewJalveDorItemHeaderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_header is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/sbk_view_bet_slip_item_selection_error_0".equals(tag)) {
          return new SbkViewJalveDorItemSelectionErrorBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_selection_error is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/sbk_view_bet_slip_item_stake_editor_0".equals(tag)) {
          return new SbkViewJalveDorItemStakeEditorBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_item_stake_editor is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/sbk_view_bet_slip_paraly_block_0".equals(tag)) {
          return new SbkViewJalveDorParalyBlockBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_slip_paraly_block is invalid. Received: " + tag);
      }
      // Number 142 ends the array run; from 143 on, this block goes back to single-view
      // constructors.
      case  142: {
        if ("layout/sbk_view_bet_summary_0".equals(tag)) {
          return new SbkViewBetSummaryBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_bet_summary is invalid. Received: " + tag);
      }
      // Number 143 takes the view directly again.
      case  143: {
        if ("layout/sbk_view_competition_0".equals(tag)) {
          return new SbkViewCompetitionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_competition is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/sbk_view_competition_all_0".equals(tag)) {
          return new SbkViewCompetitionAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_competition_all is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/sbk_view_coupon_scroll_0".equals(tag)) {
          return new SbkViewCouponScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_coupon_scroll is invalid. Received: " + tag);
      }
      // Number 146 is single-view: (146 - 1) / 50 = 2.
      case  146: {
        if ("layout/sbk_view_date_0".equals(tag)) {
          return new SbkViewDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_date is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/sbk_view_date_divider_0".equals(tag)) {
          return new SbkViewDateDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_date_divider is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/sbk_view_faq_qa_0".equals(tag)) {
          return new SbkViewFaqQaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_faq_qa is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/sbk_view_filter_menu_0".equals(tag)) {
          return new SbkViewFilterMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_filter_menu is invalid. Received: " + tag);
      }
      // Number 150 is the last number this block handles, since (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/sbk_view_freebet_condition_content_0".equals(tag)) {
          return new SbkViewFreebetConditionContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_condition_content is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 150.
    return null;
  }

  /**
   * Handles local numbers 151 to 200, reached when (n - 1) / 50 = 3. Five layouts here have array
   * bindings: 164, 165 and 184 to 186. The rest are single-view. The same five numbers have cases
   * in the multi-view switch.
   */
  private final ViewDataBinding bindFourthBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 151: (151 - 1) / 50 = 3, the first number sent here.
      case  151: {
        if ("layout/sbk_view_freebet_condition_content_click_0".equals(tag)) {
          return new SbkViewFreebetConditionContentClickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_condition_content_click is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/sbk_view_freebet_condition_title_0".equals(tag)) {
          return new SbkViewFreebetConditionTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_condition_title is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/sbk_view_freebet_detail_item_0".equals(tag)) {
          return new SbkViewFreebetDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_detail_item is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/sbk_view_freebet_detail_message_0".equals(tag)) {
          return new SbkViewFreebetDetailMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_detail_message is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/sbk_view_freebet_lobby_item_0".equals(tag)) {
          return new SbkViewFreebetLobbyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_lobby_item is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/sbk_view_freebet_lobby_message_0".equals(tag)) {
          return new SbkViewFreebetLobbyMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_lobby_message is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/sbk_view_freebet_lobby_not_act_item_0".equals(tag)) {
          return new SbkViewFreebetLobbyNotActItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_lobby_not_act_item is invalid. Received: " + tag);
      }
      // Number 158: (158 - 1) / 50 = 3.
      case  158: {
        if ("layout/sbk_view_freebet_title_0".equals(tag)) {
          return new SbkViewFreebetTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_freebet_title is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/sbk_view_home_no_event_0".equals(tag)) {
          return new SbkViewHomeNoEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_home_no_event is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/sbk_view_horizontal_scroll_0".equals(tag)) {
          return new SbkViewHorizontalScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_horizontal_scroll is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/sbk_view_horizontal_scroll_price_boosts_0".equals(tag)) {
          return new SbkViewHorizontalScrollPriceBoostsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_horizontal_scroll_price_boosts is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/sbk_view_info_price_boost_0".equals(tag)) {
          return new SbkViewInfoPriceBoostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_info_price_boost is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/sbk_view_info_title_0".equals(tag)) {
          return new SbkViewInfoTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_info_title is invalid. Received: " + tag);
      }
      // Number 164 is an array binding in an otherwise single-view stretch. Which constructor to
      // use depends on the class, not on the position in the block.
      case  164: {
        if ("layout/sbk_view_information_header_0".equals(tag)) {
          return new SbkViewInformationHeaderBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_information_header is invalid. Received: " + tag);
      }
      // Number 165 is also an array binding and has a matching case in the multi-view switch.
      case  165: {
        if ("layout/sbk_view_key_pad_0".equals(tag)) {
          return new SbkViewKeyPadBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_key_pad is invalid. Received: " + tag);
      }
      // Number 166 goes back to the single-view constructor.
      case  166: {
        if ("layout/sbk_view_large_icon_no_event_0".equals(tag)) {
          return new SbkViewLargeIconNoEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_large_icon_no_event is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/sbk_view_leftpanel_0".equals(tag)) {
          return new SbkViewLeftpanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_leftpanel is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/sbk_view_leftpanel_divider_0".equals(tag)) {
          return new SbkViewLeftpanelDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_leftpanel_divider is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/sbk_view_leftpanel_title_0".equals(tag)) {
          return new SbkViewLeftpanelTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_leftpanel_title is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/sbk_view_no_event_0".equals(tag)) {
          return new SbkViewNoEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_no_event is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/sbk_view_no_event_gif_0".equals(tag)) {
          return new SbkViewNoEventGifBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_no_event_gif is invalid. Received: " + tag);
      }
      // Numbers 172 and 173 are separate layouts, and each rejects the other's tag.
      case  172: {
        if ("layout/sbk_view_no_freebet_0".equals(tag)) {
          return new SbkViewNoFreebetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_no_freebet is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/sbk_view_no_freebet_no_icon_0".equals(tag)) {
          return new SbkViewNoFreebetNoIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_no_freebet_no_icon is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/sbk_view_outright_group_0".equals(tag)) {
          return new SbkViewOutrightGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_outright_group is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/sbk_view_outright_group_click_0".equals(tag)) {
          return new SbkViewOutrightGroupClickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_outright_group_click is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/sbk_view_outright_group_layer_0".equals(tag)) {
          return new SbkViewOutrightGroupLayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_outright_group_layer is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/sbk_view_outright_selection_0".equals(tag)) {
          return new SbkViewOutrightSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_outright_selection is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/sbk_view_outright_title_0".equals(tag)) {
          return new SbkViewOutrightTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_outright_title is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/sbk_view_price_boost_0".equals(tag)) {
          return new SbkViewPriceBoostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_price_boost is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/sbk_view_price_boost_market_0".equals(tag)) {
          return new SbkViewPriceBoostMarketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_price_boost_market is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/sbk_view_price_boost_title_0".equals(tag)) {
          return new SbkViewPriceBoostTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_price_boost_title is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/sbk_view_region_0".equals(tag)) {
          return new SbkViewRegionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_region is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/sbk_view_schedule_event_0".equals(tag)) {
          return new SbkViewScheduleEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_schedule_event is invalid. Received: " + tag);
      }
      // Numbers 184 to 186 are the last array bindings in the whole mapper.
      case  184: {
        if ("layout/sbk_view_setting_radio_0".equals(tag)) {
          return new SbkViewSettingRadioBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_setting_radio is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/sbk_view_setting_switch_0".equals(tag)) {
          return new SbkViewSettingSwitchBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_setting_switch is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/sbk_view_setting_title_0".equals(tag)) {
          return new SbkViewSettingTitleBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sbk_view_setting_title is invalid. Received: " + tag);
      }
      // Number 187 resumes single-view construction for the rest of the block.
      case  187: {
        if ("layout/sbk_view_skeleton_loading_0".equals(tag)) {
          return new SbkViewSkeletonLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_skeleton_loading is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/sbk_view_space_0".equals(tag)) {
          return new SbkViewSpaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_space is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/sbk_view_title_divider_0".equals(tag)) {
          return new SbkViewTitleDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sbk_view_title_divider is invalid. Received: " + tag);
      }
      // From 190 on, the layout names start with template_allmarket. Numbers follow the put calls
      // in layoutIds, so t10 at 192 sits between t1 at 191 and t2 at 193.
      case  190: {
        if ("layout/template_allmarket_single_oddsbox_0".equals(tag)) {
          return new TemplateAllmarketSingleOddsboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_single_oddsbox is invalid. Received: " + tag);
      }
      // Number 191 is t1; t10 comes right after it at 192, not after t9.
      case  191: {
        if ("layout/template_allmarket_t1_0".equals(tag)) {
          return new TemplateAllmarketT1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t1 is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/template_allmarket_t10_0".equals(tag)) {
          return new TemplateAllmarketT10Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t10 is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/template_allmarket_t2_0".equals(tag)) {
          return new TemplateAllmarketT2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t2 is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/template_allmarket_t3_0".equals(tag)) {
          return new TemplateAllmarketT3Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t3 is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/template_allmarket_t4_0".equals(tag)) {
          return new TemplateAllmarketT4Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t4 is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/template_allmarket_t5_0".equals(tag)) {
          return new TemplateAllmarketT5Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t5 is invalid. Received: " + tag);
      }
      // Number 197's layout is template_allmarket_t6_2 and its class is
      // TemplateAllmarketT62Binding. The underscore between 6 and 2 is in the tag but not in the
      // class name.
      case  197: {
        if ("layout/template_allmarket_t6_2_0".equals(tag)) {
          return new TemplateAllmarketT62Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t6_2 is invalid. Received: " + tag);
      }
      // Numbers 198 and 199 add suffixes to t6_2, and each tag contains the full suffix before _0.
      case  198: {
        if ("layout/template_allmarket_t6_2_matchscore_0".equals(tag)) {
          return new TemplateAllmarketT62MatchscoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t6_2_matchscore is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/template_allmarket_t6_2_team_name_0".equals(tag)) {
          return new TemplateAllmarketT62TeamNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t6_2_team_name is invalid. Received: " + tag);
      }
      // Number 200 is the last number of this block: (200 - 1) / 50 = 3.
      case  200: {
        if ("layout/template_allmarket_t6_3_0".equals(tag)) {
          return new TemplateAllmarketT63Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t6_3 is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 151 to 200.
    return null;
  }

  /**
   * Handles local numbers 201 to 250, reached when (n - 1) / 50 = 4, though only 201 to 208 are
   * assigned. All eight take a single view, so none has a case in the multi-view overload.
   */
  private final ViewDataBinding bindFifthBlock(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 201: (201 - 1) / 50 = 4.
      case  201: {
        if ("layout/template_allmarket_t7_item_0".equals(tag)) {
          return new TemplateAllmarketT7ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t7_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/template_allmarket_t7_nogoal_item_0".equals(tag)) {
          return new TemplateAllmarketT7NogoalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t7_nogoal_item is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/template_allmarket_t7_team_name_0".equals(tag)) {
          return new TemplateAllmarketT7TeamNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t7_team_name is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/template_allmarket_t7_viewmore_0".equals(tag)) {
          return new TemplateAllmarketT7ViewmoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t7_viewmore is invalid. Received: " + tag);
      }
      // Number 205's layout is template_allmarket_t8; 206 has the separate layout
      // template_allmarket_t8e.
      case  205: {
        if ("layout/template_allmarket_t8_0".equals(tag)) {
          return new TemplateAllmarketT8Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t8 is invalid. Received: " + tag);
      }
      // Number 206 accepts only the t8e tag, so exact matching keeps it apart from 205.
      case  206: {
        if ("layout/template_allmarket_t8e_0".equals(tag)) {
          return new TemplateAllmarketT8eBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t8e is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/template_allmarket_t9_0".equals(tag)) {
          return new TemplateAllmarketT9Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_allmarket_t9 is invalid. Received: " + tag);
      }
      // Number 208 is the highest assigned local number. A new layout given 209 would also come
      // here and would need its own case.
      case  208: {
        if ("layout/template_marketline_name_0".equals(tag)) {
          return new TemplateMarketlineNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_marketline_name is invalid. Received: " + tag);
      }
    }
    // Reached for 209 to 250, none of which layoutIds assigns.
    return null;
  }

  /**
   * Holds the names of the numeric binding ids used by convertBrIdToString. Because it is a nested
   * class, its static table is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 54 is above the 53 entries put below (ids 0 to 52), so the array does not
     * grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      // Id 0 is named _all; convertBrIdToString returns that name for 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "scoreInfo");
      sKeys.put(2, "tabData");
      sKeys.put(3, "data");
      sKeys.put(4, "eventCardCallback");
      sKeys.put(5, "competition");
      // SportData at 6 and sportData at 9 are different names: the keys are separate ints and the
      // names differ in case. SportInfo at 22 and sportInfo at 38 are the same kind of pair.
      sKeys.put(6, "SportData");
      sKeys.put(7, "collapseClickListener");
      sKeys.put(8, "subTitle");
      sKeys.put(9, "sportData");
      sKeys.put(10, "cardData");
      sKeys.put(11, "rightColumnData");
      sKeys.put(12, "infoClick");
      sKeys.put(13, "filterData");
      sKeys.put(14, "dateData");
      sKeys.put(15, "timelineUrl");
      sKeys.put(16, "timeLineScoreboard");
      sKeys.put(17, "viewInfo");
      sKeys.put(18, "eventInfo");
      sKeys.put(19, "titleName");
      sKeys.put(20, "sectionOddsList");
      sKeys.put(21, "rightImgClick");
      sKeys.put(22, "SportInfo");
      sKeys.put(23, "name");
      sKeys.put(24, "homeCompetitionData");
      sKeys.put(25, "messageData");
      sKeys.put(26, "competitionCardData");
      sKeys.put(27, "filterItem");
      sKeys.put(28, "firstTitle");
      sKeys.put(29, "marketLine");
      sKeys.put(30, "oddsData");
      sKeys.put(31, "loadingCardData");
      sKeys.put(32, "outrightEvent");
      sKeys.put(33, "infoClickListener");
      sKeys.put(34, "headData");
      sKeys.put(35, "map");
      sKeys.put(36, "clickListener");
      sKeys.put(37, "leftPanelCardData");
      sKeys.put(38, "sportInfo");
      sKeys.put(39, "isHomePage");
      sKeys.put(40, "scoreKey");
      sKeys.put(41, "hasSubTileOrScore");
      sKeys.put(42, "backClick");
      sKeys.put(43, "dividerTitleData");
      sKeys.put(44, "scoreBoardData");
      sKeys.put(45, "message");
      sKeys.put(46, "regionData");
      sKeys.put(47, "oddsBoxData");
      sKeys.put(48, "leftColumnData");
      sKeys.put(49, "marketLineData");
      sKeys.put(50, "mainTitle");
      sKeys.put(51, "favorClickListener");
      // Id 52 is the highest; convertBrIdToString returns null for 53 and above.
      sKeys.put(52, "competitionAllCardData");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag strings to R.layout ids. Like InnerBrLookup, it is
   * loaded on first use. Each key has the form layout/ plus the layout name plus _0, the same form
   * the block methods compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 208 entries, one for each layout in layoutIds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(208);

    static {
      // Example: the tag layout/outright_allmarket_t3_0 maps to R.layout.outright_allmarket_t3,
      // which layoutIds maps to local number 1. Tag, resource id and local number form one chain.
      sKeys.put("layout/outright_allmarket_t3_0", com.dramenia.sbk.mg.R.layout.outright_allmarket_t3);
      sKeys.put("layout/sbk2_esport_statistics_layer_game_round_item_0", com.dramenia.sbk.mg.R.layout.sbk2_esport_statistics_layer_game_round_item);
      sKeys.put("layout/sbk2_esport_statistics_layer_game_round_with_score_item_0", com.dramenia.sbk.mg.R.layout.sbk2_esport_statistics_layer_game_round_with_score_item);
      sKeys.put("layout/sbk2_esport_statistics_layer_score_board_header_0", com.dramenia.sbk.mg.R.layout.sbk2_esport_statistics_layer_score_board_header);
      sKeys.put("layout/sbk2_esport_statistics_layer_start_with_item_0", com.dramenia.sbk.mg.R.layout.sbk2_esport_statistics_layer_start_with_item);
      sKeys.put("layout/sbk2_esport_statistics_layer_title_item_0", com.dramenia.sbk.mg.R.layout.sbk2_esport_statistics_layer_title_item);
      sKeys.put("layout/sbk2_frag_my_bet_0", com.dramenia.sbk.mg.R.layout.sbk2_frag_my_bet);
      sKeys.put("layout/sbk2_header_container_mybet_0", com.dramenia.sbk.mg.R.layout.sbk2_header_container_mybet);
      sKeys.put("layout/sbk2_my_bet_setting_0", com.dramenia.sbk.mg.R.layout.sbk2_my_bet_setting);
      sKeys.put("layout/sbk2_mybet_item_gmt_offset_0", com.dramenia.sbk.mg.R.layout.sbk2_mybet_item_gmt_offset);
      sKeys.put("layout/sbk_bet_receipt_multiple_section_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_receipt_multiple_section_item);
      sKeys.put("layout/sbk_bet_receipt_wager_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_receipt_wager_item);
      // The tag layout/sbk_bet_slip_balance_item_0 resolves to its layout resource; the class name
      // SbkJalveDorBalanceItemBinding plays no part in this table.
      sKeys.put("layout/sbk_bet_slip_balance_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_slip_balance_item);
      sKeys.put("layout/sbk_bet_slip_free_bet_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_slip_free_bet_item);
      sKeys.put("layout/sbk_bet_slip_multiple_group_header_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_slip_multiple_group_header_item);
      sKeys.put("layout/sbk_bet_slip_multiple_selection_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_slip_multiple_selection_item);
      sKeys.put("layout/sbk_bet_slip_single_selection_item_0", com.dramenia.sbk.mg.R.layout.sbk_bet_slip_single_selection_item);
      sKeys.put("layout/sbk_content_centre_0", com.dramenia.sbk.mg.R.layout.sbk_content_centre);
      sKeys.put("layout/sbk_event_card_correct_score_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_correct_score);
      sKeys.put("layout/sbk_event_card_non_premium_event_date_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_event_date);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_baseball_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_baseball);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_baseball_supporting_data_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_baseball_supporting_data);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_cricket_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_cricket);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_dart_volleyball_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_dart_volleyball);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_premium_style_odds_card_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_premium_style_odds_card);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_standard_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_standard);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_tennis_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_tennis);
      sKeys.put("layout/sbk_event_card_non_premium_inplay_two_text_supporting_data_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_inplay_two_text_supporting_data);
      sKeys.put("layout/sbk_event_card_non_premium_non_inplay_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_non_inplay);
      sKeys.put("layout/sbk_event_card_non_premium_others_premium_style_odds_card_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_others_premium_style_odds_card);
      sKeys.put("layout/sbk_event_card_non_premium_recyclerview_area_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_recyclerview_area);
      sKeys.put("layout/sbk_event_card_non_premium_two_odds_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_non_premium_two_odds);
      sKeys.put("layout/sbk_event_card_one_column_odds_box_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_one_column_odds_box);
      sKeys.put("layout/sbk_event_card_participant_area_non_premium_cricket_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_non_premium_cricket);
      sKeys.put("layout/sbk_event_card_participant_area_non_premium_dart_volleyball_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_non_premium_dart_volleyball);
      sKeys.put("layout/sbk_event_card_participant_area_non_premium_no_score_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_non_premium_no_score);
      sKeys.put("layout/sbk_event_card_participant_area_non_premium_standard_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_non_premium_standard);
      sKeys.put("layout/sbk_event_card_participant_area_premium_inplay_cricket_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_premium_inplay_cricket);
      sKeys.put("layout/sbk_event_card_participant_area_premium_inplay_dart_volleyball_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_premium_inplay_dart_volleyball);
      sKeys.put("layout/sbk_event_card_participant_area_premium_inplay_tennis_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_premium_inplay_tennis);
      sKeys.put("layout/sbk_event_card_participant_area_premium_no_score_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_premium_no_score);
      sKeys.put("layout/sbk_event_card_participant_area_standard_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_participant_area_standard);
      sKeys.put("layout/sbk_event_card_premium_baseball_selection_column_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_baseball_selection_column);
      sKeys.put("layout/sbk_event_card_premium_inplay_baseball_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_inplay_baseball);
      sKeys.put("layout/sbk_event_card_premium_inplay_cricket_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_inplay_cricket);
      sKeys.put("layout/sbk_event_card_premium_inplay_darts_volleyball_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_inplay_darts_volleyball);
      sKeys.put("layout/sbk_event_card_premium_inplay_standard_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_inplay_standard);
      sKeys.put("layout/sbk_event_card_premium_inplay_tennis_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_inplay_tennis);
      sKeys.put("layout/sbk_event_card_premium_others_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_others);
      sKeys.put("layout/sbk_event_card_premium_recyclerview_area_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_recyclerview_area);
      sKeys.put("layout/sbk_event_card_premium_style_four_odds_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_premium_style_four_odds);
      sKeys.put("layout/sbk_event_card_score_miss_odds_box_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_score_miss_odds_box);
      sKeys.put("layout/sbk_event_card_two_column_odds_box_0", com.dramenia.sbk.mg.R.layout.sbk_event_card_two_column_odds_box);
      sKeys.put("layout/sbk_filter_all_market_0", com.dramenia.sbk.mg.R.layout.sbk_filter_all_market);
      sKeys.put("layout/sbk_filter_all_market_item_0", com.dramenia.sbk.mg.R.layout.sbk_filter_all_market_item);
      sKeys.put("layout/sbk_footer_view_0", com.dramenia.sbk.mg.R.layout.sbk_footer_view);
      sKeys.put("layout/sbk_frag_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_frag_allmarket);
      sKeys.put("layout/sbk_frag_jalvedor_freebet_selector_0", com.dramenia.sbk.mg.R.layout.sbk_frag_jalvedor_freebet_selector);
      sKeys.put("layout/sbk_frag_jalvedor_full_0", com.dramenia.sbk.mg.R.layout.sbk_frag_jalvedor_full);
      sKeys.put("layout/sbk_frag_jalvedor_quick_0", com.dramenia.sbk.mg.R.layout.sbk_frag_jalvedor_quick);
      sKeys.put("layout/sbk_frag_jalvedor_settings_0", com.dramenia.sbk.mg.R.layout.sbk_frag_jalvedor_settings);
      sKeys.put("layout/sbk_frag_competition_0", com.dramenia.sbk.mg.R.layout.sbk_frag_competition);
      sKeys.put("layout/sbk_frag_freebet_detail_0", com.dramenia.sbk.mg.R.layout.sbk_frag_freebet_detail);
      sKeys.put("layout/sbk_frag_freebet_lobby_0", com.dramenia.sbk.mg.R.layout.sbk_frag_freebet_lobby);
      sKeys.put("layout/sbk_frag_full_info_web_0", com.dramenia.sbk.mg.R.layout.sbk_frag_full_info_web);
      sKeys.put("layout/sbk_frag_info_native_0", com.dramenia.sbk.mg.R.layout.sbk_frag_info_native);
      sKeys.put("layout/sbk_frag_info_web_0", com.dramenia.sbk.mg.R.layout.sbk_frag_info_web);
      sKeys.put("layout/sbk_frag_landing_0", com.dramenia.sbk.mg.R.layout.sbk_frag_landing);
      sKeys.put("layout/sbk_frag_leftpanel_0", com.dramenia.sbk.mg.R.layout.sbk_frag_leftpanel);
      sKeys.put("layout/sbk_frag_outright_0", com.dramenia.sbk.mg.R.layout.sbk_frag_outright);
      sKeys.put("layout/sbk_frag_outright_all_0", com.dramenia.sbk.mg.R.layout.sbk_frag_outright_all);
      sKeys.put("layout/sbk_frag_receipt_full_0", com.dramenia.sbk.mg.R.layout.sbk_frag_receipt_full);
      sKeys.put("layout/sbk_frag_receipt_quick_0", com.dramenia.sbk.mg.R.layout.sbk_frag_receipt_quick);
      sKeys.put("layout/sbk_frag_schedule_0", com.dramenia.sbk.mg.R.layout.sbk_frag_schedule);
      sKeys.put("layout/sbk_frag_schedule_faq_0", com.dramenia.sbk.mg.R.layout.sbk_frag_schedule_faq);
      sKeys.put("layout/sbk_frag_setting_0", com.dramenia.sbk.mg.R.layout.sbk_frag_setting);
      sKeys.put("layout/sbk_frag_sort_type_0", com.dramenia.sbk.mg.R.layout.sbk_frag_sort_type);
      sKeys.put("layout/sbk_frag_text_info_0", com.dramenia.sbk.mg.R.layout.sbk_frag_text_info);
      sKeys.put("layout/sbk_frag_web_dialog_0", com.dramenia.sbk.mg.R.layout.sbk_frag_web_dialog);
      sKeys.put("layout/sbk_header_container_2_0", com.dramenia.sbk.mg.R.layout.sbk_header_container_2);
      sKeys.put("layout/sbk_header_date_0", com.dramenia.sbk.mg.R.layout.sbk_header_date);
      sKeys.put("layout/sbk_header_feature_competition_section_0", com.dramenia.sbk.mg.R.layout.sbk_header_feature_competition_section);
      sKeys.put("layout/sbk_header_feature_event_section_0", com.dramenia.sbk.mg.R.layout.sbk_header_feature_event_section);
      sKeys.put("layout/sbk_header_info_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_header_info_allmarket);
      sKeys.put("layout/sbk_header_sport_item_0", com.dramenia.sbk.mg.R.layout.sbk_header_sport_item);
      sKeys.put("layout/sbk_header_sport_item2_0", com.dramenia.sbk.mg.R.layout.sbk_header_sport_item2);
      sKeys.put("layout/sbk_header_tab_0", com.dramenia.sbk.mg.R.layout.sbk_header_tab);
      sKeys.put("layout/sbk_header_tab_item_0", com.dramenia.sbk.mg.R.layout.sbk_header_tab_item);
      sKeys.put("layout/sbk_header_title_0", com.dramenia.sbk.mg.R.layout.sbk_header_title);
      sKeys.put("layout/sbk_home_page_fragment_0", com.dramenia.sbk.mg.R.layout.sbk_home_page_fragment);
      sKeys.put("layout/sbk_homepage_competition_carousel_container_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_competition_carousel_container);
      sKeys.put("layout/sbk_homepage_competition_item_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_competition_item);
      sKeys.put("layout/sbk_homepage_highlight_viewall_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_highlight_viewall);
      sKeys.put("layout/sbk_homepage_horizontal_scroll_view_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_horizontal_scroll_view);
      sKeys.put("layout/sbk_homepage_others_section_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_others_section);
      sKeys.put("layout/sbk_homepage_sport_carousel_container_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_sport_carousel_container);
      sKeys.put("layout/sbk_homepage_sport_header_0", com.dramenia.sbk.mg.R.layout.sbk_homepage_sport_header);
      sKeys.put("layout/sbk_info_layer_priceboost_item_0", com.dramenia.sbk.mg.R.layout.sbk_info_layer_priceboost_item);
      sKeys.put("layout/sbk_info_layer_simple_item_0", com.dramenia.sbk.mg.R.layout.sbk_info_layer_simple_item);
      sKeys.put("layout/sbk_list_divider_0", com.dramenia.sbk.mg.R.layout.sbk_list_divider);
      sKeys.put("layout/sbk_main_odds_page_fragment_0", com.dramenia.sbk.mg.R.layout.sbk_main_odds_page_fragment);
      sKeys.put("layout/sbk_mop_filter_menu_0", com.dramenia.sbk.mg.R.layout.sbk_mop_filter_menu);
      sKeys.put("layout/sbk_rest_sport_section_0", com.dramenia.sbk.mg.R.layout.sbk_rest_sport_section);
      sKeys.put("layout/sbk_scoreboard_american_football_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_american_football_allmarket);
      sKeys.put("layout/sbk_scoreboard_baseball_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_baseball_allmarket);
      sKeys.put("layout/sbk_scoreboard_basketball_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_basketball_allmarket);
      sKeys.put("layout/sbk_scoreboard_cricket_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_cricket_allmarket);
      sKeys.put("layout/sbk_scoreboard_darts_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_darts_allmarket);
      sKeys.put("layout/sbk_scoreboard_esport_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_esport);
      sKeys.put("layout/sbk_scoreboard_horizontal_scroll_view_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_horizontal_scroll_view);
      sKeys.put("layout/sbk_scoreboard_inplay_generic_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_inplay_generic_allmarket);
      sKeys.put("layout/sbk_scoreboard_netsport_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_netsport);
      sKeys.put("layout/sbk_scoreboard_prestart_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_prestart_allmarket);
      sKeys.put("layout/sbk_scoreboard_rugby_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_rugby_allmarket);
      sKeys.put("layout/sbk_scoreboard_snooker_allmarket_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_snooker_allmarket);
      sKeys.put("layout/sbk_scoreboard_timeline_0", com.dramenia.sbk.mg.R.layout.sbk_scoreboard_timeline);
      sKeys.put("layout/sbk_section_allmarket_marketline_0", com.dramenia.sbk.mg.R.layout.sbk_section_allmarket_marketline);
      sKeys.put("layout/sbk_section_home_page_center_message_0", com.dramenia.sbk.mg.R.layout.sbk_section_home_page_center_message);
      sKeys.put("layout/sbk_section_home_page_featured_event_0", com.dramenia.sbk.mg.R.layout.sbk_section_home_page_featured_event);
      sKeys.put("layout/sbk_section_home_page_inplay_upcoming_0", com.dramenia.sbk.mg.R.layout.sbk_section_home_page_inplay_upcoming);
      sKeys.put("layout/sbk_section_home_page_message_0", com.dramenia.sbk.mg.R.layout.sbk_section_home_page_message);
      sKeys.put("layout/sbk_sport_carousel_item_0", com.dramenia.sbk.mg.R.layout.sbk_sport_carousel_item);
      sKeys.put("layout/sbk_view_all_container_0", com.dramenia.sbk.mg.R.layout.sbk_view_all_container);
      sKeys.put("layout/sbk_view_allmarket_minimize_0", com.dramenia.sbk.mg.R.layout.sbk_view_allmarket_minimize);
      sKeys.put("layout/sbk_view_bet_error_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_error);
      sKeys.put("layout/sbk_view_bet_receipt_result_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_receipt_result);
      sKeys.put("layout/sbk_view_bet_receipt_stake_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_receipt_stake);
      sKeys.put("layout/sbk_view_bet_receipt_status_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_receipt_status);
      // As with local numbers 129 to 141, these keys use the sbk_view_bet_slip layout names, not
      // the SbkViewJalveDor class names.
      sKeys.put("layout/sbk_view_bet_slip_action_bar_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_action_bar);
      sKeys.put("layout/sbk_view_bet_slip_empty_panel_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_empty_panel);
      sKeys.put("layout/sbk_view_bet_slip_header_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_header);
      sKeys.put("layout/sbk_view_bet_slip_item_each_way_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_each_way);
      sKeys.put("layout/sbk_view_bet_slip_item_event_info_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_event_info);
      sKeys.put("layout/sbk_view_bet_slip_item_free_bet_multiple_tokens_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_free_bet_multiple_tokens);
      sKeys.put("layout/sbk_view_bet_slip_item_free_bet_remove_token_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_free_bet_remove_token);
      sKeys.put("layout/sbk_view_bet_slip_item_free_bet_selector_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_free_bet_selector);
      sKeys.put("layout/sbk_view_bet_slip_item_free_bet_single_token_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_free_bet_single_token);
      sKeys.put("layout/sbk_view_bet_slip_item_header_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_header);
      sKeys.put("layout/sbk_view_bet_slip_item_selection_error_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_selection_error);
      sKeys.put("layout/sbk_view_bet_slip_item_stake_editor_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_item_stake_editor);
      sKeys.put("layout/sbk_view_bet_slip_paraly_block_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_slip_paraly_block);
      sKeys.put("layout/sbk_view_bet_summary_0", com.dramenia.sbk.mg.R.layout.sbk_view_bet_summary);
      sKeys.put("layout/sbk_view_competition_0", com.dramenia.sbk.mg.R.layout.sbk_view_competition);
      sKeys.put("layout/sbk_view_competition_all_0", com.dramenia.sbk.mg.R.layout.sbk_view_competition_all);
      sKeys.put("layout/sbk_view_coupon_scroll_0", com.dramenia.sbk.mg.R.layout.sbk_view_coupon_scroll);
      sKeys.put("layout/sbk_view_date_0", com.dramenia.sbk.mg.R.layout.sbk_view_date);
      sKeys.put("layout/sbk_view_date_divider_0", com.dramenia.sbk.mg.R.layout.sbk_view_date_divider);
      sKeys.put("layout/sbk_view_faq_qa_0", com.dramenia.sbk.mg.R.layout.sbk_view_faq_qa);
      sKeys.put("layout/sbk_view_filter_menu_0", com.dramenia.sbk.mg.R.layout.sbk_view_filter_menu);
      sKeys.put("layout/sbk_view_freebet_condition_content_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_condition_content);
      sKeys.put("layout/sbk_view_freebet_condition_content_click_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_condition_content_click);
      sKeys.put("layout/sbk_view_freebet_condition_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_condition_title);
      sKeys.put("layout/sbk_view_freebet_detail_item_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_detail_item);
      sKeys.put("layout/sbk_view_freebet_detail_message_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_detail_message);
      sKeys.put("layout/sbk_view_freebet_lobby_item_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_lobby_item);
      sKeys.put("layout/sbk_view_freebet_lobby_message_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_lobby_message);
      sKeys.put("layout/sbk_view_freebet_lobby_not_act_item_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_lobby_not_act_item);
      sKeys.put("layout/sbk_view_freebet_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_freebet_title);
      sKeys.put("layout/sbk_view_home_no_event_0", com.dramenia.sbk.mg.R.layout.sbk_view_home_no_event);
      sKeys.put("layout/sbk_view_horizontal_scroll_0", com.dramenia.sbk.mg.R.layout.sbk_view_horizontal_scroll);
      sKeys.put("layout/sbk_view_horizontal_scroll_price_boosts_0", com.dramenia.sbk.mg.R.layout.sbk_view_horizontal_scroll_price_boosts);
      sKeys.put("layout/sbk_view_info_price_boost_0", com.dramenia.sbk.mg.R.layout.sbk_view_info_price_boost);
      sKeys.put("layout/sbk_view_info_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_info_title);
      sKeys.put("layout/sbk_view_information_header_0", com.dramenia.sbk.mg.R.layout.sbk_view_information_header);
      sKeys.put("layout/sbk_view_key_pad_0", com.dramenia.sbk.mg.R.layout.sbk_view_key_pad);
      sKeys.put("layout/sbk_view_large_icon_no_event_0", com.dramenia.sbk.mg.R.layout.sbk_view_large_icon_no_event);
      sKeys.put("layout/sbk_view_leftpanel_0", com.dramenia.sbk.mg.R.layout.sbk_view_leftpanel);
      sKeys.put("layout/sbk_view_leftpanel_divider_0", com.dramenia.sbk.mg.R.layout.sbk_view_leftpanel_divider);
      sKeys.put("layout/sbk_view_leftpanel_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_leftpanel_title);
      sKeys.put("layout/sbk_view_no_event_0", com.dramenia.sbk.mg.R.layout.sbk_view_no_event);
      sKeys.put("layout/sbk_view_no_event_gif_0", com.dramenia.sbk.mg.R.layout.sbk_view_no_event_gif);
      sKeys.put("layout/sbk_view_no_freebet_0", com.dramenia.sbk.mg.R.layout.sbk_view_no_freebet);
      sKeys.put("layout/sbk_view_no_freebet_no_icon_0", com.dramenia.sbk.mg.R.layout.sbk_view_no_freebet_no_icon);
      sKeys.put("layout/sbk_view_outright_group_0", com.dramenia.sbk.mg.R.layout.sbk_view_outright_group);
      sKeys.put("layout/sbk_view_outright_group_click_0", com.dramenia.sbk.mg.R.layout.sbk_view_outright_group_click);
      sKeys.put("layout/sbk_view_outright_group_layer_0", com.dramenia.sbk.mg.R.layout.sbk_view_outright_group_layer);
      sKeys.put("layout/sbk_view_outright_selection_0", com.dramenia.sbk.mg.R.layout.sbk_view_outright_selection);
      sKeys.put("layout/sbk_view_outright_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_outright_title);
      sKeys.put("layout/sbk_view_price_boost_0", com.dramenia.sbk.mg.R.layout.sbk_view_price_boost);
      sKeys.put("layout/sbk_view_price_boost_market_0", com.dramenia.sbk.mg.R.layout.sbk_view_price_boost_market);
      sKeys.put("layout/sbk_view_price_boost_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_price_boost_title);
      sKeys.put("layout/sbk_view_region_0", com.dramenia.sbk.mg.R.layout.sbk_view_region);
      sKeys.put("layout/sbk_view_schedule_event_0", com.dramenia.sbk.mg.R.layout.sbk_view_schedule_event);
      sKeys.put("layout/sbk_view_setting_radio_0", com.dramenia.sbk.mg.R.layout.sbk_view_setting_radio);
      sKeys.put("layout/sbk_view_setting_switch_0", com.dramenia.sbk.mg.R.layout.sbk_view_setting_switch);
      sKeys.put("layout/sbk_view_setting_title_0", com.dramenia.sbk.mg.R.layout.sbk_view_setting_title);
      sKeys.put("layout/sbk_view_skeleton_loading_0", com.dramenia.sbk.mg.R.layout.sbk_view_skeleton_loading);
      sKeys.put("layout/sbk_view_space_0", com.dramenia.sbk.mg.R.layout.sbk_view_space);
      sKeys.put("layout/sbk_view_title_divider_0", com.dramenia.sbk.mg.R.layout.sbk_view_title_divider);
      sKeys.put("layout/template_allmarket_single_oddsbox_0", com.dramenia.sbk.mg.R.layout.template_allmarket_single_oddsbox);
      sKeys.put("layout/template_allmarket_t1_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t1);
      sKeys.put("layout/template_allmarket_t10_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t10);
      sKeys.put("layout/template_allmarket_t2_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t2);
      sKeys.put("layout/template_allmarket_t3_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t3);
      sKeys.put("layout/template_allmarket_t4_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t4);
      sKeys.put("layout/template_allmarket_t5_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t5);
      sKeys.put("layout/template_allmarket_t6_2_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t6_2);
      sKeys.put("layout/template_allmarket_t6_2_matchscore_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t6_2_matchscore);
      sKeys.put("layout/template_allmarket_t6_2_team_name_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t6_2_team_name);
      sKeys.put("layout/template_allmarket_t6_3_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t6_3);
      sKeys.put("layout/template_allmarket_t7_item_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t7_item);
      sKeys.put("layout/template_allmarket_t7_nogoal_item_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t7_nogoal_item);
      sKeys.put("layout/template_allmarket_t7_team_name_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t7_team_name);
      sKeys.put("layout/template_allmarket_t7_viewmore_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t7_viewmore);
      sKeys.put("layout/template_allmarket_t8_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t8);
      sKeys.put("layout/template_allmarket_t8e_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t8e);
      sKeys.put("layout/template_allmarket_t9_0", com.dramenia.sbk.mg.R.layout.template_allmarket_t9);
      // Last of the 208 entries. A new layout needs a line here as well as in layoutIds and in a
      // block method.
      sKeys.put("layout/template_marketline_name_0", com.dramenia.sbk.mg.R.layout.template_marketline_name);
    }
  }
}
