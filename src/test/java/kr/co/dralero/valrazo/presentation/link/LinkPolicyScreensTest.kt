/*
 * Checks, link by link, which screens the app's link handler starts for each host. Each call to
 * open stores user 7 in the default shared preferences, builds a fresh HiltHostActivity and hands
 * the link to handleIntentLink as an ACTION_VIEW intent. It then drains every activity start
 * recorded on the application and closes the host. Tests assert on the last intent for single
 * screens, and on a map by class name where one link starts several screens, checking extras such
 * as the reserved main tab position, tab and category ids, and product ids.
 */
package kr.co.dralero.valrazo.presentation.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import benefit.BenefitTab
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerActivity
import kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivity
import kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivity
import kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivity
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.review.view.ProductReviewActivity
import kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGalleryActivity
import kr.co.dralero.valrazo.presentation.review.view.ReviewWriteActivity
import kr.co.dralero.valrazo.presentation.search.view.ProductHistoryActivity
import kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivity
import kr.co.dralero.valrazo.presentation.curator.view.CuratorWebActivity
import kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteBrandActivity
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity
import kr.co.dralero.valrazo.presentation.shopping.web.WishListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The link policies: each link host opens its screen, as LaunchActivity hands the link on. */
@RunWith(RobolectricTestRunner::class)
class LinkPolicyScreensTest {
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    /**
     * At most one host exists at a time, and it is null between opens.
     */
    private var host: ActivityController<HiltHostActivity>? = null

    @After
    fun close() {
        // open already closes its host and nulls it, so this only acts when a test stopped partway
        // through open.
        host?.close()
        shadowOf(Looper.getMainLooper()).idle()
        host = null
    }

