// Stand-in for androidx.core's AccessibilityViewCommand as the decompiled code names it
// (ViewCommand), which unnamed.MultiTargetHolder implements (ViewPager2's scroll-forward command).
package unnamed;

import android.view.View;

public interface ViewCommand {

    boolean perform(View view);
}
