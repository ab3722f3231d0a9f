/*
 * Packs a numeric selector and two untyped operands into one function value, so that a click
 * handler, navigation step, purchase launch or descriptor-building task can be stored and run
 * later. A caller builds a runner with the general constructor or with one of the typed
 * constructors, which fix the selector at 17, 9 or 23. It then calls invoke, which casts target
 * and param to the types its branch expects and acts on them. Type 11 builds a type-10 runner
 * itself and either runs it at once or passes it into an interstitial callback, so one runner can
 * schedule another.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.models.HomeChildFx
import com.example.footballlovers2.models.PriorityTeamHighlights
import com.example.footballlovers2.models.PriorityTeamHighlightsChildItem
import com.example.footballlovers2.models.TeamFixture
import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers
import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.models.newsResponse.NewsItem
import com.example.footballlovers2.ui.feedback.FeedbackFragment
import com.example.footballlovers2.ui.highlights.HighlightsFragment
import com.example.footballlovers2.ui.premium.FifaSubscriptionPaywallFragment
import com.example.footballlovers2.ui.premium.PremiumFragment
import com.example.footballlovers2.ui.premium.SubscriptionPaywallFragment
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Ao
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Deferred action whose behaviour is selected by [type]; [target] and [param] are the
 * two values the selected action works on.
 */
class CallbackRunner : () -> Any? {
    /**
     * invoke's when reads this selector. Any value outside 0 to 27 falls into the final else
     * branch.
     */
    val type: Int
    /**
     * Each branch casts this operand first. A type that does not match the branch fails with
     * ClassCastException when invoke runs, not when the runner is built.
     */
    val target: Any?
    val param: Any?

    constructor(type: Int, target: Any?, param: Any?) {
        // The general constructor stores its arguments unchecked, so the caller must pair the type
        // with operands of the types that branch casts to.
        this.type = type
        this.target = target
        this.param = param
    }

    constructor(target: GroupRow, param: NavBackStackEntry, flag: Boolean) {
        // Fixes type 17. The flag argument is not stored and has no effect on invoke.
        this.type = 17
        this.target = target
        this.param = param
    }

    constructor(entry: NavBackStackEntry, target: GroupRow, prefs: PrefsHolder, param: Fragment) {
        // Fixes type 9. Only the row and the fragment are stored, and the entry and prefs
        // arguments play no part in invoke.
        this.type = 9
        this.target = target
        this.param = param
    }

    constructor(target: ProviderWrapper, param: SubstitutePlayers, index: Int) {
        // Fixes type 23. The index argument is not stored.
        this.type = 23
        this.target = target
        this.param = param
    }

