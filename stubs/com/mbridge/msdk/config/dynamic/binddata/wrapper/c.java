// Stand-in for Mintegral's internal class com.mbridge.msdk.config.dynamic.binddata.wrapper.c: only
// the type that unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class c {
}
