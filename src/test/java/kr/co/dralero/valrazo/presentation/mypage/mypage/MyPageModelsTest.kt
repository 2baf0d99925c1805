/*
 * Checks three model helpers under Robolectric: the random profile mapper's picture and background
 * for a seed and a gender, the two review-request matchers that turn a writable or an ordered
 * product into a ReviewRequestProduct, and CropImageActivity's crop on a real bitmap. Each test
 * builds its own input and asserts only on returned values, so the tests share no state.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.graphics.Bitmap
import android.graphics.Color
import app.model.OrderGoodsProduct
import com.theartofdev.edmodo.cropper.CropImageActivity
import gender.Gender
import kotlinx.datetime.LocalDate
import mypage.ReviewRequestProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import profilemapper.RandomProfileMapper
import review.WritableProduct

@RunWith(RobolectricTestRunner::class)
class MyPageModelsTest {

    @Test
    fun aUserKeepsTheirRandomPictureAndItsBackgroundFollowsTheirGender() {
        val female = RandomProfileMapper.map(7, Gender.from("여성"))
        assertEquals(female, RandomProfileMapper.map(7, Gender.FEMALE))
        // Only the id is compared for this other gender string. The background is expected to
        // differ by gender, as the next assertion checks against MALE.
        assertEquals(female.id, RandomProfileMapper.map(7, Gender.from("남성")).id)
        assertNotEquals(female.backgroundColor, RandomProfileMapper.map(7, Gender.MALE).backgroundColor)
        // A different seed, 8 instead of 7, must give a different picture id for the same gender.
        assertNotEquals(female.id, RandomProfileMapper.map(8, Gender.FEMALE).id)
        // A gender the app doesn't know counts as the default, female.
        assertEquals(Gender.FEMALE, Gender.from("?"))
    }

    @Test
    fun reviewRequestsCarryTheProductAndTheDraftsRating() {
        // The writable product's date string becomes a LocalDate, the draft rating becomes the
        // review rating, and its null thumbnail comes back as an empty string.
        val bought = ReviewRequestProduct.GgomMatcher.from(
            WritableProduct(3, null, "Brand", "Cream", "2026-03-14"), draftRating = 4,
        ) as ReviewRequestProduct.Purchased
        assertEquals(LocalDate(2026, 3, 14), bought.purchaseDate)
        assertEquals(4, bought.reviewRating)
        assertEquals("", bought.thumbnailUrl)

        // An ordered product with a null draft rating keeps each field and a null rating, compared
        // by equality with a built Ordered.
        val ordered = ReviewRequestProduct.OrderMatcher.from(OrderGoodsProduct(5, "img", "B", "Toner"), null)
        assertEquals(ReviewRequestProduct.Ordered(5, "img", "B", "Toner", null), ordered)
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which the alpha and colour checks
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCropKeepsTheCentreAtTheRatioAndAnOvalLeavesTheCornersClear() {
        // A 40×20 red picture, so a centred 1:1 crop can be at most 20×20, the shorter side.
        val picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        // With both flags set, the corner pixel (0,0) comes back fully transparent while the
        // centre (10,10) keeps the red.
        val square = CropImageActivity.crop(picture, true, 1, 1, true)
        assertEquals(20, square.width)
        assertEquals(20, square.height)
        assertEquals(0, Color.alpha(square.getPixel(0, 0)))
        assertEquals(Color.RED, square.getPixel(10, 10))

        // With both flags cleared the full 40-pixel width is kept, so no ratio crop is applied.
        val whole = CropImageActivity.crop(picture, false, 1, 1, false)
        assertEquals(40, whole.width)
    }
}
