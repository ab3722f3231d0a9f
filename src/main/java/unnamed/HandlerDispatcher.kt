package unnamed

import android.os.Handler

/** Runs work through handler; callers remove its pending callbacks through the field. */
class HandlerDispatcher(@JvmField val handler: Handler)
