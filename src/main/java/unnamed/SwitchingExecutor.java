/*
 * Routes each task by the mode fixed at construction: 0 to the app lifecycle executor, 2 to
 * DivKitHistogramsModule.a, 3 inline on the calling thread, 4 to yads.pt1.a, and any other value
 * except 1 to the UI thread through AppLovinSdkUtils.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
   public final int mode;

   public SwitchingExecutor(int i) {
      this.mode = i;
   }

   private final void dispatch(Runnable runnable) {
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
         case 0:
            AppComponent.getInstance().lifecycle.executor.execute(runnable);
            return;
         case 1:
            // This mode does not run the task.
            break;
         case 2:
            DivKitHistogramsModule.a(runnable);
            break;
         case 3:
            runnable.run();
            return;
         case 4:
            yads.pt1.a(runnable);
            return;
         default:
            AppLovinSdkUtils.runOnUiThread(runnable);
            return;
      }

   }
}
