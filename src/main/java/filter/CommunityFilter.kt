package filter

import androidx.annotation.StringRes
import kr.co.dralero.valrazo.R

/** The order of a product's review photos: its API `order` value and the label the order button shows. */
enum class CommunityFilter(val value: String, @StringRes val label: Int) {
    USEFUL("useful", R.string.review_photo_order_useful),
    TIME_LEGACY("time", R.string.review_photo_order_time);

    companion object {
        @JvmStatic
        fun defaultOrder(): CommunityFilter = USEFUL
    }
}
