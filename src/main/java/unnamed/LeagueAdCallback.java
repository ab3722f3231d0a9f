/*
 * Carries one home-screen league tap across an ad: the constructor keeps the fragment, activity
 * and the league's id, name, logo and season. onFinished passes all of them to
 * HomeFragment.leagueDetailIntent and starts the returned intent.
 */
package unnamed;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.ui.home.HomeFragment;

/** Opens a league tapped on home once the interstitial shown before it ends. */
public final class LeagueAdCallback implements InterstitialCallback {
    public final HomeFragment fragment;
    public final MainActivity activity;
    public final int leagueId;
    public final String leagueName;
    public final String leagueLogo;
    public final int seasonId;

    public LeagueAdCallback(HomeFragment fragment, MainActivity activity, int leagueId, String leagueName, String leagueLogo, int seasonId) {
        this.fragment = fragment;
        this.activity = activity;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.leagueLogo = leagueLogo;
        this.seasonId = seasonId;
    }

    @Override
    public void onFinished() {
        // The fragment starts the intent; the activity is only passed on to the intent builder.
        fragment.startActivity(HomeFragment.leagueDetailIntent(fragment, activity, leagueId, leagueName, leagueLogo, seasonId));
    }
}
