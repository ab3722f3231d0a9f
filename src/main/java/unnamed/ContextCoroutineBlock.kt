package unnamed

import android.content.ContextWrapper
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that needs a context; [kind] picks it. 9 opens the app database for InfoFragment
 * (the poll answers are saved there), as FixtureLoadBlock's case 9 does.
 */
class ContextCoroutineBlock(
    private val target: Any,
    private val context: ContextWrapper,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            9 -> (target as InfoFragment).infoContent = DatabaseApp.getInstance(context).dao()
        }
        return Unit
    }
}
