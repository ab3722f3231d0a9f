package unnamed

import android.content.Intent
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.PremiumActivity
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.soccer.football.livescores.news.R

/**
 * InfoFragment's actions, by [actionType] as InfoFragmentAction numbers them (that class holds the
 * same cases; its rewarded case loads through RewardedAdLoader2 as here): 1 makes the tab's
 * binding; 2, 3 and 4 save a vote for the home team, the visitor or a draw; 6 opens the
 * predictions through a rewarded ad; every other type opens the premium screen.
 */
class InfoFragmentLambda(private val fragment: InfoFragment, private val actionType: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            1 -> return FragmentInfoBinding.inflate(fragment.layoutInflater)
            2, 3, 4 -> CoroutineLauncher.launch(
                ScopeFactory.create(IoDispatcher.instance), null, InfoLoadCoroutine(fragment, actionType - 2), 3
            )
            6 -> showRewarded()
            else -> {
                val activity = fragment.activity
                if (activity is FixtureDetailsActivity) {
                    fragment.startActivity(Intent(activity, PremiumActivity::class.java))
                }
            }
        }
        return Unit
    }

    /** Premium users get the predictions at once; others after the rewarded ad (or, without one, the interstitial). */
    private fun showRewarded() {
        val activity = fragment.activity ?: return
        val listener = RewardListener(fragment, 0)
        if (BillingHelper.isPremium) {
            listener(true)
            return
        }
        // As InfoFragmentAction's AdMob branch: the loading dialog (RewardedAdLoader2 dismisses it)
        // and the "rewarded" placement event go before the request.
        LoadingDialogHolder.prepare(activity)
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, AnalyticsEventLogger(activity, "rewarded", null, 1), 3)
        RewardedAd.load(activity, activity.getString(R.string.rewarded_ad), AdRequest.Builder().build(), RewardedAdLoader2(listener, activity))
    }
}
