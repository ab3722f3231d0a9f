package unnamed

import androidx.fragment.app.Fragment

/** Another version's search page of players (layout fragment_search_players). */
class SearchPlayersFragment : Fragment()
