package unnamed

import android.content.Context
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a followed league in the app's database: (context, leagueId, dao) stores the league of the
 * onboarding database with that id; (dao, leagueId, context) removes it.
 */
class SaveLeagueBlock private constructor(
    private val context: Context,
    private val leagueId: Int,
    private val dao: AppDataStore,
    private val follow: Boolean
) : suspend (CoroutineScope) -> Unit {

    constructor(context: Context, leagueId: Int, dao: AppDataStore) : this(context, leagueId, dao, true)

    constructor(dao: AppDataStore, leagueId: Int, context: Context) : this(context, leagueId, dao, false)

    override suspend fun invoke(scope: CoroutineScope) {
        if (follow) {
            val league = DatabaseOnBoarding.getInstance(context).getDao().getAllLeagues().firstOrNull { it.id == leagueId }
            if (league != null) {
                dao.saveRecord(FollowingViewModel.leagueItem(league))
            }
        } else {
            dao.removeItem(leagueId)
        }
    }
}
