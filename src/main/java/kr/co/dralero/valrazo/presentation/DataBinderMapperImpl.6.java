package kr.co.dralero.valrazo.presentation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AwardDetailShimmerBBinding;
import app.databinding.CategoryTotalBinding;
import app.databinding.FunctionalMaterialBinding;
import app.databinding.GoodsSelectActionSheetBinding;
import app.databinding.AwardDetailShimmerCBinding;
import app.databinding.ComposeSearchProductBinding;
import app.databinding.GalleryPigmentUploadBinding;
import app.databinding.HwahaeplusCollectionBinding;
import app.databinding.AwardDetailSubTabBinding;
import app.databinding.DicEntranceBinding;
import app.databinding.GoodsBadgeRoundedLargeBinding;
import app.databinding.HwahaeplusCollectionTitleBinding;
import app.databinding.AwardHeaderBinding;
import app.databinding.DicIngrResultBinding;
import app.databinding.GoodsBadgeRoundedMediumBinding;
import app.databinding.AwardShortcutLightModeBinding;
import app.databinding.DropdownBinding;
import app.databinding.GoodsBadgeSquaredAccentBinding;
import app.databinding.AwardDetailALargeBinding;
import app.databinding.AwardTitleBinding;
import app.databinding.EventBinding;
import app.databinding.GoodsBadgeSquaredTertiaryBinding;
import app.databinding.AwardDetailASmallBinding;
import app.databinding.AwardYearBinding;
import app.databinding.EventCategoryTabBinding;
import app.databinding.GoodsBinding;
import app.databinding.AwardDetailBBinding;
import app.databinding.BeautyOnBinding;
import app.databinding.EventOptionSelectionBinding;
import app.databinding.GoodsCollapseImageBinding;
import app.databinding.AwardDetailCBinding;
import app.databinding.BrandBinding;
import app.databinding.EwgHazardGradeBinding;
import app.databinding.GoodsExtendFooterImageBinding;
import app.databinding.AwardDetailHeaderBinding;
import app.databinding.CategoryFilterBinding;
import app.databinding.FaqBinding;
import app.databinding.GoodsExtendImageBinding;
import app.databinding.AwardDetailMainTabBackgroundBinding;
import app.databinding.CategoryPrimaryBinding;
import app.databinding.FavoriteBrandBinding;
import app.databinding.PromotionItemBinding;
import app.databinding.AwardDetailMainTabBinding;
import app.databinding.CategorySecondBinding;
import app.databinding.FolderListBinding;
import app.databinding.GoodsMaximumBenefitInfoDialogBinding;
import app.databinding.AwardDetailShimmerABinding;
import app.databinding.CategoryThirdBinding;
import app.databinding.FolderPopupBinding;
import app.databinding.GoodsMaximumBenefitLoadingBinding;

