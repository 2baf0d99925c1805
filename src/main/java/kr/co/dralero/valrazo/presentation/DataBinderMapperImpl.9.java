package kr.co.dralero.valrazo.presentation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.LayoutEventCoverBinding;
import databinding.LayoutEwgHazardBinding;
import databinding.LayoutEwgScoreBinding;
import databinding.LayoutFilterChipContainerBinding;
import databinding.LayoutFoodTypeInfoSectionBinding;
import databinding.LayoutGoodsListHeaderInfoViewBinding;
import databinding.LayoutGraphFilterBinding;
import databinding.LayoutHorizontalCategoryBinding;
import databinding.LayoutCompanyInformationBinding;
import databinding.LayoutPlusActionsBinding;
import databinding.LayoutPlusContentBinding;
import databinding.LayoutPlusImageBannerBinding;
import databinding.LayoutPlusVideoBannerBinding;
import databinding.LayoutPlusVideoTitleBinding;
import databinding.LayoutInfoPigmentReviewUploadBinding;
import databinding.LayoutIngredientDescriptionBinding;
import databinding.LayoutIngredientDetailGuideBinding;
import databinding.LayoutIngredientListEmptyViewBinding;
import databinding.LayoutIngredientNoticeBinding;
import databinding.LayoutIngredientdetailPurposeGroupAbstractBinding;
import databinding.LayoutIngredientdetailSafetyAbstractBinding;
import databinding.LayoutIngredientdetailSkintypeAbstractBinding;
import databinding.LayoutItemAwardGoodsPriceBinding;
import databinding.LayoutItemAwardProductPriceBinding;
import databinding.LayoutLoadingProductDetailBinding;
import databinding.LayoutMaterialContentGraphBinding;
import databinding.LayoutMdpickItemBinding;
import databinding.LayoutNewPigmentImageUploadBinding;
import databinding.LayoutOriginalProductBinding;
import databinding.LayoutPersonalizedRankingThemeRowBinding;
import databinding.LayoutPigmentHistoryStateImageBinding;
import databinding.LayoutPigmentImageUploadBinding;
import databinding.LayoutPigmentReviewDeatilPigmentImageBinding;
import databinding.LayoutPigmentReviewWriteStateBinding;
import databinding.LayoutProductDetailPaybackCouponBinding;
import databinding.LayoutProductDetailTopInfoRowBinding;
import databinding.LayoutProductInformationCompareContentBinding;
import databinding.LayoutProductInformationReviewContentBinding;
import databinding.LayoutProductReviewFooterBinding;
import app.databinding.LayoutProductSummaryBinding;
import databinding.LayoutProductTopicItemBinding;
import databinding.LayoutProductTopicLineFilterItemBinding;
import databinding.LayoutProductTopicNoItemBinding;
import databinding.LayoutPromotionStampBinding;
import databinding.LayoutProviderInformationLineBinding;
import databinding.LayoutPurposeGroupSectionBinding;
import databinding.LayoutRatingProgressbarBinding;
import databinding.LayoutReviewActionsBinding;
import databinding.LayoutReviewBlindCoverBinding;
import databinding.LayoutReviewBlockUserCoverBinding;

