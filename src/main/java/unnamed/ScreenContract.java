/*
 * Screen contract adding router access and a listener setter to lifecycle and release.
 */
package unnamed;

public interface ScreenContract extends ScreenLifecycle, Releasable {
   ScreenRouter getRouter();

   void setListener(ScreenListener listener);
}
