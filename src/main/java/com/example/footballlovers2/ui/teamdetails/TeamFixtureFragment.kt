/*
 * Shows a team's fixtures in a RecyclerView and opens match details when a match is clicked. The
 * adapter is built after onCreate, once the fragment is started, because it needs the activity as
 * context. The teamClicked flag on the shared TeamDetailsViewModel triggers a full redraw of that
 * adapter. A ScaleGestureDetector on the fixtures container records pinch state in isZooming and
 * zoomScale without consuming the touch.
 */
package com.example.footballlovers2.ui.teamdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentTeamFixtureBinding
import unnamed.MatchClickListener
import unnamed.MatchDetails
import unnamed.TeamDetailsViewModel
import unnamed.TeamFixturesAdapter
import unnamed.TeamFixturesExpandableAdapter

@AndroidEntryPoint
class TeamFixtureFragment : Hilt_TeamFixtureFragment(), MatchClickListener {

    internal val binding by lazy { FragmentTeamFixtureBinding.inflate(layoutInflater) }
    private var fixtureAdapter: TeamFixturesAdapter? = null
    /** The fixtures by date in the expandable list, when a collector shows them there. */
    internal var fixturesListAdapter: TeamFixturesExpandableAdapter? = null
    internal val viewModel by activityViewModels<TeamDetailsViewModel>()
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Holds the scaleFactor of the latest scale event, the ratio against the previous event rather
     * than a running total.
     */
    private var zoomScale = 0f
    private var isZooming = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once the fragment reaches the started state and returns without an adapter if it
        // has no activity by then.
        lifecycleScope.launchWhenStarted {
            val context = activity ?: return@launchWhenStarted
            fixtureAdapter = TeamFixturesAdapter(context, this@TeamFixtureFragment)
            binding.rvFixtures.adapter = fixtureAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scaleDetector = activity?.let {
            ScaleGestureDetector(it, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    isZooming = true
                    return true
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    zoomScale = detector.scaleFactor
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    isZooming = false
                }
            })
        }

        binding.fixturesContainer.setOnTouchListener { v, event ->
            scaleDetector?.onTouchEvent(event)
            // Returning false leaves the touch unconsumed, so the container's normal handling
            // still sees every event the detector sees.
            return@setOnTouchListener false
        }

        viewModel.teamClicked.observe(viewLifecycleOwner) { clicked ->
            if (clicked == true) {
                // Redraws every row, since the adapter gets no finer change notice.
                fixtureAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onMatchClick(matchId: Int) {
        // Does nothing when the fragment is not attached to an activity.
        startActivity(MatchDetails.getIntent(activity ?: return, matchId, null, 0, 20))
    }
}
