package kr.co.dralero.valrazo.presentation;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;
import app.databinding.ReviewCheckingGuideBannerBinding;
import app.databinding.ReviewContentBinding;
import app.databinding.ReviewContentTextBinding;
import app.databinding.ReviewEditTextBinding;
import app.databinding.ReviewFilterBinding;
import app.databinding.ReviewGgomLabelsBinding;
import app.databinding.ReviewLabelsBinding;
import app.databinding.ReviewLockCoverBinding;
import app.databinding.ReviewProductABinding;
import app.databinding.ReviewProductBBinding;
import app.databinding.ReviewRatingBinding;
import app.databinding.ReviewRatingSelectionBinding;
import app.databinding.ReviewRuleBannerBinding;
import app.databinding.ReviewWriterBinding;
import app.databinding.ReviewWriterFollowBinding;
import app.databinding.SafetySectionBinding;
import app.databinding.SaleGoodsItemBinding;
import app.databinding.SampleGoodsGroupListActivityLoadingBinding;
import app.databinding.SampleGoodsGroupListLoadingBinding;
import app.databinding.SampleGoodsListActivityLoadingBinding;
import app.databinding.SampleGoodsListLoadingBinding;
import app.databinding.SampleGoodsReviewWriteLoadingBinding;
import app.databinding.SearchProductEmptyViewBinding;
import app.databinding.SearchProductFilterBinding;
import app.databinding.SearchProductSelectedIngredientBinding;
import app.databinding.SearchProductSummaryBinding;
import app.databinding.SelectedPigmentImageBinding;
import app.databinding.SignUpHeaderBinding;
import app.databinding.SimilarIngredientProductPriceBinding;
import app.databinding.SkinTypeGraphBinding;
import app.databinding.SkinTypeSectionBinding;
import app.databinding.SkinTypeSingleGraphBinding;
import app.databinding.SnsInfoInputBinding;
import app.databinding.SurveyHeaderBinding;
import app.databinding.TextSelectBottomSheetBinding;
import app.databinding.VideoAdProductBinding;
import app.databinding.VideoProductContainerBinding;
import app.databinding.VideoViewBinding;
import app.databinding.PopupCategorySelectBinding;
import app.databinding.PopupDefaultTextInputBinding;
import app.databinding.PopupEmailRegisterBinding;
import app.databinding.PopupEventWinnerBinding;
import app.databinding.PopupFolderListBinding;
import app.databinding.PopupValrazoPlusCollectionSelectedBinding;
import app.databinding.PopupImageBinding;
import app.databinding.PopupPasswordModifyBinding;
import app.databinding.PopupPushSettingBinding;
import app.databinding.PopupSelectBinding;
import app.databinding.QuestionCategorySpinnerTitleBinding;
import app.databinding.ViewAwardDetailHeaderAggregateBinding;

