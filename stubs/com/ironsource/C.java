// Stand-in for ironSource's internal callback interface com.ironsource.C, which
// unnamed.MultiCallback and unnamed.MultiPurposeCallback implement.
package com.ironsource;

public interface C {

    z a(A first, G second);
}