/**
 * Maps a layout id, together with the tag found on the view, to the binding class for that layout.
 * This mapper declares no fields, so the result of each call depends only on its arguments and on
 * the binding constructor it reaches. The binding component and view are handed to that
 * constructor unchanged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Creates the binding for layout ids 201 to 250 after checking the view's layout tag;
     * returns null for any other id.
     */
    public final ViewDataBinding resolveLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Each id is tied to exactly one tag string and one binding class, and the three must
        // change together. If an id is moved to another layout while its tag string stays, every
        // view of that layout fails the check and throws. The ids run without gaps from 201 to
        // 250, each used once.
        switch (layoutId) {
            case 201: {
                // The string literal is the receiver of equals, so a null tag compares false and
                // reaches the throw below instead of raising a NullPointerException. Swapping the
                // operands would change that. The match is exact and case sensitive: the tag must
                // be "layout/" plus the layout name plus "_0". A tag without the "_0" suffix, or
                // with any other spelling, is rejected.
                if ("layout/item_award_detail_a_large_0".equals(tag)) {
                    // Binding class names drop the "item_" prefix of the layout name and switch to
                    // camel case. For example, item_award_detail_a_large becomes
                    // AwardDetailALargeBinding and item_dic_ingr_result becomes
                    // DicIngrResultBinding. Case 245 is the only exception in this range.
                    return new AwardDetailALargeBinding(bindingComponent, view);
                }
                // A known id with a wrong or missing tag always throws rather than returning null,
                // so a view from another layout is never bound to this class. The message drops
                // the "layout/" prefix and "_0" suffix from the expected name, then appends the
                // received tag, which prints as "null" when there was none.
                throw new IllegalArgumentException("The tag for item_award_detail_a_large is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/item_award_detail_a_small_0".equals(tag)) {
                    return new AwardDetailASmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_a_small is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/item_award_detail_b_0".equals(tag)) {
                    return new AwardDetailBBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_b is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/item_award_detail_c_0".equals(tag)) {
                    return new AwardDetailCBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_c is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/item_award_detail_header_0".equals(tag)) {
                    return new AwardDetailHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_header is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/item_award_detail_main_tab_0".equals(tag)) {
                    return new AwardDetailMainTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_main_tab is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/item_award_detail_main_tab_background_0".equals(tag)) {
                    return new AwardDetailMainTabBackgroundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_main_tab_background is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/item_award_detail_shimmer_a_0".equals(tag)) {
                    return new AwardDetailShimmerABinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_shimmer_a is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/item_award_detail_shimmer_b_0".equals(tag)) {
                    return new AwardDetailShimmerBBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_shimmer_b is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/item_award_detail_shimmer_c_0".equals(tag)) {
                    return new AwardDetailShimmerCBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_shimmer_c is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/item_award_detail_sub_tab_0".equals(tag)) {
                    return new AwardDetailSubTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_sub_tab is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/item_award_header_0".equals(tag)) {
                    return new AwardHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_header is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/item_award_shortcut_light_mode_0".equals(tag)) {
                    return new AwardShortcutLightModeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_shortcut_light_mode is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/item_award_title_0".equals(tag)) {
                    return new AwardTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_title is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/item_award_year_0".equals(tag)) {
                    return new AwardYearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_year is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/item_beauty_on_0".equals(tag)) {
                    return new BeautyOnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_beauty_on is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/item_brand_0".equals(tag)) {
                    return new BrandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/item_category_filter_0".equals(tag)) {
                    return new CategoryFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_filter is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/item_category_primary_0".equals(tag)) {
                    return new CategoryPrimaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_primary is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/item_category_second_0".equals(tag)) {
                    return new CategorySecondBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_second is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/item_category_third_0".equals(tag)) {
                    return new CategoryThirdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_third is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/item_category_total_0".equals(tag)) {
                    return new CategoryTotalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_total is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/item_compose_search_product_0".equals(tag)) {
                    return new ComposeSearchProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_compose_search_product is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/item_dic_entrance_0".equals(tag)) {
                    return new DicEntranceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dic_entrance is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/item_dic_ingr_result_0".equals(tag)) {
                    return new DicIngrResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dic_ingr_result is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/item_dropdown_0".equals(tag)) {
                    return new DropdownBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/item_event_0".equals(tag)) {
                    return new EventBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/item_event_category_tab_0".equals(tag)) {
                    return new EventCategoryTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_event_category_tab is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/item_event_option_selection_0".equals(tag)) {
                    return new EventOptionSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_event_option_selection is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/item_ewg_hazard_grade_0".equals(tag)) {
                    return new EwgHazardGradeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ewg_hazard_grade is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/item_faq_0".equals(tag)) {
                    return new FaqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/item_favorite_brand_0".equals(tag)) {
                    return new FavoriteBrandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_favorite_brand is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/item_folder_list_0".equals(tag)) {
                    return new FolderListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_folder_list is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_folder_popup_0".equals(tag)) {
                    return new FolderPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_folder_popup is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/item_functional_material_0".equals(tag)) {
                    return new FunctionalMaterialBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_functional_material is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/item_gallery_pigment_upload_0".equals(tag)) {
                    return new GalleryPigmentUploadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_gallery_pigment_upload is invalid. Received: " + tag);
            }
            case 237: {
                // Only the whole-string match keeps this tag apart from
                // item_goods_badge_rounded_large and the other layouts whose names begin with
                // item_goods. A test on the prefix "layout/item_goods" would accept all of them
                // and bind their views to GoodsBinding.
                if ("layout/item_goods_0".equals(tag)) {
                    return new GoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/item_goods_badge_rounded_large_0".equals(tag)) {
                    return new GoodsBadgeRoundedLargeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_rounded_large is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_goods_badge_rounded_medium_0".equals(tag)) {
                    return new GoodsBadgeRoundedMediumBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_rounded_medium is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_goods_badge_squared_accent_0".equals(tag)) {
                    return new GoodsBadgeSquaredAccentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_squared_accent is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/item_goods_badge_squared_tertiary_0".equals(tag)) {
                    return new GoodsBadgeSquaredTertiaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_squared_tertiary is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/item_goods_collapse_image_0".equals(tag)) {
                    return new GoodsCollapseImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_collapse_image is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_goods_extend_footer_image_0".equals(tag)) {
                    return new GoodsExtendFooterImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_extend_footer_image is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_goods_extend_image_0".equals(tag)) {
                    return new GoodsExtendImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_extend_image is invalid. Received: " + tag);
            }
            // Layout id 245 with tag item_goods_horizontal builds PromotionItemBinding. This is
            // the one case here whose binding class name does not follow its layout name, so
            // searching for a class named after the layout finds nothing. If either the layout or
            // the class is renamed, this case, its tag string and its error message must stay in
            // step.
            case 245: {
                if ("layout/item_goods_horizontal_0".equals(tag)) {
                    return new PromotionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_horizontal is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/item_goods_maximum_benefit_info_dialog_0".equals(tag)) {
                    return new GoodsMaximumBenefitInfoDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_maximum_benefit_info_dialog is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/item_goods_maximum_benefit_loading_0".equals(tag)) {
                    return new GoodsMaximumBenefitLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_maximum_benefit_loading is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/item_goods_select_action_sheet_0".equals(tag)) {
                    return new GoodsSelectActionSheetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_select_action_sheet is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/item_hwahaeplus_collection_0".equals(tag)) {
                    return new HwahaeplusCollectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hwahaeplus_collection is invalid. Received: " + tag);
            }
            case 250: {
                if ("layout/item_hwahaeplus_collection_title_0".equals(tag)) {
                    return new HwahaeplusCollectionTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hwahaeplus_collection_title is invalid. Received: " + tag);
            }
        }
        // Reached for every id outside 201 to 250, including zero and negative values. No case
        // falls through to this line, because each one either returns a binding or throws.
        return null;
    }

}
