package unnamed

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.HomeHeaderFx
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class HomeIssueViewModel(
    repository1: FixtureRepository,
    val repository: FixturesRepository,
    application: Application
) : BaseViewModel(application) {
    val connectivityHelper: AdManagerState = AdManagerState(application.applicationContext)
    val appDao: AppDataStore
    val onboardingDao: OnboardingDao
    /** The day's fixtures as received, page after page; populateData sorts them into sections. */
    val items: ArrayList<DataFx> = ArrayList()
    /** The followed leagues (classifier 3) and teams (1 and 2), as stored. */
    var fixtures: MutableList<AlarmItem> = ArrayList()
    var results: MutableList<AlarmItem> = ArrayList()
    var events: MutableList<AlarmItem> = ArrayList()
    var alarmList: List<Alarm> = ArrayList()

    val leagueNames: MutableList<String> = ArrayList()
    /** The leagues whose sections follow the followed ones, in this order. */
    val additionalLeagues: MutableList<String> = mutableListOf("Premier League","Championship","La Liga","Friendly International","Superliga","Coupe de la ligue","Bundesliga","Serie A","Kings Cup","FA Cup","Ligue 1","Eredivisie","Liga Portugal","Champions League","Europa League")
    /** The sections' headers in display order, and each header's fixtures. */
    val buffer: ArrayList<HomeHeaderFx> = ArrayList()
    val statusByKey: HashMap<HomeHeaderFx, List<HomeChildFx>> = HashMap()
    val processingState: ObservableValue<Boolean> = ObservableValue(false)
    @JvmField
    var isProcessing: Boolean = false

    /** Loads started together (Home and the World Cup tab feed the same fixtures) run one after the other. */
    val populateLock = Mutex()
    var queue: MutableList<HomeChildFx> = ArrayList()

    val dispatcher: CoroutineDispatcher

    init {
        appDao = DatabaseApp.getInstance(application.applicationContext).getDao()
        onboardingDao = DatabaseOnBoarding.getInstance(application.applicationContext).getDao()
        // Built once and shared by every populateData launch.
        dispatcher = Dispatchers.IO.limitedParallelism(7)
        // The launch happens when the view model is constructed, on Dispatchers.IO, before any
        // caller asks for data.
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, SuspendTaskLambda(this, null, 15), 2)
    }


    suspend fun loadAlarms() {
        val allAlarm = appDao.loadAll()
        Log.d("test_list", "getAllAlarm: view model. " + allAlarm.size)
        alarmList = appDao.loadAll()
    }

    /**
     * Each call builds its own LimitedDispatcher with 6, while populateData reuses the single
     * [dispatcher] built with 7.
     */
    fun sendFollowUp(request: FollowUpRequest) {
        CoroutineLauncher.launch(
            viewModelScope,
            Dispatchers.IO.limitedParallelism(6),
            SuspendTaskLambda(this, request, null, 16),
            2
        )
    }

    /**
     * Starts loading the home data in the background unless a load is already running.
     */

     fun populateData() {
         Log.i("new_home_issue_finder", "populateData: isProcessing: $isProcessing")
         // This check only skips the launch. It never sets isProcessing itself, so calls made
         // before something else sets the flag each start a load.
         if (!isProcessing) {
             CoroutineLauncher.launch(
                 viewModelScope,
                 dispatcher,
                 PopulateDataTask(this, null),
                 2
             )
         }
     }

    /** Home's names: the day's fixtures, and the signal that their sections are built. */
    val pendingIds: ArrayList<DataFx> get() = items
    val followUps: ObservableValue<Boolean> get() = processingState

    /**
     * The "Following" section first: the matches of the followed teams, when teams are followed.
     * The sections are built again from here on.
     */
    fun showFavoriteMatches(teamMatches: List<HomeChildFx>, leagueMatches: List<HomeChildFx>) {
        buffer.clear()
        if (events.isNotEmpty() && teamMatches.isNotEmpty()) {
            val header = HomeHeaderFx("", "", "Following", true, null)
            buffer.add(header)
            statusByKey[header] = teamMatches
        }
        Log.i("my_fav_leagues_chck", "populateData: $leagueMatches")
    }

    /** A league's section: its header and those of the day's fixtures that are the league's. */
    fun addLeagueSection(header: HomeHeaderFx, children: List<HomeChildFx>, leagueFixtures: List<DataFx>) {
        buffer.add(header)
        statusByKey[header] = children.filter { child -> leagueFixtures.any { it.id.toString() == child.id } }
    }

    /** The section of a fixture's league that has none yet: all the day's fixtures of that league. */
    fun addFixtureSection(header: HomeHeaderFx, children: List<HomeChildFx>, fixture: DataFx) {
        addLeagueSection(header, children, items.filter { it.league?.name == fixture.league?.name })
    }

    /** The World Cup screen's day: a received page joins [items] (no repeats) and the sections are built again. */
    fun processFixtures(state: NetworkState) {
        if (state !is SuccessState) return
        state.response.data?.forEach { if (!items.contains(it)) items.add(it) }
        populateData()
    }

    /** A country's flag, from the leagues of the onboarding database. */
    suspend fun loadCountryImage(leagues: OnboardingDao, countryId: Int): String? =
        leagues.getAllLeagues().firstOrNull { it.countryId == countryId }?.countryLogo
}

/** Home's name for this view model: the day's fixtures sorted into its sections. */
typealias FollowUpViewModel = HomeIssueViewModel
