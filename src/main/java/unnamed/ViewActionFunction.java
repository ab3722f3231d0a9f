/*
 * A one-argument function bound to a view: invoke casts its argument to ki and calls Gn.b when
 * mode is 0, and Gn.a for any other mode.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Gn;
import com.inmobi.media.ki;

import kotlin.jvm.functions.Function1;

public final class ViewActionFunction implements Function1 {
    public final int mode;
    public final View view;

    public ViewActionFunction(int i, View view) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                return Gn.b(view, (ki) obj);
            default:
                return Gn.a(view, (ki) obj);
        }
    }
}
