package kr.co.dralero.valrazo.presentation;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemMaterialBulletBinding;
import app.databinding.ItemPigmentImageBinding;
import app.databinding.ItemRelatedGoodsCarouselAllBinding;
import app.databinding.ItemScrapReviewBinding;
import app.databinding.ItemMaterialBulletHeaderBinding;
import app.databinding.ItemPigmentProductSearchBinding;
import app.databinding.ItemReviewImageBinding;
import app.databinding.ItemMaterialIngredientBinding;
import app.databinding.ItemPigmentUploadBinding;
import app.databinding.ItemReviewImageCollectionBinding;
import app.databinding.ItemInMyPouchCategoryBinding;
import app.databinding.ItemMyNewsBinding;
import app.databinding.ItemProductCommonBinding;
import app.databinding.ItemSafetyIngredientHeaderBinding;
import app.databinding.ItemInMyPouchSelectProductBinding;
import app.databinding.ItemOtherColorBinding;
import app.databinding.ItemProductDetailImageBinding;
import app.databinding.ItemSampleGoodsGroupListLoadingBinding;
import app.databinding.ItemIngredientNoticeBinding;
import app.databinding.ItemPersonalizedRankingThemeBinding;
import app.databinding.ItemProductRecentlyBinding;
import app.databinding.ItemSampleGoodsListBannerBinding;
import app.databinding.ItemIngredientPurposeGroupGraphBinding;
import app.databinding.ItemPigmentCategoryBinding;
import app.databinding.ItemProductReviewBinding;
import app.databinding.ItemSampleGoodsListBinding;
import app.databinding.ItemMainIngredientBinding;
import app.databinding.ItemPigmentCategoryFilterBinding;
import app.databinding.ItemProductSelectDialogBinding;
import app.databinding.ItemSampleGoodsListHeaderBinding;
import app.databinding.ItemMainIngredientInfoBinding;
import app.databinding.ItemPigmentEmptyBinding;
import app.databinding.ItemProductViewBinding;
import app.databinding.ItemSampleGoodsListLoadingBinding;
import app.databinding.ItemMainIngredientInfoSimpleBinding;
import app.databinding.ItemPigmentGalleryBinding;
import app.databinding.ItemPurposeGroupIngredientBinding;
import app.databinding.ItemSampleGoodsRequestCategoryChipBinding;
import databinding.ItemMakeupRecommendRankingBinding;
import databinding.ItemPigmentGalleryHeaderBinding;
import databinding.ItemPurposeGroupIngredientHeaderBinding;
import databinding.ItemSampleGoodsReviewBinding;
import app.databinding.ItemMatchedIngredientBinding;
import app.databinding.ItemPigmentHistoryBinding;
import app.databinding.ItemRecommendGoodsBinding;
import app.databinding.ItemSampleGoodsReviewWriteHeaderBinding;
import app.databinding.ItemMatchedIngredientCountBinding;
import app.databinding.ItemPigmentHistoryHeaderBinding;
import app.databinding.ItemRecommendationListBinding;
import app.databinding.ItemSampleGoodsReviewWriteProductBinding;

