package kr.co.dralero.valrazo.presentation.thirdparty

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    @Before
    fun setUp() {
        PlayServicesTestState.reset()
        RemoteConfigManager.initialize()
    }

    @Test
    fun gettersAnswerTheDefaultsTheAppSets() {
        assertEquals(30, RemoteConfigManager.getGoToHomeTimeMin())
        assertEquals(5, RemoteConfigManager.getAdBandMainRollingBannerInterval())
        assertTrue(RemoteConfigManager.isFeatShowHitCount())
        assertFalse(RemoteConfigManager.isAdBandMypageDaOnOff())
        assertEquals("A", RemoteConfigManager.getHomeReviewExperiment())
    }

    @Test
    fun keysWithoutDefaultsReadAsFalseZeroAndEmpty() {
        assertFalse(RemoteConfigManager.showGnbShoppingAccent())
        assertEquals(0, RemoteConfigManager.getInt("no_such_key"))
        assertNull(RemoteConfigManager.getNonEmptyString("no_such_key"))
        // A missing JSON value parses to null and is encoded as the text "null".
        assertEquals("null", RemoteConfigManager.getRecommendHomeCustom())
    }

    @Test
    fun configObjectsAreAbsentUntilConfigured() {
        // The promotion's default "{}" has no title or link, and the tooltip's default is empty.
        assertNull(RemoteConfigManager.getBenefitPointUsePromotionConfig())
        assertNull(RemoteConfigManager.getShoppingTabTooltip())
    }

    /** Google Play services reads its version from the manifest; without it the check throws. */
    @Test
    fun playServicesCheckRunsWithTheManifestsVersion() {
        RemoteConfigManager.checkGooglePlayServices(ApplicationProvider.getApplicationContext())
    }
}