    /** Every screen that the link starts, in order, signed in. */
    private fun open(link: String): List<Intent> {
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The same user 7 with a fixed sessionId is stored before every link, so the handler
        // always sees the same signed-in user.
        UserRepositoryImpl(prefs, ApiClient.apiService()).setUser(User2("7", nickname = "reader", sessionId = "t"))
        host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        app.linkHandler.handleIntentLink(host!!.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), User2("7"))
        // generateSequence stops at the first null, so this drains every pending start in the
        // order Robolectric gives them and leaves none for the next open.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Closing here means each open runs on a new host.
        close()
        return started
    }

    @Test
    fun eachLinkHostOpensItsScreen() {
        // Screens of their own.
        assertEquals(TodayBenefitsActivity::class.java.name, open("beautyapp.link://today_benefit").last().component?.className)
        // point_list must end on its own screen.
        assertEquals(PointListActivity::class.java.name, open("beautyapp.link://point_list").last().component?.className)
        val freeTrials = open("beautyapp.link://free_trial?category_id=2").last()
        assertEquals(FreeTrialActivity::class.java.name, freeTrials.component?.className)
        // The category_id query value must arrive as the int extra categoryId; -1 would mean it
        // was missing.
        assertEquals(2, freeTrials.getIntExtra("categoryId", -1))
        val events = open("beautyapp.link://event_list?category_id=4").last()
        assertEquals(BenefitEventActivity::class.java.name, events.component?.className)
        assertEquals(4, events.getIntExtra("categoryId", -1))
        // An ad event's winners, over the MY tab and the applied events' winners; without its ad, home.
        val winners = open("beautyapp.link://valrazo_ad_event_winner?ad=5").associateBy { it.component?.className }
        // associateBy keys the starts by class name, so if two starts had the same class, the
        // later one would win. ad=5 must reach the winners screen as EXTRA_AD.
        assertEquals(5, winners[AdEventWinnerActivity::class.java.name]!!.getIntExtra(AdEventWinnerActivity.EXTRA_AD, 0))
        // Removing the winners screen from the keys must leave exactly the main screen and the
        // applied events history.
        assertEquals(setOf(MainActivity::class.java.name, EventApplyHistoryActivity::class.java.name), winners.keys - AdEventWinnerActivity::class.java.name)
        // Without ad, the last start must be the main screen on the home tab.
        assertEquals(MainTab.HOME.position, open("beautyapp.link://valrazo_ad_event_winner").last().getIntExtra("reservedMainTabPosition", -1))
        // Recently viewed products, over the my-page tab (Robolectric records startActivities top first).
        val recent = open("beautyapp.link://recent_viewed_products").associateBy { it.component?.className }
        // Only the set of screens is compared, so the order of startActivities does not matter
        // here.
        assertEquals(setOf(ProductHistoryActivity::class.java.name, MainActivity::class.java.name), recent.keys)
        assertEquals(MainTab.MY.position, recent[MainActivity::class.java.name]!!.getIntExtra("reservedMainTabPosition", -1))
        // Main tabs: the benefit tab on its whole list; the shop's goods list.
        val benefit = open("beautyapp.link://valrazo_benefit_main").last()
        // The benefit main link must end on the main screen itself.
        assertEquals(MainActivity::class.java.name, benefit.component?.className)
        assertEquals(MainTab.EVENT_BENEFIT.position, benefit.getIntExtra("reservedMainTabPosition", -1))
        // The tab must be the benefit tab, and the list inside it must be BenefitTab.TOTAL.
        assertEquals(BenefitTab.TOTAL.id, benefit.getIntExtra("tabId", -1))
        // A benefit page by its name, with its category; a name of no page opens home.
        val coupons = open("beautyapp.link://valrazo_benefit?tab=coupon&category_id=3").last()
        // tab=coupon must map to BenefitTab.COUPON, and category_id 3 to categoryId.
        assertEquals(MainTab.EVENT_BENEFIT.position, coupons.getIntExtra("reservedMainTabPosition", -1))
        assertEquals(BenefitTab.COUPON.id, coupons.getIntExtra("tabId", -1))
        assertEquals(3, coupons.getIntExtra("categoryId", -1))
        // A tab name that matches no page must land on the home tab.
        assertEquals(MainTab.HOME.position, open("beautyapp.link://valrazo_benefit?tab=nowhere").last().getIntExtra("reservedMainTabPosition", -1))
        // Only the category value is checked to pass through; order is not checked.
        val shopping = open("beautyapp.link://shopping?category=deals&order=new").last()
        assertEquals(kr.co.dralero.valrazo.presentation.shopping.view.ShoppingActivity::class.java.name, shopping.component?.className)
        assertEquals("deals", shopping.getStringExtra("category"))
    }

    @Test
    fun theProductLinksReadTheirProductsIdAndABlankIdOpensHome() {
        // For product_review the id must be read as the int 3 and passed as product_id.
        val reviews = open("beautyapp.link://product_review?id=3").last()
        assertEquals(ProductReviewActivity::class.java.name, reviews.component?.className)
        assertEquals(3, reviews.getIntExtra("product_id", 0))
        // For product_information the id must stay the string "abc" as encrypted_product_id, and
        // tab must become referrer_name.
        val information = open("beautyapp.link://product_information?id=abc&tab=review").last()
        assertEquals(ProductDetailActivity::class.java.name, information.component?.className)
        assertEquals("abc", information.getStringExtra("encrypted_product_id"))
        assertEquals("review", information.getStringExtra("referrer_name"))
        // product_request must give the same encrypted_product_id extra.
        assertEquals("abc", open("beautyapp.link://product_request?id=abc").last().getStringExtra("encrypted_product_id"))
        // For goods_review, id must become encryptedProductId and order_id must become the int
        // orderId.
        val write = open("beautyapp.link://goods_review?id=abc&order_id=5").last()
        assertEquals(ReviewWriteActivity::class.java.name, write.component?.className)
        assertEquals("abc", write.getStringExtra("encryptedProductId"))
        assertEquals(5, write.getIntExtra("orderId", 0))
        assertEquals("abc", open("beautyapp.link://valrazo_ad_event_review_write?encrypted_product_id=abc").last().getStringExtra("encryptedProductId"))
        // The gallery link names its product with the product parameter, not id.
        val photos = open("beautyapp.link://review_image_gallery?product=abc").last()
        assertEquals(ReviewPhotoGalleryActivity::class.java.name, photos.component?.className)
        assertEquals("abc", photos.getStringExtra("encrypted_product_id"))
        // tab=winner must become selectedTabPosition 1.
        assertEquals(1, open("beautyapp.link://valrazo_applied_event?tab=winner").last().getIntExtra("selectedTabPosition", 0))
        // no must become goods_id 4 and afcd must become affiliate_link_code; tab is not checked.
        val goods = open("beautyapp.link://goods_view?no=4&afcd=ad1&tab=review").last()
        assertEquals(4, goods.getIntExtra("goods_id", 0))
        assertEquals("ad1", goods.getStringExtra("affiliate_link_code"))
        // A blank product id opens nothing of its own: home.
        val blank = open("beautyapp.link://product_information?id=%20").last()
        // The id %20 decodes to a single space, so it is blank, and the link must land on the home
        // tab.
        assertEquals(MainActivity::class.java.name, blank.component?.className)
        assertEquals(MainTab.HOME.position, blank.getIntExtra("reservedMainTabPosition", -1))
    }

    @Test
    fun theListLinksOpenTheirScreensAndAnIngredientLinkWithoutAConditionOpensTheEntrance() {
        // any is used so that other starts around the wish list do not matter; only its presence
        // is checked.
        assertTrue(open("beautyapp.link://wish_goods_list").any { it.component?.className == WishListActivity::class.java.name })
        // favorite_brands must start exactly the brand screen and the main screen, with the main
        // screen on the MY tab.
        val brands = open("beautyapp.link://favorite_brands").associateBy { it.component?.className }
        assertEquals(setOf(FavoriteBrandActivity::class.java.name, MainActivity::class.java.name), brands.keys)
        assertEquals(MainTab.MY.position, brands[MainActivity::class.java.name]!!.getIntExtra("reservedMainTabPosition", -1))
        assertEquals(CommunityMyListActivity::class.java.name, open("beautyapp.link://my_votes").last().component?.className)
        val collection = open("beautyapp.link://curators_collections?curator_id=1&collection_id=2").last()
        assertEquals(CuratorWebActivity::class.java.name, collection.component?.className)
        // The curator id must become a path segment of ApiClient.baseUrl, and collection_id must
        // stay a query.
        assertEquals(ApiClient.baseUrl + "curators/1?collection_id=2", collection.getStringExtra("url"))
        // An include_ingredient condition must open the results screen; need_log is not checked.
        val byName = open("beautyapp.link://ingredient_search?include_ingredient=Niacinamide&need_log=false").last()
        assertEquals(IngredientSearchResultActivity::class.java.name, byName.component?.className)
        // theme_id=-1 without an ingredient condition must open the search entrance instead.
        assertEquals(SearchEntranceActivity::class.java.name, open("beautyapp.link://ingredient_search?theme_id=-1").last().component?.className)
    }
}
