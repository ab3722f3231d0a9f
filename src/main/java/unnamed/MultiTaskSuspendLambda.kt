/*
 * Runs one of five suspendable UI tasks picked by caseIndex. Each case casts owner and the three
 * arguments to its own types, so a caller must pair each index with matching argument types or a
 * ClassCastException follows. Case 0 refills a fixtures view model and wires the following-teams
 * expandable list. Case 1 shows a match reminder dialog, and cases 2 and 3 group child rows under
 * a header by league id. Any other index hides the loading dialog and shows an interstitial ad,
 * and every branch returns Unit.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.util.Log

import androidx.core.content.ContextCompat

import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.models.Fixtures
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.HomeHeaderFx
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.ui.following.FollowingFragment
import com.soccer.football.livescores.news.R

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MultiTaskSuspendLambda(
    val owner: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<*>?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    // The scope argument is not used by any branch. Each invocation runs on its own continuation,
    // so the completion passed here is not kept.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val vm = owner as FixturesViewModel
                // The contents are replaced in place rather than the collections being swapped.
                vm.teamItems!!.clear()
                vm.teamItems!!.addAll(firstArg as ArrayList<OnBoardingTeams?>)
                vm.leagueNames!!.clear()
                vm.leagueNames!!.putAll(secondArg as Map<Int, String>)
                val fragment = thirdArg as FollowingTeamsFragment
                val activity = fragment.activity
                // The list is set up only when the host activity is MainActivity, but the
                // visibility flag below is cleared either way.
                if (activity is MainActivity) {
                    val parentFrag = fragment.parentFragment as FollowingFragment
                    val followingVm = parentFrag.followingViewModel
                    val binding = fragment.getBinding()
                    val exp = binding.followingTeamsExpandableList
                    exp.setGroupIndicator(null)
                    exp.setDivider(ContextCompat.getDrawable(activity, android.R.color.transparent))
                    exp.setChildDivider(ContextCompat.getDrawable(activity, R.color.toolbar))
                    val teams = followingVm.filterTitles
                    val leagues = followingVm.fixturesByDate
                    // The adapter reads its groups from the parent FollowingFragment's view model,
                    // not from the teams and league names just loaded into FixturesViewModel.
                    val adapter = FixturesExpandableAdapter(activity, teams, leagues, 0)
                    fragment.adapter = adapter
                    adapter.lastBinding = fragment
                    exp.setAdapter(adapter)
                    // Every group is expanded after the adapter is attached; with three groups,
                    // indexes 0, 1 and 2 are expanded.
                    val gCount = fragment.adapter!!.groups.size
                    for (i in 0 until gCount) exp.expandGroup(i)
                }
                fragment.isVisibleToUser = false
                return Unit
            }
            1 -> {
                val listAdapter = owner as FixturesListAdapter
                val activity = listAdapter.activity
                val fixtures = firstArg as Fixtures
                val fixtureId = fixtures.fixtureId
                val secondFixtures = secondArg as Fixtures
                val callback = thirdArg as ReminderCallback
                // createAlarmDialog may return null, in which case nothing is shown; the dialog
                // callback carries both fixtures and the reminder callback.
                val dialog: Dialog? = TimeZoneUtils.createAlarmDialog(
                    activity, fixtureId, ReminderDialogCallback(listAdapter, fixtures, secondFixtures, callback)
                )
                dialog?.show()
                return Unit
            }
            2 -> {
                val ui = owner as HomeIssueViewModel
                ui.buffer.add(firstArg as HomeHeaderFx)
                val dataList = thirdArg as List<DataFx>
                // Keeps the children whose leagueId string equals the first data item's league_id
                // and stores the result even when it is empty. An empty data list makes first()
                // throw as soon as there is a child to test.
                ui.statusByKey[firstArg] =
                    (secondArg as List<HomeChildFx>).filter { it.leagueId == dataList.first().league_id.toString() }
                return Unit
            }
            3 -> {
                val ui = owner as HomeIssueViewModel
                ui.buffer.add(firstArg as HomeHeaderFx)
                val data = thirdArg as DataFx
                val matched =
                    (secondArg as List<HomeChildFx>).filter { it.leagueId == data.league_id.toString() }
                // Unlike case 2, the header goes into the buffer even when nothing matches, but it
                // gets a map entry only when at least one child does. For league_id 8, only
                // children whose leagueId is "8" are kept.
                if (matched.isNotEmpty()) {
                    Log.i("TEST_TAG", "populateData: ${firstArg.countryName}")
                    ui.statusByKey[firstArg] = matched
                }
                return Unit
            }
            else -> {
                val activity = firstArg as Activity
                // A failure to dismiss is logged and swallowed, so the ad logic still runs.
                try {
                    LoadingDialogHolder.loadingDialog?.dismiss()
                } catch (e: IllegalArgumentException) {
                    Log.i("myTestt", "hideLoadingDialog 1: ", e)
                } catch (e: Exception) {
                    Log.i("myTestt", "hideLoadingDialog 2: ", e)
                }
                // The flag is set before the launch, so a second call made while it is true skips
                // this branch. The flag is set and the launch happens even when no interstitial ad
                // is loaded, because only the callback assignment is null-guarded.
                if (!ViewFinder.isAdShowing) {
                    Log.i(
                        "interstitial_ad_log",
                        "showAndLoadInterstitial: Showing Interstitial Ad with ID: ${AdStateHelper.interstitialAd?.adUnitId}"
                    )
                    AdStateHelper.interstitialAd?.fullScreenContentCallback =
                        InterstitialAdCallback(owner as InterstitialCallback, activity, secondArg as String, thirdArg as String)
                    ViewFinder.isAdShowing = true
                    CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, SwitchSuspendLambda(activity, null, 5), 3)
                }
                try {
                    LoadingDialogHolder.loadingDialog?.dismiss()
                } catch (e: IllegalArgumentException) {
                    Log.i("myTestt", "hideLoadingDialog 1: ", e)
                } catch (e: Exception) {
                    Log.i("myTestt", "hideLoadingDialog 2: ", e)
                }
                return Unit
            }
        }
    }
}
