package unnamed

import androidx.fragment.app.Fragment

/** Another version's page of a player's matches (layout fragment_players_matches). */
class PlayerMatchesFragment : Fragment()
