/*
 * Carries an editor between screens as a Parcelable: writeToParcel writes the six fields in
 * constructor order, with the booleans as 1 or 0, and CREATOR reads them back in that same order,
 * so the two must always change together.
 */
package kr.co.dralero.valrazo.data.hwahaeplus.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): an editor of the beauty contents, and
 * whether the user subscribes to them.
 */
class Editor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isSubscribed") var isSubscribed: Boolean = false,
    @SerializedName("isSubscribeHidden") val isSubscribeHidden: Boolean = false,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Each boolean goes as an Int; on reading, 1 is true and any other value is false.
        dest.writeInt(if (isSubscribed) 1 else 0)
        dest.writeInt(if (isSubscribeHidden) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Editor> {
        /**
         * The reads must follow the write order exactly; swapping the two Int reads would swap
         * isSubscribed and isSubscribeHidden.
         */
        override fun createFromParcel(source: Parcel): Editor = Editor(
            source.readInt(), source.readString(), source.readInt() == 1, source.readInt() == 1,
            source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<Editor?> = arrayOfNulls(size)
    }
}
