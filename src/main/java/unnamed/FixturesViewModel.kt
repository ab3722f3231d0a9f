/*
 * Loads fixtures for today through two days ahead when it is constructed, and forwards
 * match-notification follow and delete requests, all on the IO dispatcher. loadFixtures builds
 * yyyy-MM-dd start and end strings and passes them to dao.getFxInRange. Its callback turns each
 * returned match into a FixtureItem through the companion's toFixtureItem and appends it to the
 * private fixtureItems list. sendFollowUp and sendDelete each launch one repository call and do
 * not observe its result.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.SeeAllEnums
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The constructor parameters are stored in private properties of the same names, so the class body
 * always reads them through those properties.
 */
class FixturesViewModel(dao:FixtureRepository,repository:FixturesRepository,application: Application)
    : BaseViewModel(application) {
    private val dao: FixtureRepository = dao
    private val repository: FixturesRepository = repository
    val fixturesByDate: HashMap<String?, MutableList<HomeChildFx>?> = HashMap()
    /** The fixtures' dates, their fixtures and whether fixturesByDate has been filled from them. */
    val dates: ArrayList<String> = ArrayList()
    val fixtures: ArrayList<DataFxInRangeTeam> = ArrayList()
    val populated = MutableLiveData<Boolean>()

    val leagueNames: HashMap<Int?, String?>? = HashMap()
    val teamItems: ArrayList<OnBoardingTeams?>? = ArrayList()
    private val fixtureItems: ArrayList<FixtureItem?>? = ArrayList()
    private val scores: HashMap<Int?, FixtureItem>? = HashMap()
    var visibleItems: MutableList<Any?> = ArrayList()

    private val statusByKey: HashMap<String?, String?> = HashMap()
    val pendingRequests: ArrayList<HashMap<String?, Any?>?>? = ArrayList()

    var selectedFilter: SeeAllEnums? = SeeAllEnums.FOLLOWING

    val prefs: AdManagerState = AdManagerState(application.applicationContext)

    val filterTitles: MutableList<String?> = mutableListOf("Following", "All Leagues")


    private val followDao: AppDataStore =
        DatabaseApp.getInstance(application.applicationContext).appDao()
    private val onboardingDao: OnboardingDao =
        DatabaseOnBoarding.getInstance(application.applicationContext).getDao()
    private val loadedTeams: ArrayList<String?>? = ArrayList()
    private val dateRanges: ArrayList<Pair<String, String>> = ArrayList()
    private val emptyState = MutableStateFlow(false)
    private val errorState = MutableStateFlow(false)
    private val loadingState = MutableStateFlow(false)

    /**
     * dateRanges is declared above this block, so it is already an empty list here and
     * loadFixtures runs on every construction.
     */
    init {
        if (dateRanges.isEmpty()) {
            loadFixtures()
        }
    }

    /**
     * The range runs from the current day to two days later, and Calendar.add handles month
     * rollover: day 30 of a 31-day month gives day 1 of the next month as the end.
     */
    fun loadFixtures() {
        val startDate = Calendar.getInstance(Locale.getDefault())
        val endDate = Calendar.getInstance(Locale.getDefault())
        endDate.add(Calendar.DAY_OF_MONTH, 2) //+2
        // Locale.US keeps the digits and separators in yyyy-MM-dd ASCII, whatever the device
        // locale used for the two Calendars.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val startDateString = sdf.format(startDate.time)
        val endDateString = sdf.format(endDate.time)
        // Both date strings are computed on the calling thread before the coroutine starts, so the
        // coroutine only carries out the fetch.
        viewModelScope.launch(Dispatchers.IO) {

            dao.getFxInRange(startDateString, endDateString, { resp ->
                if (resp.statusTag) {
                    // Items are appended only when both statusTag and dataFetched are true.
                    // Otherwise fixtureItems is left as it was. Each successful call appends again
                    // and never replaces earlier items.
                    if (resp.dataFetched) {
                        // A null outer or inner data falls back to an empty list, so nothing is
                        // added.
                        val items = resp.data?.data ?: emptyList()
                        items?.forEach { team ->
                            fixtureItems?.add(toFixtureItem(team))
                        }
                    }
                }
            })

        }

    }

    fun sendFollowUp(requestData: FollowUpRequest) {


        // Fire-and-forget: the caller gets no result, and the coroutine ends with the
        // viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            repository.followMatchNotification(requestData)

        }


    }

    fun sendDelete(requestData: DeleteRequest) {

        // Like sendFollowUp, this returns at once and leaves the outcome of the repository call
        // unobserved.
        viewModelScope.launch(Dispatchers.IO) {

            repository.deleteMatchNotification(requestData)

        }


    }

    companion object {
        @JvmStatic
        fun toFixtureItem(match: DataFxInRangeTeam): FixtureItem {

            // Participant 0 is home only if its meta.location is exactly "home"; otherwise
            // participant 1 is taken as home. Example: [A away, B home] gives local B, visitor A,
            // but name stays "A v B" in list order. A null participants list yields "null v null"
            // and "null" strings. Fewer than two participants throws IndexOutOfBoundsException.
            return FixtureItem(
                fixtureId = match.id,
                teamOrLeagueId = 0,
                name = "${match.participants?.get(0)?.name} v ${match.participants?.get(1)?.name}",
                alarmTime = match.starting_at,
                localTeamId = if (match.participants?.get(0)?.meta?.location == "home") {
                    match.participants[0].id
                } else {
                    match.participants?.get(1)?.id
                },
                visitorTeamId = if (match.participants?.get(0)?.meta?.location != "home") {
                    match.participants?.get(0)?.id
                } else {
                    match.participants[1].id
                },
                localTeamLogo = if (match.participants?.get(0)?.meta?.location == "home") {
                    match.participants[0].image_path.toString()
                } else {
                    match.participants?.get(1)?.image_path.toString()
                },
                visitorTeamLogo = if (match.participants?.get(0)?.meta?.location != "home") {
                    match.participants?.get(0)?.image_path.toString()
                } else {
                    match.participants[1].image_path.toString()
                },
                localTeamName = if (match.participants?.get(0)?.meta?.location == "home") {
                    match.participants[0].name.toString()
                } else {
                    match.participants?.get(1)?.name.toString()
                },
                visitorTeamName = if (match.participants?.get(0)?.meta?.location != "home") {
                    match.participants?.get(0)?.name.toString()
                } else {
                    match.participants[1].name.toString()
                },
                alarmDetails = "",
                isAlarm = true,
                fixtureIdDetail = 0


            )


        }
    }


}
