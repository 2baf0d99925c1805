package kr.co.dralero.valrazo.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import app.databinding.LayoutProductSummaryBinding;
import app.databinding.ActivityCommentListBinding;
import app.databinding.ActivityFavoriteBrandBinding;
import app.databinding.ActivityIngredientFilterBinding;
import app.databinding.ActivityAdEventContentBinding;
import app.databinding.ActivityConceptPlanningWebBinding;
import app.databinding.ActivityFavoriteProductBinding;
import app.databinding.ActivityInviteFriendBinding;
import app.databinding.ActivityAdEventWinnerBinding2;
import app.databinding.ActivityDeliveryAddressEditBinding;
import app.databinding.ActivityFollowingBinding;
import app.databinding.ActivityLaunchBinding2;
import app.databinding.ActivityAdSurveyBinding;
import app.databinding.ActivityDicContentAllergyBinding;
import app.databinding.ActivityFoodCompareBinding;
import app.databinding.ActivityLoginEmailBinding;
import app.databinding.ActivityAdSurveyCompleteBinding;
import app.databinding.ActivityDicContentCosmedicalBinding;
import app.databinding.ActivityFunctionalMaterialListBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityApplyEventBinding;
import app.databinding.ActivityDicContentEwgBinding;
import app.databinding.ActivityGalleryBinding;
import app.databinding.ActivityMakeupGiveawayBinding2;
import app.databinding.ActivityAuthenticationWebBinding;
import app.databinding.ActivityDicContentIngrListBinding;
import app.databinding.ActivityGalleryFolderBinding;
import app.databinding.ActivityMyNewsBinding;
import app.databinding.ActivityAwardBannerContentBinding;
import app.databinding.ActivityDicContentSkintypeBinding;
import app.databinding.ActivityValrazoBeautyAwardBinding;
import app.databinding.ActivityMypageScrapBinding;
import app.databinding.ActivityAwardBinding;
import app.databinding.ActivityDicContentTwentyBinding;
import app.databinding.ActivityValrazoSimpleWebBinding;
import app.databinding.ActivityNewSignupBinding;
import app.databinding.ActivityAwardDetailBinding;
import app.databinding.ActivityEventPigmentReviewBinding2;
import app.databinding.ActivityHwahaeplusBinding;
import app.databinding.ActivityOlduserModifyBinding;
import app.databinding.ActivityAwardProductListBinding;
import app.databinding.ActivityEventPigmentReviewWriteBinding;
import app.databinding.ActivityHwahaeplusEditorDetailBinding;
import app.databinding.ActivityOtheruserReviewBinding;
import app.databinding.ActivityBrandSearchBinding;
import app.databinding.ActivityEventTermsBinding2;
import app.databinding.ActivityInMyPouchBinding;
import app.databinding.ActivityCategoryEventListBinding;
import app.databinding.ActivityFaqBinding;
import app.databinding.ActivityIngredientDictionaryBinding;
import app.databinding.ActivityCertificationWebBinding;

