/*
 * Stores, per fixture, which kinds of match event are switched on, as a Room row whose primary key
 * is fixture_id, so each fixture has at most one row. Parcelling writes fixture_id and then the
 * six flags as 1 or 0 in declaration order, and the private constructor reads them back in that
 * identical order.
 */
package com.example.footballlovers2.database.appdb

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MatchEvents(
    @PrimaryKey val fixture_id: Int,
    val half_time: Boolean,
    val full_time: Boolean,
    val goals: Boolean,
    val red_cards: Boolean,
    val missed_penalty: Boolean,
    val substitutions: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MatchEvents> {
        override fun createFromParcel(parcel: Parcel): MatchEvents {
            return MatchEvents(parcel)
        }

        override fun newArray(size: Int): Array<MatchEvents?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * All six flags share the same int encoding, so reordering these lines without the matching
     * reads would silently swap flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fixture_id)
        out.writeInt(if (half_time) 1 else 0)
        out.writeInt(if (full_time) 1 else 0)
        out.writeInt(if (goals) 1 else 0)
        out.writeInt(if (red_cards) 1 else 0)
        out.writeInt(if (missed_penalty) 1 else 0)
        out.writeInt(if (substitutions) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
