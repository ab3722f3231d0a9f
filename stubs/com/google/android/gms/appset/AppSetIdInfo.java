// Stand-in for Play services' com.google.android.gms.appset.AppSetIdInfo (the app set id): only the
// type that unnamed.MappingFunction (case 6) passes on. Play services is not in this build, so no
// app set id is ever read.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