/**
 * Maps data binding layout ids to their generated binding classes; the method below covers only
 * ids 251 to 300, so every other id falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251..300 after checking the root view's layout tag.
  public final ViewDataBinding resolveLayoutBinding(DataBindingComponent bindingComponent, View view,
                                                    int layoutId, Object tag) {
    // Ids here run without gaps from 251 to 300 and rise in step with the layout names in byte
    // order, for example item_recommend_goods (285) before item_recommendation_list (286). Each
    // case pairs one id with exactly one tag string and one binding class, and all three must
    // change together.
    switch (layoutId) {
      case 251:
        // The literal sits on the left of equals so that a null tag compares as false instead of
        // throwing NullPointerException; a null tag then reaches the throw below with "Received:
        // null". The match is exact and case sensitive, so the prefix and suffix must both be
        // present.
        if ("layout/item_in_my_pouch_category_0".equals(tag)) {
          return new ItemInMyPouchCategoryBinding(bindingComponent, view);
        }
        // An id that is known but paired with the wrong tag is an error, not a null result. This
        // stops a binding from being built over a view hierarchy inflated from a different layout.
        throw new IllegalArgumentException("The tag for item_in_my_pouch_category is invalid. Received: "  + tag);
      case 252:
        if ("layout/item_in_my_pouch_select_product_0".equals(tag)) {
          return new ItemInMyPouchSelectProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_in_my_pouch_select_product is invalid. Received: "  + tag);
      case 253:
        if ("layout/item_ingredient_notice_0".equals(tag)) {
          return new ItemIngredientNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_notice is invalid. Received: "  + tag);
      case 254:
        if ("layout/item_ingredient_purpose_group_graph_0".equals(tag)) {
          return new ItemIngredientPurposeGroupGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_purpose_group_graph is invalid. Received: "  + tag);
      case 255:
        if ("layout/item_main_ingredient_0".equals(tag)) {
          return new ItemMainIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_ingredient is invalid. Received: "  + tag);
      case 256:
        if ("layout/item_main_ingredient_info_0".equals(tag)) {
          return new ItemMainIngredientInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_ingredient_info is invalid. Received: "  + tag);
      case 257:
        if ("layout/item_main_ingredient_info_simple_0".equals(tag)) {
          return new ItemMainIngredientInfoSimpleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_ingredient_info_simple is invalid. Received: "  + tag);
      case 258:
        // Worked case: id 258 with tag "layout/item_makeup_recommend_ranking_0" returns an
        // ItemMakeupRecommendRankingBinding, while id 258 with "layout/item_my_news_0" throws. The
        // tag for item_my_news is accepted only under id 264.
        if ("layout/item_makeup_recommend_ranking_0".equals(tag)) {
          return new ItemMakeupRecommendRankingBinding(bindingComponent, view);
        }
        // Every case ends in either a return or a throw, so no case can fall through into the next
        // one; a new case must keep that shape.
        throw new IllegalArgumentException("The tag for item_makeup_recommend_ranking is invalid. Received: "  + tag);
      case 259:
        if ("layout/item_matched_ingredient_0".equals(tag)) {
          return new ItemMatchedIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_matched_ingredient is invalid. Received: "  + tag);
      case 260:
        if ("layout/item_matched_ingredient_count_0".equals(tag)) {
          return new ItemMatchedIngredientCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_matched_ingredient_count is invalid. Received: "  + tag);
      case 261:
        if ("layout/item_material_bullet_0".equals(tag)) {
          return new ItemMaterialBulletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_bullet is invalid. Received: "  + tag);
      case 262:
        if ("layout/item_material_bullet_header_0".equals(tag)) {
          return new ItemMaterialBulletHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_bullet_header is invalid. Received: "  + tag);
      case 263:
        if ("layout/item_material_ingredient_0".equals(tag)) {
          return new ItemMaterialIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_ingredient is invalid. Received: "  + tag);
      case 264:
        if ("layout/item_my_news_0".equals(tag)) {
          return new ItemMyNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_news is invalid. Received: "  + tag);
      case 265:
        if ("layout/item_other_color_0".equals(tag)) {
          return new ItemOtherColorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_color is invalid. Received: "  + tag);
      case 266:
        if ("layout/item_personalized_ranking_theme_0".equals(tag)) {
          return new ItemPersonalizedRankingThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personalized_ranking_theme is invalid. Received: "  + tag);
      case 267:
        if ("layout/item_pigment_category_0".equals(tag)) {
          return new ItemPigmentCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_category is invalid. Received: "  + tag);
      case 268:
        if ("layout/item_pigment_category_filter_0".equals(tag)) {
          return new ItemPigmentCategoryFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_category_filter is invalid. Received: "  + tag);
      case 269:
        if ("layout/item_pigment_empty_0".equals(tag)) {
          return new ItemPigmentEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_empty is invalid. Received: "  + tag);
      case 270:
        if ("layout/item_pigment_gallery_0".equals(tag)) {
          return new ItemPigmentGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_gallery is invalid. Received: "  + tag);
      case 271:
        if ("layout/item_pigment_gallery_header_0".equals(tag)) {
          // This binding and three others (258, 284, 297) are imported from the databinding
          // package rather than app.databinding. Moving a layout between the two packages means
          // updating its import along with its case.
          return new ItemPigmentGalleryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_gallery_header is invalid. Received: "  + tag);
      case 272:
        if ("layout/item_pigment_history_0".equals(tag)) {
          return new ItemPigmentHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_history is invalid. Received: "  + tag);
      case 273:
        if ("layout/item_pigment_history_header_0".equals(tag)) {
          return new ItemPigmentHistoryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_history_header is invalid. Received: "  + tag);
      case 274:
        if ("layout/item_pigment_image_0".equals(tag)) {
          return new ItemPigmentImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_image is invalid. Received: "  + tag);
      case 275:
        if ("layout/item_pigment_product_search_0".equals(tag)) {
          return new ItemPigmentProductSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_product_search is invalid. Received: "  + tag);
      case 276:
        if ("layout/item_pigment_upload_0".equals(tag)) {
          return new ItemPigmentUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_upload is invalid. Received: "  + tag);
      case 277:
        if ("layout/item_product_common_0".equals(tag)) {
          return new ItemProductCommonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_common is invalid. Received: "  + tag);
      case 278:
        if ("layout/item_product_detail_image_0".equals(tag)) {
          return new ItemProductDetailImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_image is invalid. Received: "  + tag);
      case 279:
        if ("layout/item_product_recently_0".equals(tag)) {
          return new ItemProductRecentlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_recently is invalid. Received: "  + tag);
      case 280:
        if ("layout/item_product_review_0".equals(tag)) {
          return new ItemProductReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: "  + tag);
      case 281:
        if ("layout/item_product_select_dialog_0".equals(tag)) {
          return new ItemProductSelectDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_select_dialog is invalid. Received: "  + tag);
      case 282:
        if ("layout/item_product_view_0".equals(tag)) {
          return new ItemProductViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view is invalid. Received: "  + tag);
      case 283:
        if ("layout/item_purpose_group_ingredient_0".equals(tag)) {
          return new ItemPurposeGroupIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purpose_group_ingredient is invalid. Received: "  + tag);
      case 284:
        if ("layout/item_purpose_group_ingredient_header_0".equals(tag)) {
          return new ItemPurposeGroupIngredientHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purpose_group_ingredient_header is invalid. Received: "  + tag);
      case 285:
        if ("layout/item_recommend_goods_0".equals(tag)) {
          return new ItemRecommendGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_goods is invalid. Received: "  + tag);
      case 286:
        if ("layout/item_recommendation_list_0".equals(tag)) {
          return new ItemRecommendationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_list is invalid. Received: "  + tag);
      case 287:
        if ("layout/item_related_goods_carousel_all_0".equals(tag)) {
          return new ItemRelatedGoodsCarouselAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_goods_carousel_all is invalid. Received: "  + tag);
      case 288:
        if ("layout/item_review_image_0".equals(tag)) {
          return new ItemReviewImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_image is invalid. Received: "  + tag);
      case 289:
        if ("layout/item_review_image_collection_0".equals(tag)) {
          return new ItemReviewImageCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_image_collection is invalid. Received: "  + tag);
      case 290:
        if ("layout/item_safety_ingredient_header_0".equals(tag)) {
          return new ItemSafetyIngredientHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_safety_ingredient_header is invalid. Received: "  + tag);
      case 291:
        if ("layout/item_sample_goods_group_list_loading_0".equals(tag)) {
          return new ItemSampleGoodsGroupListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_group_list_loading is invalid. Received: "  + tag);
      case 292:
        if ("layout/item_sample_goods_list_0".equals(tag)) {
          return new ItemSampleGoodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list is invalid. Received: "  + tag);
      case 293:
        if ("layout/item_sample_goods_list_banner_0".equals(tag)) {
          return new ItemSampleGoodsListBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list_banner is invalid. Received: "  + tag);
      case 294:
        if ("layout/item_sample_goods_list_header_0".equals(tag)) {
          return new ItemSampleGoodsListHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list_header is invalid. Received: "  + tag);
      case 295:
        if ("layout/item_sample_goods_list_loading_0".equals(tag)) {
          return new ItemSampleGoodsListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list_loading is invalid. Received: "  + tag);
      case 296:
        if ("layout/item_sample_goods_request_category_chip_0".equals(tag)) {
          return new ItemSampleGoodsRequestCategoryChipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_request_category_chip is invalid. Received: "  + tag);
      case 297:
        if ("layout/item_sample_goods_review_0".equals(tag)) {
          return new ItemSampleGoodsReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_review is invalid. Received: "  + tag);
      case 298:
        if ("layout/item_sample_goods_review_write_header_0".equals(tag)) {
          return new ItemSampleGoodsReviewWriteHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_review_write_header is invalid. Received: "  + tag);
      case 299:
        if ("layout/item_sample_goods_review_write_product_0".equals(tag)) {
          return new ItemSampleGoodsReviewWriteProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_review_write_product is invalid. Received: "  + tag);
      case 300:
        // 300 is the highest id handled here; an id of 301 or more is not matched and gets null,
        // not an exception.
        if ("layout/item_scrap_review_0".equals(tag)) {
          return new ItemScrapReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scrap_review is invalid. Received: "  + tag);
    }
    // Reached only when layoutId is outside 251 to 300, e.g. 250 or 301. Callers must treat null
    // as "not handled by this range", which differs from the IllegalArgumentException thrown for a
    // known id with a bad tag.
    return null;
  }

}
