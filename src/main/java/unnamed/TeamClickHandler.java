/*
 * A function reference whose invoke does one of three things, depending on kind. Kind 0 opens the
 * team details screen for a tapped team, from a teams fragment. Kind 1 copies a team cache's
 * values under its lock and inspects the copy. Any other kind passes a throwable to a job failure
 * handler. Each branch casts the stored receiver and the argument to the types it expects, so the
 * kind must match them.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.TeamDetailsActivity;
import com.example.footballlovers2.models.fifa.FifaTableTeam;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class TeamClickHandler extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public TeamClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FifaTableTeam fifaTableTeam = (FifaTableTeam) obj;
                TeamsFragment teamsFragment = (TeamsFragment) this.receiver;
                String str = fifaTableTeam.getLogoUrl();
                // Teams with a null or blank logo URL are ignored, and nothing happens when the
                // fragment is not attached to an activity.
                if (str != null && !StringsKt.isBlank(str)) {
                    FragmentActivity activity = teamsFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, TeamDetailsActivity.class);
                        intent.putExtra("teamId", fifaTableTeam.getId());
                        intent.putExtra("teamName", fifaTableTeam.getName());
                        intent.putExtra("teamLogo", str);
                        // The country extra is always a dash here.
                        intent.putExtra("teamCountryName", "-");
                        teamsFragment.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TeamCache teamCache = (TeamCache) this.receiver;
                ReentrantLock lock = teamCache.lock;
                // The lock is held only while copying, so the iteration below runs on a snapshot
                // and is not affected by later changes to the map.
                lock.lock();
                List teams;
                try {
                    teams = CollectionsKt.toList((Iterable) teamCache.teams.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = ((Iterable) teams).iterator();
                if (iterator.hasNext()) {
                    ((TeamItem2) iterator.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind treats the argument as a throwable.
                Throwable controlExceptionTryCatch = (Throwable) obj;
                ((JobFailureHandler) this.receiver).handleException(controlExceptionTryCatch);
                return Unit.INSTANCE;
            }
        }
    }
}
