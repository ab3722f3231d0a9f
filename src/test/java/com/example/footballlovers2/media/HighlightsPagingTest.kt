/*
 * Tests the paging rules of HighlightsViewModel and NewsViewModel directly against a
 * StandInServer, with no screen involved. It covers how pages append, how a league's list pages
 * apart from the main feed, where paging stops, and what a failed page does to what is already
 * loaded. Each view model is built on a HighlightsRepository over ApiClients.backendApi(), whose
 * base URL @Before sets to the server's.
 */
package com.example.footballlovers2.media

import com.example.footballlovers2.UserSteps.waitFor
import com.example.footballlovers2.models.highlights.HighlightsFeedMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import unnamed.ApiClients
import unnamed.CoroutineLauncher
import unnamed.HighlightErrorState
import unnamed.HighlightSuccessState
import unnamed.HighlightsLoadJob
import unnamed.HighlightsRepository
import unnamed.HighlightsViewModel
import unnamed.NewsPagingState
import unnamed.NewsFailed
import unnamed.NewsLoaded
import unnamed.NewsViewModel
import unnamed.ViewModelScopes

/** The paging state of the highlights and news lists against the server. */
@RunWith(RobolectricTestRunner::class)
class HighlightsPagingTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty(ApiClients.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClients.BASE_URL_PROPERTY)
    }

    private fun repository() = HighlightsRepository(ApiClients.backendApi())

    /**
     * Launches a HighlightsLoadJob for the page in the view model's scope, then blocks until
     * loading ends in success or error, so the test can assert as soon as it returns.
     */
    private fun HighlightsViewModel.loadPage(refresh: Boolean, page: Int) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, HighlightsLoadJob(this, refresh, page, null), 3)
        // isLoading is checked too, because the state may still hold the previous page's success
        // while the new page loads.
        waitFor("the page to load") { !isLoading && highlightsState.value.let { it is HighlightSuccessState || it is HighlightErrorState } }
    }

    @Test
    fun feedPagesAppendAndAFailedNextPageKeepsThem() {
        // Building the view model loads page 1 by itself; nothing else is called before the wait.
        val vm = HighlightsViewModel(repository())
        waitFor("the first page of highlights") { vm.highlightsState.value is HighlightSuccessState }
        assertEquals(1, vm.currentPage)
        // The server's feed spans two pages.
        assertEquals(2, vm.pageCount)
        assertEquals(10, vm.items.size)

        vm.loadPage(false, 2)
        assertEquals(2, vm.currentPage)
        assertEquals(17, vm.items.size)
        // After appending, the whole list stays newest first, not just each page on its own.
        assertEquals(HighlightsFeedMapper.sortByNewest(vm.items), vm.items)
        // highlightGroups has one key for each league present in the items.
        assertEquals(vm.items.map { it.league }.toSet(), vm.highlightGroups.keys)

        // A later page that fails keeps what is shown; a failed refresh is the error state.
        server.stop()
        // With the server down, page 3 fails, but the success state and the 17 items remain.
        vm.loadPage(false, 3)
        assertTrue(vm.highlightsState.value is HighlightSuccessState)
        assertEquals(17, vm.items.size)
        // A refresh with the server down clears the list and sets the error state.
        vm.loadPage(true, 1)
        assertTrue(vm.highlightsState.value is HighlightErrorState)
        assertTrue(vm.items.isEmpty())
        server = StandInServer.start(0)
    }

    @Test
    fun aLeaguesListPagesByItself() {
        val vm = HighlightsViewModel(repository())
        waitFor("the first page of highlights") { vm.highlightsState.value is HighlightSuccessState }
        // Loads the first page of La Liga's list.
        vm.loadTeamHighlights(1, "La Liga")
        waitFor("the league's highlights") { vm.teamState.value is HighlightSuccessState && !vm.isLoading }
        assertEquals(3, vm.priorityItems.size)
        assertEquals(1, vm.teamPageCount)
        // The main feed's 10 items are untouched by the league load.
        assertEquals(10, vm.items.size)
    }

    @Test
    fun newsPagesAppendAndStopAtTheLastPage() {
        val vm = NewsViewModel(repository())
        val state: NewsPagingState = vm.transfers
        vm.load(state, 1)
        waitFor("the first page of news") { state.state.value is NewsLoaded }
        assertEquals(10, state.items.size)
        assertTrue(state.items.all { it.news_type == "transfers" })
        assertEquals(state.items.first(), state.firstItem)
        // Image paths come back resolved against the server's base URL.
        assertTrue(state.items.first().image.startsWith(server.baseUrl()))
        vm.loadNext(state)
        waitFor("the second page of news") { state.state.value is NewsLoaded && state.currentPage == 2 }
        assertEquals(12, state.items.size)
        assertEquals(2, state.totalPages)

        // The last page asks for nothing more; a failure of a later page steps the page back.
        vm.loadNext(state)
        // Asserted without waiting: at the last page, loadNext asks for nothing, so the page stays
        // 2.
        assertEquals(2, state.currentPage)
        server.stop()
        vm.load(state, 3)
        waitFor("the failed page") { state.state.value is NewsFailed }
        // After the failure the page counter reads 1, while the 12 items stay.
        assertEquals(1, state.currentPage)
        assertEquals(12, state.items.size)
        server = StandInServer.start(0)
    }
}
