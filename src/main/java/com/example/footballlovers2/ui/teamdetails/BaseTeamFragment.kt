/*
 * Hosts the team details screen: a tabbed ViewPager2 backed by TeamPagerAdapter, a header with the
 * team's logo and name, and back and close buttons. onViewCreated reads the team extras from the
 * hosting TeamDetailsActivity and copies them into the activity-scoped TeamDetailsViewModel. It
 * looks up the country flag on the IO dispatcher, then passes id, name, logo and flag to
 * TeamSelectionViewModel on the main thread. loadTeams fills teams and filteredTeams from two
 * databases in the background and sets teamsLoaded once both are in. A back-press callback tied to
 * the view lifecycle pops the fragment back stack.
 */
package com.example.footballlovers2.ui.teamdetails

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import unnamed.AlarmItem
import unnamed.FollowingViewModel
import unnamed.FragmentBaseTeamBinding
import unnamed.OnTabClickListener
import unnamed.DebouncedClickListener
import unnamed.TabItem
import unnamed.TabsMediator
import unnamed.TeamDetailsViewModel
import unnamed.TeamPagerAdapter
import unnamed.TeamRepository
import unnamed.TeamSelectionViewModel

@AndroidEntryPoint
class BaseTeamFragment : Hilt_BaseTeamFragment(), OnTabClickListener {

    val binding by lazy { FragmentBaseTeamBinding.inflate(layoutInflater) }
    val viewModel by activityViewModels<TeamSelectionViewModel>()
    /**
     * Filled from DatabaseApp by loadTeams; filteredTeams is filled from DatabaseOnBoarding.
     */
    var teams: MutableList<AlarmItem> = ArrayList()
    var filteredTeams: MutableList<OnBoardingTeams> = ArrayList()
    private val adapter by lazy { TeamPagerAdapter(this) }

    private lateinit var backPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var teamRepository: TeamRepository
    @Inject
    lateinit var followingViewModel: FollowingViewModel
    val teamViewModel by activityViewModels<TeamDetailsViewModel>()
    var teamName: String? = null
    /**
     * Becomes true only after both lists have been filled on the main thread.
     */
    var teamsLoaded = false

    override fun onTabClick(tab: TabItem) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Enabled from the start, so a back press pops this fragment's back stack instead of
        // reaching the activity's default handling.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        }
        // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed; onDestroyView also disables and removes it directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = activity
        if (context != null) {
            val dao = DatabaseApp.getInstance(context).getDao()
            loadTeams(context)

            // binding lives as long as the fragment, so a recreated view keeps its pager and
            // adapter; isSaveEnabled lets the pager save its state.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.isSaveEnabled = true
                binding.viewPager.adapter = adapter
            }

            TabsMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = adapter.getPageTitle(position)
            }.attach()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            binding.tabs.addOnTabSelectedListener(this)
            if (context is TeamDetailsActivity) {
                val activity = context as TeamDetailsActivity
                // Missing extras read as -1 for the ids and null for the strings; the whole header
                // and view-model setup below is skipped when teamId is -1.
                val teamId = activity.intent.getIntExtra("teamId", -1)
                teamName = activity.intent.getStringExtra("teamName")
                val teamLogo = activity.intent.getStringExtra("teamLogo")
                val countryName = activity.intent.getIntExtra("teamCountryName", -1)

                Log.d("logo testing", "onViewCreated: $teamLogo")

                if (teamId != -1) {
                    // The empty handler swallows any failure of the flag lookup, and
                    // setSelectedTeam is then not called.
                    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
                    // Set first because Glide and the team-name text below read these values back
                    // from the view model.
                    teamViewModel.teamId = teamId
                    teamViewModel.teamName = teamName
                    teamViewModel.teamLogo = teamLogo
                    CoroutineScope(Dispatchers.IO.plus(exceptionHandler)).launch {
                        val flag = dao.getCountryFlag(countryName)
                        withContext(Dispatchers.Main) {
                            viewModel.setSelectedTeam(teamId, teamName, teamLogo, flag)
                        }
                    }
                    Glide
                        .with(context)
                        .load(teamViewModel.teamLogo)
                        .into(binding.ivTeamLogo)
                    binding.tvTeamName.text = teamViewModel.teamName
                    // TeamFixtureFragment observes this flag on the same activity-scoped view
                    // model and refreshes its fixtures list when it is true.
                    teamViewModel.teamClicked.value = true
                }
            }
        }
        binding.btnBack.setOnClickListener(
            DebouncedClickListener(700L) {
                // Routes through the dispatcher so the back-press callback above pops the back
                // stack.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )

        binding.btnClose.setOnClickListener {
            requireActivity().finish()
        }
    }

    fun loadTeams(context: Context) {
        // Cleared up front so repeated calls do not add duplicates; both lists stay empty until
        // the background read finishes.
        teams.clear()
        filteredTeams.clear()

        val teamDao = DatabaseApp.getInstance(context).getDao()
        val onBoardingDao = DatabaseOnBoarding.getInstance(context).getDao()

        CoroutineScope(Dispatchers.IO).launch {
            val savedTeams = teamDao.getAllTeams()
            val selectedTeams = onBoardingDao.getAllTeams()
            withContext(Dispatchers.Main) {
                teams.addAll(savedTeams)
                filteredTeams.addAll(selectedTeams)
                teamsLoaded = true
            }
        }
    }
}
