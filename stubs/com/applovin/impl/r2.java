// Stand-in for AppLovin's internal class com.applovin.impl.r2: only the type in the callback that
// unnamed.DispatchAdapter implements. AppLovin is not in this build.
package com.applovin.impl;

public class r2 {
}
