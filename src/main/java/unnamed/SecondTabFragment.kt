package unnamed

import android.content.Intent
import android.view.View
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.models.search.Search

/** The search pager's leagues page; a league opens its league screen. */
class SecondTabFragment : SearchResultsPage() {

    override fun results(): List<Search> = viewModel.fixtures

    override fun open(search: Search) {
        val intent = Intent(requireActivity(), LeagueDetailActivity::class.java)
        intent.putExtra("leagueId", search.Id)
        intent.putExtra("leagueName", search.Name)
        intent.putExtra("leagueLogo", search.Logo)
        // The league screen reads the country id under this key.
        intent.putExtra("leagueCountryName", search.CountryId)
        intent.putExtra("seasonId", search.seasonId)
        startActivity(intent)
    }

    /** Hides the page's panel. */
    fun closePanel() {
        binding.panel.visibility = View.GONE
    }
}
