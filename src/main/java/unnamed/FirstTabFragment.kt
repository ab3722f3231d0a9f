package unnamed

import android.content.Intent
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.models.search.Search

/** The search pager's teams page; a team opens its team screen. */
class FirstTabFragment : SearchResultsPage() {

    override fun results(): List<Search> = viewModel.liveScores

    override fun open(search: Search) {
        val intent = Intent(requireActivity(), TeamDetailsActivity::class.java)
        intent.putExtra("teamId", search.Id)
        intent.putExtra("teamName", search.Name)
        intent.putExtra("teamLogo", search.Logo)
        // The team screen reads the country id under this key.
        intent.putExtra("teamCountryName", search.CountryId)
        startActivity(intent)
    }
}
