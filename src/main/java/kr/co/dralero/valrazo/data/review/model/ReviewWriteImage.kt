package kr.co.dralero.valrazo.data.review.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A guided photo of the review form (the smart gallery's): its [uri]. The photo editor names a
 * guided photo's file after its kind ("<time>_<index>_<typeName>.jpg"), so [typeName] reads the
 * kind back from the name.
 */
class ReviewWriteImage(val uri: Uri) : Parcelable {
    val typeName: String?
        get() = uri.lastPathSegment?.substringBeforeLast('.')?.substringAfterLast('_', "")?.ifEmpty { null }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewWriteImage> = object : Parcelable.Creator<ReviewWriteImage> {
            override fun createFromParcel(parcel: Parcel) =
                ReviewWriteImage(parcel.readParcelable(Uri::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<ReviewWriteImage?> = arrayOfNulls(size)
        }
    }
}
