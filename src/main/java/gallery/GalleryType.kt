package gallery

import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel

/** Which screen opens the app's photo gallery, with the most photos that it holds: the review form's photos. */
enum class GalleryType(val maxCount: Int) { DEFAULT_REVIEW_WRITE(ReviewWriteViewModel.MAX_PHOTOS) }
