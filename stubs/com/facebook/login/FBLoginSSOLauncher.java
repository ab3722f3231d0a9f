// Stand-in for the Facebook SDK's com.facebook.login.FBLoginSSOLauncher: only the static activity-
// result hook a(launcher, result) that unnamed.MultiPurposeCallback calls. The app starts no
// Facebook login, so it does nothing.
package com.facebook.login;

import androidx.activity.result.ActivityResult;

public class FBLoginSSOLauncher {

    public static void a(FBLoginSSOLauncher launcher, ActivityResult result) {
    }
}
