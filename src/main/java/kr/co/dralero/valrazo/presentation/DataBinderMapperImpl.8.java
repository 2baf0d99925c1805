package kr.co.dralero.valrazo.presentation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutBirthyearTextBinding;
import app.databinding.ItemSimilarIngredientProductFooterBinding;
import app.databinding.LayoutAdeventTextinfoBinding;
import app.databinding.LayoutBrandSearchEditTextViewBinding;
import app.databinding.ItemSearchOrderBinding;
import app.databinding.ItemSimilarIngredientProductHeaderBinding;
import app.databinding.LayoutAdeventwinnerAddressBinding;
import app.databinding.LayoutCommentInputBinding;
import app.databinding.ItemSearchProductBinding;
import app.databinding.ItemSkinToneGuideBinding;
import app.databinding.LayoutAdeventwinnerPrizecheckinfoBinding;
import app.databinding.LayoutCommentListTitleBinding;
import app.databinding.ItemSearchQueryAutocompleteBinding;
import app.databinding.ItemSkinTypeIngredientBinding;
import app.databinding.LayoutAdeventwinnerPrizeinfoBinding;
import app.databinding.LayoutContentReactionsBinding;
import app.databinding.ItemSearchQueryAutocompleteBrandCategoryBinding;
import app.databinding.ItemSkinTypeIngredientHeaderBinding;
import app.databinding.LayoutAdeventwinnerShippingBinding;
import app.databinding.LayoutCustomTabSearchProductRecommendBinding;
import app.databinding.ItemSelectPopupBinding;
import app.databinding.ItemSpaceBinding;
import app.databinding.LayoutAdeventwinnerWinnernoticeBinding;
import app.databinding.LayoutCustomToolbarWrapperBinding;
import app.databinding.ItemShoppingFilterChipBinding;
import app.databinding.ItemSubProductSelectBinding;
import app.databinding.LayoutAgeFilterBinding;
import app.databinding.LayoutDeleteButtonContainerBinding;
import app.databinding.ItemShoppingFilterSliderBinding;
import app.databinding.ItemTextSearchResultShoppingHeaderBinding;
import app.databinding.LayoutAwardBannerBinding;
import app.databinding.LayoutDeliveryAddressInputBinding;
import app.databinding.ItemSimilarColorBinding;
import app.databinding.ItemUserReviewBinding;
import app.databinding.LayoutAwardDetailContentLoadingBinding;
import app.databinding.LayoutEditorBottomInformationBinding;
import app.databinding.ItemSimilarIngredientHintProductBinding;
import app.databinding.LayoutAdEventContentPrizesBinding;
import app.databinding.LayoutAwardDetailHeaderLoadingBinding;
import app.databinding.LayoutEditorInformationBinding;
import app.databinding.ItemSimilarIngredientHintProductHeaderBinding;
import app.databinding.LayoutAdEventDetailImageBinding;
import app.databinding.LayoutAwardDetailLoadingBinding;
import app.databinding.LayoutEventContentBinding;
import app.databinding.ItemSimilarIngredientProductBinding;
import app.databinding.LayoutAdProductRecommendTypeABinding;
import app.databinding.LayoutAwardHomeLoadingBinding;
import app.databinding.LayoutEventContentHeaderBinding;
import app.databinding.ItemSimilarIngredientProductCardBinding;
import app.databinding.LayoutAdProductRecommendTypeBBinding;

