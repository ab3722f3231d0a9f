package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.example.footballlovers2.database.onboardingdb.OnBoardingLeagues
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.models.SeeAllEnums
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The followed teams and leagues, one instance for the whole app (the application component
 * provides it to Home, Following and See all leagues). They are the Favorite rows of the app's
 * database: classifier 1 a team, 2 a league. The onboarding database gives the teams and the top
 * leagues that can be followed. Follow and unfollow requests go to the push-subscription endpoint.
 */
class FollowingViewModel(private val repository: FixturesRepository, application: Application) :
    AndroidViewModel(application) {

    val followDao: AppDataStore = DatabaseApp.getInstance(application.applicationContext).getDao()
    val onboardingDao: OnboardingDao = DatabaseOnBoarding.getInstance(application.applicationContext).getDao()

    /** Every followed team and league, as loaded last. */
    val existingList: MutableList<AlarmItem> = ArrayList()
    val followedTeams: MutableList<AlarmItem> = ArrayList()
    val followedLeagues: MutableList<AlarmItem> = ArrayList()
    val allTeams: MutableList<AlarmItem> = ArrayList()
    val topLeagues: MutableList<AlarmItem> = ArrayList()

    /** Fixtures of the followed teams and leagues, for setting their alarms. */
    val allFixtures: MutableList<DataFxInRangeTeam> = ArrayList()

    /** The teams page's groups, and each group's teams. */
    val filterTitles: MutableList<String> = mutableListOf("Following", "All Teams")
    val fixturesByDate: HashMap<String, MutableList<AlarmItem>> =
        hashMapOf("Following" to followedTeams, "All Teams" to allTeams)

    /** The league lists: the followed ones and the top leagues. */
    val scores: HashMap<String, MutableList<AlarmItem>> =
        hashMapOf("Following" to followedLeagues, "Top Leagues" to topLeagues)

    /** Which list See all leagues shows. */
    var selectedFilter: SeeAllEnums = SeeAllEnums.FOLLOWING

    /** Asks the following screen to go back. */
    val backNavigation = MutableLiveData<Boolean>()

    /** True once the lists are loaded; following waits for it. */
    val emptyState = MutableLiveData(false)

    /** True while the lists load. */
    val loadingState = MutableLiveData(false)

    init {
        // The device token that the follow requests carry.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { ViewFinder.notificationToken = it }
    }

    /** Loads the followed teams and leagues and the ones that can be followed. */
    fun loadFollowing() {
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            loadFollowedTeams()
            loadFollowedLeagues()
            val teams = onboardingDao.getAllTeams()
            val leagues = onboardingDao.getAllLeagues()
            synchronized(allTeams) {
                allTeams.clear()
                teams.forEach { allTeams.add(teamItem(it)) }
                topLeagues.clear()
                leagues.forEach { topLeagues.add(leagueItem(it)) }
            }
            emptyState.postValue(true)
            loadingState.postValue(false)
        }
    }

    suspend fun loadFollowedTeams() {
        val rows = followDao.clearAll()
        synchronized(existingList) {
            existingList.clear()
            existingList.addAll(rows)
            followedTeams.clear()
            followedTeams.addAll(rows.filter { it.classifier == 1 })
        }
    }

    suspend fun loadFollowedLeagues() {
        val rows = followDao.clearAll()
        synchronized(existingList) {
            existingList.clear()
            existingList.addAll(rows)
            followedLeagues.clear()
            followedLeagues.addAll(rows.filter { it.classifier == 2 })
        }
    }

    fun sendFollowUp(requestData: FollowUpRequest) {
        // The response is not passed back to the caller.
        viewModelScope.launch(Dispatchers.IO) {
            repository.followMatchNotification(requestData)
        }
    }

    fun sendDelete(requestData: DeleteRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteMatchNotification(requestData)
        }
    }

    companion object {
        /** The Favorite row that follows an onboarding team. */
        @JvmStatic
        fun teamItem(team: OnBoardingTeams): AlarmItem = AlarmItem(
            null, team.id, 1, team.name, team.shortCode, team.twitter, team.logo, team.type, team.seasonId,
            team.seasonName, team.countryId, team.countryName, team.countryLogo, true, false, null
        )

        /** The Favorite row that follows an onboarding league; its leagueId is its own id. */
        @JvmStatic
        fun leagueItem(league: OnBoardingLeagues): AlarmItem = AlarmItem(
            null, league.id, 2, league.name, league.shortCode, league.twitter, league.logo, league.type, league.seasonId,
            league.seasonName, league.countryId, league.countryName, league.countryLogo, true, false, league.id
        )
    }
}
