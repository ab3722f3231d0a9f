// Stand-in for ironSource's internal class com.ironsource.z: only the result type of
// com.ironsource.C. ironSource is not in this build.
package com.ironsource;

public class z {
}