/**
 * Each id from 301 to 350 is tied to exactly one tag string and one binding class. The id, the
 * "layout/<name>_0" tag and the constructed class must change together. The names run in
 * alphabetical order, from item_search_order at 301 to layout_event_content_header at 350, so the
 * id of a layout can be found by its position in that sequence.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /*
     * Creates the binding for layout ids 301 to 350 after checking that the view's tag
     * matches the layout; returns null for any other id.
     */
    public final ViewDataBinding getBinderForLayout(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Ids below 301 or above 350, including 0 and negative values, match no case and go
        // straight to the null return.
        switch (layoutId) {
            // Every case ends in a return or a throw, so no break is needed and control never
            // falls into the next case. A new case must keep that shape. Otherwise a mismatch
            // would run on into the next id's tag check and could build the wrong binding class.
            case 301: {
                // The literal is the receiver of equals, so a null tag compares false instead of
                // throwing NullPointerException. A null tag therefore reaches the
                // IllegalArgumentException below, with "Received: null" in its message. A tag that
                // is not a String never equals the literal and is rejected the same way.
                if ("layout/item_search_order_0".equals(tag)) {
                    // A new binding object is built on every call and nothing is cached here.
                    // Calling this twice for the same view gives two separate binding instances.
                    return new ItemSearchOrderBinding(bindingComponent, view);
                }
                // A known id with a mismatched tag throws, while an unknown id returns null at the
                // end. This lets callers tell "not handled here" apart from "handled here but
                // inconsistent". For example, id 302 with tag "layout/item_search_order_0" throws
                // an error naming item_search_product. It does not fall back to
                // ItemSearchOrderBinding, even though that tag is valid for id 301.
                throw new IllegalArgumentException("The tag for item_search_order is invalid. Received: " + tag);
            }
            case 302: {
                // The match is exact and case-sensitive. A tag of "layout/item_search_product_1",
                // or "item_search_product_0" without the "layout/" prefix, does not match and
                // throws below.
                if ("layout/item_search_product_0".equals(tag)) {
                    return new ItemSearchProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_product is invalid. Received: " + tag);
            }
            case 303: {
                if ("layout/item_search_query_autocomplete_0".equals(tag)) {
                    return new ItemSearchQueryAutocompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_query_autocomplete is invalid. Received: " + tag);
            }
            case 304: {
                if ("layout/item_search_query_autocomplete_brand_category_0".equals(tag)) {
                    return new ItemSearchQueryAutocompleteBrandCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_query_autocomplete_brand_category is invalid. Received: " + tag);
            }
            case 305: {
                if ("layout/item_select_popup_0".equals(tag)) {
                    return new ItemSelectPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_popup is invalid. Received: " + tag);
            }
            case 306: {
                if ("layout/item_shopping_filter_chip_0".equals(tag)) {
                    return new ItemShoppingFilterChipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shopping_filter_chip is invalid. Received: " + tag);
            }
            case 307: {
                if ("layout/item_shopping_filter_slider_0".equals(tag)) {
                    return new ItemShoppingFilterSliderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shopping_filter_slider is invalid. Received: " + tag);
            }
            case 308: {
                if ("layout/item_similar_color_0".equals(tag)) {
                    return new ItemSimilarColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_color is invalid. Received: " + tag);
            }
            case 309: {
                if ("layout/item_similar_ingredient_hint_product_0".equals(tag)) {
                    return new ItemSimilarIngredientHintProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_hint_product is invalid. Received: " + tag);
            }
            case 310: {
                if ("layout/item_similar_ingredient_hint_product_header_0".equals(tag)) {
                    return new ItemSimilarIngredientHintProductHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_hint_product_header is invalid. Received: " + tag);
            }
            case 311: {
                if ("layout/item_similar_ingredient_product_0".equals(tag)) {
                    return new ItemSimilarIngredientProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product is invalid. Received: " + tag);
            }
            case 312: {
                if ("layout/item_similar_ingredient_product_card_0".equals(tag)) {
                    return new ItemSimilarIngredientProductCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product_card is invalid. Received: " + tag);
            }
            case 313: {
                if ("layout/item_similar_ingredient_product_footer_0".equals(tag)) {
                    return new ItemSimilarIngredientProductFooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product_footer is invalid. Received: " + tag);
            }
            case 314: {
                if ("layout/item_similar_ingredient_product_header_0".equals(tag)) {
                    return new ItemSimilarIngredientProductHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product_header is invalid. Received: " + tag);
            }
            case 315: {
                if ("layout/item_skin_tone_guide_0".equals(tag)) {
                    return new ItemSkinToneGuideBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_tone_guide is invalid. Received: " + tag);
            }
            case 316: {
                if ("layout/item_skin_type_ingredient_0".equals(tag)) {
                    return new ItemSkinTypeIngredientBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_type_ingredient is invalid. Received: " + tag);
            }
            case 317: {
                if ("layout/item_skin_type_ingredient_header_0".equals(tag)) {
                    return new ItemSkinTypeIngredientHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_type_ingredient_header is invalid. Received: " + tag);
            }
            case 318: {
                if ("layout/item_space_0".equals(tag)) {
                    return new ItemSpaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
            }
            case 319: {
                if ("layout/item_sub_product_select_0".equals(tag)) {
                    return new ItemSubProductSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_product_select is invalid. Received: " + tag);
            }
            case 320: {
                if ("layout/item_text_search_result_shopping_header_0".equals(tag)) {
                    return new ItemTextSearchResultShoppingHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_text_search_result_shopping_header is invalid. Received: " + tag);
            }
            case 321: {
                if ("layout/item_user_review_0".equals(tag)) {
                    return new ItemUserReviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_review is invalid. Received: " + tag);
            }
            case 322: {
                if ("layout/layout_ad_event_content_prizes_0".equals(tag)) {
                    return new LayoutAdEventContentPrizesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_event_content_prizes is invalid. Received: " + tag);
            }
            case 323: {
                if ("layout/layout_ad_event_detail_image_0".equals(tag)) {
                    return new LayoutAdEventDetailImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_event_detail_image is invalid. Received: " + tag);
            }
            case 324: {
                if ("layout/layout_ad_product_recommend_type_a_0".equals(tag)) {
                    return new LayoutAdProductRecommendTypeABinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_product_recommend_type_a is invalid. Received: " + tag);
            }
            case 325: {
                if ("layout/layout_ad_product_recommend_type_b_0".equals(tag)) {
                    return new LayoutAdProductRecommendTypeBBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_product_recommend_type_b is invalid. Received: " + tag);
            }
            case 326: {
                if ("layout/layout_adevent_textinfo_0".equals(tag)) {
                    return new LayoutAdeventTextinfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adevent_textinfo is invalid. Received: " + tag);
            }
            case 327: {
                if ("layout/layout_adeventwinner_address_0".equals(tag)) {
                    return new LayoutAdeventwinnerAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_address is invalid. Received: " + tag);
            }
            case 328: {
                if ("layout/layout_adeventwinner_prizecheckinfo_0".equals(tag)) {
                    return new LayoutAdeventwinnerPrizecheckinfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_prizecheckinfo is invalid. Received: " + tag);
            }
            case 329: {
                if ("layout/layout_adeventwinner_prizeinfo_0".equals(tag)) {
                    return new LayoutAdeventwinnerPrizeinfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_prizeinfo is invalid. Received: " + tag);
            }
            case 330: {
                if ("layout/layout_adeventwinner_shipping_0".equals(tag)) {
                    return new LayoutAdeventwinnerShippingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_shipping is invalid. Received: " + tag);
            }
            case 331: {
                if ("layout/layout_adeventwinner_winnernotice_0".equals(tag)) {
                    return new LayoutAdeventwinnerWinnernoticeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_winnernotice is invalid. Received: " + tag);
            }
            case 332: {
                if ("layout/layout_age_filter_0".equals(tag)) {
                    return new LayoutAgeFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_age_filter is invalid. Received: " + tag);
            }
            case 333: {
                if ("layout/layout_award_banner_0".equals(tag)) {
                    return new LayoutAwardBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_banner is invalid. Received: " + tag);
            }
            case 334: {
                if ("layout/layout_award_detail_content_loading_0".equals(tag)) {
                    return new LayoutAwardDetailContentLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_detail_content_loading is invalid. Received: " + tag);
            }
            case 335: {
                if ("layout/layout_award_detail_header_loading_0".equals(tag)) {
                    return new LayoutAwardDetailHeaderLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_detail_header_loading is invalid. Received: " + tag);
            }
            case 336: {
                if ("layout/layout_award_detail_loading_0".equals(tag)) {
                    return new LayoutAwardDetailLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_detail_loading is invalid. Received: " + tag);
            }
            case 337: {
                if ("layout/layout_award_home_loading_0".equals(tag)) {
                    return new LayoutAwardHomeLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_home_loading is invalid. Received: " + tag);
            }
            case 338: {
                if ("layout/layout_birthyear_text_0".equals(tag)) {
                    return new LayoutBirthyearTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_birthyear_text is invalid. Received: " + tag);
            }
            case 339: {
                if ("layout/layout_brand_search_edit_text_view_0".equals(tag)) {
                    return new LayoutBrandSearchEditTextViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_brand_search_edit_text_view is invalid. Received: " + tag);
            }
            case 340: {
                if ("layout/layout_comment_input_0".equals(tag)) {
                    return new LayoutCommentInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_comment_input is invalid. Received: " + tag);
            }
            case 341: {
                if ("layout/layout_comment_list_title_0".equals(tag)) {
                    return new LayoutCommentListTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_comment_list_title is invalid. Received: " + tag);
            }
            case 342: {
                if ("layout/layout_content_reactions_0".equals(tag)) {
                    return new LayoutContentReactionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_content_reactions is invalid. Received: " + tag);
            }
            case 343: {
                if ("layout/layout_custom_tab_search_product_recommend_0".equals(tag)) {
                    return new LayoutCustomTabSearchProductRecommendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_custom_tab_search_product_recommend is invalid. Received: " + tag);
            }
            case 344: {
                if ("layout/layout_custom_toolbar_wrapper_0".equals(tag)) {
                    return new LayoutCustomToolbarWrapperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_custom_toolbar_wrapper is invalid. Received: " + tag);
            }
            case 345: {
                if ("layout/layout_delete_button_container_0".equals(tag)) {
                    return new LayoutDeleteButtonContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delete_button_container is invalid. Received: " + tag);
            }
            case 346: {
                if ("layout/layout_delivery_address_input_0".equals(tag)) {
                    return new LayoutDeliveryAddressInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delivery_address_input is invalid. Received: " + tag);
            }
            case 347: {
                if ("layout/layout_editor_bottom_information_0".equals(tag)) {
                    return new LayoutEditorBottomInformationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_editor_bottom_information is invalid. Received: " + tag);
            }
            case 348: {
                if ("layout/layout_editor_information_0".equals(tag)) {
                    return new LayoutEditorInformationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_editor_information is invalid. Received: " + tag);
            }
            case 349: {
                if ("layout/layout_event_content_0".equals(tag)) {
                    return new LayoutEventContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_event_content is invalid. Received: " + tag);
            }
            // This is the highest id handled here, so id 351 already returns null. A layout added
            // past this point needs a new case and a wider range in the method comment.
            case 350: {
                if ("layout/layout_event_content_header_0".equals(tag)) {
                    return new LayoutEventContentHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_event_content_header is invalid. Received: " + tag);
            }
        }
        // Null here means only that the id is outside 301 to 350. The tag is never examined for
        // such ids, so a null or mismatched tag does not throw on this path.
        return null;
    }

}
