/*
 * Holds the state for onboarding team selection. The constructor gets DAOs from the onboarding and
 * app databases and starts OnboardingLoader on the IO dispatcher in the viewModelScope. The screen
 * lists and LiveData fields, together with the shared selection list, are then available to the UI
 * and to that loader. getFilterTeams derives search results from allTeams and returns them as a
 * single-value flow.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.example.footballlovers2.database.appdb.DatabaseApp;
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding;
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class OnboardingViewModel extends AndroidViewModel {
    public final AppDataStore appDao;
    public final ArrayList fixtures;
    public List favorites;
    public final OnboardingDao onboardingDao;
    public final ArrayList liveScores = new ArrayList();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public List matches = new ArrayList();
    public List notifications = new ArrayList();
    public List standings = new ArrayList();

    public OnboardingViewModel(@NotNull Application application) {
        super(application);
        this.favorites = new ArrayList();
        this.fixtures = new ArrayList();
        // Both databases are opened with the application context, so they are not tied to any
        // activity.
        this.onboardingDao = DatabaseOnBoarding.Companion.getDatabase(application.getApplicationContext()).getDao();
        this.appDao = DatabaseApp.Companion.getDatabase(application.getApplicationContext()).getDao();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Java runs the field initializers written below this constructor before its body, so
        // allTeams and the LiveData fields already exist when the loader starts.
        CoroutineLauncher.launch(scope, Dispatchers.getIO(), new OnboardingLoader(this, null, 1), 2);
    }

    /** Every onboarding team, in the order the loader gives them. */
    public final List<OnBoardingTeams> allTeams = new ArrayList<>();
    /** The teams the screen lists now (the last search's matches). */
    public final ArrayList<OnBoardingTeams> teams = new ArrayList<>();
    /**
     * Points at the adapter's static selectedTeams list itself. A change made through either name
     * is seen by both.
     */
    public final List<OnBoardingTeams> selectedTeams = OnBoardingTeamsAdapter.selectedTeams;
    public final MutableLiveData<Integer> selectedCountData = new MutableLiveData<>();
    public final MutableLiveData<List<OnBoardingTeams>> loadingData = new MutableLiveData<>();

    /**
     * The teams whose name contains the query, ignoring case; a blank query, or the all-teams
     * label itself, matches every team.
     */
    public final Flow<List<OnBoardingTeams>> getFilterTeams(String query, String allTeamsLabel) {
        // The query is trimmed and lowercased with the default locale. " Real " becomes "real" and
        // matches "Real Madrid".
        String needle = query.trim().toLowerCase();
        List<OnBoardingTeams> matches = new ArrayList<>();
        for (OnBoardingTeams team : allTeams) {
            if (needle.isEmpty() || needle.equalsIgnoreCase(allTeamsLabel)
                    || (team.getName() != null && team.getName().toLowerCase().contains(needle))) {
                matches.add(team);
            }
        }
        // The flow emits one list that was built when this method was called. Later changes to
        // allTeams do not reach it.
        return FlowKt.flowOf(matches);
    }
}
