package unnamed

import androidx.lifecycle.ViewModel
import com.example.footballlovers2.models.PriorityTeamHighlights
import com.example.footballlovers2.models.PriorityTeamHighlightsChildItem
import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.models.highlights.HighlightTopLeagues

/**
 * Highlights for the highlights screens, kept by the activity: the paged feed of all leagues
 * (items, grouped by league in highlightGroups, its state highlightsState), the top leagues that
 * have videos (priorityTeams), one league's paged list (priorityItems, teamState) and the search
 * results (searchItems, searchState).
 */
class HighlightsViewModel(val repository: HighlightsRepository) : ViewModel() {

    val highlightsState = ViewFinder.stateFlowOf<HighlightLoadingState>(HighlightIdleState)
    val teamState = ViewFinder.stateFlowOf<HighlightLoadingState>(HighlightIdleState)
    val searchState = ViewFinder.stateFlowOf<HighlightLoadingState>(HighlightIdleState)

    /**
     * The World Cup highlights page's load, as HighlightPageLoader sets it and FixtureLoadBlock
     * (kind 2) shows it: SuccessStateMarker nothing yet (the page is left as it is), LoadingMarker
     * the first page loading, IdleMarker a further page loading, EmptyMarker a page arrived (the
     * list, or the empty panel when there are no items), ErrorMarker no page (the error panel, or
     * a toast over the items already shown).
     */
    val uiState = ViewFinder.stateFlowOf<HighlightsUiState>(SuccessStateMarker)

    val items = ArrayList<HighlightFeedItem>()
    val highlightGroups = LinkedHashMap<String, List<HighlightFeedItem>>()
    val priorityTeams = ArrayList<PriorityTeamHighlights>()
    val priorityItems = ArrayList<HighlightFeedItem>()
    val searchItems = ArrayList<HighlightFeedItem>()

    @JvmField @Volatile var isLoading = false
    @JvmField var currentPage = 1
    @JvmField var pageCount = 1
    @JvmField var highlightsPage = 1
    @JvmField var latestPage = 1
    var teamPage = 1
    var teamPageCount = 1
    var searchPage = 1
    var searchPageCount = 1
    var searchQuery = ""

    @JvmField var userInteracted = false
    @JvmField var skipRefresh = false
    var motionProgress = 0f
    var motionState = -1

    init {
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, HighlightsLoadJob(this, true, 1, null), 3)
    }

    /** Loads page [page] of league [league] into priorityItems; page 1 replaces them. */
    fun loadTeamHighlights(page: Int, league: String) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, HighlightsLoadJob(this, page == 1, page, league, null, HighlightsLoadJob.TEAM), 3)
    }

    /** The first page of [league]'s highlights, paired with the league (TopLeaguesHighlightLoader). */
    suspend fun loadLeagueHighlights(league: String): Pair<String, List<HighlightFeedItem>> =
        league to (repository.safeApiCall { repository.fetchHighlights(league, 1) } as? ApiResult.Success)?.data?.data.orEmpty()

    /** Searches the highlights' titles for [query]; page 1 replaces the results. */
    fun searchHighlights(page: Int, query: String) {
        searchQuery = query
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, HighlightsLoadJob(this, page == 1, page, null, query, HighlightsLoadJob.SEARCH), 3)
    }

    /**
     * Groups items by league and lists the top leagues that have videos, in the top leagues'
     * order, each with its videos and the newest one's thumbnail.
     */
    fun regroup() {
        highlightGroups.clear()
        for (item in items) {
            val league = item.league.orEmpty()
            highlightGroups[league] = highlightGroups[league].orEmpty() + item
        }
        priorityTeams.clear()
        for (entry in HighlightTopLeagues.topLeagues) {
            val videos = highlightGroups.entries.firstOrNull { it.key.equals(entry.apiName, true) }?.value ?: continue
            priorityTeams.add(
                PriorityTeamHighlights(
                    entry.apiName,
                    entry.sportMonksLogoUrl,
                    videos.map {
                        PriorityTeamHighlightsChildItem(
                            it.video_link.orEmpty(), it.thumbnail_link, it.league.orEmpty(),
                            it.title.orEmpty(), it.published_at.orEmpty()
                        )
                    },
                    videos.first().thumbnail_link
                )
            )
        }
    }
}
