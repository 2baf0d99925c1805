package entity

/** An award as its products' list heads it: its title, kind, rule page and images. */
data class AwardProductSummary(
    val title: String,
    val kind: Int?,
    val code: String?,
    val headerImageUrl: String?,
    val footerImageUrl: String?,
)
