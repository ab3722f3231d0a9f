package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps a followed team in the app's database and shows it on its follow icon:
 * (parent, item, context, dao, view) stores the team; (dao, item, context, view, 1) removes it.
 */
class FollowUpdateCoroutine private constructor(
    private val item: AlarmItem,
    private val context: Context,
    private val dao: AppDataStore,
    private val view: View,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(parent: Fragment, item: AlarmItem, context: Context, dao: AppDataStore, view: View) :
        this(item, context, dao, view, 0)

    constructor(dao: AppDataStore, item: AlarmItem, context: Context, view: View, kind: Int) :
        this(item, context, dao, view, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            dao.saveRecord(item)
        } else {
            dao.removeItem(item.id)
        }
        withContext(Dispatchers.Main) {
            (view as? ImageView)?.setImageResource(if (kind == 0) R.drawable.following_2 else R.drawable.following_1)
        }
    }
}
