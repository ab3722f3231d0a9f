/*
 * Carries a fixture's id, name and current minute between components as a Parcelable; unlike the
 * other classes alongside it, it is not a Room entity.
 */
package com.example.footballlovers2.database.appdb

import android.os.Parcel
import android.os.Parcelable

data class ServiceData(
    val fixture_id: Int,
    val fixture_name: String,
    val current_minutes: Int
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<ServiceData> {
        override fun createFromParcel(parcel: Parcel): ServiceData {
            return ServiceData(parcel)
        }

        override fun newArray(size: Int): Array<ServiceData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! throws a NullPointerException if the parcel holds a null string where fixture_name is
     * expected, since that field is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fixture_id)
        out.writeString(fixture_name)
        out.writeInt(current_minutes)
    }

    override fun describeContents(): Int {
        return 0
    }

}
