package kr.co.dralero.valrazo.presentation;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.FragmentAwardYearBottomDialogBinding;
import app.databinding.FragmentFilterImagesBottomDialogBinding;
import app.databinding.FragmentImageslideBinding;
import app.databinding.FragmentPigmentImageRuleBottomDialogBinding;
import app.databinding.FragmentBottomBenefitBinding;
import app.databinding.FragmentFolderLeafListBinding;
import app.databinding.FragmentInMyPouchInfoBinding;
import app.databinding.FragmentPigmentProductSearchBinding;
import databinding.FragmentBottomHomeBinding;
import app.databinding.FragmentFolderNodeListBinding;
import app.databinding.FragmentInMyPouchProductBinding;
import app.databinding.FragmentPigmentReviewUploadCompleteBinding;
import app.databinding.FragmentBottomShoppingBinding;
import app.databinding.FragmentFoodAdditionalInfoBinding;
import app.databinding.FragmentInMyPouchSelectBinding;
import app.databinding.FragmentPigmentSummaryBinding;
import app.databinding.FragmentBrandSearchBinding;
import app.databinding.FragmentFunctionalMaterialBinding;
import app.databinding.FragmentIngredientBinding;
import app.databinding.FragmentPigmentTextReviewBinding;
import app.databinding.FragmentBusinessInformationBinding;
import app.databinding.FragmentGgomReviewWriteBottomSheetBinding;
import app.databinding.FragmentIngredientdetailPurposeGroupBinding;
import app.databinding.FragmentPointCheckBottomDialogBinding;
import app.databinding.FragmentDebugProductDetailBinding;
import app.databinding.FragmentGoodsAdditionalInfoBinding;
import app.databinding.FragmentIngredientdetailSkinTypeBinding;
import app.databinding.FragmentPrivacyBinding;
import app.databinding.FragmentDropdownBottomDialogBinding;
import app.databinding.FragmentGoodsAskBinding;
import app.databinding.FragmentNoticeBinding;
import app.databinding.FragmentEmailSignupBinding;
import app.databinding.FragmentGoodsImageBinding;
import app.databinding.FragmentOldUserModifyStepOneBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.FragmentEventApplyListBinding;
import databinding.FragmentHomeBinding;
import app.databinding.FragmentOldUserModifyStepTwoBinding;
import app.databinding.FragmentAnnualAwardBinding;
import app.databinding.FragmentEventCompleteBinding;
import app.databinding.FragmentHwahaeeventBinding;
import app.databinding.FragmentPersonalColorGuideBottomDialogBinding;
import app.databinding.FragmentAwardBefore2023Binding;
import app.databinding.FragmentEventPigmentImageUploadBinding;
import app.databinding.FragmentHwahaeplusEditorBottomDialogBinding;
import app.databinding.FragmentPigmentBinding;
import app.databinding.FragmentAwardCategorySheetDialogBinding;
import app.databinding.FragmentEventWinnerListBinding;
import app.databinding.FragmentImageNoticeBinding;
import app.databinding.FragmentPigmentImageReviewBinding;

