// Stand-in for ironSource's internal class com.ironsource.P1: only its nested type d, which
// unnamed.ActionDispatcher casts to. ironSource is not in this build.
package com.ironsource;

public class P1 {

    public static class d {
    }
}
