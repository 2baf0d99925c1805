package imagepicker

/** What the picked pictures are for. */
enum class ImagePickerType {
    DEFAULT_REVIEW_WRITE,
}
