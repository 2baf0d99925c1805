package kr.co.dralero.valrazo.presentation.review

import android.os.Parcel
import android.os.Parcelable

/** One photo of a review, handed to the photo gallery in its intent. */
data class ReviewImageUrl(val reviewId: Int, val imageUrl: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reviewId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewImageUrl> {
        override fun createFromParcel(parcel: Parcel) = ReviewImageUrl(parcel.readInt(), parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<ReviewImageUrl>(size)
    }
}
