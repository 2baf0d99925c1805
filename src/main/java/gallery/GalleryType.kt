package gallery

/** Which screen opens the app's photo gallery: the review form's photos. */
enum class GalleryType { DEFAULT_REVIEW_WRITE }
