package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.ui.home.HomeFragment;

/**
 * What home does once an interstitial ends, chosen by kind: the World Cup card opens the World Cup
 * (built with the activity), kind 1 opens the live matches, and any other kind (the interstitial
 * shown when home appears) has nothing left to open.
 */
public final class HomeAdCallback implements InterstitialCallback {
    public final HomeFragment fragment;
    public final FragmentActivity activity;
    public final int kind;

    public HomeAdCallback(HomeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
        this.kind = 0;
    }

    public HomeAdCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.activity = null;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        if (activity != null) {
            fragment.openWorldCupDetail((MainActivity) activity);
        } else if (kind == 1) {
            fragment.openLiveMatches();
        }
    }
}
