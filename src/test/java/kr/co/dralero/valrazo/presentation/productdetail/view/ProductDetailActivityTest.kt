/*
 * Drives the product detail screen against the local server. Each test launches the screen through
 * the intent factory, waits until a given text appears, then taps nodes and checks what the screen
 * does: the texts shown, the attached fragments, the clipboard and the intents it starts. Every
 * launched scenario is kept in scenarios, so closeScreens can close all of them, and tests that
 * open a second screen reach the newest one through scenarios.last(). signUp stores a server
 * session in preferences and must run before open for the screen to load as signed in. Intents
 * started by taps are read through nextStarted, which waits for Robolectric's record to hold one.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The product detail screen as the component makes it, on the local server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailActivityTest {
    /**
     * The empty rule attaches to whatever activity ActivityScenario launches, because the tests
     * launch the screen themselves with their own intents.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        // Closing leaves teardown work queued on the main looper. Idling runs that work before the
        // next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Posts a signup to auth/signup with an email made from name, then stores the answer's userId
     * and token as the current user. Tests in this class pass different names.
     */
    private fun signUp(name: String = "detail") {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val answer = OkHttpClient().newCall(signUp).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
        }
        // The file name is the one default shared preferences use, so the screen reads the user
        // from where setUser writes it.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = name, sessionId = answer["token"].asString))
    }

    private fun open(intent: Intent, shown: String) {
        // The scenario is recorded before the wait, so closeScreens closes it even if the text
        // never appears.
        scenarios += ActivityScenario.launch<ProductDetailActivity>(intent)
        // Matching all nodes, not one, keeps the wait from failing when the text shows more than
        // once. The wait throws after 30 seconds.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The related goods' row above the detail comes with a request of its own and moves the detail down: taps wait for it. */
    private fun relatedGoodsShown() =
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Show related other goods option", substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun goodsOpenWithPriceReviewsAndIngredientsAndAreWishedAndUnwished() {
        signUp()
        open(factory.createWithOptions(context, 102, null, null, false), "Aloe Barrier Cream")

        rule.onAllNodesWithText("Aloe Lab")[0].assertExists() // the recommended products below may name it too
        // Only part of the price line is matched, so any amount before it passes.
        rule.onNodeWithText("won · ", substring = true).assertExists()
        rule.onNodeWithText("reviews", substring = true).assertExists()
        rule.onNodeWithText("ingredients", substring = true).assertExists()
        rule.onAllNodesWithText("Aloe Soothing Toner")[0].assertExists()

        relatedGoodsShown()
        // Scrolling first and then invoking the click action does not depend on where the node
        // sits after the related row moves it down.
        rule.onNodeWithText("Wish").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The label turning to "Wished · remove" is what shows the wish was accepted.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Wished · remove").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Wish list").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("kr.co.dralero.valrazo.presentation.shopping.web.WishListActivity", nextStarted().component!!.className)
        // Closing the goods screen leaves the next screen as the only place the rule can find the
        // label.
        scenarios.removeAt(0).close()

        // A new screen for product 2 must load the wish already set from goods 102.
        open(factory.create(context, 2, null, null, false), "Wished · remove")
        relatedGoodsShown()
        rule.onNodeWithText("Wished · remove").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The label returning to "Wish" shows the removal.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Wish").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun productsOpenByEncryptedIdOrNameAndOneWithoutGoodsIsNotSold() {
        // "p0003" opens a product by its encrypted id. The ids dialog below shows p0001 for
        // product 1 in the same form.
        open(factory.createByName(context, "p0003", null, null, false), "Blue Hydra Serum")
        // This test signs nobody in.
        rule.onNodeWithText("Wish").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { ShadowToast.getTextOfLatestToast() != null }
        // The refusal is reported only by this toast, and the button keeps its "Wish" label.
        assertEquals("The wish could not be changed", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Wish").assertExists()
        // Opening by a product name with no goods shows the not-sold text instead of goods.
        open(factory.createByName(context, "Dew Velvet Lipstick", null, null, false), "Not sold in the shop")
    }

    @Test
    fun relatedGoodsAreOfferedAndOpenTheirDetail() {
        // For goods 101, the screen is ready once the related row naming option 2 appears.
        open(factory.createWithOptions(context, 101, null, null, false), "Show related other goods option 2")
        rule.onNodeWithText("Show related other goods option 2").performSemanticsAction(SemanticsActions.OnClick)
        (scenarios[0] as ActivityScenario<ProductDetailActivity>).onActivity { activity ->
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RelatedGoodsFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<OtherProductOptionDialog>().single()
            sheet.binding.goodsList.run {
                // A manual measure and layout lets the RecyclerView create holders for its rows.
                measure(0, 0)
                layout(0, 0, 1000, 2000)
                // Goods 101 has three related goods.
                assertEquals(3, adapter!!.itemCount)
                // The first related row must open goods 102.
                findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            val opened = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
            assertEquals(102, opened.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
        }
    }

    /** The texts that the screen's views (not its Compose content) show. */
    private fun viewTexts(): List<String> {
        // Children are visited in index order and hidden views are skipped (isShown), so the list
        // follows the screen's visible order.
        val texts = mutableListOf<String>()
        (scenarios.last() as ActivityScenario<ProductDetailActivity>).onActivity { activity ->
            fun walk(view: android.view.View) {
                if (view is android.widget.TextView && view.isShown) texts += view.text.toString()
                if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            // onActivity runs the walk on the main thread, and texts carries the result out of the
            // lambda.
            walk(activity.window.decorView)
        }
        return texts
    }

    @Test
    fun aDeviceAndAToolShowTheirInformationAndACosmeticNeither() {
        open(factory.create(context, 14, null, null, false), "Glow LED Mask")
        // dropWhile removes everything before the heading, and takeWhile stops at the first
        // following section heading. For the device, product 14, the slice is the heading followed
        // by four label and value pairs.
        assertEquals(listOf("Product information", "Model", "GLM-200", "Size", "18 x 22 x 9 cm", "Weight", "320 g",
            "Technology", "Red and near-infrared LED"), viewTexts().dropWhile { it != "Product information" }.takeWhile { it != "Seller information" && it != "Shopping deals" && it != "Reviews" })
        open(factory.create(context, 15, null, null, false), "Glow Silk Brush")
        // The tool, product 15, gives the heading followed by three pairs.
        assertEquals(listOf("Product information", "Size", "17 cm", "Precautions", "Wash with mild soap and dry flat",
            "Material", "Synthetic fibre, bamboo handle"), viewTexts().dropWhile { it != "Product information" }.takeWhile { it != "Seller information" && it != "Shopping deals" && it != "Reviews" })
        open(factory.create(context, 3, null, null, false), "Blue Hydra Serum")
        // The cosmetic, product 3, shows no heading, so dropWhile removes every text and the slice
        // is empty.
        assertEquals(emptyList<String>(), viewTexts().dropWhile { it != "Product information" }.takeWhile { it != "Seller information" && it != "Shopping deals" && it != "Reviews" })
    }

    @Test
    fun theDevToolsSwitchOffersTheProductsIdsToCopy() {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // The dev-tool switch is written to preferences before launch, so the screen offers its
        // "Product ids" entry.
        devtool.UpdateProductDetailDevToolUseCase(preferences).execute(true)
        open(factory.create(context, 1, null, null, false), "Product ids")
        rule.onNodeWithText("Product ids").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // waitForIdle lets the click's work run before the dialog is looked up.
        rule.waitForIdle()
        (scenarios.last() as ActivityScenario<ProductDetailActivity>).onActivity { activity ->
            activity.supportFragmentManager.executePendingTransactions()
            // executePendingTransactions commits the dialog's show, so findFragmentByTag finds it.
            val ids = (activity.supportFragmentManager.findFragmentByTag("ProductIdDialogFragment") as ProductIdDialogFragment).binding
            // The three texts are goods id 101, encrypted product id p0001 and product id 1, each
            // behind its Korean label.
            assertEquals(listOf("상품번호 : 101", "제품번호 : p0001", "제품번호 : 1"),
                listOf(ids.tvGoodsId, ids.tvEncryptedProductId, ids.tvProductId).map { it.text.toString() })
            // Tapping the goods id copies only the number "101", without its label.
            ids.tvGoodsId.performClick()
            val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
            assertEquals("101", clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
        // The sheet keeps its ids when the screen is made anew, as on rotation.
        scenarios.last().recreate()
        (scenarios.last() as ActivityScenario<ProductDetailActivity>).onActivity { activity ->
            val ids = (activity.supportFragmentManager.findFragmentByTag("ProductIdDialogFragment") as ProductIdDialogFragment).binding
            assertEquals(listOf("상품번호 : 101", "제품번호 : p0001", "제품번호 : 1"),
                listOf(ids.tvGoodsId, ids.tvEncryptedProductId, ids.tvProductId).map { it.text.toString() })
        }
    }

    @Test
    fun theDetailsFragmentsShowAgainWhenTheScreenIsMadeAnew() {
        open(factory.create(context, 1, null, null, false), "Aloe Soothing Toner")
        // Each of these containers must hold a fragment whose view is attached to the window.
        val containers = listOf(R.id.pd_review_list_container, R.id.pd_price_info_container, R.id.pd_functional_material_container,
            R.id.pd_product_action_container)
        // The check reads the fragments on the main thread through onActivity and carries the
        // answer out in attached.
        val shown = {
            var attached = false
            (scenarios.last() as ActivityScenario<ProductDetailActivity>).onActivity { activity ->
                attached = containers.all { activity.supportFragmentManager.findFragmentById(it)?.view?.isAttachedToWindow == true }
            }
            attached
        }
        rule.waitUntil(30_000, shown)
        // recreate destroys and rebuilds the activity. The second wait needs the rebuilt fragments
        // to attach views again.
        scenarios.last().recreate()
        rule.waitUntil(30_000, shown)
    }

    /**
     * nextStartedActivity removes the intent it returns. Each call therefore takes one intent, and
     * the next call waits for a new one.
     */
    private fun nextStarted(): Intent {
        var started: Intent? = null
        // A tap may start its screen only once the looper has run the tap's work.
        rule.waitUntil(30_000) {
            (scenarios.last() as ActivityScenario<ProductDetailActivity>).onActivity {
                started = org.robolectric.Shadows.shadowOf(it).nextStartedActivity
            }
            started != null
        }
        // If no intent is started within 30 seconds, the wait throws before this line.
        return started!!
    }

    @Test
    fun theTopBarBrandReviewsAndTheGoodsProductsOpenTheirScreens() {
        signUp("topbar") // a signed-in user sees the goods' products
        open(factory.createWithOptions(context, 102, null, null, false), "Aloe Barrier Cream")
        rule.onNodeWithText("Home").performClick()
        // "Home" on the top bar starts the main screen.
        assertEquals(kr.co.dralero.valrazo.presentation.main.view.MainActivity::class.java.name, nextStarted().component!!.className)
        rule.onAllNodesWithText("Cart")[0].performClick() // the top bar's (the goods' CTA has a Cart too)
        assertEquals(kr.co.dralero.valrazo.presentation.shopping.web.CartActivity::class.java.name, nextStarted().component!!.className)
        rule.onAllNodesWithText("Aloe Lab")[0].performSemanticsAction(SemanticsActions.OnClick) // the brand hall entry below names it too
        val brand = nextStarted()
        assertEquals(kr.co.dralero.valrazo.presentation.brand.view.BrandActivity::class.java.name, brand.component!!.className)
        // Goods 102's brand has id 1.
        assertEquals(1, brand.getIntExtra("extra_key_brand_id", 0))
        rule.onNodeWithText("Review list").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val reviews = nextStarted()
        assertEquals(kr.co.dralero.valrazo.presentation.review.view.ProductReviewActivity::class.java.name, reviews.component!!.className)
        // The review list opens for product 2, the product goods 102 sells.
        assertEquals(2, reviews.getIntExtra("product_id", 0))
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Aloe Soothing Toner").fetchSemanticsNodes().isNotEmpty() }
        // The goods' benefit lines above come with a request of their own: the list settles first.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Lowest price with benefits", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Aloe Soothing Toner").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val product = nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, product.component!!.className)
        // The toner's row opens the detail screen for product 1.
        assertEquals(1, product.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
    }

    @Test
    fun shareOpensTheShareSheetWithTheProductsLink() {
        open(factory.create(context, 3, null, null, false), "Blue Hydra Serum")
        rule.onNodeWithText("Share").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val sheet = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and the shared text is that inner
        // intent's EXTRA_TEXT.
        val text = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The product's name, then its link: the campaign and the product's id in its query.
        assertTrue(text, text.startsWith("Blue Hydra Serum\nhttps://") && "c=product_share" in text && "product_id=3" in text)
    }

    @Test
    fun goodsShowTheirNoticeAndTheSellersBusinessInformationAndAProductNotSoldNeither() {
        // The notice text shows that goods 101 has loaded.
        open(factory.createWithOptions(context, 101, null, null, false), "Ships within two days with a sample pouch")
        val deadline = System.currentTimeMillis() + 30_000
        // The seller section is made of views, so the loop polls the view tree, advancing the
        // looper 50 ms at a time. On timeout it just stops, and the assertion below fails.
        while ("Seller information" !in viewTexts() && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        (scenarios.last() as ActivityScenario<ProductDetailActivity>).onActivity {
            // Tapping the header opens the seller's business information.
            it.findViewById<android.view.View>(kr.co.dralero.valrazo.R.id.company_info_header).performClick()
        }
        // The business line must start with the shop's name and contain that number.
        assertEquals(true, viewTexts().any { it.startsWith("Local test shop") && "2026-Seoul-0127" in it })
        open(factory.createByName(context, "Dew Velvet Lipstick", null, null, false), "Not sold in the shop")
        // The not-sold product has no seller section.
        assertEquals(false, "Seller information" in viewTexts())
        // Both screens are still open, so a count of one means only goods 101 shows the notice.
        rule.onAllNodesWithText("Ships within two days", substring = true).assertCountEquals(1)
    }

    @Test
    fun anUnknownProductShowsTheError() {
        // Product 999 is unknown to the server, so the screen shows its error text.
        open(factory.create(context, 999, null, null, false), "The product could not be loaded")
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // The property is set before any screen launches.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property after stopping keeps later classes off the stopped server.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
