/*
 * Checks when TaskManageFragment calls fetchData on resume. Page is a subclass that counts fetches
 * and lets the test switch shouldPreventReload. It is added to a Robolectric activity and driven
 * through pause and resume.
 */
package kr.co.dralero.valrazo.presentation.fragment

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskManageFragmentTest {

    /**
     * fetches is the only thing the test can observe: each assertion reads how many resumes
     * reached fetchData.
     */
    class Page : TaskManageFragment() {
        var preventReload = false
        var fetches = 0

        override fun shouldPreventReload() = preventReload

        override fun fetchData() {
            fetches++
        }
    }

    @Test
    fun eachResumeLoadsUnlessReloadsArePreventedOrARefreshWasTriggered() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = Page()
        controller.get().supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        page.setRefreshHistory("main/shopping/shopping_home")
        // Adding the fragment to an already resumed activity resumed it once, which gives the
        // first fetch.
        assertEquals(1, page.fetches)
        assertEquals("main/shopping/shopping_home", page.getScreenName())

        controller.pause().resume()
        assertEquals(2, page.fetches)

        page.preventReload = true
        controller.pause().resume()
        assertEquals(2, page.fetches)

        // Reloads are still prevented here, yet the triggered refresh lets exactly one of the next
        // two resumes fetch, so the count goes from 2 to 3.
        page.setRefreshTriggered(true)
        controller.pause().resume()
        controller.pause().resume()
        assertEquals(3, page.fetches)
    }
}