/**
 * Maps a layout id and the tag on its inflated root view to the matching ViewDataBinding. Every
 * lookup first turns the layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, then picks a
 * constructor by that local id. An id this class does not know yields null or 0, never an
 * exception; a known id with a missing or wrong tag always throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are the local LAYOUT_* numbers. SparseIntArray.get returns 0
     * for a missing key, so 0 is reserved for "not handled here" and every local number must be 1
     * or more. The initial capacity of 450 only sizes the array and does not cap how many entries
     * it can hold.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(450);

    /**
     * Local numbers are consecutive from 1, and each one's block of fifty decides which method
     * builds it: 1 to 50 reach createActivityGroupOneBinding. Renumbering a constant without also
     * changing its INTERNAL_LAYOUT_ID_LOOKUP value and its case makes the layout fall through to
     * null.
     */
    private static final int LAYOUT_ACTIVITYADEVENTCONTENT = 1;

    private static final int LAYOUT_ACTIVITYADEVENTWINNER = 2;

    private static final int LAYOUT_ACTIVITYADSURVEY = 3;

    private static final int LAYOUT_ACTIVITYADSURVEYCOMPLETE = 4;

    private static final int LAYOUT_ACTIVITYAPPLYEVENT = 5;

    private static final int LAYOUT_ACTIVITYAUTHENTICATIONWEB = 6;

    private static final int LAYOUT_ACTIVITYAWARD = 7;

    private static final int LAYOUT_ACTIVITYAWARDBANNERCONTENT = 8;

    private static final int LAYOUT_ACTIVITYAWARDDETAIL = 9;

    private static final int LAYOUT_ACTIVITYAWARDPRODUCTLIST = 10;

    private static final int LAYOUT_ACTIVITYBRANDSEARCH = 11;

    private static final int LAYOUT_ACTIVITYCATEGORYEVENTLIST = 12;

    private static final int LAYOUT_ACTIVITYCERTIFICATIONWEB = 13;

    private static final int LAYOUT_ACTIVITYCOMMENTLIST = 14;

    private static final int LAYOUT_ACTIVITYCONCEPTPLANNINGWEB = 15;

    private static final int LAYOUT_ACTIVITYDELIVERYADDRESSEDIT = 16;

    private static final int LAYOUT_ACTIVITYDICCONTENTALLERGY = 17;

    private static final int LAYOUT_ACTIVITYDICCONTENTCOSMEDICAL = 18;

    private static final int LAYOUT_ACTIVITYDICCONTENTEWG = 19;

    private static final int LAYOUT_ACTIVITYDICCONTENTINGRLIST = 20;

    private static final int LAYOUT_ACTIVITYDICCONTENTSKINTYPE = 21;

    private static final int LAYOUT_ACTIVITYDICCONTENTTWENTY = 22;

    private static final int LAYOUT_ACTIVITYEVENTPIGMENTREVIEW = 23;

    private static final int LAYOUT_ACTIVITYEVENTPIGMENTREVIEWWRITE = 24;

    private static final int LAYOUT_ACTIVITYEVENTTERMS = 25;

    private static final int LAYOUT_ACTIVITYFAQ = 26;

    private static final int LAYOUT_ACTIVITYFAVORITEBRAND = 27;

    private static final int LAYOUT_ACTIVITYFAVORITEPRODUCT = 28;

    private static final int LAYOUT_ACTIVITYFOLLOWING = 29;

    private static final int LAYOUT_ACTIVITYFOODCOMPARE = 30;

    private static final int LAYOUT_ACTIVITYFUNCTIONALMATERIALLIST = 31;

    private static final int LAYOUT_ACTIVITYGALLERY = 32;

    private static final int LAYOUT_ACTIVITYGALLERYFOLDER = 33;

    private static final int LAYOUT_ACTIVITYHWAHAEBEAUTYAWARD = 34;

    private static final int LAYOUT_ACTIVITYHWAHAESIMPLEWEB = 35;

    private static final int LAYOUT_ACTIVITYHWAHAEPLUS = 36;

    private static final int LAYOUT_ACTIVITYHWAHAEPLUSEDITORDETAIL = 37;

    private static final int LAYOUT_ACTIVITYINMYPOUCH = 38;

    private static final int LAYOUT_ACTIVITYINGREDIENTDICTIONARY = 39;

    private static final int LAYOUT_ACTIVITYINGREDIENTFILTER = 40;

    private static final int LAYOUT_ACTIVITYINVITEFRIEND = 41;

    private static final int LAYOUT_ACTIVITYLAUNCH = 42;

    private static final int LAYOUT_ACTIVITYLOGINEMAIL = 43;

    private static final int LAYOUT_ACTIVITYMAIN = 44;

    private static final int LAYOUT_ACTIVITYMAKEUPGIVEAWAY = 45;

    private static final int LAYOUT_ACTIVITYMYNEWS = 46;

    private static final int LAYOUT_ACTIVITYMYPAGESCRAP = 47;

    private static final int LAYOUT_ACTIVITYNEWSIGNUP = 48;

    private static final int LAYOUT_ACTIVITYOLDUSERMODIFY = 49;

    private static final int LAYOUT_ACTIVITYOTHERUSERREVIEW = 50;

    /**
     * At 390 this layout sits in the eighth block, (390 - 1) / 50 = 7. In the single-view overload
     * that block goes to createLayoutBinding, and the View[] overload matches this constant
     * directly.
     */
    private static final int LAYOUT_LAYOUTPRODUCTSUMMARY = 390;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new kr.co.dralero.valrazo.presentation.designsystem.DataBinderMapperImpl());
        result.add(new kr.co.dralero.valrazo.presentation.image.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. It returns null when layoutId has
     * no entry in INTERNAL_LAYOUT_ID_LOOKUP, and also when the local id falls past the last block
     * handled below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The lookup gives 0 for an unknown layoutId, so such ids skip the tag check and return
        // null without looking at the view.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is needed to confirm which layout produced the view. Without it no binding
            // can be chosen, so this throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled fifty to a method.
            switch((localizedLayoutId - 1) / 50) {
                // Worked cases: local id 1 gives (1 - 1) / 50 = 0 and local id 50 gives 49 / 50 =
                // 0, both here; 51 gives 1; 390 gives 7. Blocks 0 to 8 cover local ids 1 to 450,
                // and 451 or more matches no case and returns null.
                case 0: {
                    return createActivityGroupOneBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    return getDataBinder2(bindingComponent, view, localizedLayoutId, tag);
                }
                case 4: {
                    return resolveLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 5: {
                    return createGroupSixBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 6: {
                    return getBinderForLayout(bindingComponent, view, localizedLayoutId, tag);
                }
                case 7: {
                    return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                case 8: {
                    return getDataBinder3(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown layout ids and for local ids beyond the handled blocks.
        return null;
    }

    /**
     * Builds the binding for a layout inflated as several root views. Only
     * LAYOUT_LAYOUTPRODUCTSUMMARY is handled here; any other known local id returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the other views in the array are passed
            // on unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTPRODUCTSUMMARY: {
                    // The expected tag is "layout/", then the layout name, then "_0". Only that
                    // exact string is accepted, compared by equals, so a tag of any other value or
                    // type fails.
                    if ("layout/layout_product_summary_0".equals(tag)) {
                        return new LayoutProductSummaryBinding(bindingComponent, views);
                    }
                    // A known layout with the wrong tag throws, unlike an unknown layout, which
                    // returns null.
                    throw new IllegalArgumentException("The tag for layout_product_summary is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Turns a root-view tag back into a layout id, returning 0 when this class does not know the
     * tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first so a null tag gives 0 and is never used as a lookup key.
        if (tag == null) {
            return 0;
        }
        // The stored value is cast to Integer, so every value in InnerLayoutIdLookup.sKeys must be
        // an Integer or this throws ClassCastException.
        Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles local ids 1 to 50, the first block of fifty. The caller has already checked that the
     * tag is not null, so a null tag here fails the equals check and throws
     * IllegalArgumentException rather than RuntimeException.
     */
    public final ViewDataBinding createActivityGroupOneBinding(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        // Cases must stay in step with the LAYOUT_ACTIVITY* constants 1 to 50. Moving a constant
        // out of this range without moving its case leaves the new block unable to build it.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYADEVENTCONTENT: {
                // Each case accepts only its own "layout/<name>_0" tag. A view whose tag names a
                // different layout fails here even though the local id matched.
                if ("layout/activity_ad_event_content_0".equals(tag)) {
                    return new ActivityAdEventContentBinding(bindingComponent, view);
                }
                // The message names the expected layout and echoes the tag that was received, so a
                // mismatch between the inflated view and the requested layout id shows both sides.
                throw new IllegalArgumentException("The tag for activity_ad_event_content is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADEVENTWINNER: {
                if ("layout/activity_ad_event_winner_0".equals(tag)) {
                    return new ActivityAdEventWinnerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_event_winner is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADSURVEY: {
                if ("layout/activity_ad_survey_0".equals(tag)) {
                    return new ActivityAdSurveyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_survey is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADSURVEYCOMPLETE: {
                if ("layout/activity_ad_survey_complete_0".equals(tag)) {
                    return new ActivityAdSurveyCompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_survey_complete is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAPPLYEVENT: {
                if ("layout/activity_apply_event_0".equals(tag)) {
                    return new ActivityApplyEventBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_event is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAUTHENTICATIONWEB: {
                if ("layout/activity_authentication_web_0".equals(tag)) {
                    return new ActivityAuthenticationWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentication_web is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAWARD: {
                if ("layout/activity_award_0".equals(tag)) {
                    return new ActivityAwardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAWARDBANNERCONTENT: {
                if ("layout/activity_award_banner_content_0".equals(tag)) {
                    return new ActivityAwardBannerContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award_banner_content is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAWARDDETAIL: {
                if ("layout/activity_award_detail_0".equals(tag)) {
                    return new ActivityAwardDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAWARDPRODUCTLIST: {
                if ("layout/activity_award_product_list_0".equals(tag)) {
                    return new ActivityAwardProductListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award_product_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBRANDSEARCH: {
                if ("layout/activity_brand_search_0".equals(tag)) {
                    return new ActivityBrandSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_brand_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCATEGORYEVENTLIST: {
                if ("layout/activity_category_event_list_0".equals(tag)) {
                    return new ActivityCategoryEventListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_category_event_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCERTIFICATIONWEB: {
                if ("layout/activity_certification_web_0".equals(tag)) {
                    return new ActivityCertificationWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_certification_web is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMMENTLIST: {
                if ("layout/activity_comment_list_0".equals(tag)) {
                    return new ActivityCommentListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONCEPTPLANNINGWEB: {
                if ("layout/activity_concept_planning_web_0".equals(tag)) {
                    return new ActivityConceptPlanningWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_concept_planning_web is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDELIVERYADDRESSEDIT: {
                if ("layout/activity_delivery_address_edit_0".equals(tag)) {
                    return new ActivityDeliveryAddressEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_delivery_address_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTALLERGY: {
                if ("layout/activity_dic_content_allergy_0".equals(tag)) {
                    return new ActivityDicContentAllergyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_allergy is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTCOSMEDICAL: {
                if ("layout/activity_dic_content_cosmedical_0".equals(tag)) {
                    return new ActivityDicContentCosmedicalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_cosmedical is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTEWG: {
                if ("layout/activity_dic_content_ewg_0".equals(tag)) {
                    return new ActivityDicContentEwgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_ewg is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTINGRLIST: {
                if ("layout/activity_dic_content_ingr_list_0".equals(tag)) {
                    return new ActivityDicContentIngrListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_ingr_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTSKINTYPE: {
                if ("layout/activity_dic_content_skintype_0".equals(tag)) {
                    return new ActivityDicContentSkintypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_skintype is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTTWENTY: {
                if ("layout/activity_dic_content_twenty_0".equals(tag)) {
                    return new ActivityDicContentTwentyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_twenty is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEVENTPIGMENTREVIEW: {
                if ("layout/activity_event_pigment_review_0".equals(tag)) {
                    return new ActivityEventPigmentReviewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_pigment_review is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEVENTPIGMENTREVIEWWRITE: {
                if ("layout/activity_event_pigment_review_write_0".equals(tag)) {
                    return new ActivityEventPigmentReviewWriteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_pigment_review_write is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEVENTTERMS: {
                if ("layout/activity_event_terms_0".equals(tag)) {
                    return new ActivityEventTermsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_terms is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFAQ: {
                if ("layout/activity_faq_0".equals(tag)) {
                    return new ActivityFaqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFAVORITEBRAND: {
                if ("layout/activity_favorite_brand_0".equals(tag)) {
                    return new ActivityFavoriteBrandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorite_brand is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFAVORITEPRODUCT: {
                if ("layout/activity_favorite_product_0".equals(tag)) {
                    return new ActivityFavoriteProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorite_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOLLOWING: {
                if ("layout/activity_following_0".equals(tag)) {
                    return new ActivityFollowingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODCOMPARE: {
                if ("layout/activity_food_compare_0".equals(tag)) {
                    return new ActivityFoodCompareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_compare is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFUNCTIONALMATERIALLIST: {
                if ("layout/activity_functional_material_list_0".equals(tag)) {
                    return new ActivityFunctionalMaterialListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_functional_material_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGALLERY: {
                if ("layout/activity_gallery_0".equals(tag)) {
                    return new ActivityGalleryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGALLERYFOLDER: {
                if ("layout/activity_gallery_folder_0".equals(tag)) {
                    return new ActivityGalleryFolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gallery_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHWAHAEBEAUTYAWARD: {
                if ("layout/activity_valrazo_beauty_award_0".equals(tag)) {
                    return new ActivityValrazoBeautyAwardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_valrazo_beauty_award is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHWAHAESIMPLEWEB: {
                if ("layout/activity_valrazo_simple_web_0".equals(tag)) {
                    return new ActivityValrazoSimpleWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_valrazo_simple_web is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHWAHAEPLUS: {
                if ("layout/activity_hwahaeplus_0".equals(tag)) {
                    return new ActivityHwahaeplusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hwahaeplus is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHWAHAEPLUSEDITORDETAIL: {
                if ("layout/activity_hwahaeplus_editor_detail_0".equals(tag)) {
                    return new ActivityHwahaeplusEditorDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hwahaeplus_editor_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINMYPOUCH: {
                if ("layout/activity_in_my_pouch_0".equals(tag)) {
                    return new ActivityInMyPouchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_in_my_pouch is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINGREDIENTDICTIONARY: {
                if ("layout/activity_ingredient_dictionary_0".equals(tag)) {
                    return new ActivityIngredientDictionaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ingredient_dictionary is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINGREDIENTFILTER: {
                if ("layout/activity_ingredient_filter_0".equals(tag)) {
                    return new ActivityIngredientFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ingredient_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINVITEFRIEND: {
                if ("layout/activity_invite_friend_0".equals(tag)) {
                    return new ActivityInviteFriendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLAUNCH: {
                if ("layout/activity_launch_0".equals(tag)) {
                    return new ActivityLaunchBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGINEMAIL: {
                if ("layout/activity_login_email_0".equals(tag)) {
                    return new ActivityLoginEmailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAKEUPGIVEAWAY: {
                if ("layout/activity_makeup_giveaway_0".equals(tag)) {
                    return new ActivityMakeupGiveawayBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_makeup_giveaway is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYNEWS: {
                if ("layout/activity_my_news_0".equals(tag)) {
                    return new ActivityMyNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_news is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYPAGESCRAP: {
                if ("layout/activity_mypage_scrap_0".equals(tag)) {
                    return new ActivityMypageScrapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mypage_scrap is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNEWSIGNUP: {
                if ("layout/activity_new_signup_0".equals(tag)) {
                    return new ActivityNewSignupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_signup is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOLDUSERMODIFY: {
                if ("layout/activity_olduser_modify_0".equals(tag)) {
                    return new ActivityOlduserModifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_olduser_modify is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOTHERUSERREVIEW: {
                if ("layout/activity_otheruser_review_0".equals(tag)) {
                    return new ActivityOtheruserReviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_otheruser_review is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id outside 1 to 50, which the dispatch in getDataBinder never
        // sends here.
        return null;
    }
}
