package kr.co.dralero.valrazo.presentation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.FragmentProductDialogBinding;
import app.databinding.FragmentSearchIngredientAutocompleteBinding;
import app.databinding.FragmentTermsBinding;
import app.databinding.ItemAdsurveySubjectiveAnswerBinding;
import app.databinding.FragmentProductEmptyTabBinding;
import app.databinding.FragmentSearchOrderSheetBinding;
import app.databinding.FragmentTextSearchResultBinding;
import app.databinding.ItemAiRecommendationTitleBinding;
import app.databinding.FragmentProductHistoryBinding;
import app.databinding.FragmentSearchProductAutocompleteBinding;
import app.databinding.FragmentTextSearchResultProductBinding;
import app.databinding.ItemAiRecommendationsBinding;
import app.databinding.FragmentProductToolAdditionalInfoBinding;
import app.databinding.FragmentSearchProductRecommendBinding;
import app.databinding.FragmentTextSearchResultShoppingBinding;
import app.databinding.ItemAwardBannerContentBinding2;
import app.databinding.FragmentRankingCategorySheetDialogBinding;
import app.databinding.FragmentSelectPigmentReviewProductBinding;
import app.databinding.FragmentThirdpartySignupBinding;
import app.databinding.ItemAwardCategorySelectBinding;
import app.databinding.FragmentRecommendReviewBannerBinding;
import app.databinding.FragmentSelectSkinToneBottomDialogBinding;
import app.databinding.FragmentTrySampleCategoryBinding;
import app.databinding.FragmentRelatedGoodsBinding;
import app.databinding.FragmentSelectSkinToneBottomDialogPBinding;
import app.databinding.FragmentTrySampleGoodsBinding;
import app.databinding.FragmentProductActionBinding;
import app.databinding.FragmentRequestPigmentDailogBinding;
import app.databinding.FragmentSelectedReviewProductBinding;
import app.databinding.HeaderReviewDetailBinding;
import app.databinding.FragmentProductActionSheetDialogBinding;
import app.databinding.FragmentReviewListBinding;
import app.databinding.FragmentShoppingFilterSheetBinding;
import app.databinding.ItemAdEventPrizeBinding;
import app.databinding.FragmentProductAdditionalInfoBinding;
import app.databinding.FragmentReviewTopicBinding;
import app.databinding.FragmentShoppingHomeBinding;
import app.databinding.ItemAdeventInfoBinding;
import app.databinding.FragmentProductDetailTabGoods2Binding;
import app.databinding.FragmentSampleGoodsReviewBinding;
import app.databinding.FragmentShoppingTabDealEventBinding;
import app.databinding.ItemAdsurveyQuestionBinding;
import app.databinding.FragmentProductDetailTabReviewIngredientBinding;
import app.databinding.FragmentScrapHwahaeplusBinding;
import app.databinding.FragmentSimpleTextBottomSheetBinding;
import app.databinding.ItemAdsurveyRadiobuttonBinding;
import app.databinding.FragmentProductDeviceAdditionalInfoBinding;
import app.databinding.FragmentScrapReviewBinding;
import app.databinding.FragmentSrchProductIngredientInsertBinding;
import app.databinding.ItemAdsurveySatisfactionAnswerBinding;

