// Stand-in for Firebase Performance's internal com.google.firebase.perf.session.SessionManager: only
// the static hook c(manager, context, session) that unnamed.ActionDispatcher (kind 3) calls.
// Firebase Performance is not in this build, so it does nothing.
package com.google.firebase.perf.session;

import android.content.Context;
import unnamed.SessionInfo;

public class SessionManager {

    public static void c(SessionManager manager, Context context, SessionInfo session) {
    }
}
