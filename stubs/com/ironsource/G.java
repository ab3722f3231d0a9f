// Stand-in for ironSource's internal class com.ironsource.G: only the type in the signature of
// com.ironsource.C, which unnamed.MultiCallback and unnamed.MultiPurposeCallback implement.
// ironSource is not in this build.
package com.ironsource;

public class G {
}
