// Stand-in for ironSource's internal class com.ironsource.P1$c (the decompiled code imports it by that
// binary name): only the static hook b(p1, name, d) that unnamed.ActionDispatcher (kind 0) calls.
// ironSource is not in this build and none of its objects exist, so it does nothing.
package com.ironsource;

public class P1$c {

    public static void b(P1 target, String name, P1.d state) {
    }
}
