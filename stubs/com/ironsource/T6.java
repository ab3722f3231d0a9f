// Stand-in for ironSource's internal class com.ironsource.T6: only its nested callback interface
// a.a_2 (cancel), which unnamed.DispatchAdapter implements. ironSource is not in this build.
package com.ironsource;

public class T6 {

    public static class a {
        public interface a_2 {
            void cancel();
        }
    }
}
