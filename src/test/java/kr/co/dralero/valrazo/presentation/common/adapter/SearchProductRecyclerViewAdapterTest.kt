/*
 * Tests SearchProductRecyclerViewAdapter hosted in a RecyclerView inside a Compose AndroidView.
 * The adapter starts with one product; then a later page is appended through addProducts and a
 * highlight pattern is set. Each row's name and point texts are read back from its view holder. A
 * tap made through Compose's semantics tree must reach the click listener with the tapped row's
 * product and position.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kj.DeepLinkPolicy
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.AwardProduct
import resources.R
import uk.PointsEarned

@RunWith(RobolectricTestRunner::class)
class SearchProductRecyclerViewAdapterTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun rowsShowTheirProductAndPointsAndATapSendsTheRowsProductAndPosition() {
        val serum = AwardProduct(1, "t1", null, "Green serum", awardPoint = 10)
        val toner = AwardProduct(2, "t2", null, "Rose toner")
        // Collects every listener call as a product and position pair, in order.
        val clicks = mutableListOf<Pair<AwardProduct, Int>>()
        lateinit var list: RecyclerView
        // The serum's point entry carries 7, and goodsPointsMap maps 7 to 300, the figure the row
        // is expected to show instead of its awardPoint of 10.
        val adapter = SearchProductRecyclerViewAdapter(
            context = ApplicationProvider.getApplicationContext(),
            products = arrayListOf(DeepLinkPolicy.ProductItem(serum, PointsEarned.PointsEarnedDetail(7, 70))),
            goodsPointsMap = mutableMapOf(7 to 300),
            recentlyViewedRecommendProductViewModel = RecentlyViewedViewModel(),
            clickListener = object : SearchProductRecyclerViewAdapter.ProductClickListener {
                override fun onProductClick(product: AwardProduct, position: Int) {
                    clicks += product to position
                }
            },
            requestDisallowInterceptTouchEvent = {},
            onProductImpression = { _, _ -> }
        )
        rule.setContent {
            AndroidView(factory = { context ->
                RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                    // The factory keeps the RecyclerView in list, so view holders can be looked up
                    // after composition.
                    list = this
                }
            })
        }
        // A later page appends; a product with no point entry shows 0 points.
        rule.runOnIdle {
            // These changes run on the UI thread once composition is idle, and waitForIdle then
            // lets the list lay out the appended row before it is read.
            adapter.addProducts(listOf(DeepLinkPolicy.ProductItem(toner)), emptyMap())
            adapter.setHighlightRegexp("serum")
        }
        rule.waitForIdle()

        fun text(position: Int, id: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text
        assertEquals("Green serum", text(0, R.id.product_name).toString())
        // The searched word is bold.
        val name = text(0, R.id.product_name) as Spanned
        // Exactly one StyleSpan is expected. In "Green serum" the match starts after the six
        // characters of "Green " and covers the five of "serum", hence 6 to 11.
        val bold = name.getSpans(0, name.length, StyleSpan::class.java).single()
        assertEquals(6 to 11, name.getSpanStart(bold) to name.getSpanEnd(bold))
        assertEquals("300 P", text(0, R.id.product_point).toString())
        assertEquals("Rose toner", text(1, R.id.product_name).toString())
        assertEquals("0 P", text(1, R.id.product_point).toString())

        // The second clickable node is expected to be the toner row, reported with position 1.
        rule.onAllNodes(hasClickAction())[1].performClick()
        rule.runOnIdle { assertEquals(listOf(toner to 1), clicks) }
    }
}
