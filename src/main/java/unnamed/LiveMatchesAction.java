package unnamed;

import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment;

/**
 * Goes on after the World Cup tab's interstitial for its live button: opens the live matches.
 * variant is the number the tab gives this follow-up.
 */
public final class LiveMatchesAction implements InterstitialCallback {
    public final FifaWorldCupFragment fragment;
    public final int variant;

    public LiveMatchesAction(FifaWorldCupFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onFinished() {
        fragment.navigateToLiveMatches();
    }
}
