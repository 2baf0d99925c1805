package kr.co.dralero.valrazo.data.signin.model

import android.os.Parcel
import android.os.Parcelable

/** A signed-in user of an earlier version whose details are to be completed: its id, e-mail and name. */
class SignInUser(val userId: String, val email: String?, val name: String? = null) : Parcelable {
    /** The form that the old account fills in, its e-mail given. */
    val oldUserForm: account.OldUserForm get() = account.OldUserForm(email = email, name = name)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignInUser> {
        override fun createFromParcel(parcel: Parcel) = SignInUser(parcel.readString().orEmpty(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<SignInUser>(size)
    }
}
