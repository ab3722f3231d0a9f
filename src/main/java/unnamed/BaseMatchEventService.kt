package unnamed

import android.app.Service

/** The base of the live-match service (MatchEventService): a plain started service. */
abstract class BaseMatchEventService : Service()
