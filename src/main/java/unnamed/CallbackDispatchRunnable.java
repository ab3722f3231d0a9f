/*
 * Packs two objects and a flag into a Runnable and forwards them, when run, to one static handler
 * chosen by the integer type. Tags 0 and 2 to 6 each have their own handler, tag 1 picks a
 * fragment's enter transition callback, and every other tag goes to the default handler. The three
 * general constructors differ only in parameter order. Callers must pass objects of the classes
 * that their tag casts to, or run throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.Di;
import com.ironsource.Ca;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.appmetrica.analytics.impl.Tb;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

public final class CallbackDispatchRunnable implements Runnable
{
    public final int type;
    public final Object first;
    public final Object second;
    /**
     * For tag 1 this is the pop flag that decides which operation's fragment is used.
     */
    public final boolean flag;

    /**
     * Fixes the tag at 1 for the fragment transition case, storing both operations and the pop
     * flag.
     */
    public CallbackDispatchRunnable(androidx.fragment.app.y firstOperation,
                                    androidx.fragment.app.y secondOperation, boolean isPop,
                                    TransitionMarker transitionMarker)
    {
        type = 1;
        first = firstOperation;
        second = secondOperation;
        flag = isPop;
    }

    @Override
    public final void run()
    {
        int type = this.type;
        Object second = this.second;
        boolean flag = this.flag;
        Object first = this.first;
        // Tags 0, 5 and 6 pass the flag first, while 2, 3, 4 and the default pass the first object
        // first, following each handler's own parameter order.
        switch (type)
        {
            case 0:
                Ca.j(flag, (LevelPlayAdInfo) first, (Ca) second);
                return;
            case 1:
            {
                androidx.fragment.app.y firstOperation = (androidx.fragment.app.y) first;
                androidx.fragment.app.y secondOperation = (androidx.fragment.app.y) second;
                Fragment fragment1 = firstOperation.c;
                Fragment fragment2 = secondOperation.c;
                TransitionState backStackRecordState = TransitionStates.DEFAULT;
                // On a pop the second operation's fragment is used; otherwise the first
                // operation's fragment is used.
                if (flag) {
                    fragment2.getEnterTransitionCallback();
                } else {
                    fragment1.getEnterTransitionCallback();
                }
                return;
            }
            case 2:
                Tb.a((Tb) first, (LocationControllerObserver) second, flag);
                return;
            case 3:
                com.applovin.impl.g0.a((com.applovin.impl.g0) first, flag, (Runnable) second);
                return;
            case 4:
                com.inmobi.media.ji.a((com.inmobi.media.ki) first, (Di) second, flag);
                return;
            case 5:
                com.applovin.impl.t2.p(flag, (MaxAdRequestListener) first, (String) second);
                return;
            case 6:
                com.applovin.impl.t2.t(flag, (MaxAdRevenueListener) first, (MaxAd) second);
                return;
            // Any tag above 6 or below 0 lands here, so first must be of the handler's own type
            // and second a String.
            default:
                com.ironsource.sdk.controller.v.r.b((com.ironsource.sdk.controller.v.r) first, flag, (String) second);
                return;
        }
    }

    /**
     * All three general constructors store the same four fields; this one takes the flag third and
     * the type last.
     */
    public CallbackDispatchRunnable(Object first, Object second, boolean flag, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public CallbackDispatchRunnable(Object first, boolean flag, Object second, int type)
    {
        this.type = type;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public CallbackDispatchRunnable(boolean flag, Object first, Object second, int type)
    {
        this.type = type;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
