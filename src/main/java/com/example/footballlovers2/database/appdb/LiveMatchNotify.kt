/*
 * Holds one live-match snapshot as a Room row keyed by id, and flattens it into a Parcel as three
 * ints followed by the two flags encoded as 1 or 0. The private constructor reads them back in
 * that same order.
 */
package com.example.footballlovers2.database.appdb

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LiveMatchNotify(
    @PrimaryKey val id: Int,
    val minute: Int,
    val fixture_id: Int,
    val is_half_time: Boolean,
    val is_full_time: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LiveMatchNotify> {
        override fun createFromParcel(parcel: Parcel): LiveMatchNotify {
            return LiveMatchNotify(parcel)
        }

        override fun newArray(size: Int): Array<LiveMatchNotify?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads back as true, so the 1 and 0 written by writeToParcel round-trip
     * exactly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(minute)
        out.writeInt(fixture_id)
        out.writeInt(if (is_half_time) 1 else 0)
        out.writeInt(if (is_full_time) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


}
