// Stand-in for the library holder of an application context, read by unnamed.MultiTargetHolder under
// the decompiled name ContextHolder. Nothing in the app creates one.
package unnamed;

import android.content.Context;

public final class ContextHolder {

    public Context context;
}
