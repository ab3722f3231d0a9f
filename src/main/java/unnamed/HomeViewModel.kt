package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.AppDate
import com.example.footballlovers2.models.fixturesResponse.FixturesResponse
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The home screen's day: the selected date as an offset from today, the day's fixtures
 * (fixturesState, requested page by page) and today's fixtures, whose live ones the live button
 * counts (matchesState).
 */
class HomeViewModel(
    val repository: LeagueFixturesRepository,
    application: Application
) : AndroidViewModel(application) {

    /** Today as yyyy-MM-dd; the calendar counts the picked day's offset from it. */
    val todayDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    @JvmField
    var dayOffset = 0

    @JvmField
    var selectedDate: AppDate? = TimeZoneHelper.dateForDayOffset(0)

    @JvmField
    var currentPage = 1

    var endReached = false

    /** True while a further page of the same day is requested, so the list on screen stays. */
    var isLoadingMore = false

    /** The fixtures received for the selected day, where a fixture tapped by id is looked up. */
    val matches = ArrayList<DataFx>()

    val fixturesState = MutableStateFlow<NetworkState>(DefaultSingleton)

    val matchesState = MutableStateFlow<NetworkState>(DefaultSingleton)

    /** A fixture's details and a team's squad as FixtureRequestCoroutine loads them (kinds 0 and 2). */
    val detailsState = MutableStateFlow<NetworkState>(DefaultSingleton)

    val squadState = MutableStateFlow<TeamSquadState>(TeamSquadState.Empty)

    val fixtureUpdates = MutableSharedFlow<Any?>()

    fun setPage(page: Int) {
        currentPage = page
    }

    fun hasMorePages(): Boolean = !endReached

    /** Starts the day's list over at [page]; only a later page keeps the list already shown. */
    fun loadFixtures(page: Int) {
        setPage(page)
        isLoadingMore = page > 1
    }

    fun loadMatchesByDate(page: Int, date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            fixturesState.value = LoadingState
            when (val result = repository.getFixturesByDate(date)) {
                is ApiResult.Error -> fixturesState.value = TextValue(result.message.toString())
                is ApiResult.Success -> {
                    val response = result.data as FixturesResponse?
                    if (response != null) {
                        response.data?.let { synchronized(matches) { if (page <= 1) matches.clear(); matches.addAll(it) } }
                        endReached = response.pagination?.has_more != true
                        fixturesState.value = SuccessState(response)
                    } else {
                        fixturesState.value = TextValue("Unexpected Error")
                    }
                }
            }
        }
    }

    /** The next page of the day, added under the list already shown. */
    fun fetchMatches(page: Int, date: String) {
        isLoadingMore = true
        loadMatchesByDate(page, date)
    }

    fun findMatch(fixtureId: Int): DataFx? = synchronized(matches) { matches.firstOrNull { it.id == fixtureId } }
}
