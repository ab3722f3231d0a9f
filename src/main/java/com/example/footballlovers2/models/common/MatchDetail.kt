/*
 * Carries one match's team names, logos, poster and timestamp, and moves it through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order: id,
 * the five strings, then timeStamp. Changing one side without the other misreads every later
 * field.
 */
package com.example.footballlovers2.models.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MatchDetail (
    val id:Long?,
    val localTeamName:String?,
    val localTeamLogo :String?,
    val visitorTeamName:String?,
    val visitorTeamLogo : String?,
    val poster:String?,
    val timeStamp :Long?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(localTeamName)
        parcel.writeString(localTeamLogo)
        parcel.writeString(visitorTeamName)
        parcel.writeString(visitorTeamLogo)
        parcel.writeString(poster)
        // The early return after the 0 flag means no long follows a null timestamp.
        if (timeStamp == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(timeStamp)
    }

    /**
     * Zero declares that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MatchDetail> {
        override fun createFromParcel(parcel: Parcel): MatchDetail {
            // The arguments run in write order, so each flag is read just before its optional long
            // is read.
            return MatchDetail(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<MatchDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchDetail> = Creator()
    }
}
