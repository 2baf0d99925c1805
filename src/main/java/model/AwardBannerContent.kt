package model

import java.io.Serializable

/** One page of the awards' information (the award home's info opens them): its image. */
data class AwardBannerContent(val imageUrl: String) : Serializable