/**
 * Maps a layout id and tag to the matching view data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for layout ids 151 to 200, checking the view's tag first.
   * Returns null for any other id.
   */
  public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case ends by returning a new binding or throwing, so no case can fall through into the
    // next and none needs a break. Control only reaches the code after the switch when the id is
    // outside 151 to 200.
    switch(layoutId) {
      // Each id is paired with exactly one tag and one binding class, and the cases run in
      // layout-name order. If the number is changed without the string, or the string without the
      // number, every view of that layout reaches the exception instead of a binding.
      case  151: {
        // The literal is on the left of equals, so a null tag compares false instead of throwing
        // NullPointerException, and a tag that is not a String never matches. Only the exact form
        // "layout/<layout name>_0" is accepted. The same name with another suffix, a different
        // case or an extra prefix is rejected like any other wrong tag.
        if ("layout/fragment_product_action_0".equals(tag)) {
          // A new binding object is built on every call; nothing is cached or reused here, so two
          // calls for the same view return two distinct bindings.
          return new FragmentProductActionBinding(bindingComponent, view);
        }
        // A known id with a wrong or missing tag is a caller error rather than "no binding": this
        // throws IllegalArgumentException instead of returning null. The message names the layout
        // without the "layout/" prefix and "_0" suffix, and echoes whatever tag arrived. For
        // example, id 151 with tag "layout/fragment_product_action_1" fails here with "Received:
        // layout/fragment_product_action_1", and a null tag shows as "Received: null".
        throw new IllegalArgumentException("The tag for fragment_product_action is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_product_action_sheet_dialog_0".equals(tag)) {
          return new FragmentProductActionSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_action_sheet_dialog is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_product_additional_info_0".equals(tag)) {
          return new FragmentProductAdditionalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_additional_info is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_product_detail_tab_goods2_0".equals(tag)) {
          return new FragmentProductDetailTabGoods2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_tab_goods2 is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_product_detail_tab_review_ingredient_0".equals(tag)) {
          return new FragmentProductDetailTabReviewIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_tab_review_ingredient is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_product_device_additional_info_0".equals(tag)) {
          return new FragmentProductDeviceAdditionalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_device_additional_info is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_product_dialog_0".equals(tag)) {
          return new FragmentProductDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_dialog is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_product_empty_tab_0".equals(tag)) {
          return new FragmentProductEmptyTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_empty_tab is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_product_history_0".equals(tag)) {
          return new FragmentProductHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_history is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_product_tool_additional_info_0".equals(tag)) {
          return new FragmentProductToolAdditionalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_tool_additional_info is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_ranking_category_sheet_dialog_0".equals(tag)) {
          return new FragmentRankingCategorySheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_category_sheet_dialog is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_recommend_review_banner_0".equals(tag)) {
          return new FragmentRecommendReviewBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_review_banner is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_related_goods_0".equals(tag)) {
          return new FragmentRelatedGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_goods is invalid. Received: " + tag);
      }
      // "dailog" is spelled the same way in the tag literal, the class name and the message. The
      // literal has to match the tag callers pass for this layout character for character, so it
      // can only be changed together with that tag.
      case  164: {
        if ("layout/fragment_request_pigment_dailog_0".equals(tag)) {
          return new FragmentRequestPigmentDailogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_pigment_dailog is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_review_list_0".equals(tag)) {
          return new FragmentReviewListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_list is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_review_topic_0".equals(tag)) {
          return new FragmentReviewTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_topic is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_sample_goods_review_0".equals(tag)) {
          return new FragmentSampleGoodsReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sample_goods_review is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_scrap_hwahaeplus_0".equals(tag)) {
          return new FragmentScrapHwahaeplusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scrap_hwahaeplus is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_scrap_review_0".equals(tag)) {
          return new FragmentScrapReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scrap_review is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_search_ingredient_autocomplete_0".equals(tag)) {
          return new FragmentSearchIngredientAutocompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_ingredient_autocomplete is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_search_order_sheet_0".equals(tag)) {
          return new FragmentSearchOrderSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_order_sheet is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_search_product_autocomplete_0".equals(tag)) {
          return new FragmentSearchProductAutocompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product_autocomplete is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_search_product_recommend_0".equals(tag)) {
          return new FragmentSearchProductRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product_recommend is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_select_pigment_review_product_0".equals(tag)) {
          return new FragmentSelectPigmentReviewProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_pigment_review_product is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_select_skin_tone_bottom_dialog_0".equals(tag)) {
          return new FragmentSelectSkinToneBottomDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_skin_tone_bottom_dialog is invalid. Received: " + tag);
      }
      // This tag differs from the one in case 175 only by "_p" before the suffix. Because the
      // check is whole-string equality, a view tagged for 175 but passed with id 176 throws rather
      // than being bound as the other layout. The same holds in the reverse direction.
      case  176: {
        if ("layout/fragment_select_skin_tone_bottom_dialog_p_0".equals(tag)) {
          return new FragmentSelectSkinToneBottomDialogPBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_skin_tone_bottom_dialog_p is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_selected_review_product_0".equals(tag)) {
          return new FragmentSelectedReviewProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selected_review_product is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_shopping_filter_sheet_0".equals(tag)) {
          return new FragmentShoppingFilterSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_filter_sheet is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_shopping_home_0".equals(tag)) {
          return new FragmentShoppingHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_home is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_shopping_tab_deal_event_0".equals(tag)) {
          return new FragmentShoppingTabDealEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_tab_deal_event is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_simple_text_bottom_sheet_0".equals(tag)) {
          return new FragmentSimpleTextBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_text_bottom_sheet is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_srch_product_ingredient_insert_0".equals(tag)) {
          return new FragmentSrchProductIngredientInsertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_srch_product_ingredient_insert is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_text_search_result_0".equals(tag)) {
          return new FragmentTextSearchResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_result is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_text_search_result_product_0".equals(tag)) {
          return new FragmentTextSearchResultProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_result_product is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_text_search_result_shopping_0".equals(tag)) {
          return new FragmentTextSearchResultShoppingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_result_shopping is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_thirdparty_signup_0".equals(tag)) {
          return new FragmentThirdpartySignupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thirdparty_signup is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_try_sample_category_0".equals(tag)) {
          return new FragmentTrySampleCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_sample_category is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_try_sample_goods_0".equals(tag)) {
          return new FragmentTrySampleGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_sample_goods is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/header_review_detail_0".equals(tag)) {
          return new HeaderReviewDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_review_detail is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_ad_event_prize_0".equals(tag)) {
          return new ItemAdEventPrizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_event_prize is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_adevent_info_0".equals(tag)) {
          return new ItemAdeventInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adevent_info is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_adsurvey_question_0".equals(tag)) {
          return new ItemAdsurveyQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_question is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_adsurvey_radiobutton_0".equals(tag)) {
          return new ItemAdsurveyRadiobuttonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_radiobutton is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_adsurvey_satisfaction_answer_0".equals(tag)) {
          return new ItemAdsurveySatisfactionAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_satisfaction_answer is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_adsurvey_subjective_answer_0".equals(tag)) {
          return new ItemAdsurveySubjectiveAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_subjective_answer is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_ai_recommendation_title_0".equals(tag)) {
          return new ItemAiRecommendationTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_recommendation_title is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_ai_recommendations_0".equals(tag)) {
          return new ItemAiRecommendationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_recommendations is invalid. Received: " + tag);
      }
      // The class name ends in "Binding2", while the tag and the message use
      // item_award_banner_content. Matching goes by id and tag alone, so the class name plays no
      // part in which case is chosen.
      case  199: {
        if ("layout/item_award_banner_content_0".equals(tag)) {
          return new ItemAwardBannerContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_award_banner_content is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/item_award_category_select_0".equals(tag)) {
          return new ItemAwardCategorySelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_award_category_select is invalid. Received: " + tag);
      }
    }
    // Ids below 151 or above 200 end up here, and the caller gets null and must handle it. An id
    // inside the range never yields null: it either produces a binding or throws.
    return null;
  }

}
