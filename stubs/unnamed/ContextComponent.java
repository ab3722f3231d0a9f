// Stand-in for the library component built from a context by unnamed.MultiTargetHolder under the
// decompiled name ContextComponent.
package unnamed;

import android.content.Context;

public final class ContextComponent {

    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
