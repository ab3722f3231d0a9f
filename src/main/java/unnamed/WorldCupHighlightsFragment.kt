package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/** The World Cup's highlights page: a list of highlight videos, its loading views and an empty or error panel. */
class WorldCupHighlightsFragment : Fragment() {

    val holder by lazy { FragmentWorldCupHighlightsBinding.inflate(layoutInflater) }

    val fixtureViewModel = lazy { HighlightsAdapter() }

    private val highlightsViewModel: HighlightsViewModel by activityViewModels()

    fun viewModel(): HighlightsViewModel = highlightsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        holder.root

    companion object {
        /** Shows the list alone: the loading views, the spinner and the panel are hidden. */
        @JvmStatic
        fun showResults(fragment: WorldCupHighlightsFragment) {
            fragment.holder.indicator.visibility = View.GONE
            fragment.holder.container.layout.visibility = View.GONE
            fragment.holder.panel.visibility = View.GONE
            fragment.holder.spinner.visibility = View.GONE
            fragment.holder.list.visibility = View.VISIBLE
        }
    }
}
