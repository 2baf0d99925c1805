package icon

import appres.R

/** Drawables of the shopping banners. */
object Drawables {
    val placeholder = R.drawable.img_placeholder
}
