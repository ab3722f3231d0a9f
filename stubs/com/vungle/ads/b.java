// Stand-in for Vungle's internal base ad class com.vungle.ads.b: only the type in the listener that
// unnamed.MultiTargetHolder implements. Vungle is not in this build.
package com.vungle.ads;

public class b {
}
