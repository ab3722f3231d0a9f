package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.example.footballlovers2.models.search.Search
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search screen's state. Searches look in the onboarding database (its teams and leagues),
 * which the loaders read once into matches (every team) and standings (every league); liveScores
 * and fixtures hold the teams and the leagues that the pages show. A picked result goes to the
 * search history of the app's database (appDao). loading is false whenever the shown lists are
 * ready.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val appDao: AppDataStore = DatabaseApp.getInstance(application.applicationContext).getDao()
    val onboardingDao: OnboardingDao = DatabaseOnBoarding.getInstance(application.applicationContext).getDao()
    var matches: MutableList<Search> = ArrayList()
    var standings: MutableList<Search> = ArrayList()
    val liveScores: MutableList<Search> = ArrayList()
    val fixtures: MutableList<Search> = ArrayList()
    val loading = MutableLiveData(false)

    /** The pager's tab titles: the teams page, then the leagues page. */
    val homeScreenLiveTabTitles: List<String> =
        listOf(application.getString(R.string.teams), application.getString(R.string.leagues))

    init {
        // Before any search the pages show every team and every league.
        viewModelScope.launch(Dispatchers.IO) {
            SearchListLoader(0, this@SearchViewModel)(this)
            SearchListLoader(1, this@SearchViewModel)(this)
            loading.postValue(false)
        }
    }

    /**
     * Adds to liveScores the teams, and to fixtures the leagues, whose name contains the query,
     * ignoring case and the blanks around it; a blank query matches them all. The caller empties
     * both lists first.
     */
    fun search(query: CharSequence) {
        loading.postValue(true)
        addMatchingTeams(query)
        addMatchingLeagues(query)
        loading.postValue(false)
    }

    /** Adds the teams whose name holds [query] to [liveScores]. */
    fun addMatchingTeams(query: CharSequence) {
        val text = query.trim()
        liveScores.addAll(matches.filter { it.Name.contains(text, ignoreCase = true) })
    }

    /** Adds the leagues whose name holds [query] to [fixtures]. */
    fun addMatchingLeagues(query: CharSequence) {
        val text = query.trim()
        fixtures.addAll(standings.filter { it.Name.contains(text, ignoreCase = true) })
    }
}
