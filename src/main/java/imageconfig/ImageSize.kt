package imageconfig

/** The sizes an image is loaded at, by the width in pixels that it is scaled down to. */
enum class ImageSize(val width: Int) {
    S(240),
    M(480),
    L(960),
    /** Not scaled down. */
    ORIGINAL(0),
}
