// Stand-in for Firebase's com.google.firebase.FirebaseCommonRegistrar: only its static a(installer),
// the lambda that turns the installer package name into the reported value, which
// unnamed.TaskDispatcher's component factory calls; it returns the name as the SDK's safeValue does,
// with '/' as '_'.
package com.google.firebase;

public class FirebaseCommonRegistrar {

    public static String a(String installer) {
        return installer.replace(' ', '_').replace('/', '_');
    }
}
