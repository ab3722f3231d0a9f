// Stand-in for AppLovin's internal class com.applovin.impl.h5: only the type that
// unnamed.MultiPurposeCallback and unnamed.DispatchAdapter uses. That SDK is not in this build and
// none of its objects exist.
package com.applovin.impl;

public class h5 {
}
