// Stand-in for ironSource's internal class com.ironsource.V2: only the type that
// unnamed.ActionDispatcher casts to. That SDK is not in this build.
package com.ironsource;

public class V2 {
}
