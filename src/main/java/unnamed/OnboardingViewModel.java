package unnamed;

import android.app.Application;

import com.example.footballlovers2.database.appdb.DatabaseApp;
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OnboardingViewModel extends BaseViewModel {
    public final AppDataStore appDao;
    public final ArrayList fixtures;
    public List favorites;
    public final OnboardingDao onboardingDao;
    public final ArrayList liveScores = new ArrayList();
    /**
     * Loading starts as FALSE until the loader runs.
     */
    public final StateValue loading = new StateValue(Boolean.FALSE);
    public List matches = new ArrayList();
    public List notifications = new ArrayList();
    public List standings = new ArrayList();

    public OnboardingViewModel(@NotNull Application application) {
        super(application);
        this.favorites = new ArrayList();
        this.fixtures = new ArrayList();
        // Both DAOs are assigned before the launch below. The loader receives this view model and
        // starts on the IO scheduler from inside the constructor.
        this.onboardingDao = DatabaseOnBoarding.Companion.getDatabase(application.getApplicationContext()).getDao();
        this.appDao = DatabaseApp.Companion.getDatabase(application.getApplicationContext()).getDao();
        LaunchScope scope = COAUtil.viewModelScope(this);
        SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        CoroutineLauncher.launch(scope, IoScheduler.INSTANCE, new OnboardingLoader(this, null, 1), 2);
    }
}
