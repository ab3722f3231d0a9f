/*
 * Serves the factory for the live widget's list; every request gets a factory built from the
 * application context alone, not from the incoming intent.
 */
package com.example.footballlovers2.widgets

import android.content.Intent
import android.widget.RemoteViewsService
import java.util.Objects
import unnamed.WidgetViewsFactory

class LiveWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetViewsFactory(Objects.requireNonNull(applicationContext))
    }
}