/**
 * Maps a layout id to its generated binding class. This part covers ids 401 to 450, and each id is
 * checked against the tag that the inflated root view carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds a static lookup shared by every instance; nothing in this file reads or writes it.
   */
  public abstract static class LayoutIdLookup {
    /**
     * The capacity 450 equals the highest layout id switched on below. HashMap rounds it up to 512
     * buckets, so with the default load factor of 0.75 it holds 384 entries before it resizes.
     */
    public static final HashMap _keys = new HashMap<>(450);
  }

  // Creates the binding for layout ids 401..450 after checking the view's layout tag.
  public final ViewDataBinding getDataBinder3(DataBindingComponent bindingComponent, final View view, final int layoutId, final Object tag) {
    // Each id maps to exactly one layout tag and one binding class. The id and the expected tag
    // must change together, or the check throws on every inflation of that layout. An id outside
    // 401..450 matches no case and reaches the null return.
    switch(layoutId) {
      case 401: {
        // The literal sits on the left of equals, so a view with no tag (null) does not throw
        // NullPointerException. It fails the check and reaches the IllegalArgumentException, whose
        // message then reads "Received: null". The "_0" suffix is part of the expected string, so
        // a tag without it or with another suffix is rejected.
        if ("layout/layout_review_checking_guide_banner_0".equals(tag)) {
          // A new binding is built from the given component and the layout's root view on every
          // call; nothing here caches it.
          return new ReviewCheckingGuideBannerBinding(bindingComponent, view);
        }
        // Throwing instead of returning null stops a view from another layout from being bound
        // silently under this id. The message names the layout and echoes the tag that was
        // received.
        throw new IllegalArgumentException("The tag for layout_review_checking_guide_banner is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/layout_review_content_0".equals(tag)) {
          return new ReviewContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_content is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/layout_review_content_text_0".equals(tag)) {
          return new ReviewContentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_content_text is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/layout_review_edit_text_0".equals(tag)) {
          return new ReviewEditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_edit_text is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/layout_review_filter_0".equals(tag)) {
          return new ReviewFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_filter is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/layout_review_ggom_labels_0".equals(tag)) {
          return new ReviewGgomLabelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_ggom_labels is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/layout_review_labels_0".equals(tag)) {
          return new ReviewLabelsBinding(bindingComponent, view);
        }
        // The plain and "ggom" label layouts are separate ids with separate bindings, and each
        // accepts only its own full tag.
        throw new IllegalArgumentException("The tag for layout_review_labels is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/layout_review_lock_cover_0".equals(tag)) {
          return new ReviewLockCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_lock_cover is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/layout_review_product_a_0".equals(tag)) {
          // Layouts a and b are distinct. Swapping their tag strings would make both cases throw,
          // because equals compares the whole string.
          return new ReviewProductABinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_product_a is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/layout_review_product_b_0".equals(tag)) {
          return new ReviewProductBBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_product_b is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/layout_review_rating_0".equals(tag)) {
          return new ReviewRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_rating is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/layout_review_rating_selection_0".equals(tag)) {
          return new ReviewRatingSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_rating_selection is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/layout_review_rule_banner_0".equals(tag)) {
          return new ReviewRuleBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_rule_banner is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/layout_review_writer_0".equals(tag)) {
          return new ReviewWriterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_writer is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/layout_review_writer_follow_0".equals(tag)) {
          return new ReviewWriterFollowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_writer_follow is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/layout_safety_section_0".equals(tag)) {
          return new SafetySectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_safety_section is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/layout_sale_goods_item_0".equals(tag)) {
          return new SaleGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sale_goods_item is invalid. Received: " + tag);
      }
      case 418: {
        // This tag differs from the one for 419 only by "activity". An exact match keeps each id
        // bound to its own layout and binding.
        if ("layout/layout_sample_goods_group_list_activity_loading_0".equals(tag)) {
          return new SampleGoodsGroupListActivityLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_group_list_activity_loading is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/layout_sample_goods_group_list_loading_0".equals(tag)) {
          return new SampleGoodsGroupListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_group_list_loading is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/layout_sample_goods_list_activity_loading_0".equals(tag)) {
          return new SampleGoodsListActivityLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_list_activity_loading is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/layout_sample_goods_list_loading_0".equals(tag)) {
          return new SampleGoodsListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_list_loading is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/layout_sample_goods_review_write_loading_0".equals(tag)) {
          return new SampleGoodsReviewWriteLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_review_write_loading is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/layout_search_product_empty_view_0".equals(tag)) {
          return new SearchProductEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_empty_view is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/layout_search_product_filter_0".equals(tag)) {
          return new SearchProductFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_filter is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/layout_search_product_selected_ingredient_0".equals(tag)) {
          return new SearchProductSelectedIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_selected_ingredient is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/layout_search_product_summary_0".equals(tag)) {
          return new SearchProductSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_summary is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/layout_selected_pigment_image_0".equals(tag)) {
          return new SelectedPigmentImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_pigment_image is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/layout_sign_up_header_0".equals(tag)) {
          return new SignUpHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign_up_header is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/layout_similar_ingredient_product_price_0".equals(tag)) {
          return new SimilarIngredientProductPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_similar_ingredient_product_price is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/layout_skin_type_graph_0".equals(tag)) {
          return new SkinTypeGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skin_type_graph is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/layout_skin_type_section_0".equals(tag)) {
          return new SkinTypeSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skin_type_section is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/layout_skin_type_single_graph_0".equals(tag)) {
          return new SkinTypeSingleGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skin_type_single_graph is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/layout_sns_info_input_0".equals(tag)) {
          return new SnsInfoInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sns_info_input is invalid. Received: " + tag);
      }
      case 434: {
        if ("layout/layout_survey_header_0".equals(tag)) {
          return new SurveyHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_survey_header is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/layout_text_select_bottom_sheet_0".equals(tag)) {
          return new TextSelectBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_select_bottom_sheet is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/layout_video_ad_product_0".equals(tag)) {
          return new VideoAdProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_ad_product is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/layout_video_product_container_0".equals(tag)) {
          return new VideoProductContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_product_container is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/layout_video_view_0".equals(tag)) {
          return new VideoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_view is invalid. Received: " + tag);
      }
      // From 439 on, the tags no longer start with "layout_" after the folder prefix; they start
      // with the layout's own name. Each string must be copied exactly, not built from a common
      // pattern.
      case 439: {
        if ("layout/popup_category_select_0".equals(tag)) {
          return new PopupCategorySelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_category_select is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/popup_default_text_input_0".equals(tag)) {
          return new PopupDefaultTextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_default_text_input is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/popup_email_register_0".equals(tag)) {
          return new PopupEmailRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_email_register is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/popup_event_winner_0".equals(tag)) {
          return new PopupEventWinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_event_winner is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/popup_folder_list_0".equals(tag)) {
          return new PopupFolderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_folder_list is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/popup_valrazo_plus_collection_selected_0".equals(tag)) {
          return new PopupValrazoPlusCollectionSelectedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_valrazo_plus_collection_selected is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/popup_image_0".equals(tag)) {
          return new PopupImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_image is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/popup_password_modify_0".equals(tag)) {
          return new PopupPasswordModifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_password_modify is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/popup_push_setting_0".equals(tag)) {
          return new PopupPushSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_push_setting is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/popup_select_0".equals(tag)) {
          return new PopupSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_select is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/question_category_spinner_title_0".equals(tag)) {
          return new QuestionCategorySpinnerTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_category_spinner_title is invalid. Received: " + tag);
      }
      // 450 is the last id handled here and matches the lookup capacity above. A layout added past
      // it needs its own case, tag and binding class in the same form as the others.
      case 450: {
        if ("layout/view_award_detail_header_aggregate_0".equals(tag)) {
          return new ViewAwardDetailHeaderAggregateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_award_detail_header_aggregate is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 401..450. Null means this method produced no binding,
    // which differs from the exception thrown for a known id with a wrong tag.
    return null;
  }

}
