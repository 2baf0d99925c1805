package event

/** A prize of an ad's event (`events/{event_index}`): the product given, with its name and image. */
data class AdPrize(val id: Int = 0, val name: String? = null, val imageUrl: String? = null)
