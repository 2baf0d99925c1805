package placeholder

import resource.R

/** The art that an image shows while it loads, and in place of one that fails to load. */
object PlaceholderImages {
    val image: Int = R.drawable.img_placeholder
}
