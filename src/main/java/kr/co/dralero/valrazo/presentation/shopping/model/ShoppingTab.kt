/*
 * Holds one shopping tab's index, title, highlight text and kind, and lets it pass through a
 * Parcel as a Parcelable. writeToParcel and ShoppingTabCreator must use the same field order.
 * Equality and hashing cover all four fields.
 */
package kr.co.dralero.valrazo.presentation.shopping.model

import android.os.Parcel
import android.os.Parcelable

class ShoppingTab(
    val index: Int,
    val title: String,
    val highlightText: String,
    val type: TabType
) : Parcelable {
    enum class TabType {
        HOME, EVENT, DEAL_EVENT
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in the fixed order that createFromParcel reads back. The enum is stored by
     * its name, so renaming a TabType constant breaks reading parcels written under the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(title)
        out.writeString(highlightText)
        out.writeString(type.name)
    }

    class ShoppingTabCreator : Parcelable.Creator<ShoppingTab> {
        override fun createFromParcel(parcel: Parcel): ShoppingTab {
            // Reads the fields in write order. The !! asserts hold because both strings were
            // written non-null. valueOf throws IllegalArgumentException for a name that is not in
            // TabType.
            return ShoppingTab(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                TabType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ShoppingTab?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingTab> = ShoppingTabCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingTab) return false

        if (index != other.index) return false
        if (title != other.title) return false
        if (highlightText != other.highlightText) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds in the same four fields as equals, so equal tabs always hash alike.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + highlightText.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingTab(index=$index, title=$title, highlightText=$highlightText, type=$type)"
    }


}