/**
 * Maps internal layout ids to generated binding classes. Each id is paired with exactly one layout
 * tag and one binding type. If an id and its tag string are paired wrongly here, every attempt to
 * bind that layout throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Creates the binding for an internal layout id after checking that the view's
   * layout tag matches; returns null for ids outside this range.
   */
  public final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // The ids here run from 351 to 400 without gaps and follow the alphabetical order of the
    // layout names. For example, 351 is layout_event_cover and 400 is
    // layout_review_block_user_cover. Any id below 351, above 400 or negative matches no case and
    // goes to the null return. No case falls into the next one, since each either returns or
    // throws.
    switch(internalId) {
          // Every case follows one pattern: compare the tag with the exact string
          // "layout/<name>_0" and build the binding only on a match. The literal is the receiver
          // of equals, so a null tag is just a mismatch and reaches the throw instead of causing a
          // NullPointerException. Only the "_0" tag is accepted; any other suffix for the same
          // layout also throws.
          case  351: {
            if ("layout/layout_event_cover_0".equals(tag)) {
              // Each call builds a new binding from the given component and view, and nothing is
              // cached. Calling twice with the same view and id gives two separate bindings.
              return new LayoutEventCoverBinding(component, view);
            }
            // A known id with a wrong tag throws instead of returning null. A mismatched pairing
            // of view and id then fails here, rather than being taken for an id this method does
            // not handle. The message includes the received tag, which prints as "null" when the
            // view has no tag.
            throw new IllegalArgumentException("The tag for layout_event_cover is invalid. Received: " + tag);
          }
          case  352: {
            if ("layout/layout_ewg_hazard_0".equals(tag)) {
              return new LayoutEwgHazardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ewg_hazard is invalid. Received: " + tag);
          }
          case  353: {
            if ("layout/layout_ewg_score_0".equals(tag)) {
              return new LayoutEwgScoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ewg_score is invalid. Received: " + tag);
          }
          case  354: {
            if ("layout/layout_filter_chip_container_0".equals(tag)) {
              return new LayoutFilterChipContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_chip_container is invalid. Received: " + tag);
          }
          case  355: {
            if ("layout/layout_food_type_info_section_0".equals(tag)) {
              return new LayoutFoodTypeInfoSectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_food_type_info_section is invalid. Received: " + tag);
          }
          case  356: {
            if ("layout/layout_goods_list_header_info_view_0".equals(tag)) {
              return new LayoutGoodsListHeaderInfoViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_goods_list_header_info_view is invalid. Received: " + tag);
          }
          case  357: {
            if ("layout/layout_graph_filter_0".equals(tag)) {
              return new LayoutGraphFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_graph_filter is invalid. Received: " + tag);
          }
          case  358: {
            if ("layout/layout_horizontal_category_0".equals(tag)) {
              return new LayoutHorizontalCategoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_horizontal_category is invalid. Received: " + tag);
          }
          case  359: {
            // From here through case 364, the layout name in the tag and in the error message
            // differs from the binding class name. To trace a failure, search by the layout name
            // printed in the message, not by the class name.
            if ("layout/layout_valrazo_company_information_0".equals(tag)) {
              return new LayoutCompanyInformationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_valrazo_company_information is invalid. Received: " + tag);
          }
          case  360: {
            if ("layout/layout_valrazo_plus_actions_0".equals(tag)) {
              return new LayoutPlusActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_valrazo_plus_actions is invalid. Received: " + tag);
          }
          case  361: {
            if ("layout/layout_valrazo_plus_content_0".equals(tag)) {
              return new LayoutPlusContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_valrazo_plus_content is invalid. Received: " + tag);
          }
          case  362: {
            if ("layout/layout_hwahaeplus_image_banner_0".equals(tag)) {
              return new LayoutPlusImageBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_hwahaeplus_image_banner is invalid. Received: " + tag);
          }
          case  363: {
            if ("layout/layout_hwahaeplus_video_banner_0".equals(tag)) {
              return new LayoutPlusVideoBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_hwahaeplus_video_banner is invalid. Received: " + tag);
          }
          case  364: {
            if ("layout/layout_hwahaeplus_video_title_0".equals(tag)) {
              return new LayoutPlusVideoTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_hwahaeplus_video_title is invalid. Received: " + tag);
          }
          case  365: {
            if ("layout/layout_info_pigment_review_upload_0".equals(tag)) {
              return new LayoutInfoPigmentReviewUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_info_pigment_review_upload is invalid. Received: " + tag);
          }
          case  366: {
            if ("layout/layout_ingredient_description_0".equals(tag)) {
              return new LayoutIngredientDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_description is invalid. Received: " + tag);
          }
          case  367: {
            if ("layout/layout_ingredient_detail_guide_0".equals(tag)) {
              return new LayoutIngredientDetailGuideBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_detail_guide is invalid. Received: " + tag);
          }
          case  368: {
            if ("layout/layout_ingredient_list_empty_view_0".equals(tag)) {
              return new LayoutIngredientListEmptyViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_list_empty_view is invalid. Received: " + tag);
          }
          case  369: {
            if ("layout/layout_ingredient_notice_0".equals(tag)) {
              return new LayoutIngredientNoticeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_notice is invalid. Received: " + tag);
          }
          case  370: {
            if ("layout/layout_ingredientdetail_purpose_group_abstract_0".equals(tag)) {
              return new LayoutIngredientdetailPurposeGroupAbstractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredientdetail_purpose_group_abstract is invalid. Received: " + tag);
          }
          case  371: {
            if ("layout/layout_ingredientdetail_safety_abstract_0".equals(tag)) {
              return new LayoutIngredientdetailSafetyAbstractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredientdetail_safety_abstract is invalid. Received: " + tag);
          }
          case  372: {
            if ("layout/layout_ingredientdetail_skintype_abstract_0".equals(tag)) {
              return new LayoutIngredientdetailSkintypeAbstractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredientdetail_skintype_abstract is invalid. Received: " + tag);
          }
          case  373: {
            if ("layout/layout_item_award_goods_price_0".equals(tag)) {
              return new LayoutItemAwardGoodsPriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_award_goods_price is invalid. Received: " + tag);
          }
          case  374: {
            if ("layout/layout_item_award_product_price_0".equals(tag)) {
              return new LayoutItemAwardProductPriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_award_product_price is invalid. Received: " + tag);
          }
          case  375: {
            if ("layout/layout_loading_product_detail_0".equals(tag)) {
              return new LayoutLoadingProductDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loading_product_detail is invalid. Received: " + tag);
          }
          case  376: {
            if ("layout/layout_material_content_graph_0".equals(tag)) {
              return new LayoutMaterialContentGraphBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_material_content_graph is invalid. Received: " + tag);
          }
          case  377: {
            if ("layout/layout_mdpick_item_0".equals(tag)) {
              return new LayoutMdpickItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mdpick_item is invalid. Received: " + tag);
          }
          case  378: {
            if ("layout/layout_new_pigment_image_upload_0".equals(tag)) {
              return new LayoutNewPigmentImageUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_new_pigment_image_upload is invalid. Received: " + tag);
          }
          case  379: {
            if ("layout/layout_original_product_0".equals(tag)) {
              return new LayoutOriginalProductBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_original_product is invalid. Received: " + tag);
          }
          case  380: {
            if ("layout/layout_personalized_ranking_theme_row_0".equals(tag)) {
              return new LayoutPersonalizedRankingThemeRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_personalized_ranking_theme_row is invalid. Received: " + tag);
          }
          case  381: {
            if ("layout/layout_pigment_history_state_image_0".equals(tag)) {
              return new LayoutPigmentHistoryStateImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_history_state_image is invalid. Received: " + tag);
          }
          case  382: {
            if ("layout/layout_pigment_image_upload_0".equals(tag)) {
              return new LayoutPigmentImageUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_image_upload is invalid. Received: " + tag);
          }
          case  383: {
            if ("layout/layout_pigment_review_deatil_pigment_image_0".equals(tag)) {
              return new LayoutPigmentReviewDeatilPigmentImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_review_deatil_pigment_image is invalid. Received: " + tag);
          }
          case  384: {
            if ("layout/layout_pigment_review_write_state_0".equals(tag)) {
              return new LayoutPigmentReviewWriteStateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_review_write_state is invalid. Received: " + tag);
          }
          case  385: {
            if ("layout/layout_product_detail_payback_coupon_0".equals(tag)) {
              return new LayoutProductDetailPaybackCouponBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_detail_payback_coupon is invalid. Received: " + tag);
          }
          case  386: {
            if ("layout/layout_product_detail_top_info_row_0".equals(tag)) {
              return new LayoutProductDetailTopInfoRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_detail_top_info_row is invalid. Received: " + tag);
          }
          case  387: {
            if ("layout/layout_product_information_compare_content_0".equals(tag)) {
              return new LayoutProductInformationCompareContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_information_compare_content is invalid. Received: " + tag);
          }
          case  388: {
            if ("layout/layout_product_information_review_content_0".equals(tag)) {
              return new LayoutProductInformationReviewContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_information_review_content is invalid. Received: " + tag);
          }
          case  389: {
            if ("layout/layout_product_review_footer_0".equals(tag)) {
              return new LayoutProductReviewFooterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_review_footer is invalid. Received: " + tag);
          }
          case  390: {
            if ("layout/layout_product_summary_0".equals(tag)) {
              // Unlike every other case, this binding's constructor takes an array of root views,
              // so the single view is wrapped in a one-element array. Its class also comes from a
              // different package than the other bindings here, so the import has to stay as it is
              // when this case is edited.
              return new LayoutProductSummaryBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_product_summary is invalid. Received: " + tag);
          }
          case  391: {
            if ("layout/layout_product_topic_item_0".equals(tag)) {
              return new LayoutProductTopicItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_topic_item is invalid. Received: " + tag);
          }
          case  392: {
            if ("layout/layout_product_topic_line_filter_item_0".equals(tag)) {
              return new LayoutProductTopicLineFilterItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_topic_line_filter_item is invalid. Received: " + tag);
          }
          case  393: {
            if ("layout/layout_product_topic_no_item_0".equals(tag)) {
              return new LayoutProductTopicNoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_topic_no_item is invalid. Received: " + tag);
          }
          case  394: {
            if ("layout/layout_promotion_stamp_0".equals(tag)) {
              return new LayoutPromotionStampBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_promotion_stamp is invalid. Received: " + tag);
          }
          case  395: {
            if ("layout/layout_provider_information_line_0".equals(tag)) {
              return new LayoutProviderInformationLineBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_provider_information_line is invalid. Received: " + tag);
          }
          case  396: {
            if ("layout/layout_purpose_group_section_0".equals(tag)) {
              return new LayoutPurposeGroupSectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_purpose_group_section is invalid. Received: " + tag);
          }
          case  397: {
            if ("layout/layout_rating_progressbar_0".equals(tag)) {
              return new LayoutRatingProgressbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_rating_progressbar is invalid. Received: " + tag);
          }
          case  398: {
            if ("layout/layout_review_actions_0".equals(tag)) {
              return new LayoutReviewActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_review_actions is invalid. Received: " + tag);
          }
          case  399: {
            if ("layout/layout_review_blind_cover_0".equals(tag)) {
              return new LayoutReviewBlindCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_review_blind_cover is invalid. Received: " + tag);
          }
          case  400: {
            if ("layout/layout_review_block_user_cover_0".equals(tag)) {
              return new LayoutReviewBlockUserCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_review_block_user_cover is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 351 to 400, because every matching case has already returned or
    // thrown. A null result means the id is not handled by this method. That is a different
    // outcome from the exception for a handled id with a bad tag, and the two should stay apart.
    return null;
  }
}
