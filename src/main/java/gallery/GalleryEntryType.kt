package gallery

/** From where the app's gallery is opened (handed on from the folder list to the pictures). */
enum class GalleryEntryType { DEFAULT }
