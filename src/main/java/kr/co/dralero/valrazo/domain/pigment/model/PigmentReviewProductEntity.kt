/*
 * Carries a pigment review's id and its product's name, brand and image through a Parcel by hand:
 * writeToParcel writes the four fields, and CREATOR reads them back in the same order.
 */
package kr.co.dralero.valrazo.domain.pigment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The product of a pigment review, handed to the pigment screens in an Intent.
 */
data class PigmentReviewProductEntity(
    val pigmentReviewId: Int,
    val productName: String?,
    val brandName: String?,
    val imageUrl: String?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel; swapping two writeString
     * calls would swap the product and brand names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pigmentReviewId)
        parcel.writeString(productName)
        parcel.writeString(brandName)
        parcel.writeString(imageUrl)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PigmentReviewProductEntity> =
            object : Parcelable.Creator<PigmentReviewProductEntity> {
                override fun createFromParcel(parcel: Parcel) = PigmentReviewProductEntity(
                    pigmentReviewId = parcel.readInt(),
                    productName = parcel.readString(),
                    brandName = parcel.readString(),
                    imageUrl = parcel.readString()
                )

                override fun newArray(size: Int): Array<PigmentReviewProductEntity?> = arrayOfNulls(size)
            }
    }
}
