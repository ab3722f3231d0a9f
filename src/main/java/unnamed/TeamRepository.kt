package unnamed

/**
 * The team repository injected into BaseTeamFragment (Hilt_BaseTeamFragment makes it). The team
 * screen asks it for nothing: its data comes through TeamDetailsViewModel and
 * TeamSelectionViewModel.
 */
class TeamRepository
