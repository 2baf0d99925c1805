package kr.co.dralero.valrazo.presentation;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

import resources.LayoutIds;

/**
 * Lookup tables for the data-binding layouts of this package. Both tables are sized for 450
 * layouts, which is the number of tags registered in LayoutIdLookup.keys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray maps int keys to int values without boxing them, and keeps its keys sorted for
   * binary search. The 450 is only an initial capacity, so the array grows if more keys are put. A
   * get on an absent key returns 0 unless a different default is passed.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(450);

  // Maps a layout tag ("layout/<name>_0") to its layout resource id.
  public abstract static class LayoutIdLookup {
    /**
     * The capacity of 450 is a sizing hint. HashMap rounds it up to a 512-slot table, and with the
     * default 0.75 load factor the threshold is 384, so the 450 puts below take the table to 1024
     * slots once while the map fills. Lookups are exact, case-sensitive string matches. A get on
     * an absent tag returns null rather than an id, so a caller that unboxes the result to int
     * must check for null first.
     */
    public static final HashMap<String,Integer> keys= new HashMap<String,Integer>(450);
    static {
      // Entries are listed in ascending order of layout name. The order only aids reading, since a
      // HashMap neither keeps insertion order nor depends on it. Each tag appears once. A second
      // put with the same tag would replace the earlier id without any error, so a copied line
      // with an unchanged key drops the earlier layout from the map.
      keys.put("layout/activity_ad_event_content_0", LayoutIds.activity_ad_event_content);
      keys.put("layout/activity_ad_event_winner_0", LayoutIds.activity_ad_event_winner);
      keys.put("layout/activity_ad_survey_0", LayoutIds.activity_ad_survey);
      keys.put("layout/activity_ad_survey_complete_0", LayoutIds.activity_ad_survey_complete);
      keys.put("layout/activity_apply_event_0", LayoutIds.activity_apply_event);
      keys.put("layout/activity_authentication_web_0", LayoutIds.activity_authentication_web);
      keys.put("layout/activity_award_0", LayoutIds.activity_award);
      keys.put("layout/activity_award_banner_content_0", LayoutIds.activity_award_banner_content);
      keys.put("layout/activity_award_detail_0", LayoutIds.activity_award_detail);
      keys.put("layout/activity_award_product_list_0", LayoutIds.activity_award_product_list);
      keys.put("layout/activity_brand_search_0", LayoutIds.activity_brand_search);
      keys.put("layout/activity_category_event_list_0", LayoutIds.activity_category_event_list);
      keys.put("layout/activity_certification_web_0", LayoutIds.activity_certification_web);
      keys.put("layout/activity_comment_list_0", LayoutIds.activity_comment_list);
      keys.put("layout/activity_concept_planning_web_0", LayoutIds.activity_concept_planning_web);
      keys.put("layout/activity_delivery_address_edit_0", LayoutIds.activity_delivery_address_edit);
      keys.put("layout/activity_dic_content_allergy_0", LayoutIds.activity_dic_content_allergy);
      keys.put("layout/activity_dic_content_cosmedical_0", LayoutIds.activity_dic_content_cosmedical);
      keys.put("layout/activity_dic_content_ewg_0", LayoutIds.activity_dic_content_ewg);
      keys.put("layout/activity_dic_content_ingr_list_0", LayoutIds.activity_dic_content_ingr_list);
      keys.put("layout/activity_dic_content_skintype_0", LayoutIds.activity_dic_content_skintype);
      keys.put("layout/activity_dic_content_twenty_0", LayoutIds.activity_dic_content_twenty);
      keys.put("layout/activity_event_pigment_review_0", LayoutIds.activity_event_pigment_review);
      keys.put("layout/activity_event_pigment_review_write_0", LayoutIds.activity_event_pigment_review_write);
      keys.put("layout/activity_event_terms_0", LayoutIds.activity_event_terms);
      keys.put("layout/activity_faq_0", LayoutIds.activity_faq);
      keys.put("layout/activity_favorite_brand_0", LayoutIds.activity_favorite_brand);
      keys.put("layout/activity_favorite_product_0", LayoutIds.activity_favorite_product);
      keys.put("layout/activity_following_0", LayoutIds.activity_following);
      keys.put("layout/activity_food_compare_0", LayoutIds.activity_food_compare);
      keys.put("layout/activity_functional_material_list_0", LayoutIds.activity_functional_material_list);
      keys.put("layout/activity_gallery_0", LayoutIds.activity_gallery);
      keys.put("layout/activity_gallery_folder_0", LayoutIds.activity_gallery_folder);
      keys.put("layout/activity_valrazo_beauty_award_0", LayoutIds.activity_valrazo_beauty_award);
      keys.put("layout/activity_valrazo_simple_web_0", LayoutIds.activity_valrazo_simple_web);
      keys.put("layout/activity_hwahaeplus_0", LayoutIds.activity_hwahaeplus);
      keys.put("layout/activity_hwahaeplus_editor_detail_0", LayoutIds.activity_hwahaeplus_editor_detail);
      keys.put("layout/activity_in_my_pouch_0", LayoutIds.activity_in_my_pouch);
      keys.put("layout/activity_ingredient_dictionary_0", LayoutIds.activity_ingredient_dictionary);
      keys.put("layout/activity_ingredient_filter_0", LayoutIds.activity_ingredient_filter);
      keys.put("layout/activity_invite_friend_0", LayoutIds.activity_invite_friend);
      keys.put("layout/activity_launch_0", LayoutIds.activity_launch);
      keys.put("layout/activity_login_email_0", LayoutIds.activity_login_email);
      keys.put("layout/activity_main_0", LayoutIds.activity_main);
      keys.put("layout/activity_makeup_giveaway_0", LayoutIds.activity_makeup_giveaway);
      keys.put("layout/activity_my_news_0", LayoutIds.activity_my_news);
      keys.put("layout/activity_mypage_scrap_0", LayoutIds.activity_mypage_scrap);
      keys.put("layout/activity_new_signup_0", LayoutIds.activity_new_signup);
      keys.put("layout/activity_olduser_modify_0", LayoutIds.activity_olduser_modify);
      keys.put("layout/activity_otheruser_review_0", LayoutIds.activity_otheruser_review);
      keys.put("layout/activity_photo_fix_slide_0", LayoutIds.activity_photo_fix_slide);
      keys.put("layout/activity_pigment_history_0", LayoutIds.activity_pigment_history);
      keys.put("layout/activity_pigment_image_gallery_0", LayoutIds.activity_pigment_image_gallery);
      keys.put("layout/activity_pigment_image_slide_gallery_0", LayoutIds.activity_pigment_image_slide_gallery);
      keys.put("layout/activity_pigment_review_detail_0", LayoutIds.activity_pigment_review_detail);
      keys.put("layout/activity_pigment_review_write_0", LayoutIds.activity_pigment_review_write);
      keys.put("layout/activity_product_compare_detail_0", LayoutIds.activity_product_compare_detail);
      keys.put("layout/activity_product_detail_0", LayoutIds.activity_product_detail);
      keys.put("layout/activity_product_history_0", LayoutIds.activity_product_history);
      keys.put("layout/activity_product_ranking_rule_0", LayoutIds.activity_product_ranking_rule);
      keys.put("layout/activity_product_request_0", LayoutIds.activity_product_request);
      keys.put("layout/activity_product_story_0", LayoutIds.activity_product_story);
      keys.put("layout/activity_question_0", LayoutIds.activity_question);
      keys.put("layout/activity_request_correct_0", LayoutIds.activity_request_correct);
      keys.put("layout/activity_reset_password_0", LayoutIds.activity_reset_password);
      keys.put("layout/activity_review_detail_0", LayoutIds.activity_review_detail);
      keys.put("layout/activity_review_photo_gallery_0", LayoutIds.activity_review_photo_gallery);
      keys.put("layout/activity_review_photo_gallery_slide_0", LayoutIds.activity_review_photo_gallery_slide);
      keys.put("layout/activity_sample_goods_list_0", LayoutIds.activity_sample_goods_list);
      keys.put("layout/activity_sample_goods_review_write_0", LayoutIds.activity_sample_goods_review_write);
      keys.put("layout/activity_search_entrance_0", LayoutIds.activity_search_entrance);
      keys.put("layout/activity_search_ingredient_based_products_0", LayoutIds.activity_search_ingredient_based_products);
      keys.put("layout/activity_search_recently_viewed_0", LayoutIds.activity_search_recently_viewed);
      keys.put("layout/activity_search_suggestions_0", LayoutIds.activity_search_suggestions);
      keys.put("layout/activity_send_reset_password_email_0", LayoutIds.activity_send_reset_password_email);
      keys.put("layout/activity_shopping_0", LayoutIds.activity_shopping);
      keys.put("layout/activity_shopping_web_base_0", LayoutIds.activity_shopping_web_base);
      keys.put("layout/activity_signin_faq_0", LayoutIds.activity_signin_faq);
      keys.put("layout/activity_similar_ingredient_entrance_0", LayoutIds.activity_similar_ingredient_entrance);
      keys.put("layout/activity_similar_ingredient_products_0", LayoutIds.activity_similar_ingredient_products);
      keys.put("layout/activity_srch_product_ingredient_insert_0", LayoutIds.activity_srch_product_ingredient_insert);
      keys.put("layout/activity_subscribing_editor_0", LayoutIds.activity_subscribing_editor);
      keys.put("layout/activity_tab_ingredientdetail_0", LayoutIds.activity_tab_ingredientdetail);
      keys.put("layout/activity_terms_0", LayoutIds.activity_terms);
      keys.put("layout/activity_text_search_result_0", LayoutIds.activity_text_search_result);
      // A layout name need not start with one of the common prefixes. Whatever the name is, only
      // the "layout/" prefix and the "_0" suffix are added around it.
      keys.put("layout/bottom_sheet_event_options_0", LayoutIds.bottom_sheet_event_options);
      keys.put("layout/category_list_window_0", LayoutIds.category_list_window);
      // The "36" here belongs to the layout name, not to the tag format. The key ends "_36_0", and
      // only the final "_0" is the suffix. Code that turns a key back into a layout name must
      // remove only the last "_0", not every trailing run of digits or underscores.
      keys.put("layout/component_button_icon_36_0", LayoutIds.component_button_icon_36);
      // Same pattern as the line above: "component_button_icon_40" plus "_0". This key and the one
      // above are different tags that map to different ids, and neither falls back to the other.
      keys.put("layout/component_button_icon_40_0", LayoutIds.component_button_icon_40);
      keys.put("layout/component_contents_title_0", LayoutIds.component_contents_title);
      keys.put("layout/component_dropdown_0", LayoutIds.component_dropdown);
      keys.put("layout/component_form_text_field_0", LayoutIds.component_form_text_field);
      keys.put("layout/component_horizontal_scroll_tab_0", LayoutIds.component_horizontal_scroll_tab);
      keys.put("layout/component_list_menu_48_0", LayoutIds.component_list_menu_48);
      keys.put("layout/component_maintitle_l_48_0", LayoutIds.component_maintitle_l_48);
      keys.put("layout/component_subtitle_title_40_0", LayoutIds.component_subtitle_title_40);
      // The name itself ends in "_1", so the full key is "layout/component_text_button_1_0".
      // Removing the last "_0" gives "component_text_button_1".
      keys.put("layout/component_text_button_1_0", LayoutIds.component_text_button_1);
      keys.put("layout/component_title_0", LayoutIds.component_title);
      keys.put("layout/content_old_user_modify_step_one_0", LayoutIds.content_old_user_modify_step_one);
      keys.put("layout/content_old_user_modify_step_two_0", LayoutIds.content_old_user_modify_step_two);
      keys.put("layout/dialog_message_0", LayoutIds.dialog_message);
      // The fragment layouts follow, in the same ascending name order. Keeping that order makes a
      // missing or duplicated entry easier to see when the LayoutIds list changes.
      keys.put("layout/fragment_annual_award_0", LayoutIds.fragment_annual_award);
      // The "2023" is part of the resource name, so the key is
      // "layout/fragment_award_before_2023_0" and is looked up like any other tag.
      keys.put("layout/fragment_award_before_2023_0", LayoutIds.fragment_award_before_2023);
      keys.put("layout/fragment_award_category_sheet_dialog_0", LayoutIds.fragment_award_category_sheet_dialog);
      keys.put("layout/fragment_award_year_bottom_dialog_0", LayoutIds.fragment_award_year_bottom_dialog);
      keys.put("layout/fragment_bottom_benefit_0", LayoutIds.fragment_bottom_benefit);
      keys.put("layout/fragment_bottom_home_0", LayoutIds.fragment_bottom_home);
      keys.put("layout/fragment_bottom_shopping_0", LayoutIds.fragment_bottom_shopping);
      keys.put("layout/fragment_brand_search_0", LayoutIds.fragment_brand_search);
      keys.put("layout/fragment_business_information_0", LayoutIds.fragment_business_information);
      keys.put("layout/fragment_debug_product_detail_0", LayoutIds.fragment_debug_product_detail);
      keys.put("layout/fragment_dropdown_bottom_dialog_0", LayoutIds.fragment_dropdown_bottom_dialog);
      keys.put("layout/fragment_email_signup_0", LayoutIds.fragment_email_signup);
      keys.put("layout/fragment_event_apply_list_0", LayoutIds.fragment_event_apply_list);
      keys.put("layout/fragment_event_complete_0", LayoutIds.fragment_event_complete);
      keys.put("layout/fragment_event_pigment_image_upload_0", LayoutIds.fragment_event_pigment_image_upload);
      keys.put("layout/fragment_event_winner_list_0", LayoutIds.fragment_event_winner_list);
      keys.put("layout/fragment_filter_images_bottom_dialog_0", LayoutIds.fragment_filter_images_bottom_dialog);
      keys.put("layout/fragment_folder_leaf_list_0", LayoutIds.fragment_folder_leaf_list);
      keys.put("layout/fragment_folder_node_list_0", LayoutIds.fragment_folder_node_list);
      keys.put("layout/fragment_food_additional_info_0", LayoutIds.fragment_food_additional_info);
      keys.put("layout/fragment_functional_material_0", LayoutIds.fragment_functional_material);
      keys.put("layout/fragment_ggom_review_write_bottom_sheet_0", LayoutIds.fragment_ggom_review_write_bottom_sheet);
      keys.put("layout/fragment_goods_additional_info_0", LayoutIds.fragment_goods_additional_info);
      keys.put("layout/fragment_goods_ask_0", LayoutIds.fragment_goods_ask);
      keys.put("layout/fragment_goods_image_0", LayoutIds.fragment_goods_image);
      keys.put("layout/fragment_home_0", LayoutIds.fragment_home);
      keys.put("layout/fragment_hwahaeevent_0", LayoutIds.fragment_hwahaeevent);
      keys.put("layout/fragment_hwahaeplus_editor_bottom_dialog_0", LayoutIds.fragment_hwahaeplus_editor_bottom_dialog);
      keys.put("layout/fragment_image_notice_0", LayoutIds.fragment_image_notice);
      keys.put("layout/fragment_imageslide_0", LayoutIds.fragment_imageslide);
      keys.put("layout/fragment_in_my_pouch_info_0", LayoutIds.fragment_in_my_pouch_info);
      keys.put("layout/fragment_in_my_pouch_product_0", LayoutIds.fragment_in_my_pouch_product);
      keys.put("layout/fragment_in_my_pouch_select_0", LayoutIds.fragment_in_my_pouch_select);
      keys.put("layout/fragment_ingredient_0", LayoutIds.fragment_ingredient);
      keys.put("layout/fragment_ingredientdetail_purpose_group_0", LayoutIds.fragment_ingredientdetail_purpose_group);
      keys.put("layout/fragment_ingredientdetail_skin_type_0", LayoutIds.fragment_ingredientdetail_skin_type);
      keys.put("layout/fragment_notice_0", LayoutIds.fragment_notice);
      keys.put("layout/fragment_old_user_modify_step_one_0", LayoutIds.fragment_old_user_modify_step_one);
      keys.put("layout/fragment_old_user_modify_step_two_0", LayoutIds.fragment_old_user_modify_step_two);
      keys.put("layout/fragment_personal_color_guide_bottom_dialog_0", LayoutIds.fragment_personal_color_guide_bottom_dialog);
      keys.put("layout/fragment_pigment_0", LayoutIds.fragment_pigment);
      keys.put("layout/fragment_pigment_image_review_0", LayoutIds.fragment_pigment_image_review);
      keys.put("layout/fragment_pigment_image_rule_bottom_dialog_0", LayoutIds.fragment_pigment_image_rule_bottom_dialog);
      keys.put("layout/fragment_pigment_product_search_0", LayoutIds.fragment_pigment_product_search);
      keys.put("layout/fragment_pigment_review_upload_complete_0", LayoutIds.fragment_pigment_review_upload_complete);
      keys.put("layout/fragment_pigment_summary_0", LayoutIds.fragment_pigment_summary);
      keys.put("layout/fragment_pigment_text_review_0", LayoutIds.fragment_pigment_text_review);
      keys.put("layout/fragment_point_check_bottom_dialog_0", LayoutIds.fragment_point_check_bottom_dialog);
      keys.put("layout/fragment_privacy_0", LayoutIds.fragment_privacy);
      keys.put("layout/fragment_product_action_0", LayoutIds.fragment_product_action);
      keys.put("layout/fragment_product_action_sheet_dialog_0", LayoutIds.fragment_product_action_sheet_dialog);
      keys.put("layout/fragment_product_additional_info_0", LayoutIds.fragment_product_additional_info);
      keys.put("layout/fragment_product_detail_tab_goods2_0", LayoutIds.fragment_product_detail_tab_goods2);
      keys.put("layout/fragment_product_detail_tab_review_ingredient_0", LayoutIds.fragment_product_detail_tab_review_ingredient);
      keys.put("layout/fragment_product_device_additional_info_0", LayoutIds.fragment_product_device_additional_info);
      keys.put("layout/fragment_product_dialog_0", LayoutIds.fragment_product_dialog);
      keys.put("layout/fragment_product_empty_tab_0", LayoutIds.fragment_product_empty_tab);
      keys.put("layout/fragment_product_history_0", LayoutIds.fragment_product_history);
      keys.put("layout/fragment_product_tool_additional_info_0", LayoutIds.fragment_product_tool_additional_info);
      keys.put("layout/fragment_ranking_category_sheet_dialog_0", LayoutIds.fragment_ranking_category_sheet_dialog);
      keys.put("layout/fragment_recommend_review_banner_0", LayoutIds.fragment_recommend_review_banner);
      keys.put("layout/fragment_related_goods_0", LayoutIds.fragment_related_goods);
      // The key spells "dailog" exactly as the LayoutIds field does. A lookup spelled any other
      // way finds nothing and returns null.
      keys.put("layout/fragment_request_pigment_dailog_0", LayoutIds.fragment_request_pigment_dailog);
      keys.put("layout/fragment_review_list_0", LayoutIds.fragment_review_list);
      keys.put("layout/fragment_review_topic_0", LayoutIds.fragment_review_topic);
      keys.put("layout/fragment_sample_goods_review_0", LayoutIds.fragment_sample_goods_review);
      keys.put("layout/fragment_scrap_hwahaeplus_0", LayoutIds.fragment_scrap_hwahaeplus);
      keys.put("layout/fragment_scrap_review_0", LayoutIds.fragment_scrap_review);
      keys.put("layout/fragment_search_ingredient_autocomplete_0", LayoutIds.fragment_search_ingredient_autocomplete);
      keys.put("layout/fragment_search_order_sheet_0", LayoutIds.fragment_search_order_sheet);
      keys.put("layout/fragment_search_product_autocomplete_0", LayoutIds.fragment_search_product_autocomplete);
      keys.put("layout/fragment_search_product_recommend_0", LayoutIds.fragment_search_product_recommend);
      keys.put("layout/fragment_select_pigment_review_product_0", LayoutIds.fragment_select_pigment_review_product);
      // This tag and the one on the next line differ only by the "_p" in the name. They are
      // separate keys with separate ids, and a lookup for one never resolves to the other.
      keys.put("layout/fragment_select_skin_tone_bottom_dialog_0", LayoutIds.fragment_select_skin_tone_bottom_dialog);
      // "fragment_select_skin_tone_bottom_dialog_p" plus "_0". It sorts after the line above
      // because the longer name shares that whole prefix.
      keys.put("layout/fragment_select_skin_tone_bottom_dialog_p_0", LayoutIds.fragment_select_skin_tone_bottom_dialog_p);
      // "fragment_select_" sorts before "fragment_selected" because '_' (0x5F) is below 'e' (0x65)
      // in ASCII. The same byte order places names ending in "_..." before longer names that
      // continue with a letter throughout this list.
      keys.put("layout/fragment_selected_review_product_0", LayoutIds.fragment_selected_review_product);
      keys.put("layout/fragment_shopping_filter_sheet_0", LayoutIds.fragment_shopping_filter_sheet);
      keys.put("layout/fragment_shopping_home_0", LayoutIds.fragment_shopping_home);
      keys.put("layout/fragment_shopping_tab_deal_event_0", LayoutIds.fragment_shopping_tab_deal_event);
      keys.put("layout/fragment_simple_text_bottom_sheet_0", LayoutIds.fragment_simple_text_bottom_sheet);
      keys.put("layout/fragment_srch_product_ingredient_insert_0", LayoutIds.fragment_srch_product_ingredient_insert);
      keys.put("layout/fragment_terms_0", LayoutIds.fragment_terms);
      keys.put("layout/fragment_text_search_result_0", LayoutIds.fragment_text_search_result);
      keys.put("layout/fragment_text_search_result_product_0", LayoutIds.fragment_text_search_result_product);
      keys.put("layout/fragment_text_search_result_shopping_0", LayoutIds.fragment_text_search_result_shopping);
      keys.put("layout/fragment_thirdparty_signup_0", LayoutIds.fragment_thirdparty_signup);
      keys.put("layout/fragment_try_sample_category_0", LayoutIds.fragment_try_sample_category);
      keys.put("layout/fragment_try_sample_goods_0", LayoutIds.fragment_try_sample_goods);
      keys.put("layout/header_review_detail_0", LayoutIds.header_review_detail);
      // The item layouts follow. The next two lines show the byte ordering rule:
      // "item_ad_event_prize" comes before "item_adevent_info" because '_' sorts before 'e'.
      keys.put("layout/item_ad_event_prize_0", LayoutIds.item_ad_event_prize);
      keys.put("layout/item_adevent_info_0", LayoutIds.item_adevent_info);
      keys.put("layout/item_adsurvey_question_0", LayoutIds.item_adsurvey_question);
      keys.put("layout/item_adsurvey_radiobutton_0", LayoutIds.item_adsurvey_radiobutton);
      keys.put("layout/item_adsurvey_satisfaction_answer_0", LayoutIds.item_adsurvey_satisfaction_answer);
      keys.put("layout/item_adsurvey_subjective_answer_0", LayoutIds.item_adsurvey_subjective_answer);
      keys.put("layout/item_ai_recommendation_title_0", LayoutIds.item_ai_recommendation_title);
      // "item_ai_recommendations" follows "item_ai_recommendation_title" because 's' (0x73) sorts
      // after '_' (0x5F). Both are distinct tags.
      keys.put("layout/item_ai_recommendations_0", LayoutIds.item_ai_recommendations);
      keys.put("layout/item_award_banner_content_0", LayoutIds.item_award_banner_content);
      keys.put("layout/item_award_category_select_0", LayoutIds.item_award_category_select);
      // The item_award_detail_* names end in single letters or in letters followed by a size word.
      // Each one is its own layout with its own id, and no part of the name is parsed.
      keys.put("layout/item_award_detail_a_large_0", LayoutIds.item_award_detail_a_large);
      keys.put("layout/item_award_detail_a_small_0", LayoutIds.item_award_detail_a_small);
      keys.put("layout/item_award_detail_b_0", LayoutIds.item_award_detail_b);
      keys.put("layout/item_award_detail_c_0", LayoutIds.item_award_detail_c);
      keys.put("layout/item_award_detail_header_0", LayoutIds.item_award_detail_header);
      keys.put("layout/item_award_detail_main_tab_0", LayoutIds.item_award_detail_main_tab);
      keys.put("layout/item_award_detail_main_tab_background_0", LayoutIds.item_award_detail_main_tab_background);
      keys.put("layout/item_award_detail_shimmer_a_0", LayoutIds.item_award_detail_shimmer_a);
      keys.put("layout/item_award_detail_shimmer_b_0", LayoutIds.item_award_detail_shimmer_b);
      keys.put("layout/item_award_detail_shimmer_c_0", LayoutIds.item_award_detail_shimmer_c);
      keys.put("layout/item_award_detail_sub_tab_0", LayoutIds.item_award_detail_sub_tab);
      keys.put("layout/item_award_header_0", LayoutIds.item_award_header);
      keys.put("layout/item_award_shortcut_light_mode_0", LayoutIds.item_award_shortcut_light_mode);
      keys.put("layout/item_award_title_0", LayoutIds.item_award_title);
      keys.put("layout/item_award_year_0", LayoutIds.item_award_year);
      keys.put("layout/item_beauty_on_0", LayoutIds.item_beauty_on);
      keys.put("layout/item_brand_0", LayoutIds.item_brand);
      keys.put("layout/item_category_filter_0", LayoutIds.item_category_filter);
      keys.put("layout/item_category_primary_0", LayoutIds.item_category_primary);
      keys.put("layout/item_category_second_0", LayoutIds.item_category_second);
      keys.put("layout/item_category_third_0", LayoutIds.item_category_third);
      keys.put("layout/item_category_total_0", LayoutIds.item_category_total);
      keys.put("layout/item_compose_search_product_0", LayoutIds.item_compose_search_product);
      keys.put("layout/item_dic_entrance_0", LayoutIds.item_dic_entrance);
      keys.put("layout/item_dic_ingr_result_0", LayoutIds.item_dic_ingr_result);
      keys.put("layout/item_dropdown_0", LayoutIds.item_dropdown);
      keys.put("layout/item_event_0", LayoutIds.item_event);
      keys.put("layout/item_event_category_tab_0", LayoutIds.item_event_category_tab);
      keys.put("layout/item_event_option_selection_0", LayoutIds.item_event_option_selection);
      keys.put("layout/item_ewg_hazard_grade_0", LayoutIds.item_ewg_hazard_grade);
      keys.put("layout/item_faq_0", LayoutIds.item_faq);
      keys.put("layout/item_favorite_brand_0", LayoutIds.item_favorite_brand);
      keys.put("layout/item_folder_list_0", LayoutIds.item_folder_list);
      keys.put("layout/item_folder_popup_0", LayoutIds.item_folder_popup);
      keys.put("layout/item_functional_material_0", LayoutIds.item_functional_material);
      keys.put("layout/item_gallery_pigment_upload_0", LayoutIds.item_gallery_pigment_upload);
      keys.put("layout/item_goods_0", LayoutIds.item_goods);
      keys.put("layout/item_goods_badge_rounded_large_0", LayoutIds.item_goods_badge_rounded_large);
      keys.put("layout/item_goods_badge_rounded_medium_0", LayoutIds.item_goods_badge_rounded_medium);
      keys.put("layout/item_goods_badge_squared_accent_0", LayoutIds.item_goods_badge_squared_accent);
      keys.put("layout/item_goods_badge_squared_tertiary_0", LayoutIds.item_goods_badge_squared_tertiary);
      keys.put("layout/item_goods_collapse_image_0", LayoutIds.item_goods_collapse_image);
      keys.put("layout/item_goods_extend_footer_image_0", LayoutIds.item_goods_extend_footer_image);
      keys.put("layout/item_goods_extend_image_0", LayoutIds.item_goods_extend_image);
      keys.put("layout/item_goods_horizontal_0", LayoutIds.item_goods_horizontal);
      keys.put("layout/item_goods_maximum_benefit_info_dialog_0", LayoutIds.item_goods_maximum_benefit_info_dialog);
      keys.put("layout/item_goods_maximum_benefit_loading_0", LayoutIds.item_goods_maximum_benefit_loading);
      keys.put("layout/item_goods_select_action_sheet_0", LayoutIds.item_goods_select_action_sheet);
      keys.put("layout/item_hwahaeplus_collection_0", LayoutIds.item_hwahaeplus_collection);
      keys.put("layout/item_hwahaeplus_collection_title_0", LayoutIds.item_hwahaeplus_collection_title);
      keys.put("layout/item_in_my_pouch_category_0", LayoutIds.item_in_my_pouch_category);
      keys.put("layout/item_in_my_pouch_select_product_0", LayoutIds.item_in_my_pouch_select_product);
      keys.put("layout/item_ingredient_notice_0", LayoutIds.item_ingredient_notice);
      keys.put("layout/item_ingredient_purpose_group_graph_0", LayoutIds.item_ingredient_purpose_group_graph);
      keys.put("layout/item_main_ingredient_0", LayoutIds.item_main_ingredient);
      keys.put("layout/item_main_ingredient_info_0", LayoutIds.item_main_ingredient_info);
      keys.put("layout/item_main_ingredient_info_simple_0", LayoutIds.item_main_ingredient_info_simple);
      keys.put("layout/item_makeup_recommend_ranking_0", LayoutIds.item_makeup_recommend_ranking);
      keys.put("layout/item_matched_ingredient_0", LayoutIds.item_matched_ingredient);
      keys.put("layout/item_matched_ingredient_count_0", LayoutIds.item_matched_ingredient_count);
      keys.put("layout/item_material_bullet_0", LayoutIds.item_material_bullet);
      keys.put("layout/item_material_bullet_header_0", LayoutIds.item_material_bullet_header);
      keys.put("layout/item_material_ingredient_0", LayoutIds.item_material_ingredient);
      keys.put("layout/item_my_news_0", LayoutIds.item_my_news);
      keys.put("layout/item_other_color_0", LayoutIds.item_other_color);
      keys.put("layout/item_personalized_ranking_theme_0", LayoutIds.item_personalized_ranking_theme);
      keys.put("layout/item_pigment_category_0", LayoutIds.item_pigment_category);
      keys.put("layout/item_pigment_category_filter_0", LayoutIds.item_pigment_category_filter);
      keys.put("layout/item_pigment_empty_0", LayoutIds.item_pigment_empty);
      keys.put("layout/item_pigment_gallery_0", LayoutIds.item_pigment_gallery);
      keys.put("layout/item_pigment_gallery_header_0", LayoutIds.item_pigment_gallery_header);
      keys.put("layout/item_pigment_history_0", LayoutIds.item_pigment_history);
      keys.put("layout/item_pigment_history_header_0", LayoutIds.item_pigment_history_header);
      keys.put("layout/item_pigment_image_0", LayoutIds.item_pigment_image);
      keys.put("layout/item_pigment_product_search_0", LayoutIds.item_pigment_product_search);
      keys.put("layout/item_pigment_upload_0", LayoutIds.item_pigment_upload);
      keys.put("layout/item_product_common_0", LayoutIds.item_product_common);
      keys.put("layout/item_product_detail_image_0", LayoutIds.item_product_detail_image);
      keys.put("layout/item_product_recently_0", LayoutIds.item_product_recently);
      keys.put("layout/item_product_review_0", LayoutIds.item_product_review);
      keys.put("layout/item_product_select_dialog_0", LayoutIds.item_product_select_dialog);
      keys.put("layout/item_product_view_0", LayoutIds.item_product_view);
      keys.put("layout/item_purpose_group_ingredient_0", LayoutIds.item_purpose_group_ingredient);
      keys.put("layout/item_purpose_group_ingredient_header_0", LayoutIds.item_purpose_group_ingredient_header);
      keys.put("layout/item_recommend_goods_0", LayoutIds.item_recommend_goods);
      keys.put("layout/item_recommendation_list_0", LayoutIds.item_recommendation_list);
      keys.put("layout/item_related_goods_carousel_all_0", LayoutIds.item_related_goods_carousel_all);
      keys.put("layout/item_review_image_0", LayoutIds.item_review_image);
      keys.put("layout/item_review_image_collection_0", LayoutIds.item_review_image_collection);
      keys.put("layout/item_safety_ingredient_header_0", LayoutIds.item_safety_ingredient_header);
      keys.put("layout/item_sample_goods_group_list_loading_0", LayoutIds.item_sample_goods_group_list_loading);
      keys.put("layout/item_sample_goods_list_0", LayoutIds.item_sample_goods_list);
      keys.put("layout/item_sample_goods_list_banner_0", LayoutIds.item_sample_goods_list_banner);
      keys.put("layout/item_sample_goods_list_header_0", LayoutIds.item_sample_goods_list_header);
      keys.put("layout/item_sample_goods_list_loading_0", LayoutIds.item_sample_goods_list_loading);
      keys.put("layout/item_sample_goods_request_category_chip_0", LayoutIds.item_sample_goods_request_category_chip);
      keys.put("layout/item_sample_goods_review_0", LayoutIds.item_sample_goods_review);
      keys.put("layout/item_sample_goods_review_write_header_0", LayoutIds.item_sample_goods_review_write_header);
      keys.put("layout/item_sample_goods_review_write_product_0", LayoutIds.item_sample_goods_review_write_product);
      keys.put("layout/item_scrap_review_0", LayoutIds.item_scrap_review);
      keys.put("layout/item_search_order_0", LayoutIds.item_search_order);
      keys.put("layout/item_search_product_0", LayoutIds.item_search_product);
      keys.put("layout/item_search_query_autocomplete_0", LayoutIds.item_search_query_autocomplete);
      keys.put("layout/item_search_query_autocomplete_brand_category_0", LayoutIds.item_search_query_autocomplete_brand_category);
      keys.put("layout/item_select_popup_0", LayoutIds.item_select_popup);
      keys.put("layout/item_shopping_filter_chip_0", LayoutIds.item_shopping_filter_chip);
      keys.put("layout/item_shopping_filter_slider_0", LayoutIds.item_shopping_filter_slider);
      keys.put("layout/item_similar_color_0", LayoutIds.item_similar_color);
      keys.put("layout/item_similar_ingredient_hint_product_0", LayoutIds.item_similar_ingredient_hint_product);
      keys.put("layout/item_similar_ingredient_hint_product_header_0", LayoutIds.item_similar_ingredient_hint_product_header);
      keys.put("layout/item_similar_ingredient_product_0", LayoutIds.item_similar_ingredient_product);
      keys.put("layout/item_similar_ingredient_product_card_0", LayoutIds.item_similar_ingredient_product_card);
      keys.put("layout/item_similar_ingredient_product_footer_0", LayoutIds.item_similar_ingredient_product_footer);
      keys.put("layout/item_similar_ingredient_product_header_0", LayoutIds.item_similar_ingredient_product_header);
      keys.put("layout/item_skin_tone_guide_0", LayoutIds.item_skin_tone_guide);
      keys.put("layout/item_skin_type_ingredient_0", LayoutIds.item_skin_type_ingredient);
      keys.put("layout/item_skin_type_ingredient_header_0", LayoutIds.item_skin_type_ingredient_header);
      keys.put("layout/item_space_0", LayoutIds.item_space);
      keys.put("layout/item_sub_product_select_0", LayoutIds.item_sub_product_select);
      keys.put("layout/item_text_search_result_shopping_header_0", LayoutIds.item_text_search_result_shopping_header);
      keys.put("layout/item_user_review_0", LayoutIds.item_user_review);
      // From here the layout names themselves begin with "layout_", so these keys read
      // "layout/layout_<rest>_0". The first "layout" is the fixed tag prefix and the second is
      // part of the resource name. Both must stay in the key.
      keys.put("layout/layout_ad_event_content_prizes_0", LayoutIds.layout_ad_event_content_prizes);
      keys.put("layout/layout_ad_event_detail_image_0", LayoutIds.layout_ad_event_detail_image);
      keys.put("layout/layout_ad_product_recommend_type_a_0", LayoutIds.layout_ad_product_recommend_type_a);
      keys.put("layout/layout_ad_product_recommend_type_b_0", LayoutIds.layout_ad_product_recommend_type_b);
      keys.put("layout/layout_adevent_textinfo_0", LayoutIds.layout_adevent_textinfo);
      // The "adeventwinner" entries sort after "layout_adevent_textinfo" because "adevent_" is
      // below "adeventw" in byte order.
      keys.put("layout/layout_adeventwinner_address_0", LayoutIds.layout_adeventwinner_address);
      keys.put("layout/layout_adeventwinner_prizecheckinfo_0", LayoutIds.layout_adeventwinner_prizecheckinfo);
      keys.put("layout/layout_adeventwinner_prizeinfo_0", LayoutIds.layout_adeventwinner_prizeinfo);
      keys.put("layout/layout_adeventwinner_shipping_0", LayoutIds.layout_adeventwinner_shipping);
      keys.put("layout/layout_adeventwinner_winnernotice_0", LayoutIds.layout_adeventwinner_winnernotice);
      keys.put("layout/layout_age_filter_0", LayoutIds.layout_age_filter);
      keys.put("layout/layout_award_banner_0", LayoutIds.layout_award_banner);
      keys.put("layout/layout_award_detail_content_loading_0", LayoutIds.layout_award_detail_content_loading);
      keys.put("layout/layout_award_detail_header_loading_0", LayoutIds.layout_award_detail_header_loading);
      keys.put("layout/layout_award_detail_loading_0", LayoutIds.layout_award_detail_loading);
      keys.put("layout/layout_award_home_loading_0", LayoutIds.layout_award_home_loading);
      keys.put("layout/layout_birthyear_text_0", LayoutIds.layout_birthyear_text);
      keys.put("layout/layout_brand_search_edit_text_view_0", LayoutIds.layout_brand_search_edit_text_view);
      keys.put("layout/layout_comment_input_0", LayoutIds.layout_comment_input);
      keys.put("layout/layout_comment_list_title_0", LayoutIds.layout_comment_list_title);
      keys.put("layout/layout_content_reactions_0", LayoutIds.layout_content_reactions);
      keys.put("layout/layout_custom_tab_search_product_recommend_0", LayoutIds.layout_custom_tab_search_product_recommend);
      keys.put("layout/layout_custom_toolbar_wrapper_0", LayoutIds.layout_custom_toolbar_wrapper);
      keys.put("layout/layout_delete_button_container_0", LayoutIds.layout_delete_button_container);
      keys.put("layout/layout_delivery_address_input_0", LayoutIds.layout_delivery_address_input);
      keys.put("layout/layout_editor_bottom_information_0", LayoutIds.layout_editor_bottom_information);
      keys.put("layout/layout_editor_information_0", LayoutIds.layout_editor_information);
      keys.put("layout/layout_event_content_0", LayoutIds.layout_event_content);
      keys.put("layout/layout_event_content_header_0", LayoutIds.layout_event_content_header);
      keys.put("layout/layout_event_cover_0", LayoutIds.layout_event_cover);
      keys.put("layout/layout_ewg_hazard_0", LayoutIds.layout_ewg_hazard);
      keys.put("layout/layout_ewg_score_0", LayoutIds.layout_ewg_score);
      keys.put("layout/layout_filter_chip_container_0", LayoutIds.layout_filter_chip_container);
      keys.put("layout/layout_food_type_info_section_0", LayoutIds.layout_food_type_info_section);
      keys.put("layout/layout_goods_list_header_info_view_0", LayoutIds.layout_goods_list_header_info_view);
      keys.put("layout/layout_graph_filter_0", LayoutIds.layout_graph_filter);
      keys.put("layout/layout_horizontal_category_0", LayoutIds.layout_horizontal_category);
      keys.put("layout/layout_valrazo_company_information_0", LayoutIds.layout_valrazo_company_information);
      keys.put("layout/layout_valrazo_plus_actions_0", LayoutIds.layout_valrazo_plus_actions);
      keys.put("layout/layout_valrazo_plus_content_0", LayoutIds.layout_valrazo_plus_content);
      keys.put("layout/layout_hwahaeplus_image_banner_0", LayoutIds.layout_hwahaeplus_image_banner);
      keys.put("layout/layout_hwahaeplus_video_banner_0", LayoutIds.layout_hwahaeplus_video_banner);
      keys.put("layout/layout_hwahaeplus_video_title_0", LayoutIds.layout_hwahaeplus_video_title);
      keys.put("layout/layout_info_pigment_review_upload_0", LayoutIds.layout_info_pigment_review_upload);
      keys.put("layout/layout_ingredient_description_0", LayoutIds.layout_ingredient_description);
      keys.put("layout/layout_ingredient_detail_guide_0", LayoutIds.layout_ingredient_detail_guide);
      keys.put("layout/layout_ingredient_list_empty_view_0", LayoutIds.layout_ingredient_list_empty_view);
      keys.put("layout/layout_ingredient_notice_0", LayoutIds.layout_ingredient_notice);
      keys.put("layout/layout_ingredientdetail_purpose_group_abstract_0", LayoutIds.layout_ingredientdetail_purpose_group_abstract);
      keys.put("layout/layout_ingredientdetail_safety_abstract_0", LayoutIds.layout_ingredientdetail_safety_abstract);
      keys.put("layout/layout_ingredientdetail_skintype_abstract_0", LayoutIds.layout_ingredientdetail_skintype_abstract);
      // The "item" in these names is part of the resource name under the "layout_" prefix. These
      // keys are separate from the "layout/item_*" tags above.
      keys.put("layout/layout_item_award_goods_price_0", LayoutIds.layout_item_award_goods_price);
      keys.put("layout/layout_item_award_product_price_0", LayoutIds.layout_item_award_product_price);
      keys.put("layout/layout_loading_product_detail_0", LayoutIds.layout_loading_product_detail);
      keys.put("layout/layout_material_content_graph_0", LayoutIds.layout_material_content_graph);
      keys.put("layout/layout_mdpick_item_0", LayoutIds.layout_mdpick_item);
      keys.put("layout/layout_new_pigment_image_upload_0", LayoutIds.layout_new_pigment_image_upload);
      keys.put("layout/layout_original_product_0", LayoutIds.layout_original_product);
      keys.put("layout/layout_personalized_ranking_theme_row_0", LayoutIds.layout_personalized_ranking_theme_row);
      keys.put("layout/layout_pigment_history_state_image_0", LayoutIds.layout_pigment_history_state_image);
      keys.put("layout/layout_pigment_image_upload_0", LayoutIds.layout_pigment_image_upload);
      // The key spells "deatil" exactly as the LayoutIds field does. A lookup has to use this
      // spelling to find the id.
      keys.put("layout/layout_pigment_review_deatil_pigment_image_0", LayoutIds.layout_pigment_review_deatil_pigment_image);
      keys.put("layout/layout_pigment_review_write_state_0", LayoutIds.layout_pigment_review_write_state);
      keys.put("layout/layout_product_detail_payback_coupon_0", LayoutIds.layout_product_detail_payback_coupon);
      keys.put("layout/layout_product_detail_top_info_row_0", LayoutIds.layout_product_detail_top_info_row);
      keys.put("layout/layout_product_information_compare_content_0", LayoutIds.layout_product_information_compare_content);
      keys.put("layout/layout_product_information_review_content_0", LayoutIds.layout_product_information_review_content);
      keys.put("layout/layout_product_review_footer_0", LayoutIds.layout_product_review_footer);
      keys.put("layout/layout_product_summary_0", LayoutIds.layout_product_summary);
      keys.put("layout/layout_product_topic_item_0", LayoutIds.layout_product_topic_item);
      keys.put("layout/layout_product_topic_line_filter_item_0", LayoutIds.layout_product_topic_line_filter_item);
      keys.put("layout/layout_product_topic_no_item_0", LayoutIds.layout_product_topic_no_item);
      keys.put("layout/layout_promotion_stamp_0", LayoutIds.layout_promotion_stamp);
      keys.put("layout/layout_provider_information_line_0", LayoutIds.layout_provider_information_line);
      keys.put("layout/layout_purpose_group_section_0", LayoutIds.layout_purpose_group_section);
      keys.put("layout/layout_rating_progressbar_0", LayoutIds.layout_rating_progressbar);
      keys.put("layout/layout_review_actions_0", LayoutIds.layout_review_actions);
      keys.put("layout/layout_review_blind_cover_0", LayoutIds.layout_review_blind_cover);
      keys.put("layout/layout_review_block_user_cover_0", LayoutIds.layout_review_block_user_cover);
      keys.put("layout/layout_review_checking_guide_banner_0", LayoutIds.layout_review_checking_guide_banner);
      keys.put("layout/layout_review_content_0", LayoutIds.layout_review_content);
      keys.put("layout/layout_review_content_text_0", LayoutIds.layout_review_content_text);
      keys.put("layout/layout_review_edit_text_0", LayoutIds.layout_review_edit_text);
      keys.put("layout/layout_review_filter_0", LayoutIds.layout_review_filter);
      keys.put("layout/layout_review_ggom_labels_0", LayoutIds.layout_review_ggom_labels);
      keys.put("layout/layout_review_labels_0", LayoutIds.layout_review_labels);
      keys.put("layout/layout_review_lock_cover_0", LayoutIds.layout_review_lock_cover);
      keys.put("layout/layout_review_product_a_0", LayoutIds.layout_review_product_a);
      keys.put("layout/layout_review_product_b_0", LayoutIds.layout_review_product_b);
      keys.put("layout/layout_review_rating_0", LayoutIds.layout_review_rating);
      keys.put("layout/layout_review_rating_selection_0", LayoutIds.layout_review_rating_selection);
      keys.put("layout/layout_review_rule_banner_0", LayoutIds.layout_review_rule_banner);
      keys.put("layout/layout_review_writer_0", LayoutIds.layout_review_writer);
      keys.put("layout/layout_review_writer_follow_0", LayoutIds.layout_review_writer_follow);
      keys.put("layout/layout_safety_section_0", LayoutIds.layout_safety_section);
      keys.put("layout/layout_sale_goods_item_0", LayoutIds.layout_sale_goods_item);
      keys.put("layout/layout_sample_goods_group_list_activity_loading_0", LayoutIds.layout_sample_goods_group_list_activity_loading);
      keys.put("layout/layout_sample_goods_group_list_loading_0", LayoutIds.layout_sample_goods_group_list_loading);
      keys.put("layout/layout_sample_goods_list_activity_loading_0", LayoutIds.layout_sample_goods_list_activity_loading);
      keys.put("layout/layout_sample_goods_list_loading_0", LayoutIds.layout_sample_goods_list_loading);
      keys.put("layout/layout_sample_goods_review_write_loading_0", LayoutIds.layout_sample_goods_review_write_loading);
      keys.put("layout/layout_search_product_empty_view_0", LayoutIds.layout_search_product_empty_view);
      keys.put("layout/layout_search_product_filter_0", LayoutIds.layout_search_product_filter);
      keys.put("layout/layout_search_product_selected_ingredient_0", LayoutIds.layout_search_product_selected_ingredient);
      keys.put("layout/layout_search_product_summary_0", LayoutIds.layout_search_product_summary);
      keys.put("layout/layout_selected_pigment_image_0", LayoutIds.layout_selected_pigment_image);
      keys.put("layout/layout_sign_up_header_0", LayoutIds.layout_sign_up_header);
      keys.put("layout/layout_similar_ingredient_product_price_0", LayoutIds.layout_similar_ingredient_product_price);
      keys.put("layout/layout_skin_type_graph_0", LayoutIds.layout_skin_type_graph);
      keys.put("layout/layout_skin_type_section_0", LayoutIds.layout_skin_type_section);
      keys.put("layout/layout_skin_type_single_graph_0", LayoutIds.layout_skin_type_single_graph);
      keys.put("layout/layout_sns_info_input_0", LayoutIds.layout_sns_info_input);
      keys.put("layout/layout_survey_header_0", LayoutIds.layout_survey_header);
      keys.put("layout/layout_text_select_bottom_sheet_0", LayoutIds.layout_text_select_bottom_sheet);
      keys.put("layout/layout_video_ad_product_0", LayoutIds.layout_video_ad_product);
      keys.put("layout/layout_video_product_container_0", LayoutIds.layout_video_product_container);
      keys.put("layout/layout_video_view_0", LayoutIds.layout_video_view);
      // The popup, question and view layouts complete the list. With these, the map holds 450
      // tags, which matches both initial capacities of 450 declared above.
      keys.put("layout/popup_category_select_0", LayoutIds.popup_category_select);
      keys.put("layout/popup_default_text_input_0", LayoutIds.popup_default_text_input);
      keys.put("layout/popup_email_register_0", LayoutIds.popup_email_register);
      keys.put("layout/popup_event_winner_0", LayoutIds.popup_event_winner);
      keys.put("layout/popup_folder_list_0", LayoutIds.popup_folder_list);
      keys.put("layout/popup_valrazo_plus_collection_selected_0", LayoutIds.popup_valrazo_plus_collection_selected);
      keys.put("layout/popup_image_0", LayoutIds.popup_image);
      keys.put("layout/popup_password_modify_0", LayoutIds.popup_password_modify);
      keys.put("layout/popup_push_setting_0", LayoutIds.popup_push_setting);
      keys.put("layout/popup_select_0", LayoutIds.popup_select);
      keys.put("layout/question_category_spinner_title_0", LayoutIds.question_category_spinner_title);
      // This is the 450th and last put. A new layout with data binding needs its own line here,
      // placed by name order, in the same "layout/<name>_0" form. Without it, a lookup of its tag
      // returns null.
      keys.put("layout/view_award_detail_header_aggregate_0", LayoutIds.view_award_detail_header_aggregate);
    }
  }
}
