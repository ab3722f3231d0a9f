/*
 * Wraps many small callbacks in one function value, so code that expects an (Any?) -> Any? can
 * carry any of them. The constructor fixes the branch and its two captured objects. invoke
 * supplies the one value known only at call time: a loaded flag, a builder, an ad object, a
 * navigation entry or a revenue amount. Depending on the branch, it updates UI or view-model
 * state, inserts an entity through a store adapter, forwards to a library call, or updates ad
 * revenue counters kept in shared preferences.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.NavBackStackEntry
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.database.appdb.MatchEvents
import com.example.footballlovers2.database.appdb.PollData
import com.example.footballlovers2.models.search.Search
import com.example.footballlovers2.ui.alarm.AlarmFragment
import com.example.footballlovers2.ui.search.SearchFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ff
import com.inmobi.media.Hc
import com.inmobi.media.ci
import com.inmobi.media.gk
import com.inmobi.media.va
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * A single callable whose kind selects one of many unrelated callbacks. owner, payload and arg are
 * cast to the types that kind expects, so a mismatched combination throws ClassCastException when
 * invoked. Most branches return Unit; kinds 10–12 and the default return a value.
 */
class AlarmUpdateTask(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : (Any?) -> Any? {

    /**
     * Every branch casts owner, payload and arg before it does any work. A wrong pairing therefore
     * fails before anything is changed.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val owner = owner as FixtureFragment
            val payload = payload as AlarmFragment
            // arg is the loaded flag. When it is false, fixtureFragmentHelper, the view model and
            // alarmsLoaded are all left untouched.
            if (arg as Boolean) {
                owner.fixtureFragmentHelper = ""
                // fixtureFragmentHelper is reset above, then rebuilt as a comma-separated list from at most
                // the first 50 alarms. For example, ids 7 and 9 give "7,9".
                payload.viewModel.items.forEachIndexed { index, alarmModel ->
                    if (index == 0) {
                        owner.fixtureFragmentHelper += alarmModel.id
                    } else if (index < 50) {
                        owner.fixtureFragmentHelper += "," + alarmModel.id
                    }
                }

                Log.i("fixtuer_id_checker2", "fixture_ids: ${owner.fixtureFragmentHelper}")
                Log.i("fixtuer_id_checker2", "call_data: ")

                val viewModel = owner.fixtureViewModel as LeagueFixturesViewModel
                // The coroutine uses this captured string, not whatever fixtureFragmentHelper holds when it
                // runs.
                val ids = owner.fixtureFragmentHelper
                // The load runs on the IO dispatcher inside the view model's scope. It does not
                // block the calling thread, and it is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadSpecificLeagueFixtureData(ids)
                }
                // The flag is reset right after the load is queued, not after it finishes, so the
                // coroutine may still be running when alarmsLoaded turns false.
                payload.viewModel.alarmsLoaded.value = false
            }
            Unit
        }

        1 -> {
            val owner = owner as LeagueAlarmsFragment
            val payload = payload as AlarmFragment
            if (arg as Boolean) {
                val d = payload.viewModel.items
                val adapter = owner.alarmAdapter
                // On every true call, the adapter is refilled with the view model's items, with
                // owner as the second argument. The adapter is then set on the RecyclerView again.
                adapter.setItems(d, owner)
                owner.binding.rvAlarmLeagues.adapter = owner.alarmAdapter
                // Exactly one of the list and the placeholder is visible after this branch. An
                // empty list shows only the placeholder.
                if (d.isEmpty()) {
                    owner.binding.rvAlarmLeagues.visibility = View.GONE
                    owner.binding.leaguesPlaceholder.visibility = View.VISIBLE
                } else {
                    owner.binding.rvAlarmLeagues.visibility = View.VISIBLE
                    owner.binding.leaguesPlaceholder.visibility = View.GONE
                }
            }
            Unit
        }

        // Kinds 2 to 8 each insert the payload through a different AppDataStore adapter and ignore
        // arg. The payload type must match that adapter's entity.
        2 -> {
            val owner = owner as AppDataStore
            val payload = payload as PollData
            owner.pollDataAdapter.insert(payload)
            Unit
        }

        3 -> {
            val owner = owner as AppDataStore
            val payload = payload as DummyFixtureEntity
            owner.fixtureItemAdapter.insert(payload)
            Unit
        }

        4 -> {
            val owner = owner as AppDataStore
            val payload = payload as BlacklistedFixtureEntity
            owner.blacklistedFixtureAdapter.insert(payload)
            Unit
        }

        5 -> {
            val owner = owner as AppDataStore
            val payload = payload as Search
            owner.searchAdapter.insert(payload)
            Unit
        }

        6 -> {
            val owner = owner as AppDataStore
            val payload = payload as MatchEvents
            owner.matchEventsAdapter.insert(payload)
            Unit
        }

        7 -> {
            val owner = owner as AppDataStore
            val payload = payload as AlarmItem
            owner.leagueRequestStateAdapter.insert(payload)
            Unit
        }

        8 -> {
            val owner = owner as AppDataStore
            val payload = payload as Alarm
            owner.alarmAdapter.insert(payload)
            Unit
        }

        // arg is ignored here. payload is the Runnable handed to the owner's handler for removal.
        9 -> {
            (owner as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
            Unit
        }

        // Kinds 10 to 12 pass the InMobiNative from arg to Hc.a, each with a different second
        // argument. They return whatever that call returns.
        10 -> {
            val owner = owner as Hc
            val payload = payload as AdMetaInfo
            val ad = arg as InMobiNative

            Hc.a(owner, payload, ad)
        }

        11 -> {
            val owner = owner as Hc
            val payload = payload as InMobiAdRequestStatus
            val ad = arg as InMobiNative

            Hc.a(owner, payload, ad)
        }

        12 -> {
            val owner = owner as Hc
            val payload = payload as gk
            val ad = arg as InMobiNative

            Hc.a(owner, payload, ad)
        }

        // The order of the element calls fixes the indices: element 0 is "key", with the owner
        // serializer's descriptor, and element 1 is "value", with the payload serializer's
        // descriptor.
        13 -> {
            val owner = owner as KSerializer<*>
            val payload = payload as KSerializer<*>
            val builder = arg as ClassSerialDescriptorBuilder
            builder.element("key", owner.descriptor)
            builder.element("value", payload.descriptor)
            Unit
        }

        14 -> {
            val owner = owner as NavDestination
            val payload = payload as NavController
            val builder = arg as NavOptionsBuilder
            val stateHolder = payload
            // Zero enter and exit animations make this navigation switch without a transition.
            builder.anim {
                enter = 0
                exit = 0
            }
            if (owner is NavGraph) {
                // Pop to the start destination only when no node in the target's hierarchy is the current destination's parent
                if (generateSequence<NavDestination>(owner) { it.parent }
                        .none { it == stateHolder.currentDestination?.parent }) {
                    // This pops back to the root graph's start destination, keeping that entry.
                    // For example, when the current destination's parent is the target graph or
                    // one of its ancestors, nothing is popped; when it belongs to a sibling graph,
                    // the stack is trimmed first. With no current destination the comparison is
                    // against null, which never matches, so the pop always happens.
                    builder.popUpTo(stateHolder.graph.findStartDestination().id)
                }
            }
            Unit
        }

        // Hands the row to the navigator's public navigate, which resolves its node and builds a
        // new entry (with the node's default arguments) for a different node. Navigator.state,
        // which builds entries, is protected, so the entry is not returned here.
        15 -> {
            @Suppress("UNCHECKED_CAST")
            val owner = owner as Navigator<NavDestination>
            // payload may be null, in which case navigate runs with no options. arg must be the
            // NavBackStackEntry to navigate with. The navigator extras are always null.
            val payload = payload as NavOptions?
            owner.navigate(listOf(arg as NavBackStackEntry), payload, null)
        }

        // arg is ignored, and the payload goes to the store's adapter.
        16 -> {
            val owner = owner as EntityStore
            val payload = payload as StoredEntity
            owner.adapter.insert(payload)
            Unit
        }

        17 -> {
            val owner = owner as SearchFragment
            val payload = payload as FirstTabFragment
            // The refresh runs only when arg is true and no search is loading.
            if (arg as Boolean && owner.isLoading == false) {
                payload.refreshList()
            }
            Unit
        }

        // Same rule as kind 17, applied to the second tab's list.
        18 -> {
            val owner = owner as SearchFragment
            val payload = payload as SecondTabFragment
            if (arg as Boolean && owner.isLoading == false) {
                payload.refreshList()
            }
            Unit
        }

        19 -> {
            val owner = owner as AdManagerState
            val payload = payload as Context
            val revenue = arg as Double
            // NaN, infinite, zero and negative revenue are dropped before any counter is read or
            // changed. Such values never reach the stored sums.
            if (!revenue.isFinite() || revenue <= 0.0) {
                Unit
            } else {
                // Locking on the class object serializes updates made through this branch. Two
                // callbacks cannot both read the same old sums and lose one amount.
                synchronized(AdManagerState::class.java) {
                    // The stored values are Float. Adding the Double revenue widens each sum to
                    // Double for the checks and event values, and the sum is narrowed back to
                    // Float when saved.
                    val oneSum = owner.prefs.getFloat("TAICHAI_KEY_1", 0.0f) + revenue
                    val twoSum = owner.prefs.getFloat("TAICHAI_KEY_2", 0.0f) + revenue
                    val impressions = owner.prefs.getInt("TAICHAI_AD_COUNT", 0) + 1
                    // Both sums are saved before the checks, and each check may then overwrite its
                    // sum with 0.
                    owner.prefs.edit().putFloat("TAICHAI_KEY_1", oneSum.toFloat()).apply()
                    owner.prefs.edit().putFloat("TAICHAI_KEY_2", twoSum.toFloat()).apply()
                    // Example with a threshold of 0.01: a stored 0.008 plus revenue 0.003 gives
                    // 0.011. taichi_one is then logged with value 0.011 and the first sum restarts
                    // at 0. With revenue 0.001, the resulting 0.009 is only saved.
                    if (oneSum >= AppConfig.taichiOneThreshold) {
                        val bundle = Bundle().apply {
                            putDouble("value", oneSum)
                            putString("currency", "USD")
                        }
                        FirebaseAnalytics.getInstance(payload).logEvent("taichi_one", bundle)
                        owner.prefs.edit().putFloat("TAICHAI_KEY_1", 0.0f).apply()
                    }
                    // The second key triggers by impression count instead. Example with
                    // taichiTwoAdCount 5: the fifth counted impression logs taichi_two with the
                    // sum of all five revenues, then resets both the count and that sum to 0.
                    // Earlier impressions only save the incremented count.
                    if (impressions >= AppConfig.taichiTwoAdCount) {
                        val bundle = Bundle().apply {
                            putDouble("value", twoSum)
                            putString("currency", "USD")
                        }
                        FirebaseAnalytics.getInstance(payload).logEvent("taichi_two", bundle)
                        owner.prefs.edit().putInt("TAICHAI_AD_COUNT", 0).apply()
                        owner.prefs.edit().putFloat("TAICHAI_KEY_2", 0.0f).apply()
                    } else {
                        owner.prefs.edit().putInt("TAICHAI_AD_COUNT", impressions).apply()
                    }
                }
                Unit
            }
        }

        else -> {
            // Any other kind, including negative ones, forwards arg to va.a and returns its
            // result.
            val owner = owner as va
            val payload = payload as Ff
            val response2 = arg as ci

            va.a(owner, payload, response2)
        }
    }
}
