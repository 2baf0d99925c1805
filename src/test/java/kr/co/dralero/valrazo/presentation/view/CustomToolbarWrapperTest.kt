/*
 * Robolectric tests of CustomToolbarWrapper when it is the content view of a plain Activity. They
 * cover its navigation button, its toolbar buttons and listeners for each button type, the cart
 * badge, and hiding the back icon. Each test reads the toolbar's child views or the activity's
 * finishing flag rather than the wrapper's internals.
 */
package kr.co.dralero.valrazo.presentation.view

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomToolbarWrapperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The wrapper is set as the content view so that its views belong to the activity the
     * navigation click is expected to finish.
     */
    private val wrapper = CustomToolbarWrapper(activity).also { activity.setContentView(it) }

    @Test
    fun navigationButtonLeavesTheScreen() {
        wrapper.setupNavigation()
        assertFalse(activity.isFinishing)

        // The navigation button is found as the first ImageButton among the toolbar's direct
        // children, because the test can reach it only through the view tree.
        val navigation = (0 until wrapper.toolbar.childCount).map { wrapper.toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }
        navigation.performClick()

        // A click on the navigation button is expected to finish the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buttonIsAddedOnceAndRunsItsListener() {
        // No SHARE button exists before showButton is called, yet the listener is set first, so
        // showButton is expected to attach it to the button it creates.
        assertNull(wrapper.getButton(CustomToolbarWrapper.ButtonType.SHARE))
        var taps = 0
        wrapper.setButtonClickListener(CustomToolbarWrapper.ButtonType.SHARE) { taps++ }
        val share = wrapper.showButton(CustomToolbarWrapper.ButtonType.SHARE)

        share.performClick()

        // getButton is expected to return the same view that showButton created, and that view
        // received the one tap.
        assertSame(share, wrapper.getButton(CustomToolbarWrapper.ButtonType.SHARE))
        assertEquals(1, taps)
    }

    @Test
    fun cartButtonShowsItsCountOnlyWhileItHasOne() {
        val cart = wrapper.showButton(CustomToolbarWrapper.ButtonType.CART) as kr.co.dralero.valrazo.presentation.view.toolbar.CartButton
        // The badge is the only TextView child of the cart button, and single() fails the test if
        // there is none or more than one.
        val badge = (0 until cart.childCount).map { cart.getChildAt(it) }.filterIsInstance<android.widget.TextView>().single()

        cart.setNotificationText("3")
        assertEquals(android.view.View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())

        // An empty count is expected to hide the badge with GONE, so the badge takes no space.
        cart.setNotificationText("")
        assertEquals(android.view.View.GONE, badge.visibility)
    }

    @Test
    fun hidingTheBackButtonRemovesTheNavigationIcon() {
        wrapper.setupNavigation(CustomToolbarWrapper.ButtonType.CLOSE_BUTTON)
        // INVISIBLE is expected to clear the navigation icon itself, and VISIBLE is expected to
        // bring back the CLOSE_BUTTON icon.
        wrapper.setBackButtonVisibility(android.view.View.INVISIBLE)
        assertNull(wrapper.toolbar.navigationIcon)

        wrapper.setBackButtonVisibility(android.view.View.VISIBLE)
        assertTrue(wrapper.toolbar.navigationIcon != null)
    }
}
