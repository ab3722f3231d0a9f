package unnamed

import androidx.lifecycle.ViewModel

/**
 * The home screen's view model. PlayerDetailsFragment names it (as an activity view model) and
 * reads nothing from it.
 */
class HomeViewModel : ViewModel()
