package kr.co.dralero.valrazo.domain.pigmentreview.usecase

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of make-up colour photo (a pigment photo category) that the gallery is opened for; the
 * gallery hands it back with the picked photos, whose saved names end with its [id].
 */
class PigmentCategoryGuideEntity(val id: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PigmentCategoryGuideEntity> = object : Parcelable.Creator<PigmentCategoryGuideEntity> {
            override fun createFromParcel(parcel: Parcel) = PigmentCategoryGuideEntity(parcel.readInt())
            override fun newArray(size: Int): Array<PigmentCategoryGuideEntity?> = arrayOfNulls(size)
        }
    }
}
