package unnamed

import android.content.Context
import android.content.Intent
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.models.fixturesResponseNew.DataFx

/** The intents that open a fixture's details. */
object FixtureIntents {

    /**
     * Opens the fixture [fixtureId] from home at the details tab [tab]; the stadium goes along when
     * the fixture is known.
     */
    @JvmStatic
    fun matchIntent(context: Context, fixtureId: Int, fixture: DataFx?, tab: Int): Intent =
        Intent(context, FixtureDetailsActivity::class.java)
            .putExtra("id", fixtureId)
            .putExtra("is_from_home", true)
            .putExtra("frg_position", tab)
            .putExtra("match_stadium", fixture?.details)
}
