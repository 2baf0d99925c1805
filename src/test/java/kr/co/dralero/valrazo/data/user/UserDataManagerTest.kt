/*
 * Checks, on Robolectric shared preferences, that the user data manager clears sign-in data in two
 * stages: clearSignInData drops only the saved login email and leaves the stored user, while
 * clearUserData wipes the stored user and other keys.
 */
package kr.co.dralero.valrazo.data.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDataManagerTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("user_data", Context.MODE_PRIVATE)
    private val manager = UserDataManager(preferences)

    @Test
    fun signOutClearsTheStoredUserAndTheSavedEmail() {
        // "other" is an unrelated key, so its absence at the end shows clearUserData empties the
        // whole preferences file, not just the keys it writes.
        preferences.edit().putString("user", "{\"id\":1}").putString("other", "x").apply()
        manager.saveLoginEmail(preferences, "a@b.c")
        assertEquals("a@b.c", manager.getSavedEmail(preferences))

        manager.clearSignInData()
        assertEquals("", manager.getSavedEmail(preferences))
        assertEquals("{\"id\":1}", manager.getUser())

        manager.clearUserData()
        assertNull(manager.getUser())
        assertNull(preferences.getString("other", null))
    }
}
