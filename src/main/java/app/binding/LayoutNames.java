/*
 * Builds a lookup table from layout tag strings to layout resource ids, once, when the class is
 * initialized. The static block fills a new map through a helper that stores four tag and id pairs
 * per call, adds the final two pairs with direct puts, and only then publishes the map in the
 * layouts field. The map is a raw HashMap, so readers get values as Object and must cast them to
 * Integer. A tag with no entry yields null from get.
 */
package app.binding;

import com.selvenia.v9.R;

import java.util.HashMap;

/**
 * Declared abstract, so it cannot be instantiated directly; its only state is the static map, read
 * as LayoutNames.layouts.
 */
public abstract class LayoutNames {

    // Maps a layout tag such as "layout/activity_main_0" to its layout resource id.
    public static final HashMap layouts;

    /**
     * Runs once, when the JVM initializes the class, for example on the first read of layouts. The
     * JVM synchronizes class initialization, so concurrent first readers wait for the whole block
     * to finish instead of seeing a half-filled map.
     */
    static
    {
        // 238 is the exact number of entries added below: 59 four-pair calls make 236, plus the
        // two single puts. HashMap rounds the requested capacity up to a power of two, 256
        // buckets. At the default load factor of 0.75 the resize threshold is 192, so the table
        // doubles to 512 once while this block runs.
        HashMap hashMap = new HashMap(238);
        // Each id is paired with the tag that follows it. Here the activity_main id goes under
        // "layout/activity_main_0", and likewise for the next three pairs. Only the first id comes
        // before the map argument. Swapping two ids between positions still compiles, so each id
        // must stay next to its own tag.
        putFourEntries(R.layout.activity_main, hashMap, "layout/activity_main_0", R.layout.bottomsheet_photo_picker, "layout/bottomsheet_photo_picker_0", R.layout.custom_blue_toast, "layout/custom_blue_toast_0", R.layout.custom_floating_pip, "layout/custom_floating_pip_0");
        // Each key is "layout/" plus the resource name plus "_0". For example, custom_input_view
        // is stored under "layout/custom_input_view_0".
        putFourEntries(R.layout.custom_input_view, hashMap, "layout/custom_input_view_0", R.layout.custom_toast, "layout/custom_toast_0", R.layout.custom_white_toast, "layout/custom_white_toast_0", R.layout.dialog_alert, "layout/dialog_alert_0");
        putFourEntries(R.layout.dialog_bank_list, hashMap, "layout/dialog_bank_list_0", R.layout.dialog_calendar, "layout/dialog_calendar_0", R.layout.dialog_contact_us, "layout/dialog_contact_us_0", R.layout.dialog_general_setting, "layout/dialog_general_setting_0");
        // Worked pairing: the third pair of this call stores the dialog_participating_games id
        // under "layout/dialog_participating_games_0", and the fourth stores the dialog_picker id
        // under "layout/dialog_picker_0".
        putFourEntries(R.layout.dialog_image, hashMap, "layout/dialog_image_0", R.layout.dialog_maintenance_short, "layout/dialog_maintenance_short_0", R.layout.dialog_participating_games, "layout/dialog_participating_games_0", R.layout.dialog_picker, "layout/dialog_picker_0");
        putFourEntries(R.layout.dialog_products, hashMap, "layout/dialog_products_0", R.layout.dialog_refer_a_friend_qr, "layout/dialog_refer_a_friend_qr_0", R.layout.dialog_select_category, "layout/dialog_select_category_0", R.layout.dialog_select_language, "layout/dialog_select_language_0");
        putFourEntries(R.layout.dialog_setting_bank_card, hashMap, "layout/dialog_setting_bank_card_0", R.layout.dialog_sport_lobby_pip, "layout/dialog_sport_lobby_pip_0", R.layout.dialog_sport_lobby_pip_video, "layout/dialog_sport_lobby_pip_video_0", R.layout.dialog_submit_promo_claim, "layout/dialog_submit_promo_claim_0");
        // Calls are not grouped by kind of layout. This one takes the last dialog name and the
        // first three fragment names, because each call simply takes the next four names in the
        // sequence.
        putFourEntries(R.layout.dialog_tnc, hashMap, "layout/dialog_tnc_0", R.layout.fragment_active_sessions, "layout/fragment_active_sessions_0", R.layout.fragment_banking_main, "layout/fragment_banking_main_0", R.layout.fragment_banking_order, "layout/fragment_banking_order_0");
        putFourEntries(R.layout.fragment_banking_web, hashMap, "layout/fragment_banking_web_0", R.layout.fragment_base_product, "layout/fragment_base_product_0", R.layout.fragment_base_splash_dialog, "layout/fragment_base_splash_dialog_0", R.layout.fragment_betting, "layout/fragment_betting_0");
        putFourEntries(R.layout.fragment_biometric_auto_lock, hashMap, "layout/fragment_biometric_auto_lock_0", R.layout.fragment_calender, "layout/fragment_calender_0", R.layout.fragment_cash_out, "layout/fragment_cash_out_0", R.layout.fragment_change_password, "layout/fragment_change_password_0");
        // The values are plain resource ids, not views or inflated objects. Building the map
        // therefore inflates nothing and needs no Context.
        putFourEntries(R.layout.fragment_compose_mail, hashMap, "layout/fragment_compose_mail_0", R.layout.fragment_contact_us, "layout/fragment_contact_us_0", R.layout.fragment_create_card, "layout/fragment_create_card_0", R.layout.fragment_deposit, "layout/fragment_deposit_0");
        putFourEntries(R.layout.fragment_edit_personal_information, hashMap, "layout/fragment_edit_personal_information_0", R.layout.fragment_euro_details, "layout/fragment_euro_details_0", R.layout.fragment_euro_top_list, "layout/fragment_euro_top_list_0", R.layout.fragment_fixtures, "layout/fragment_fixtures_0");
        putFourEntries(R.layout.fragment_fragment_in_dialog, hashMap, "layout/fragment_fragment_in_dialog_0", R.layout.fragment_game_list, "layout/fragment_game_list_0", R.layout.fragment_game_list_filter, "layout/fragment_game_list_filter_0", R.layout.fragment_game_webview, "layout/fragment_game_webview_0");
        // fragment_home and fragment_home2 get distinct keys, "layout/fragment_home_0" and
        // "layout/fragment_home2_0", because the suffix is appended after the full name. A lookup
        // must use the exact string, since HashMap compares String keys with equals.
        putFourEntries(R.layout.fragment_home, hashMap, "layout/fragment_home_0", R.layout.fragment_home2, "layout/fragment_home2_0", R.layout.fragment_inbox, "layout/fragment_inbox_0", R.layout.fragment_live, "layout/fragment_live_0");
        putFourEntries(R.layout.fragment_login, hashMap, "layout/fragment_login_0", R.layout.fragment_mail_details, "layout/fragment_mail_details_0", R.layout.fragment_manage_bank_account, "layout/fragment_manage_bank_account_0", R.layout.fragment_memory_test, "layout/fragment_memory_test_0");
        putFourEntries(R.layout.fragment_messages_main, hashMap, "layout/fragment_messages_main_0", R.layout.fragment_notification, "layout/fragment_notification_0", R.layout.fragment_otp_method_input, "layout/fragment_otp_method_input_0", R.layout.fragment_otp_method_special_input, "layout/fragment_otp_method_special_input_0");
        putFourEntries(R.layout.fragment_passcode_auto_lock, hashMap, "layout/fragment_passcode_auto_lock_0", R.layout.fragment_payment_method_selection, "layout/fragment_payment_method_selection_0", R.layout.fragment_pre_banking, "layout/fragment_pre_banking_0", R.layout.fragment_profile, "layout/fragment_profile_0");
        // Counting progress: the calls up to and including this one have added 17 × 4 = 68
        // entries.
        putFourEntries(R.layout.fragment_promotion, hashMap, "layout/fragment_promotion_0", R.layout.fragment_promotion_detail, "layout/fragment_promotion_detail_0", R.layout.fragment_refer_a_friend, "layout/fragment_refer_a_friend_0", R.layout.fragment_reset_password, "layout/fragment_reset_password_0");
        putFourEntries(R.layout.fragment_sample, hashMap, "layout/fragment_sample_0", R.layout.fragment_signup, "layout/fragment_signup_0", R.layout.fragment_splash, "layout/fragment_splash_0", R.layout.fragment_statement_detail, "layout/fragment_statement_detail_0");
        putFourEntries(R.layout.fragment_statement_summary, hashMap, "layout/fragment_statement_summary_0", R.layout.fragment_static_webview, "layout/fragment_static_webview_0", R.layout.fragment_tutorial, "layout/fragment_tutorial_0", R.layout.fragment_verify_otp, "layout/fragment_verify_otp_0");
        // This call spans two name prefixes: fragment_vip ends the fragment names and three item
        // names begin. Nothing in the map records the prefix; it exists only in the tag text.
        putFourEntries(R.layout.fragment_vip, hashMap, "layout/fragment_vip_0", R.layout.item_add_bank_account, "layout/item_add_bank_account_0", R.layout.item_add_personal_detail, "layout/item_add_personal_detail_0", R.layout.item_amount_input, "layout/item_amount_input_0");
        putFourEntries(R.layout.item_attachment_compose, hashMap, "layout/item_attachment_compose_0", R.layout.item_bank_row, "layout/item_bank_row_0", R.layout.item_banking_amount, "layout/item_banking_amount_0", R.layout.item_banking_bank_picker, "layout/item_banking_bank_picker_0");
        putFourEntries(R.layout.item_banking_member_bank_account_picker, hashMap, "layout/item_banking_member_bank_account_picker_0", R.layout.item_banking_payment_method_item, "layout/item_banking_payment_method_item_0", R.layout.item_banking_upload_receipt, "layout/item_banking_upload_receipt_0", R.layout.item_banner, "layout/item_banner_0");
        putFourEntries(R.layout.item_calender, hashMap, "layout/item_calender_0", R.layout.item_campaign, "layout/item_campaign_0", R.layout.item_campaign_count_down_holder, "layout/item_campaign_count_down_holder_0", R.layout.item_category, "layout/item_category_0");
        putFourEntries(R.layout.item_chat, hashMap, "layout/item_chat_0", R.layout.item_chat_attachment, "layout/item_chat_attachment_0", R.layout.item_country, "layout/item_country_0", R.layout.item_day_calender, "layout/item_day_calender_0");
        // Keys must stay unique across all calls. HashMap.put on an existing tag replaces its id,
        // so a repeated tag would leave 237 entries, with the later id in place.
        putFourEntries(R.layout.item_deposit_selected_method, hashMap, "layout/item_deposit_selected_method_0", R.layout.item_euro_match_statistics_timeline_event, "layout/item_euro_match_statistics_timeline_event_0", R.layout.item_euro_match_statistics_timeline_top, "layout/item_euro_match_statistics_timeline_top_0", R.layout.item_event, "layout/item_event_0");
        putFourEntries(R.layout.item_event_euro, hashMap, "layout/item_event_euro_0", R.layout.item_event_euro_banner, "layout/item_event_euro_banner_0", R.layout.item_event_euro_banner_top_list, "layout/item_event_euro_banner_top_list_0", R.layout.item_event_euro_fixtures, "layout/item_event_euro_fixtures_0");
        putFourEntries(R.layout.item_event_euro_match, hashMap, "layout/item_event_euro_match_0", R.layout.item_event_euro_match_mini, "layout/item_event_euro_match_mini_0", R.layout.item_event_euro_match_pc_body, "layout/item_event_euro_match_pc_body_0", R.layout.item_event_euro_match_pc_header, "layout/item_event_euro_match_pc_header_0");
        putFourEntries(R.layout.item_event_euro_match_pc_pattern, hashMap, "layout/item_event_euro_match_pc_pattern_0", R.layout.item_event_euro_match_pc_result, "layout/item_event_euro_match_pc_result_0", R.layout.item_event_euro_match_pc_tutorial, "layout/item_event_euro_match_pc_tutorial_0", R.layout.item_event_euro_match_statistics_h2h, "layout/item_event_euro_match_statistics_h2h_0");
        putFourEntries(R.layout.item_event_euro_match_statistics_summary, hashMap, "layout/item_event_euro_match_statistics_summary_0", R.layout.item_event_euro_penalty, "layout/item_event_euro_penalty_0", R.layout.item_event_euro_top_list_details, "layout/item_event_euro_top_list_details_0", R.layout.item_event_group, "layout/item_event_group_0");
        putFourEntries(R.layout.item_event_header, hashMap, "layout/item_event_header_0", R.layout.item_filter_chip_view, "layout/item_filter_chip_view_0", R.layout.item_filter_list_option, "layout/item_filter_list_option_0", R.layout.item_filter_list_section, "layout/item_filter_list_section_0");
        putFourEntries(R.layout.item_filter_message_type, hashMap, "layout/item_filter_message_type_0", R.layout.item_filter_refer_a_friend, "layout/item_filter_refer_a_friend_0", R.layout.item_filter_type_chip_view, "layout/item_filter_type_chip_view_0", R.layout.item_home_annoucement, "layout/item_home_annoucement_0");
        putFourEntries(R.layout.item_home_announcement_pager, hashMap, "layout/item_home_announcement_pager_0", R.layout.item_home_banner_pager, "layout/item_home_banner_pager_0", R.layout.item_home_explore, "layout/item_home_explore_0", R.layout.item_home_footer, "layout/item_home_footer_0");
        putFourEntries(R.layout.item_home_my_wallet, hashMap, "layout/item_home_my_wallet_0", R.layout.item_home_prelogin_top_bar, "layout/item_home_prelogin_top_bar_0", R.layout.item_inbox_header, "layout/item_inbox_header_0", R.layout.item_language, "layout/item_language_0");
        putFourEntries(R.layout.item_language_list, hashMap, "layout/item_language_list_0", R.layout.item_live_stream, "layout/item_live_stream_0", R.layout.item_mail, "layout/item_mail_0", R.layout.item_mail_category, "layout/item_mail_category_0");
        putFourEntries(R.layout.item_mail_upload_attachment, hashMap, "layout/item_mail_upload_attachment_0", R.layout.item_manage_card_section_row, "layout/item_manage_card_section_row_0", R.layout.item_member_bank_account, "layout/item_member_bank_account_0", R.layout.item_messages_header, "layout/item_messages_header_0");
        putFourEntries(R.layout.item_no_data, hashMap, "layout/item_no_data_0", R.layout.item_notification, "layout/item_notification_0", R.layout.item_partner, "layout/item_partner_0", R.layout.item_payment_method_option_header, "layout/item_payment_method_option_header_0");
        putFourEntries(R.layout.item_player_lineup, hashMap, "layout/item_player_lineup_0", R.layout.item_previous_match_history, "layout/item_previous_match_history_0", R.layout.item_previous_matches_footer, "layout/item_previous_matches_footer_0", R.layout.item_product, "layout/item_product_0");
        putFourEntries(R.layout.item_product_banner, hashMap, "layout/item_product_banner_0", R.layout.item_product_game, "layout/item_product_game_0", R.layout.item_product_game_jackpot, "layout/item_product_game_jackpot_0", R.layout.item_product_horizontal_list, "layout/item_product_horizontal_list_0");
        putFourEntries(R.layout.item_product_list_end, hashMap, "layout/item_product_list_end_0", R.layout.item_product_promotion, "layout/item_product_promotion_0", R.layout.item_product_promotion_pager, "layout/item_product_promotion_pager_0", R.layout.item_product_type_group_item, "layout/item_product_type_group_item_0");
        putFourEntries(R.layout.item_profile_balance, hashMap, "layout/item_profile_balance_0", R.layout.item_profile_footer, "layout/item_profile_footer_0", R.layout.item_profile_inbox_message, "layout/item_profile_inbox_message_0", R.layout.item_profile_leave_a_message, "layout/item_profile_leave_a_message_0");
        putFourEntries(R.layout.item_profile_promotion_notifcation, hashMap, "layout/item_profile_promotion_notifcation_0", R.layout.item_profile_promotion_notifcation_footer, "layout/item_profile_promotion_notifcation_footer_0", R.layout.item_profile_promotion_notifcation_header, "layout/item_profile_promotion_notifcation_header_0", R.layout.item_profile_promotion_pager, "layout/item_profile_promotion_pager_0");
        putFourEntries(R.layout.item_profile_refer_friend, hashMap, "layout/item_profile_refer_friend_0", R.layout.item_profile_refer_friend_pre_login, "layout/item_profile_refer_friend_pre_login_0", R.layout.item_profile_statement, "layout/item_profile_statement_0", R.layout.item_profile_version, "layout/item_profile_version_0");
        putFourEntries(R.layout.item_profile_vip, hashMap, "layout/item_profile_vip_0", R.layout.item_promotion, "layout/item_promotion_0", R.layout.item_promotion_category, "layout/item_promotion_category_0", R.layout.item_promotion_category_layout, "layout/item_promotion_category_layout_0");
        putFourEntries(R.layout.item_promotion_participating_games, hashMap, "layout/item_promotion_participating_games_0", R.layout.item_refer_friend_record, "layout/item_refer_friend_record_0", R.layout.item_saved_card_bank, "layout/item_saved_card_bank_0", R.layout.item_saved_card_button, "layout/item_saved_card_button_0");
        // The item_sd_ names run across this call and the next two. Each is its own entry, and
        // nothing groups them beyond the shared text in their tags.
        putFourEntries(R.layout.item_sd_casino_content, hashMap, "layout/item_sd_casino_content_0", R.layout.item_sd_casino_header, "layout/item_sd_casino_header_0", R.layout.item_sd_lottery_content, "layout/item_sd_lottery_content_0", R.layout.item_sd_product_expand, "layout/item_sd_product_expand_0");
        putFourEntries(R.layout.item_sd_product_footer, hashMap, "layout/item_sd_product_footer_0", R.layout.item_sd_slot_content, "layout/item_sd_slot_content_0", R.layout.item_sd_slot_header, "layout/item_sd_slot_header_0", R.layout.item_sd_sport_content, "layout/item_sd_sport_content_0");
        putFourEntries(R.layout.item_sd_sport_header, hashMap, "layout/item_sd_sport_header_0", R.layout.item_section_row, "layout/item_section_row_0", R.layout.item_setting_active_session, "layout/item_setting_active_session_0", R.layout.item_setting_row, "layout/item_setting_row_0");
        putFourEntries(R.layout.item_setting_section_header, hashMap, "layout/item_setting_section_header_0", R.layout.item_song, "layout/item_song_0", R.layout.item_song_header, "layout/item_song_header_0", R.layout.item_splash_hero_banner, "layout/item_splash_hero_banner_0");
        // The first pair of this call is the 193rd entry. After that put the size exceeds the
        // threshold of 192, so HashMap doubles the table to 512 buckets and rehashes the entries
        // already stored. No later put in this block reaches the next threshold of 384.
        putFourEntries(R.layout.item_sport_lobby_marketline, hashMap, "layout/item_sport_lobby_marketline_0", R.layout.item_sport_lobby_tab, "layout/item_sport_lobby_tab_0", R.layout.item_sport_marketline_holder, "layout/item_sport_marketline_holder_0", R.layout.item_sport_match, "layout/item_sport_match_0");
        putFourEntries(R.layout.item_sport_match_loading, hashMap, "layout/item_sport_match_loading_0", R.layout.item_sport_promo_banner, "layout/item_sport_promo_banner_0", R.layout.item_statement_banking, "layout/item_statement_banking_0", R.layout.item_statement_date_filter, "layout/item_statement_date_filter_0");
        putFourEntries(R.layout.item_statement_detail_banking_content, hashMap, "layout/item_statement_detail_banking_content_0", R.layout.item_statement_detail_banking_summary_header, "layout/item_statement_detail_banking_summary_header_0", R.layout.item_statement_detail_no_data, "layout/item_statement_detail_no_data_0", R.layout.item_statement_detail_product_summary_header, "layout/item_statement_detail_product_summary_header_0");
        putFourEntries(R.layout.item_statement_filter, hashMap, "layout/item_statement_filter_0", R.layout.item_statement_product_header, "layout/item_statement_product_header_0", R.layout.item_statement_section_header, "layout/item_statement_section_header_0", R.layout.item_statement_sub_product, "layout/item_statement_sub_product_0");
        putFourEntries(R.layout.item_statement_summary_count, hashMap, "layout/item_statement_summary_count_0", R.layout.item_statement_summary_product_row, "layout/item_statement_summary_product_row_0", R.layout.item_statement_summary_transaction_content, "layout/item_statement_summary_transaction_content_0", R.layout.item_statement_summary_transaction_header, "layout/item_statement_summary_transaction_header_0");
        putFourEntries(R.layout.item_statement_summary_transaction_header_compact, hashMap, "layout/item_statement_summary_transaction_header_compact_0", R.layout.item_system_announcement, "layout/item_system_announcement_0", R.layout.item_v9_tab_view, "layout/item_v9_tab_view_0", R.layout.item_vip_bonus_section_header, "layout/item_vip_bonus_section_header_0");
        // This call also crosses prefixes: item_vip_level ends the item names and
        // layout_banking_order_cs begins the layout_ names.
        putFourEntries(R.layout.item_vip_bonus_values, hashMap, "layout/item_vip_bonus_values_0", R.layout.item_vip_hint, "layout/item_vip_hint_0", R.layout.item_vip_level, "layout/item_vip_level_0", R.layout.layout_banking_order_cs, "layout/layout_banking_order_cs_0");
        // Each tag maps to one id, but nothing stops two tags from holding the same id. The map
        // works one way only, from tag to id, so finding the tag for an id means scanning
        // entrySet.
        putFourEntries(R.layout.layout_banking_order_row, hashMap, "layout/layout_banking_order_row_0", R.layout.layout_banking_upload, "layout/layout_banking_upload_0", R.layout.layout_dialog_toolbar, "layout/layout_dialog_toolbar_0", R.layout.layout_home_top_bar, "layout/layout_home_top_bar_0");
        putFourEntries(R.layout.layout_language_button, hashMap, "layout/layout_language_button_0", R.layout.layout_password_strength, "layout/layout_password_strength_0", R.layout.layout_splash, "layout/layout_splash_0", R.layout.layout_splash_forbidden, "layout/layout_splash_forbidden_0");
        putFourEntries(R.layout.layout_splash_hero_banner, hashMap, "layout/layout_splash_hero_banner_0", R.layout.layout_splash_maintenance, "layout/layout_splash_maintenance_0", R.layout.layout_splash_network_no_available, "layout/layout_splash_network_no_available_0", R.layout.layout_sport_promo_banner, "layout/layout_sport_promo_banner_0");
        // This is the last four-pair call and brings the count to 236. The two remaining layouts
        // follow as single puts because 238 is not a multiple of four.
        putFourEntries(R.layout.layout_version_upgrade, hashMap, "layout/layout_version_upgrade_0", R.layout.tool_tip_overlay_view, "layout/tool_tip_overlay_view_0", R.layout.v9_group_tab_view, "layout/v9_group_tab_view_0", R.layout.v9_picker_view, "layout/v9_picker_view_0");
        // Boxing explicitly with Integer.valueOf gives the same Integer that autoboxing produces
        // inside putFourEntries, so every value in the map has one type.
        hashMap.put("layout/v9_search_view_0", Integer.valueOf(R.layout.v9_search_view));
        // This second single put brings the count to 238, the capacity passed to the constructor.
        hashMap.put("layout/v9_smart_refresh_header_0", Integer.valueOf(R.layout.v9_smart_refresh_header));
        // The map is assigned only after all 238 puts, as the last step of the block. Because the
        // field is final, this is its single assignment, and the same map object stays in the
        // field for the life of the class.
        layouts = hashMap;
    }

    /** Puts four (tag, layout id) pairs into the map. */
    private static void putFourEntries(int id1, HashMap map, String tag1, int id2, String tag2, int id3, String tag3, int id4, String tag4) {
        // Each int id is autoboxed with Integer.valueOf before it is stored, because the raw
        // HashMap holds objects. Readers get back an Integer that unboxes to the original id.
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        // The puts run in argument order, so if two tags in one call were equal, the later pair's
        // id would be the one kept.
        map.put(tag4, id4);
    }
}
