/*
 * Tests a business information view under Robolectric: each test builds a plain activity, attaches
 * a new view to it and binds it with the fixture below. The first test checks that the view shows
 * only when it is bound as goods with non-null information, and reads the bound text after idling
 * the main looper. The second test checks that header clicks toggle the details and send each new
 * state to the listener in order.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import businessmodel.BusinessInformationResponse.BusinessInformation
import kr.co.dralero.valrazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessInformationViewTest {

    /**
     * The fixture's text assertion looks for three of its values: the business name at the start,
     * the CEO and the mail-selling license. companyShopemail is the one null field.
     */
    private val info = BusinessInformation(
        businessName = "Aqua Co", companyCeo = "Kim", companyAddress = "Seoul", companyServicecenter = "1588-0000",
        companyServicecenterTime = "9-18", companyBusinesslicense = "123-45", companyEmail = "help@aqua.example",
        companyShopemail = null, companyMailsellinglicense = "2024-Seoul-1",
    )

    /** The view on a shown page: its binding shows new values on the next frame of an attached view. */
    private fun newView(): BusinessInformationView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The wrapper gives the view a Material Components light theme for its inflation, over the
        // plain activity's own theme.
        val view = BusinessInformationView(ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light))
        activity.setContentView(view)
        return view
    }

    @Test
    fun showsOnlyForGoodsWithInformation() {
        val view = newView()

        view.bind(isGoods = true, businessInformation = info)
        // Idling runs the pending frame, so the bound text is in the TextView before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
        val text = view.findViewById<TextView>(R.id.company_info_text).text.toString()
        // The text itself is the failure message, so a failing run prints what was actually shown.
        assertTrue(text, text.startsWith("Aqua Co") && text.contains("Kim") && text.contains("2024-Seoul-1"))

        // Hiding is checked without idling: the visibility is expected to change on the bind call
        // itself.
        view.bind(isGoods = false, businessInformation = info)
        assertEquals(View.GONE, view.visibility)
        view.bind(isGoods = true, businessInformation = null)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun headerTapsOpenAndCloseTheDetailsAndReportTheNewState() {
        val view = newView()
        val states = mutableListOf<Boolean>()
        view.bind(isGoods = true, businessInformation = info)
        // The listener is registered after binding, so the list records only the two header taps.
        view.setOnBusinessExtendListener { states += it }
        val header = view.findViewById<View>(R.id.company_info_header)
        val details = view.findViewById<View>(R.id.company_info)

        // The details start hidden, so the first tap opens them and reports true, and the second
        // closes them and reports false.
        header.performClick()
        assertEquals(View.VISIBLE, details.visibility)
        header.performClick()
        assertEquals(View.GONE, details.visibility)
        assertEquals(listOf(true, false), states)
    }
}
