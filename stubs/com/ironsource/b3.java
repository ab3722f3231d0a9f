// Stand-in for ironSource's internal class com.ironsource.b3: only what unnamed.ActionDispatcher
// calls. That SDK is not in this build and none of its objects exist, so it does nothing.
package com.ironsource;

public class b3 {

    public static void b(b3 target, L9 value, h8 other) {
    }
}
