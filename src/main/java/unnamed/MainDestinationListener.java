/*
 * Tells the main activity whether the new navigation destination is a primary screen or a
 * secondary one by calling setSecondaryScreen.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.footballlovers2.activities.MainActivity;
import com.soccer.football.livescores.news.R;

/**
 * Updates the main activity whenever the navigation destination changes.
 */
public final class MainDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int i = MainActivity.NO_VALUE;
        int id = destination.getId();
        MainActivity mainActivity = activity;
        // Only these six destinations count as primary screens and get false.
        if (id == R.id.homeFragment2
                || id == R.id.followingFragment2
                || id == R.id.newsFragment2
                || id == R.id.worldCupFragment2
                || id == R.id.highlightsFragment
                || id == R.id.shortsFragment) {
            mainActivity.setSecondaryScreen(false);
        } else if (id == R.id.feedbackFragment
                || id == R.id.settingsFragment
                || id == R.id.languageSelectionFragment
                || id == R.id.searchFragment
                || id == R.id.priorityTeamsHighlightsFragment
                || id == R.id.newsDetailFragment) {
            mainActivity.setSecondaryScreen(true);
        }
        else {
            // Every destination outside the first group gets true, whether or not it is listed in
            // the second group, so both remaining branches give the same result.
            mainActivity.setSecondaryScreen(true);
        }
    }
}
