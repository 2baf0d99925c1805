package imageplaceholder

import appres.R

/** The pictures shown while an image loads or when it fails. */
object Placeholders {
    val goodsImage = R.drawable.img_placeholder
}
