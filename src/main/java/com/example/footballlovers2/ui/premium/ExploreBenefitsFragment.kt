/*
 * Presents a fixed list of premium features in a vertical RecyclerView, with two debounced
 * buttons. The feature entries are defined in this class and copied into the adapter's items each
 * time the view is created. The binding and adapter are lazy fragment-level properties, so they
 * outlive individual views. Before the view is returned, the window flag that lets content draw
 * without layout limits is cleared.
 */
package com.example.footballlovers2.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.footballlovers2.models.NewFeatures
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DebouncedClickListener
import unnamed.ExploreBenefitsBinding
import unnamed.FeaturesAdapter

@AndroidEntryPoint
class ExploreBenefitsFragment : Hilt_ExploreBenefitsFragment() {

    /**
     * Inflated once per fragment instance and returned again if the view is recreated.
     */
    private val binding by lazy { ExploreBenefitsBinding.inflate(layoutInflater) }

    private val adapter: FeaturesAdapter by lazy {
        FeaturesAdapter()
    }

    /**
     * Each entry pairs a drawable resource with a title and a description. List order is the
     * display order, with seven items in all.
     */
    private val features: MutableList<NewFeatures> = mutableListOf(
        NewFeatures(
            R.drawable.premium_feature_1,
            "World Wide Leagues & Teams",
            "Watch live scores of world wide leagues and teams such as Premier League, La Liga, Bundesliga, and much more!"
        ),
        NewFeatures(
            R.drawable.premium_feature_2,
            "Head 2 Head",
            "A head-to-head (also known as H2H) is a term used in sports to describe the record of two teams or players against each other. H2H records are often used to determine seedings for tournaments or to break ties in competitions."
        ),
        NewFeatures(
            R.drawable.premium_feature_3,
            "Pressure Index",
            "Pressure index is a measure of the amount of pressure a team or player is under when in possession of the ball. Pressure index can also be used to identify individual players who are good at handling pressure, which can be helpful for coaches when making substitutions."
        ),
        NewFeatures(
            R.drawable.premium_feature_4,
            "Predictions",
            "Who’s gonna win the match? Checkout who will win the match at the start of the match and show support to your team."
        ),
        NewFeatures(
            R.drawable.premium_feature_5,
            "Custom Notifications",
            "Set notifications of your choice. Red card, yellow card, start of the match, pressure index notification, who’s gonna win the match, goal scored notification and much more!"
        ),
        NewFeatures(
            R.drawable.premium_feature_6,
            "Match Alarms",
            "You can create a new alarm by clicking the \"+\" button. The user will be prompted to enter the time of the alarm, the team that they want to be alerted for, and the type of notification that they want to receive."
        ),
        NewFeatures(
            R.drawable.premium_feature_7,
            "Favourite teams and leagues",
            "Select your favourite teams and leagues. Check out their fixtures, stats, commentary, lineups and much more with just one click!"
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clearing FLAG_LAYOUT_NO_LIMITS makes the activity window lay content out within the
        // system bars again while this screen is shown.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LinearLayoutManager defaults to a vertical, single-column list.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // The adapter survives view recreation, so clearing first stops it from holding the seven
        // features twice. notifyDataSetChanged then redraws the whole list, since no per-item
        // change is tracked.
        adapter.items.clear()
        adapter.items.addAll(features)
        adapter.notifyDataSetChanged()

        binding.primaryButton.setOnClickListener(DebouncedClickListener(700L) {

        })
        binding.secondaryButton.setOnClickListener(DebouncedClickListener(700L) {

        })
    }
}
