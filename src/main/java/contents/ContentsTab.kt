package contents

/**
 * The tabs of a content listing.
 */
enum class ContentsTab {
    ALL,
    PRODUCT,
    REVIEW,
    SHOPPING
}
