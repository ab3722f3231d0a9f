/*
 * Describes one fixture alarm both as a Room table row and as a Parcelable, so the same object can
 * be stored and handed between Android components. The short public constructor fills in the
 * fields it omits, while the private parcel constructor rebuilds an instance by reading values in
 * exactly the order writeToParcel writes them, so the two must change together or fields land in
 * the wrong slots.
 */
package com.example.footballlovers2.database.appdb

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Alarm(
    val fixtureId: Int,
    var teamOrLeagueId: Int?,
    val name: String?,
    var alarmTime: String?,
    val localTeamId: Int?,
    val visitorTeamId: Int?,
    val localTeamLogo: String?,
    val visitorTeamLogo: String?,
    val localTeamName: String?,
    val visitorTeamName: String?,
    val alarmDetails: String?,
    var isAlarm: Boolean?,
    @PrimaryKey(autoGenerate = true) var alarmId: Int,
     val fixtureIdDetail: Int?,
     val isOnTime: Int,
    val isForAnyCup:Boolean,
    val leagueLogo: String?
) : Parcelable {

    /**
     * Leaves out alarmId and isForAnyCup, supplying 0 and false for them; with every optional
     * argument omitted, fixtureIdDetail becomes 0, isOnTime 1 and leagueLogo null.
     */
    constructor(
        fixtureId: Int,
        teamOrLeagueId: Int?,
        name: String?,
        alarmTime: String?,
        localTeamId: Int?,
        visitorTeamId: Int?,
        localTeamLogo: String?,
        visitorTeamLogo: String?,
        localTeamName: String?,
        visitorTeamName: String?,
        alarmDetails: String?,
        isAlarm: Boolean?,
        fixtureIdDetail: Int? = 0,
        isOnTime: Int = 1,
        leagueLogo: String? = null

    ) : this(
        fixtureId,
        teamOrLeagueId,
        name,
        alarmTime,
        localTeamId,
        visitorTeamId,
        localTeamLogo,
        visitorTeamLogo,
        localTeamName,
        visitorTeamName,
        alarmDetails,
        isAlarm,
        0,
        fixtureIdDetail,
        isOnTime,
        false,
        leagueLogo,
        // alarmId is 0 i.e. [unassigned], autoGenerate will generate unique Id later
    )

    companion object CREATOR : Parcelable.Creator<Alarm> {
        override fun createFromParcel(parcel: Parcel): Alarm {

            return Alarm(parcel)
        }

        override fun newArray(size: Int): Array<Alarm?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable Int or Boolean is preceded by a flag int: 0 means null and nothing more was
     * written, any other value means the next int holds the value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { idExists ->
            if (idExists == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),

        parcel.readInt().let { idExists ->
            if (idExists == 0) null else parcel.readInt()
        },
        parcel.readInt().let { idExists ->
            if (idExists == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { idExists ->
            if (idExists == 0) null else parcel.readInt() != 0
        },
        parcel.readInt(),
        parcel.readInt().let { idExists ->
            if (idExists == 0) null else parcel.readInt()
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()

    )


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fixtureId)
        // For example, null writes a single 0 while 42 writes 1 then 42, so the reader knows
        // whether a second int follows.
        if (teamOrLeagueId == null) out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeInt(teamOrLeagueId!!)
        }
        out.writeString(name)
        out.writeString(alarmTime)
        if (localTeamId == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(localTeamId)
        }
        if (visitorTeamId == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(visitorTeamId)
        }
        out.writeString(localTeamLogo)
        out.writeString(visitorTeamLogo)
        out.writeString(localTeamName)
        out.writeString(visitorTeamName)
        out.writeString(alarmDetails)
        // Three cases: null writes 0, true writes 1 then 1, false writes 1 then 0; the reader maps
        // the second int back with != 0.
        if (isAlarm == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(if (isAlarm == true) 1 else 0)
        }
        // alarmId and isOnTime are non-null, so they are written bare, with no flag.
        out.writeInt(alarmId)
        if (fixtureIdDetail == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(fixtureIdDetail)
        }
        out.writeInt(isOnTime)
        out.writeInt(if (isForAnyCup) 1 else 0)
        // Parcel.writeString accepts null, so the nullable String fields need no separate flag.
        out.writeString(leagueLogo)

    }

    override fun describeContents(): Int {
        return 0
    }


}
