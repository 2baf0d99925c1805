/*
 * Robolectric test that OnSingleClickListener drops a second click that comes right after the
 * first, so two back-to-back performClick calls run the block only once.
 */
package kr.co.dralero.valrazo.presentation.view

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnSingleClickListenerTest {

    @Test
    fun rapidSecondTapIsIgnored() {
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setOnClickListener(OnSingleClickListener { clicks++ })

        view.performClick()
        view.performClick()

        assertEquals(1, clicks)
    }
}
