// Stand-in for androidx.core's WindowInsetsControllerCompat implementation for API 30 and up as
// unnamed.MultiTargetHolder builds it under the name ViewControllerApi30: the view whose window it
// controls.
package unnamed;

import android.view.View;

public class ViewControllerApi30 extends ViewControllerBase {

    public ViewControllerApi30(View view) {
        super(view);
    }
}
