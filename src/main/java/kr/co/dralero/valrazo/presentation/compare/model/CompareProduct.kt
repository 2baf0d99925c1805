/*
 * Carries a product chosen for comparison and flattens it into a Parcel by hand so it can pass
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same sequence, or every later field is read from the wrong position.
 */
package kr.co.dralero.valrazo.presentation.compare.model

import android.os.Parcel
import android.os.Parcelable
import app.product.ProductType

data class CompareProduct(
    val productId: Int,
    val encryptedProductId: String,
    val subProductId: Int?,
    val imageUrl: String?,
    val productType: ProductType,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(encryptedProductId)
        // presence flag followed by the value
        if (subProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subProductId)
        }
        parcel.writeString(imageUrl)
        // The enum is stored by its name rather than its ordinal, so reading it back needs that
        // name to still exist in ProductType.
        parcel.writeString(productType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompareProduct> = object : Parcelable.Creator<CompareProduct> {
            override fun createFromParcel(parcel: Parcel): CompareProduct {
                // Fields are read in exactly the order writeToParcel wrote them. readString()!!
                // throws if the product id comes back null. valueOf throws
                // IllegalArgumentException for an unknown type name.
                return CompareProduct(
                    productId = parcel.readInt(),
                    encryptedProductId = parcel.readString()!!,
                    subProductId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    imageUrl = parcel.readString(),
                    productType = ProductType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<CompareProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
