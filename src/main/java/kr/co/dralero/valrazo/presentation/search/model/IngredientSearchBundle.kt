package kr.co.dralero.valrazo.presentation.search.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An ingredient search handed to the search result: the ingredients to include and to exclude,
 * each a comma-joined list of ingredient names.
 */
data class IngredientSearchBundle(
    val includeIngredientList: String? = null,
    val excludeIngredientList: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(includeIngredientList)
        parcel.writeString(excludeIngredientList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IngredientSearchBundle> {
        override fun createFromParcel(parcel: Parcel) = IngredientSearchBundle(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<IngredientSearchBundle>(size)
    }
}
