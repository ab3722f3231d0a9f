// Stand-in for AppLovin's internal class com.applovin.impl.p2: only the type that
// unnamed.MultiPurposeCallback uses. That SDK is not in this build and none of its objects exist.
package com.applovin.impl;

public class p2 {
}
