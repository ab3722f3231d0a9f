// Stand-in for androidx.transition.Transition as the decompiled code names it (ip6), for
// unnamed.AnimatorCallback2's mode 0, the listener the library puts on each animator it runs: only
// the transition's list of running animators. The served Transition keeps that list package-private,
// and its own code adds its own listener, so nothing in the app creates one of these.
package unnamed;

import android.animation.Animator;
import java.util.ArrayList;

public class ip6 {

    public final ArrayList<Animator> mCurrentAnimators = new ArrayList<>();
}
