/*
 * Static setters, one per dependency, each write a single value into its own field of a
 * ProductDetailActivity: navigation intent factories, link and share helpers, a tracker and a use
 * case. None reads another field, checks for null or returns anything, so they can run in any
 * order, and a repeated call simply replaces the earlier value. Each field's declared type must
 * accept the parameter type shown here, so changing a field's type in the activity means changing
 * the matching parameter too.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import app.navigation.IntIntentFactoryC;
import app.navigation.BrandIntentFactory;
import app.navigation.CartIntentFactory;
import app.navigation.ContentIntentFactory;
import app.navigation.CreateEventContentIntent;
import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.ProductListIntentFactory;
import app.navigation.ThreeStringIntentFactory;
import app.navigation.ShareIntentFactory;
import app.navigation.CreateTodayBenefitsIntent;
import app.navigation.WebIntentFactory;
import app.navigation.CreateWishListIntent;
import share.ProductOneLink;
import share.ShareOSMessage;
import kr.co.dralero.valrazo.domain.productdetail.usecase.UpdateGoodsViewCountUseCase;

public abstract class ProductDetailActivityFieldInjector {
    /**
     * Injects {@code createBrandIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateBrandIntent(
            ProductDetailActivity instance,
            IntIntentFactoryC createBrandIntent
    ) {

        // A null argument is stored as it is; nothing here guards against a missing factory.
        instance.createBrandIntent = createBrandIntent;
    }

    /**
     * Injects {@code createCartIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateCartIntent(
            ProductDetailActivity instance,
            CartIntentFactory createCartIntent
    ) {

        // Takes a CartIntentFactory; the activity reads the field directly, so whatever was
        // written last is what it uses.
        instance.createCartIntent = createCartIntent;
    }

    /**
     * Injects {@code createEventContentIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateEventContentIntent(
            ProductDetailActivity instance,
            CreateEventContentIntent createEventContentIntent
    ) {

        // Independent of every other setter here: no ordering among them is needed for this
        // assignment.
        instance.createEventContentIntent = createEventContentIntent;
    }

    /**
     * Injects {@code createIngredientDetailIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateIngredientDetailIntent(
            ProductDetailActivity instance,
            BrandIntentFactory createIngredientDetailIntent
    ) {

        // The field createIngredientDetailIntent is filled from a BrandIntentFactory, so the
        // field's type must accept BrandIntentFactory.
        instance.createIngredientDetailIntent = createIngredientDetailIntent;
    }

    /**
     * Injects {@code createMainIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateMainIntent(
            ProductDetailActivity instance,
            MainTabIntentFactory createMainIntent
    ) {

        // Takes a MainTabIntentFactory, written straight into the field without validation.
        instance.createMainIntent = createMainIntent;
    }

    /**
     * Injects {@code createProductCompareIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateProductCompareIntent(
            ProductDetailActivity instance,
            ShareIntentFactory createProductCompareIntent
    ) {

        // Filled from a ShareIntentFactory; the field's declared type must accept that type.
        instance.createProductCompareIntent = createProductCompareIntent;
    }

    /**
     * Injects {@code createProductDetailIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateProductDetailIntent(
            ProductDetailActivity instance,
            GoodsIntentFactory createProductDetailIntent
    ) {

        // GoodsIntentFactory is the same type that BaseFieldInjector, RelatedGoodsFieldInjector,
        // SampleGoodsReviewFieldInjector and ProductDetailSubFieldInjector store into their own
        // classes' fields; each holder is set separately.
        instance.createProductDetailIntent = createProductDetailIntent;
    }

    /**
     * Injects {@code createProductReviewIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateProductReviewIntent(
            ProductDetailActivity instance,
            ProductListIntentFactory createProductReviewIntent
    ) {

        // Takes a ProductListIntentFactory; a second call replaces the stored reference.
        instance.createProductReviewIntent = createProductReviewIntent;
    }

    /**
     * Injects {@code createRecommendationHerbIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateRecommendationHerbIntent(
            ProductDetailActivity instance,
            ThreeStringIntentFactory createRecommendationHerbIntent
    ) {

        // Filled from a ThreeStringIntentFactory, with no check on the argument.
        instance.createRecommendationHerbIntent = createRecommendationHerbIntent;
    }

    /**
     * Injects {@code createReviewDetailIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateReviewDetailIntent(
            ProductDetailActivity instance,
            IntIntentFactory createReviewDetailIntent
    ) {

        // Takes an IntIntentFactory, which is a different type from the IntIntentFactoryC used for
        // createBrandIntent.
        instance.createReviewDetailIntent = createReviewDetailIntent;
    }

    /**
     * Injects {@code createReviewWriteIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateReviewWriteIntent(
            ProductDetailActivity instance,
            OptionalIntentFactory createReviewWriteIntent
    ) {

        // Filled from an OptionalIntentFactory; a null argument leaves the field null.
        instance.createReviewWriteIntent = createReviewWriteIntent;
    }

    /**
     * Injects {@code createSearchEntranceIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateSearchEntranceIntent(
            ProductDetailActivity instance,
            ContentIntentFactory createSearchEntranceIntent
    ) {

        // Takes a ContentIntentFactory, written without any check.
        instance.createSearchEntranceIntent = createSearchEntranceIntent;
    }

    /**
     * Injects {@code createSettleIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateSettleIntent(
            ProductDetailActivity instance,
            WebIntentFactory createSettleIntent
    ) {

        // Filled from a WebIntentFactory; the field keeps exactly the object passed.
        instance.createSettleIntent = createSettleIntent;
    }

    /**
     * Injects {@code createTodayBenefitsIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateTodayBenefitsIntent(
            ProductDetailActivity instance,
            CreateTodayBenefitsIntent createTodayBenefitsIntent
    ) {

        // CreateTodayBenefitsIntent is also the type GoodsPriceInfoFieldInjector stores into
        // GoodsPriceInfoFragment; the two fields are separate and set independently.
        instance.createTodayBenefitsIntent = createTodayBenefitsIntent;
    }

    /**
     * Injects {@code createWishListIntent} to
     * {@link ProductDetailActivity}
     */
    public static void injectCreateWishListIntent(
            ProductDetailActivity instance,
            CreateWishListIntent createWishListIntent
    ) {

        // Takes a CreateWishListIntent; later calls overwrite it.
        instance.createWishListIntent = createWishListIntent;
    }

    /**
     * Injects {@code goodsOneLink} to
     * {@link ProductDetailActivity}
     */
    public static void injectGoodsOneLink(
            ProductDetailActivity instance,
            UpdateGoodsViewCountUseCase goodsOneLink
    ) {

        // Receives an UpdateGoodsViewCountUseCase; the ProductOneLink instance goes to the
        // separate productOneLink field below.
        instance.goodsOneLink = goodsOneLink;
    }

    /**
     * Injects {@code internalLinkManager} to
     * {@link ProductDetailActivity}
     */
    public static void injectInternalLinkManager(
            ProductDetailActivity instance,
            InternalLinkManager internalLinkManager
    ) {

        // Takes an InternalLinkManager, stored with no null check.
        instance.internalLinkManager = internalLinkManager;
    }

    /**
     * Injects {@code myBraze} to
     * {@link ProductDetailActivity}
     *
     * @see kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
     */
    public static void injectMyBraze(
            ProductDetailActivity instance,
            BrazeTracker myBraze
    ) {

        // BrazeTracker is also what ProductActionFieldInjector writes into ProductActionFragment;
        // each holder gets its own assignment.
        instance.myBraze = myBraze;
    }

    /**
     * Injects {@code productOneLink} to
     * {@link ProductDetailActivity}
     *
     * @see ProductOneLink
     */
    public static void injectProductOneLink(
            ProductDetailActivity instance,
            ProductOneLink productOneLink
    ) {

        // Holds the ProductOneLink, kept apart from the goodsOneLink field above.
        instance.productOneLink = productOneLink;
    }

    /**
     * Injects {@code shareOSMessage} to
     * {@link ProductDetailActivity}
     *
     * @see ShareOSMessage
     */
    public static void injectShareOSMessage(
            ProductDetailActivity instance,
            ShareOSMessage shareOSMessage
    ) {

        // Takes a ShareOSMessage; like every setter here, this is a single unconditional field
        // write.
        instance.shareOSMessage = shareOSMessage;
    }
}
