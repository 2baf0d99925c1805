package event

/**
 * The benefit tab's pages as a link names them (`valrazo_benefit?tab=NAME`): [tabName] is the page's
 * name, as the point page names itself ("point") and the free trials and events name their kind.
 */
enum class EventTab(val tabName: String) {
    TOTAL("total"),
    FREE_TRIAL("free_trial"),
    POINT("point"),
    COUPON("coupon"),
    PROMOTION("promotion"),
    EVENT("event")
}
