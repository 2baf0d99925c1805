package benefit

/**
 * The benefit tab's pages that a link can open; [id] is the "tabId" that the link carries.
 */
enum class BenefitTab(val id: Int) {
    TOTAL(0),
    POINT(1),
    FREE_TRIAL(2),
    EVENT(3),
    COUPON(4),
    PROMOTION(5)
}
