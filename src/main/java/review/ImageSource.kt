package review

/**
 * The skin tone group that pigment images are taken from.
 */
enum class ImageSource {
    ALL,
    SPRING_WARM,
    SUMMER_COOL,
    FALL_WARM,
    WINTER_COOL
}