/**
 * Maps a layout id and the root view's tag to the matching binding class. Each case pairs one id
 * with one tag string and one binding type. All three must change together, or a view from one
 * layout is bound with another layout's class or rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Creates the binding for layout ids 101 to 150 after checking the view's tag; other ids give null.
    public final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next. An id in
        // this range with a wrong tag never reaches the default branch and never yields null.
        switch (layoutId) {
            // Ids here run in alphabetical order of the layout names, from dialog_message up to
            // fragment_privacy. The switch matches by value, so a case placed out of that order
            // still resolves correctly.
            case 101:
                // The literal is the receiver of equals, so a null tag causes no
                // NullPointerException. It just fails the match and ends in the exception below
                // with "Received: null". The match is exact and case-sensitive:
                // "layout/dialog_message_0" passes, while "layout/dialog_message" or
                // "Layout/dialog_message_0" does not.
                if ("layout/dialog_message_0".equals(tag)) {
                    // Each matching call constructs a new binding object from the given component
                    // and view; nothing is cached or reused between calls.
                    return new DialogMessageBinding(component, view);
                }
                // A known id with a mismatched tag throws rather than returning null. That keeps
                // it distinct from an id outside this block, which is the only case that gives
                // null.
                throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_annual_award_0".equals(tag)) {
                    return new FragmentAnnualAwardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_annual_award is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_award_before_2023_0".equals(tag)) {
                    return new FragmentAwardBefore2023Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_award_before_2023 is invalid. Received: " + tag);
            case 104:
                if ("layout/fragment_award_category_sheet_dialog_0".equals(tag)) {
                    return new FragmentAwardCategorySheetDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_award_category_sheet_dialog is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_award_year_bottom_dialog_0".equals(tag)) {
                    return new FragmentAwardYearBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_award_year_bottom_dialog is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_bottom_benefit_0".equals(tag)) {
                    return new FragmentBottomBenefitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_benefit is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_bottom_home_0".equals(tag)) {
                    // This binding type is imported from the databinding package rather than
                    // app.databinding like most of its neighbours. Moving the class means updating
                    // that import as well as this case.
                    return new FragmentBottomHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_home is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_bottom_shopping_0".equals(tag)) {
                    return new FragmentBottomShoppingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_shopping is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_brand_search_0".equals(tag)) {
                    return new FragmentBrandSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_brand_search is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_business_information_0".equals(tag)) {
                    return new FragmentBusinessInformationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_business_information is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_debug_product_detail_0".equals(tag)) {
                    return new FragmentDebugProductDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_product_detail is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_dropdown_bottom_dialog_0".equals(tag)) {
                    return new FragmentDropdownBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dropdown_bottom_dialog is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_email_signup_0".equals(tag)) {
                    return new FragmentEmailSignupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_signup is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_event_apply_list_0".equals(tag)) {
                    return new FragmentEventApplyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_apply_list is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_event_complete_0".equals(tag)) {
                    return new FragmentEventCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_complete is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_event_pigment_image_upload_0".equals(tag)) {
                    return new FragmentEventPigmentImageUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_pigment_image_upload is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_event_winner_list_0".equals(tag)) {
                    return new FragmentEventWinnerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_winner_list is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_filter_images_bottom_dialog_0".equals(tag)) {
                    return new FragmentFilterImagesBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_filter_images_bottom_dialog is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_folder_leaf_list_0".equals(tag)) {
                    return new FragmentFolderLeafListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_folder_leaf_list is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_folder_node_list_0".equals(tag)) {
                    return new FragmentFolderNodeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_folder_node_list is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_food_additional_info_0".equals(tag)) {
                    return new FragmentFoodAdditionalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_food_additional_info is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_functional_material_0".equals(tag)) {
                    return new FragmentFunctionalMaterialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_functional_material is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_ggom_review_write_bottom_sheet_0".equals(tag)) {
                    return new FragmentGgomReviewWriteBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ggom_review_write_bottom_sheet is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_goods_additional_info_0".equals(tag)) {
                    return new FragmentGoodsAdditionalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_additional_info is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_goods_ask_0".equals(tag)) {
                    return new FragmentGoodsAskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_ask is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_goods_image_0".equals(tag)) {
                    return new FragmentGoodsImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_image is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_home_0".equals(tag)) {
                    // Like fragment_bottom_home, this binding comes from the databinding package,
                    // not app.databinding, so its import must follow the class if it moves.
                    return new FragmentHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_hwahaeevent_0".equals(tag)) {
                    return new FragmentHwahaeeventBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hwahaeevent is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_hwahaeplus_editor_bottom_dialog_0".equals(tag)) {
                    return new FragmentHwahaeplusEditorBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hwahaeplus_editor_bottom_dialog is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_image_notice_0".equals(tag)) {
                    return new FragmentImageNoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_notice is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_imageslide_0".equals(tag)) {
                    return new FragmentImageslideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_imageslide is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_in_my_pouch_info_0".equals(tag)) {
                    return new FragmentInMyPouchInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_my_pouch_info is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_in_my_pouch_product_0".equals(tag)) {
                    return new FragmentInMyPouchProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_my_pouch_product is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_in_my_pouch_select_0".equals(tag)) {
                    return new FragmentInMyPouchSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_my_pouch_select is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_ingredient_0".equals(tag)) {
                    return new FragmentIngredientBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ingredient is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_ingredientdetail_purpose_group_0".equals(tag)) {
                    return new FragmentIngredientdetailPurposeGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ingredientdetail_purpose_group is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_ingredientdetail_skin_type_0".equals(tag)) {
                    return new FragmentIngredientdetailSkinTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ingredientdetail_skin_type is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_notice_0".equals(tag)) {
                    return new FragmentNoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_old_user_modify_step_one_0".equals(tag)) {
                    return new FragmentOldUserModifyStepOneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_user_modify_step_one is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_old_user_modify_step_two_0".equals(tag)) {
                    return new FragmentOldUserModifyStepTwoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_user_modify_step_two is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_personal_color_guide_bottom_dialog_0".equals(tag)) {
                    return new FragmentPersonalColorGuideBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_color_guide_bottom_dialog is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_pigment_0".equals(tag)) {
                    return new FragmentPigmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_pigment_image_review_0".equals(tag)) {
                    return new FragmentPigmentImageReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_image_review is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_pigment_image_rule_bottom_dialog_0".equals(tag)) {
                    return new FragmentPigmentImageRuleBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_image_rule_bottom_dialog is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_pigment_product_search_0".equals(tag)) {
                    return new FragmentPigmentProductSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_product_search is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_pigment_review_upload_complete_0".equals(tag)) {
                    return new FragmentPigmentReviewUploadCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_review_upload_complete is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_pigment_summary_0".equals(tag)) {
                    return new FragmentPigmentSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_summary is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_pigment_text_review_0".equals(tag)) {
                    return new FragmentPigmentTextReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_text_review is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_point_check_bottom_dialog_0".equals(tag)) {
                    return new FragmentPointCheckBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_point_check_bottom_dialog is invalid. Received: " + tag);
            case 150:
                if ("layout/fragment_privacy_0".equals(tag)) {
                    return new FragmentPrivacyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
            // An id above 150 or below 101 lands here, so a layout id added to this block without
            // its own case returns null silently instead of failing on the tag.
            default:
                return null;
        }
    }
}
