/*
 * Tests LiveDataUtils.combine. The combined value emits only once both sources hold a value, and
 * it recomputes on every later change of either source.
 */
package kr.co.dralero.valrazo.presentation.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataUtilsTest {

    @Test
    fun combinedValueWaitsForBothSourcesThenFollowsEachChange() {
        val rankings = MutableLiveData<List<String>>()
        val awards = MutableLiveData<List<String>>()
        val seen = mutableListOf<List<String>>()
        // observeForever keeps the combined value active without a lifecycle owner.
        LiveDataUtils.combine(rankings, awards) { r, a -> r + a }.observeForever { seen += it }

        rankings.value = listOf("rank 1")
        // Only one source has a value, so nothing has been emitted yet.
        assertEquals(emptyList<List<String>>(), seen)

        // Setting the second source to empty emits ["rank 1"], and the next value emits both lists
        // joined.
        awards.value = emptyList()
        awards.value = listOf("award 2024")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf("rank 1"), listOf("rank 1", "award 2024")), seen)
    }
}
