package contents

/**
 * The tabs of a content listing; id is the tab's name in intents and logs, position its page in
 * the text search result's pager and tabName the title of that page.
 */
enum class ContentsTab(val id: String, val position: Int, val tabName: String) {
    ALL("all", 0, "\uc804\uccb4"),
    PRODUCT("product", 2, "\uc81c\ud488"),
    REVIEW("review", 3, "\ub9ac\ubdf0"),
    SHOPPING("shopping", 1, "\uc1fc\ud551");

    companion object {
        fun fromId(id: String): ContentsTab? = entries.firstOrNull { it.id == id }

        /** An unknown page falls back to ALL. */
        fun fromPosition(position: Int): ContentsTab = entries.firstOrNull { it.position == position } ?: ALL
    }
}
