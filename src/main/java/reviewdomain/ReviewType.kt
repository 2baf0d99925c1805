package reviewdomain

/** How a review came to be written: on its own, after a purchase in the shop, or for a sample (ggom). */
enum class ReviewType { ORGANIC, SHOPPING, GGOM }
