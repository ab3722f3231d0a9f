package unnamed

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers

class HomeIssueViewModel(
    repository1: FixtureRepository,
    val repository: FixturesRepository,
    application: Application
) : BaseViewModel(application) {
    val connectivityHelper: AdManagerState = AdManagerState(application.applicationContext)
    val appDao: AppDataStore
    val onboardingDao: OnboardingDao
    val items: ArrayList<DataItem> = ArrayList()
    var fixtures: List<Fixture> = ArrayList()
    var results: List<ResultItem> = ArrayList()
    var events: List<com.example.footballlovers2.models.events.ResultItem> = ArrayList()
    var alarmList: List<com.example.footballlovers2.models.alarm.ResultItem> = ArrayList()
    var alarms: List<ResultItem>? = null
    val cache = ArrayList<CacheEntry>()

    val leagueNames: MutableList<String> = mutableListOf("Premier League","Championship","La Liga","Friendly International","Superliga","Coupe de la ligue","Bundesliga","Serie A","Kings Cup","FA Cup","Ligue 1","Eredivisie","Liga Portugal","Champions League","Europa League")
    val buffer: ArrayList<DataItem?> = ArrayList()
    val statusByKey: HashMap<String, String> = HashMap()
    val processingState: ObservableValue<Boolean> = ObservableValue(false)
    var isProcessing: Boolean = false
    var queue: List<ResultItem>? = ArrayList()

    val dispatcher: LimitedDispatcher

    init {
        appDao = DatabaseApp.getInstance(application.applicationContext).getDao()
        onboardingDao = DatabaseOnBoarding.getInstance(application.applicationContext).getDao()
        // Built once and shared by every populateData launch.
        dispatcher = LimitedDispatcher(ErrorHandlerContext.Key, 7)
        // The launch happens when the view model is constructed, on Dispatchers.IO, before any
        // caller asks for data.
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, SuspendTaskLambda(this, null, 15), 2)
    }


    suspend fun loadAlarms() {
        val allAlarm = appDao.loadAll()
        Log.d("test_list", "getAllAlarm: view model. " + allAlarm.size)
        alarmList = appDao.loadAll()
    }

    /**
     * Each call builds its own LimitedDispatcher with 6, while populateData reuses the single
     * [dispatcher] built with 7.
     */
    fun sendFollowUp(request: FollowUpRequest) {
        CoroutineLauncher.launch(
            viewModelScope,
            Dispatchers.IO.plus(LimitedDispatcher(ErrorHandlerContext.Key, 6)),
            SuspendTaskLambda(this, request, null, 16),
            2
        )
    }

    /**
     * Starts loading the home data in the background unless a load is already running.
     */

     fun populateData() {
         Log.i("new_home_issue_finder", "populateData: isProcessing: $isProcessing")
         // This check only skips the launch. It never sets isProcessing itself, so calls made
         // before something else sets the flag each start a load.
         if (!isProcessing) {
             CoroutineLauncher.launch(
                 viewModelScope,
                 Dispatchers.IO.plus(dispatcher),
                 PopulateDataTask(this, null),
                 2
             )
         }
     }


}
