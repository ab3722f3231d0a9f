/*
 * Shows grouped league alarms in a list and handles the adapter's requests to open a league,
 * change an alarm's lead time or remove a group's alarms. It requires its parent to be an
 * AlarmFragment, whose viewModel owns the items and the LiveData. onViewCreated starts a
 * background load and observes alarmLiveData, passing each update to LeagueAlarmAdapter with this
 * fragment as the callback target. The dialogs call back into the same viewModel, and the parent's
 * native ad is shown only while that viewModel has items.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.ui.alarm.AlarmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeagueAlarmsFragment : Fragment(), AlarmCallbacks {
    /**
     * The binding is inflated once per fragment instance, so onCreateView returns the same root
     * view on every call.
     */
    val binding: AlarmBinding by lazy { AlarmBinding.inflate(layoutInflater) }

    val alarmAdapter: LeagueAlarmAdapter by lazy { LeagueAlarmAdapter() }

    var database: DatabaseApp? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The database is set only while the host is MainActivity; under any other host it stays
        // null.
        if (database == null) {
            activity?.let {
                if (it is MainActivity) {
                    database = DatabaseApp.getInstance(it)
                }
            }
        }

        val viewModel = (parentFragment as AlarmFragment).viewModel
        binding.rvAlarmLeagues.adapter = alarmAdapter
        // The load runs on Dispatchers.IO in the viewModel's scope, so it is not cancelled when
        // this fragment's view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadAllAlarms()
        }

        // Observed with this fragment's view lifecycle.
        val fragment = parentFragment as AlarmFragment
        fragment.viewModel.alarmLiveData.observe(
            viewLifecycleOwner
        ) {
            // Passing this makes the fragment the adapter's AlarmCallbacks target. The ad flag is
            // read from viewModel.items, not from the emitted value.
            alarmAdapter.setItems(it, this)
            fragment.showNativeAd(fragment.viewModel.items.isNotEmpty())
        }

    }

    override fun openLeagueDetail(
        leagueId: Int,
        leagueLogo: String?,
        leagueCountryName: String?,
        leagueName: String?,
        seasonId: Int?
    ) {
        // -1 marks a missing league id, and nothing opens in that case; nothing opens either if
        // the host is not MainActivity.
        if (leagueId != -1) {
            activity?.let {
                if (it is MainActivity) {
                    val intent: Intent =
                        Intent(it, LeagueDetailActivity::class.java)
                    intent.putExtra("leagueId", leagueId)
                    intent.putExtra("leagueName", leagueName)
                    intent.putExtra("leagueLogo", leagueLogo)
                    intent.putExtra("leagueCountryName", leagueCountryName)
                    intent.putExtra("seasonId", seasonId)

                    startActivity(intent)

                    return
                }
            }

        }
    }

    override fun showAlarmOptions(
        alarmItem: Int,
        alarmTime: TextView?,
        reminder: ImageView?
    ) {
        val parent: AlarmFragment? = parentFragment as AlarmFragment?
        var viewModel = parent!!.viewModel

        // alarmItem indexes viewModel.items, and out-of-range values return before the cast.
        if (alarmItem < 0 || alarmItem >= viewModel.items.size) {
            return
        }

        // This throws ClassCastException if the entry at that position is not a GroupedAlarmItem.
        val childItem = viewModel.items[alarmItem] as GroupedAlarmItem
        val item = childItem.id

        activity?.let {
            val builder =
                TimeZoneUtils.createAlarmDialog(it, item
                ) { _, _, minutes ->
                    viewModel.updateAlarm(it, item, alarmItem, minutes) { updated ->
                        if (updated && isAdded) {
                            // The isAdded check keeps the views untouched if the update result
                            // arrives after the fragment has been detached.
                            alarmTime?.visibility = View.VISIBLE
                            reminder?.visibility = View.VISIBLE
                        }
                    }
                }
            // createAlarmDialog may return null, and in that case no dialog appears.
            builder?.show()
        }
    }

    override fun confirmRemoveAlarms(
        position: Int,
        parentPosition: Int
    ) {
        Log.i("TAG__2", "remove: $position")

        activity?.let {
            if (it is MainActivity) {
                val alertDialogBuilder = AlertDialog.Builder(it)

                val parent: AlarmFragment? = parentFragment as AlarmFragment?
                var viewModel = parent!!.viewModel

                // Only parentPosition is range-checked here, because it is used to read the group
                // label; position is handed to removeFixture unchanged.
                if (parentPosition < 0 || parentPosition >= viewModel.items.size) {
                    return
                }

                val childItem = viewModel.items[parentPosition] as GroupedAlarmItem

                alertDialogBuilder.setMessage(
                    "Are you sure you want to remove all alarms for " +
                            "${childItem.label}?"
                )
                alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }

                // Removal happens only on Yes; Cancel just dismisses the dialog.
                alertDialogBuilder.setPositiveButton("Yes") { _, _ ->
                    viewModel.removeFixture(it, position, parentPosition)
                }

                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // The parent's ad is shown only while there are items and is hidden when the list is
        // empty.
        if(menuVisible) {
            Log.i("menu_visible_checker", "setMenuVisibility: in league")
            (parentFragment as AlarmFragment).apply {
                if(this.viewModel.items.isEmpty()) {
                    showNativeAd(false)
                } else {
                    showNativeAd(true)
                }
            }
        }
    }

}
