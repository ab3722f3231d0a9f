/*
 * Wraps an InputConnection so rich content committed by a keyboard is first offered to a
 * MultiCallback, and reaches the wrapped connection only if that callback declines it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection
extends InputConnectionWrapper {

   public final MultiCallback listener;

   public ContentCommitConnection(
      InputConnection connection, 
      MultiCallback callback
   ) {
      // Passing false makes the wrapper non-mutable, so setTarget cannot later swap the underlying
      // connection.
      super(connection, false);

      this.listener = callback;
   }

   @Override
   public final boolean commitContent(
      InputContentInfo info, 
      int flags, 
      Bundle opts
   ) {
      SwitchDelegate delegate;
      // The framework content info can only be wrapped from API 25 on.
      if (info != null && Build.VERSION.SDK_INT >= 25) {
         delegate = new SwitchDelegate(
            new PlatformContentInfo(info),
            23
         );
      } else {
         delegate = null;
      }

      // A true result means the callback consumed the content; otherwise the original info goes to
      // the wrapped connection unchanged.
      if (this.listener
         .commitContent(
            delegate, 
            flags, 
            opts
         )
      ) {
         return true;
      } else {
         return super.commitContent(info, flags, opts);
      }
   }
}
