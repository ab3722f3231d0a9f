/*
 * Runs when a fragment attaches to the navigator's fragment manager. If the fragment's tag was
 * awaiting attachment, it is removed from pendingTags and the navigator's lifecycle observer is
 * added to the fragment. In every case the tag is then dropped from the transitioning map.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public final class FragmentRemovalCallback implements FragmentAttachListener {
   public final DialogNavigator navigator;

   public FragmentRemovalCallback(DialogNavigator navigator) {
      this.navigator = navigator;
   }

   @Override
   public final void onFragmentAttached(androidx.fragment.app.s manager, Fragment fragment) {
      manager.getClass();
      DialogNavigator dialogNavigator = this.navigator;
      String tag = fragment.getTag();
      if (TypeCasts.asMutableCollection(dialogNavigator.pendingTags).remove(tag)) {
         fragment.getLifecycle().addObserver(dialogNavigator.observer);
      }

      String attachedTag = fragment.getTag();
      LinkedHashMap transitioning = dialogNavigator.transitioning;
      TypeCasts.asMutableMap(transitioning);
      transitioning.remove(attachedTag);
   }
}
