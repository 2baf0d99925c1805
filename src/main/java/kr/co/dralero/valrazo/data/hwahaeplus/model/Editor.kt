package kr.co.dralero.valrazo.data.hwahaeplus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model of the app's REST API (see app.api.ApiService): an editor of the contents, and whether the
 * member subscribes to them (an editor's page takes it as an extra: parcelable).
 */
class Editor(
    val id: Int = 0,
    val name: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    var isSubscribed: Boolean = false,
    val isSubscribeHidden: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(description)
        dest.writeInt(if (isSubscribed) 1 else 0)
        dest.writeInt(if (isSubscribeHidden) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Editor> {
        override fun createFromParcel(source: Parcel): Editor = Editor(
            source.readInt(), source.readString(), source.readString(), source.readString(), source.readInt() == 1, source.readInt() == 1,
        )

        override fun newArray(size: Int): Array<Editor?> = arrayOfNulls(size)
    }
}
