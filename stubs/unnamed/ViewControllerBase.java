// Stand-in for androidx.core's WindowInsetsControllerCompat implementation below API 30 as
// unnamed.MultiTargetHolder builds it under the name ViewControllerBase: the view whose window it
// controls.
package unnamed;

import android.view.View;

public class ViewControllerBase {

    public View view;

    public ViewControllerBase(View view) {
        this.view = view;
    }
}
