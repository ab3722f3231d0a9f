package unnamed

import android.content.Context

/** A competition list's adapter as its row click (ClickDispatcher2 kind 7) uses it: the context that starts a league's screen. */
class CompetitionAdapter(@JvmField val context: Context?)