    /**
     * Most branches yield Unit. 1 yields a descriptor and 15 yields a name-to-index map. 4 and 24
     * throw when the plan ordinal is neither 0 nor 1.
     */
    override fun invoke(): Any? {
        // Types 0, 14, 26 and 27, and every value not matched, forward both operands to a library
        // method and return whatever it returns.
        return when (type) {
            0 -> Ao.a(target as View, param as com.inmobi.media.zo)
            1 -> {
                val enumValuesSerializer = target as EnumValuesSerializer
                val serialName = param as String
                // Returns the serializer's existing descriptor when it has one. Otherwise it
                // builds an EnumDescriptor named serialName with one element per enum constant, in
                // declaration order, each added with false. For example, constants A and B give
                // elements A and B. The built descriptor is not written back to the serializer, so
                // each run without a stored descriptor builds a new one.
                var multiMapBase = enumValuesSerializer.descriptor as EnumDescriptor?
                if (multiMapBase == null) {
                    val values = enumValuesSerializer.values as Array<Enum<*>>
                    multiMapBase = EnumDescriptor(serialName, values.size)
                    for (enumValue in values) {
                        multiMapBase.addElement(enumValue.name, false)
                    }
                }
                multiMapBase
            }
            2 -> {
                val feedbackFragment = target as FeedbackFragment
                val feedbackBinding = param as FeedbackBinding
                val entry = NavHostFragment.findNavController(feedbackFragment).currentBackStackEntry
                // Navigates up only while the current destination is still the feedback fragment,
                // so a run after the user has already left does nothing. The loading view is
                // hidden first (8 is View.GONE).
                if (entry != null && entry.destination.id == com.soccer.football.livescores.news.R.id.feedbackFragment) {
                    feedbackBinding.loadingView.visibility = 8
                    NavHostFragment.findNavController(feedbackFragment).navigateUp()
                }
                Unit
            }
            3 -> {
                val alarmItemHolder = target as AlarmItemHolder
                val fragmentActivity = param as androidx.fragment.app.FragmentActivity
                val priceView = alarmItemHolder.priceView
                // The retry tag is cleared whether or not a reload follows. Pricing is reloaded
                // only while the price view is visible (0 is View.VISIBLE).
                priceView.setTag(com.soccer.football.livescores.news.R.id.tag_fifa_premium_pricing_retry, null)
                if (priceView.visibility == 0) {
                    PremiumPricing.load(fragmentActivity, alarmItemHolder)
                }
                Unit
            }
            4 -> {
                val fifaSubscriptionPaywallFragment = target as FifaSubscriptionPaywallFragment
                val planOption = param as PaywallMode
                val activity = fifaSubscriptionPaywallFragment.activity
                // A fragment that is no longer attached has no activity. In that case no purchase
                // starts and the branch still yields Unit.
                if (activity != null) {
                    // Ordinal 0 starts the trial offer and 1 the fifty-percent offer. Any other
                    // ordinal goes through Failures.unreachable, which throws.
                    val ordinal = planOption.ordinal
                    if (ordinal == 0) {
                        BillingHelper.launchOfferPurchase(activity, OfferRequest.TRIAL)
                    } else if (ordinal != 1) {
                        Failures.unreachable()
                        return null
                    } else {
                        BillingHelper.launchOfferPurchase(activity, OfferRequest.FIFTY_PERCENT)
                    }
                }
                Unit
            }
            5 -> {
                val text = target as String
                val textClickAdapter = param as TextClickAdapter
                // Blank text, including text made only of spaces, never reaches the listener. A
                // null onTextClick also ends the branch quietly.
                if (!text.isBlank()) {
                    val onTextClick = textClickAdapter.onTextClick
                    if (onTextClick != null) {
                        onTextClick.invoke(text)
                    }
                }
                Unit
            }
            // Fragment.startActivity throws IllegalStateException when the fragment is not
            // attached to a host.
            6 -> {
                (target as Fragment).startActivity(param as Intent)
                Unit
            }
            7 -> {
                val leagueRepository = target as LeagueRepository
                val leagueRequestState = param as LeagueRequestState
                val listener = leagueRepository.followingFragment
                if (listener != null) {
                    val id = leagueRequestState.id
                    val logo = leagueRequestState.logo.toString()
                    val countryId = leagueRequestState.countryId
                    // A missing country id becomes -1, and so does a type that is null or not an
                    // integer, such as "abc". The season id is passed as it is.
                    listener.onLeagueClicked(id, logo, countryId ?: -1, leagueRequestState.name.toString(), leagueRequestState.type?.toIntOrNull() ?: -1, leagueRequestState.seasonId)
                }
                Unit
            }
            8 -> {
                val fixturesExpandableAdapter = target as FixturesExpandableAdapter
                val leagueRequestState2 = param as LeagueRequestState
                val followingTeamsFragment = fixturesExpandableAdapter.lastBinding
                if (followingTeamsFragment != null) {
                    val teamId = leagueRequestState2.id
                    val teamLogo = leagueRequestState2.logo.toString()
                    val countryId = leagueRequestState2.countryId ?: -1
                    val teamName = leagueRequestState2.name.toString()
                    val requestType = leagueRequestState2.type?.toIntOrNull()
                    // Only request types 1 and 2 open team details. For example, "3" or "x" does
                    // nothing, and nothing happens unless the host is a MainActivity.
                    if (requestType == 1 || requestType == 2) {
                        val activity = followingTeamsFragment.activity
                        if (activity != null && activity is MainActivity) {
                            // The search field is cleared and unfocused before the details screen
                            // is started.
                            followingTeamsFragment.getBinding().followingTeamsEt.text.clear()
                            followingTeamsFragment.getBinding().followingTeamsEt.clearFocus()
                            val intent = Intent(activity, TeamDetailsActivity::class.java)
                            intent.putExtra("teamId", teamId)
                            intent.putExtra("teamName", teamName)
                            intent.putExtra("teamLogo", teamLogo)
                            // This extra holds the numeric country id, or -1, under the key
                            // teamCountryName.
                            intent.putExtra("teamCountryName", countryId)
                            followingTeamsFragment.startActivity(intent)
                        }
                    }
                }
                Unit
            }
            9 -> {
                val groupRow = target as GroupRow
                val fragment = param as Fragment
                // The transitions value is read once, before the loop. Each entry in that list is
                // passed to completeTransition.
                for (entry in groupRow.transitions.flow.value as Iterable<NavBackStackEntry>) {
                    // The verbose message is built only when PrefsHolder reports verbose logging.
                    if (PrefsHolder.isVerboseLogging()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared")
                    }
                    groupRow.completeTransition(entry)
                }
                Unit
            }
            10 -> {
                val highlightsFragment = target as HighlightsFragment
                val bundle = param as Bundle
                // A missing nav controller (IllegalStateException) and an action that is not valid
                // from the current destination (IllegalArgumentException) are swallowed with the
                // null case. A stale run therefore does nothing.
                try {
                    NavHostFragment.findNavController(highlightsFragment).navigate(com.soccer.football.livescores.news.R.id.action_highlightsFragment_to_priorityTeamsHighlightsFragment, bundle, null)
                } catch (e: IllegalStateException) {
                } catch (e: NullPointerException) {
                } catch (e: IllegalArgumentException) {
                }
                Unit
            }
            11 -> {
                val priorityHighlightsAdapter = target as PriorityHighlightsAdapter
                val rowItem = param as ValueRef
                val listener = priorityHighlightsAdapter.clickListener
                if (listener != null) {
                    val name = (rowItem.value as PriorityTeamHighlights).name
                    val highlightsFragment2 = listener.fragment as HighlightsFragment
                    val lowerCase = name.lowercase(Locale.ROOT)
                    // The event name is the lower-cased name with spaces turned into underscores
                    // plus a suffix. For example, "Premier League" gives
                    // "premier_league_videos_clicked".
                    highlightsFragment2.notifyMainActivity(lowerCase.replace(" ", "_", false) + "_videos_clicked", false)
                    highlightsFragment2.highlightsViewModel.skipRefresh = true
                    val bundle = bundleOf("league_name" to name)
                    val activity = highlightsFragment2.activity
                    if (activity != null) {
                        // The navigation is wrapped as a type-10 runner. Premium users run it at
                        // once; others run it from the InterstitialCallback once the interstitial flow
                        // finishes.
                        val runner = CallbackRunner(10, highlightsFragment2, bundle)
                        // The bundle carries league_name to the destination of the type-10
                        // navigation.
                        if (BillingHelper.isPremium) {
                            runner.invoke()
                        } else {
                            val adUnitId: String
                            // TimeZoneUtils.containsZoneRegion decides which of the two
                            // interstitial ad unit strings is used.
                            if (TimeZoneUtils.containsZoneRegion()) {
                                adUnitId = activity.getString(com.soccer.football.livescores.news.R.string.yandex_interstitial_ad)
                            } else {
                                adUnitId = activity.getString(com.soccer.football.livescores.news.R.string.admob_interstitial)
                            }
                            AdStateHelper.showInterstitial(activity, adUnitId, true, "highlights_view_all", InterstitialCallback { runner.invoke() })
                        }
                    }
                }
                Unit
            }
            12 -> {
                val highlightFeedItem = target as HighlightFeedItem
                val clickListener = param as HighlightsAdapter
                var str4 = highlightFeedItem.video_link
                if (str4 == null) {
                    str4 = ""
                }
                // A null video link is treated as empty, so an item without a link never reaches
                // onItemClick.
                if (!str4.isBlank()) {
                    val listener = clickListener.onItemClick
                    if (listener != null) {
                        listener.invoke(highlightFeedItem)
                    }
                }
                Unit
            }
            13 -> {
                val fixturesExpandableAdapter2 = target as FixtureExpandableAdapter
                val homeChildFx = param as HomeChildFx
                try {
                    // Any exception is dropped, including a non-numeric id, and the click then
                    // does nothing.
                    val listener = fixturesExpandableAdapter2.listener
                    if (listener != null) {
                        // Integer.parseInt is the step that can fail on the id.
                        listener.onFixtureClick(Integer.parseInt(homeChildFx.id))
                    }
                } catch (e: Exception) {
                }
                Unit
            }
            14 -> InMobiBanner.a(target as InMobiBanner, param as ByteArray)
            15 -> {
                val descriptor = target as SerialDescriptor
                val format = param as Json
                val linkedHashMap = LinkedHashMap<String, Int>()
                // Builds a map from each alternative name in an element's @JsonNames annotation to
                // that element's index. An element with no JsonNames annotation, or with more than
                // one, adds nothing, because singleOrNull returns null.
                JsonNamesMap.prepare(format, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val matches = ArrayList<Any?>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            matches.add(annotation)
                        }
                    }
                    val alternativeNames = matches.singleOrNull() as JsonNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (str5 in names) {
                                val entity: String
                                // The entity word is used only in the duplicate-name message.
                                if (descriptor.kind == SerialKind.ENUM) {
                                    entity = "enum value"
                                } else {
                                    entity = "property"
                                }
                                // A name claimed by two elements throws DuplicateNameException
                                // naming both. For example, "id" listed on elements 0 and 2 fails
                                // while element 2 is processed.
                                if (linkedHashMap.containsKey(str5)) {
                                    throw DuplicateNameException("The suggested name '" + str5 + "' for " + entity + " " + descriptor.getElementName(index)
                                            + " is already one of the names for " + entity + " "
                                            + descriptor.getElementName(linkedHashMap.getValue(str5)) + " in " + descriptor)
                                }
                                linkedHashMap[str5] = index
                            }
                        }
                    }
                }
                // An empty result is returned as emptyMap(). Otherwise insertion order follows
                // element index, then the order of names within the annotation.
                if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
            }
            16 -> {
                val fixtureExpandableAdapter = target as FixtureExpandableAdapter
                val homeChildFx2 = param as HomeChildFx
                val iFixtureClickListener = fixtureExpandableAdapter.listener
                if (iFixtureClickListener != null) {
                    // Unlike type 13, nothing here catches a NumberFormatException from a
                    // non-numeric id, so it propagates out of invoke.
                    iFixtureClickListener.onFixtureClick(Integer.parseInt(homeChildFx2.id))
                }
                Unit
            }
            17 -> {
                val groupRow = target as GroupRow
                val navBackStackEntry = param as NavBackStackEntry
                // Under the row's lock, the back stack is replaced by the entries that come before
                // navBackStackEntry, so that entry and everything after it are dropped. For
                // example, [A, B, C] popped at B becomes [A]. If the entry is not in the stack,
                // the full list is kept.
                synchronized(groupRow.lock) {
                    val backStack = groupRow.backStack
                    val iterable = backStack.value as Iterable<*>
                    val arrayList = ArrayList<Any?>()
                    for (entry in iterable) {
                        // Entries are compared with equals, and the loop stops at the first match.
                        if (entry == navBackStackEntry) {
                            break
                        }
                        arrayList.add(entry)
                    }
                    backStack.updateState(null, arrayList)
                }
                Unit
            }
            18 -> {
                val navigationController = target as NavController
                val bundle2 = param as Bundle
                try {
                    // Every exception from navigate is swallowed, so a failed navigation leaves
                    // the screen unchanged.
                    navigationController.navigate(com.soccer.football.livescores.news.R.id.action_newsFragment2_to_newsDetailFragment, bundle2, null)
                } catch (e: Exception) {
                }
                Unit
            }
            19 -> {
                val newsAdapter = target as NewsAdapter
                val rowItem = param as ValueRef
                val listener = newsAdapter.listener
                if (listener != null) {
                    // The row's value must be a NewsItem, or the cast throws before the listener
                    // runs.
                    listener.onNewsClick(rowItem.value as NewsItem)
                }
                Unit
            }
            20 -> {
                val premiumFragment = target as PremiumFragment
                val fragmentPremiumBinding = param as FragmentPremiumBinding
                val activity = premiumFragment.activity
                if (activity != null) {
                    // The weekly plan is launched only while its button is checked. Any other
                    // state, including no selection, launches the yearly plan.
                    if (fragmentPremiumBinding.btnWeekly.isChecked) {
                        BillingHelper.launchPlanPurchase(activity, PlanType.PRIMARY_WEEKLY)
                    } else {
                        BillingHelper.launchPlanPurchase(activity, PlanType.PRIMARY_YEARLY)
                    }
                }
                Unit
            }
            21 -> {
                val priorityTeamHighlightsChildItem = target as PriorityTeamHighlightsChildItem
                val multiViewTypeAdapter = param as MultiViewTypeAdapter
                if (!priorityTeamHighlightsChildItem.videoLink.isBlank()) {
                    // The fragment is reached through the multi-view adapter's secondary as a
                    // ScopeCallback, then its adapter as a PriorityHighlightsAdapter, then the
                    // click listener's fragment. A null at a nullable step ends the click quietly,
                    // and a wrong type throws ClassCastException.
                    val clickHandler = multiViewTypeAdapter.secondary as ScopeCallback?
                    if (clickHandler != null) {
                        val videoLink = priorityTeamHighlightsChildItem.videoLink
                        val listener = (clickHandler.adapter as PriorityHighlightsAdapter).clickListener
                        if (listener != null) {
                            val highlightsFragment3 = listener.fragment as HighlightsFragment
                            highlightsFragment3.highlightsViewModel.skipRefresh = true
                            highlightsFragment3.notifyMainActivity("highlights_rv_item_clicked", false)
                            // The highlight URL and a play_youtube_directly flag of true go to the
                            // viewer activity. skipRefresh is set before the activity is started.
                            val intent2 = Intent(highlightsFragment3.requireContext(), HighlightsViewActivity::class.java)
                            intent2.putExtra("highlight_url", videoLink)
                            intent2.putExtra("play_youtube_directly", true)
                            highlightsFragment3.startActivity(intent2)
                        }
                    }
                }
                Unit
            }
            22 -> {
                val highlightFeedItem2 = target as HighlightFeedItem
                val switchDelegate = param as HighlightsAdapter
                // Works like type 21 for items reached through HighlightsAdapter. A null link
                // counts as empty, and onItemClick must be a HighlightClickHandler.
                var str6 = highlightFeedItem2.video_link
                if (str6 == null) {
                    str6 = ""
                }
                if (!str6.isBlank()) {
                    val listener = switchDelegate.onItemClick as HighlightClickHandler?
                    if (listener != null) {
                        val highlightsFragment4 = listener.fragment as HighlightsFragment
                        highlightsFragment4.highlightsViewModel.skipRefresh = true
                        highlightsFragment4.notifyMainActivity("highlights_vp_item_clicked", false)
                        val intent3 = Intent(highlightsFragment4.requireContext(), HighlightsViewActivity::class.java)
                        intent3.putExtra("highlight_url", str6)
                        intent3.putExtra("play_youtube_directly", true)
                        highlightsFragment4.startActivity(intent3)
                    }
                }
                Unit
            }
            23 -> {
                val providerWrapper = target as ProviderWrapper
                // The substitute player is passed straight to the wrapper's listener.
                providerWrapper.listener.onPlayerClick(param as SubstitutePlayers)
                Unit
            }
            24 -> {
                val subscriptionPaywallFragment = target as SubscriptionPaywallFragment
                val planOption2 = param as PaywallMode
                val activity = subscriptionPaywallFragment.activity
                if (activity != null) {
                    // Same ordinal handling as type 4, applied to SubscriptionPaywallFragment.
                    // Ordinal 0 launches the trial offer, 1 launches the fifty-percent offer, and
                    // any other ordinal goes to Failures.unreachable.
                    val ordinal2 = planOption2.ordinal
                    if (ordinal2 == 0) {
                        BillingHelper.launchOfferPurchase(activity, OfferRequest.TRIAL)
                    } else if (ordinal2 != 1) {
                        Failures.unreachable()
                        return null
                    } else {
                        BillingHelper.launchOfferPurchase(activity, OfferRequest.FIFTY_PERCENT)
                    }
                }
                Unit
            }
            25 -> {
                val fixturesExpandableAdapter3 = target as TeamFixturesExpandableAdapter
                val teamFixture = param as TeamFixture
                val listener = fixturesExpandableAdapter3.lastBinding
                if (listener != null) {
                    // The fixture id is parsed with Integer.parseInt with no surrounding catch, so
                    // a non-numeric id propagates out of invoke.
                    listener.onMatchClick(Integer.parseInt(teamFixture.id))
                }
                Unit
            }
            26 -> com.inmobi.media.c.a(target as com.inmobi.media.c, param as com.inmobi.media.s5)
            27 -> com.inmobi.media.q.a(target as Context, param as com.inmobi.media.k)
            else -> com.inmobi.media.tn.a(target as View, param as com.inmobi.media.sn)
        }
    }
}
