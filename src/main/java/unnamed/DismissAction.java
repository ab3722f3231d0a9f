/*
 * Wraps an AlertDialog as a Kotlin no-argument function: invoking it dismisses the dialog and
 * returns Unit.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0{
    public DismissAction(AlertDialog function1,int type){
this.kind=type;
this.dialog=function1;
    }

    @Override

    public Object invoke(){
        // Every kind value, 0 or any other, takes the same path: dismiss, then return
        // Unit.INSTANCE.
        switch (kind){
            case 0:dialog.dismiss();
                return Unit.INSTANCE;
                default:dialog.dismiss();
                    return Unit.INSTANCE;
        }

    }
    public final int kind;
public final AlertDialog dialog;
}
