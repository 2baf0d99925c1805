package kr.co.dralero.valrazo.presentation.productexplore.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of the sort sheet: its place, its title and an optional tooltip. Parcelable, as the
 * sort sheet (ProductSortBottomSheet) takes its sorts in its arguments.
 */
data class Sort(val index: Int, val title: String, val toolTip: ToolTip?) : Parcelable {
    data class ToolTip(val title: String, val description: String)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(toolTip?.title)
        parcel.writeString(toolTip?.description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sort> {
            override fun createFromParcel(parcel: Parcel): Sort {
                val index = parcel.readInt()
                val title = parcel.readString().orEmpty()
                val toolTipTitle = parcel.readString()
                val toolTipDescription = parcel.readString()
                return Sort(index, title, toolTipTitle?.let { ToolTip(it, toolTipDescription.orEmpty()) })
            }

            override fun newArray(size: Int): Array<Sort?> = arrayOfNulls(size)
        }
    }
}
