package kr.co.dralero.valrazo.data.signin.model

import android.os.Parcel
import android.os.Parcelable

/** A signed-in user of an earlier version whose details are to be completed: its id and e-mail. */
class SignInUser(val userId: String, val email: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignInUser> {
        override fun createFromParcel(parcel: Parcel) = SignInUser(parcel.readString().orEmpty(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<SignInUser>(size)
    }
}
