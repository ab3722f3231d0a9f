/*
 * Shows the teams that have alarms, as a child page of AlarmFragment, and uses the parent's view
 * model for all of its data. onViewCreated starts loading the team alarms on the IO dispatcher and
 * then watches alarmTeamsLiveData to fill the adapter. The adapter calls back through
 * AlarmCallbacks to change a team's alarm time, remove all of a team's alarms or open team
 * details. Each callback reads the same viewModel.alarmTeams list by position. The parent must be
 * an AlarmFragment, or each cast throws.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.ui.alarm.AlarmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmTeamsFragment : Fragment(), AlarmCallbacks {
    /**
     * The binding is inflated once and then returned by every onCreateView call, so the same view
     * tree is kept for the life of the fragment.
     */
    val binding: FragmentAlarmTeamsBinding by lazy {
        FragmentAlarmTeamsBinding.inflate(layoutInflater)
    }
    val adapter: AlarmTeamsAdapter by lazy {
        AlarmTeamsAdapter()
    }

    /**
     * Stays null unless the host activity is a MainActivity.
     */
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


        // Instantiate shared database
        if (database == null) {
            // The database is fetched once, and later onViewCreated calls keep the existing
            // instance.
            activity?.let {
                if (it is MainActivity) {
                    database = DatabaseApp.getInstance(it)
                }
            }
        }

        val fragment = parentFragment as AlarmFragment
        val viewModel = fragment.viewModel
        // The listener is set before the adapter is attached, so item callbacks reach this
        // fragment.
        binding.rvAlarmTeams.adapter = adapter.also { it.listener = this }

        // Loading runs in the view model's scope, so it is not cancelled with the view; its
        // results arrive through the LiveData observed below, which is bound to
        // viewLifecycleOwner.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadTeamAlarms()
        }

        fragment.viewModel.alarmTeamsLiveData.observe(viewLifecycleOwner) { teams ->
            adapter.setTeams(teams)
        }
    }

    /**
     * When this page becomes visible, the parent's native ad is shown only if alarmTeams has
     * entries, so an empty list hides it.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            Log.i("menu_visible_checker", "setMenuVisibility: in team")
            val fragment = parentFragment as AlarmFragment
            val viewModel = fragment.viewModel
            val data = viewModel.alarmTeams

            if (data.isEmpty()) {
                fragment.showNativeAd(false)
            } else {
                fragment.showNativeAd(true)
            }
        }
    }

    override fun showAlarmDialog(position: Int, teamName: TextView, logo: ImageView) {
        val fragment = parentFragment as AlarmFragment
        val viewModel = fragment.viewModel
        // Stale adapter positions are ignored: with three teams, position 3 does nothing.
        if (position >= 0 && position < viewModel.alarmTeams.size) {
            // Assumes each entry is an AlarmItem; any other element type throws here.
            val teamId = (viewModel.alarmTeams[position] as AlarmItem).id

            activity?.also {
                // Let the user choose the alarm time for this team
                val dialog = TimeZoneUtils.createAlarmDialog(
                    it,
                    teamId
                ) { _, _, minutes ->
                    teamId.let { it1 ->
                        if (minutes == -1) {
                            // A minutes value of -1 from the dialog removes this team's alarm; any
                            // other value is stored as the chosen alarm time, and the row's views
                            // are passed so the view model can update them.
                            viewModel.removeTeamAlarmFromDatabase(
                                teamId = it1,
                                position = position
                            )
                        } else {
                            viewModel.selectTeamAlarmMinutes(
                                minutes = minutes,
                                position = position,
                                teamId = it1,
                                teamLogo = logo,
                                txtTeamName = teamName
                            )
                        }
                        null
                    }
                }
                // If createAlarmDialog returns null, nothing is shown.
                dialog?.show()
            }
        }
    }

    /**
     * alarmIndex is passed on as the view model's position, while position indexes alarmTeams and
     * is passed as the view-holder position.
     */
    override fun confirmRemoveAlarms(alarmIndex: Int, position: Int) {
        activity?.let {
            if (it is MainActivity) {
                // By pressing on the delete icon in
                // the team item view
                // the alarm for all matches for
                // this team will be removed
                val fragment = parentFragment as AlarmFragment
                val viewModel = fragment.viewModel
                if (position >= 0 && position < viewModel.alarmTeams.size) {
                    // The dialog only appears when the host is a MainActivity and the position is
                    // inside alarmTeams.
                    val alertDialog = AlertBuilder(it)
                    alertDialog.applyDefaults().also { options ->
                        val message = "Are you sure you " +
                                "want to remove all alarms for " +
                                "${(viewModel.alarmTeams[position] as AlarmItem).name}?"
                        // Cancel only closes the dialog; Yes passes the whole current list to the
                        // view model for removal.
                        options.setMessage(message)
                            .setNegativeButton("Cancel") { _, _ ->
                            }.setPositiveButton("Yes") { _, _ ->
                                viewModel.removeAlarmMatchesAndListItemTeam(
                                    position = alarmIndex,
                                    activity = it,
                                    data = viewModel.alarmTeams,
                                    viewHolderPosition = position,
                                )
                            }.create().show()
                    }
                }
            }
        }
    }

    // Open team details for user
    override fun openTeamDetails(
        team: Int,
        teamLogo: String?,
        countryName: String?,
        teamName: String?,
        position: Int?
    ) {

        // A team id of -1 means there is no team to open, so the click is ignored.
        if (team != -1) {
            // Open team details
            activity?.let {
                if (it is MainActivity) {
                    // The extras carry the id, name, logo and country, and null strings are stored
                    // as they are.
                    val intent = Intent(it, TeamDetailsActivity::class.java)
                    intent.putExtra("teamId", team)
                    intent.putExtra("teamName", teamName)
                    intent.putExtra("teamLogo", teamLogo)
                    intent.putExtra("teamCountryName", countryName)
                    startActivity(intent)
                }
            }
        }
    }
}
