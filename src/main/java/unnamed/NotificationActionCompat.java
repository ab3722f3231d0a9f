/*
 * Holds one notification action: an icon, a normalized title, an intent, extras and remote inputs,
 * plus behavior flags. The primary constructor reads iconResId from the icon only when the icon's
 * resolved type is 2. The second constructor first turns a resource id into an icon and treats 0
 * as no icon, then delegates to the primary one.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionCompat {
   public final CharSequence title;
   public final PendingIntent contentIntent;
   public final Bundle extras;
   public final RemoteInputData[] remoteInputs;
   public final boolean showsUserInterface;
   public final int semanticAction;
   public final boolean contextual;
   public final boolean authenticationRequired;
   public IconCompat icon;
   public boolean allowGeneratedReplies;
   public int iconResId;

   public NotificationActionCompat(IconCompat icon, CharSequence title, PendingIntent contentIntent, Bundle extras, RemoteInputData[] remoteInputs, boolean showsUserInterface, int semanticAction, boolean allowGeneratedReplies, boolean contextual, boolean authenticationRequired) {
      this.allowGeneratedReplies = true;
      this.icon = icon;
      // With a null icon, iconResId keeps its default of 0.
      if (icon != null) {
         int type = icon.a;
         int resolvedType;
         // A stored type of -1 is replaced by what ResourceTypeUtil.typeOf returns for the icon's
         // b field; any other value is used unchanged.
         if (type == -1) {
            resolvedType = ResourceTypeUtil.typeOf(icon.b);
         } else {
            resolvedType = type;
         }

         // For any resolved type other than 2, iconResId stays 0.
         if (resolvedType == 2) {
            this.iconResId = icon.c();
         }
      }

      this.title = NotificationText.normalize(title);
      this.contentIntent = contentIntent;
      Bundle resolvedExtras = extras;
      // A null extras argument becomes an empty Bundle, so extras is never null after
      // construction.
      if (extras == null) {
         resolvedExtras = new Bundle();
      }

      this.extras = resolvedExtras;
      this.remoteInputs = remoteInputs;
      this.showsUserInterface = showsUserInterface;
      this.semanticAction = semanticAction;
      this.allowGeneratedReplies = allowGeneratedReplies;
      this.contextual = contextual;
      this.authenticationRequired = authenticationRequired;
   }

   public NotificationActionCompat(int iconResId, CharSequence title, PendingIntent contentIntent, Bundle extras, RemoteInputData[] remoteInputs, boolean showsUserInterface, int semanticAction, boolean allowGeneratedReplies, boolean contextual, boolean authenticationRequired) {
      // An id of 0 passes a null icon, so iconResId ends up 0; any other id is wrapped with
      // IconCompat.b and an empty string before delegating.
      this(iconResId == 0 ? null : IconCompat.b(iconResId, ""), title, contentIntent, extras, remoteInputs, showsUserInterface, semanticAction, allowGeneratedReplies, contextual, authenticationRequired);
   }
}
