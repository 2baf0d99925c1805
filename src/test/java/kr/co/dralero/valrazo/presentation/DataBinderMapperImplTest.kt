/*
 * Checks the data-binding mapper's lookups. A layout id paired with a view inflated from that
 * layout gives its generated binding, while an id the mapper does not map gives null. A view
 * inflated from a different layout is refused with IllegalArgumentException. A root tag string
 * maps back to its layout id, with 0 for a name it does not know.
 */
package kr.co.dralero.valrazo.presentation

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActivityLaunchBindingImpl
import kr.co.dralero.valrazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val mapper = DataBinderMapperImpl()

    @Test
    fun layoutIdGivesItsBindingAndUnknownIdGivesNull() {
        val view = LayoutInflater.from(ApplicationProvider.getApplicationContext())
            .inflate(R.layout.activity_launch, null, false)

        // The binding component is passed as null; only the view and the layout id choose the
        // result.
        assertTrue(mapper.getDataBinder(null, view, R.layout.activity_launch) is ActivityLaunchBindingImpl)
        // The view is the launch layout's, yet the item_gallery id yields null rather than a
        // refusal.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_gallery))
    }

    @Test(expected = IllegalArgumentException::class)
    fun viewOfAnotherLayoutIsRefused() {
        val view = LayoutInflater.from(ApplicationProvider.getApplicationContext())
            .inflate(R.layout.activity_main, null, false)

        // The view comes from activity_main but the id asks for activity_launch, so the mapper
        // throws.
        mapper.getDataBinder(null, view, R.layout.activity_launch)
    }

    @Test
    fun rootTagNamesItsLayout() {
        assertEquals(R.layout.fragment_bottom_home, mapper.getLayoutId("layout/fragment_bottom_home_0"))
        // 0 means that no layout carries that tag.
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"))
    }
}
