package titlestyle

/**
 * Where a title stands: Page (a screen's heading, with the page side padding), Section (a section
 * heading), Sheet (a bottom sheet's or dialog's heading, centred), M and Default (no padding).
 */
sealed class TitleType {
    class Default : TitleType()
    class Page : TitleType()
    data object M : TitleType()
    data object Section : TitleType()
    data object Sheet : TitleType()
}
