package unnamed

import com.example.footballlovers2.models.Fixtures

/**
 * The result callback of the alarm dialog opened for a FixturesListAdapter row. The dialog stores
 * the settings itself; this redraws the list so the row shows them.
 */
class ReminderDialogCallback(
    private val listAdapter: FixturesListAdapter,
    private val fixtures: Fixtures,
    private val secondFixtures: Fixtures,
    private val callback: ReminderCallback
) : (Int, Boolean, Int) -> Unit {
    override fun invoke(alarmId: Int, enabled: Boolean, alarmOn: Int) {
        listAdapter.notifyDataSetChanged()
    }
}
