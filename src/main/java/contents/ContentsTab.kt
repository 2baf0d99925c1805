package contents

/**
 * The tabs of a content listing; id is the tab's name in intents and logs.
 */
enum class ContentsTab(val id: String) {
    ALL("all"),
    PRODUCT("product"),
    REVIEW("review"),
    SHOPPING("shopping")
}
