/*
 * Coroutine body that updates a team screen's follow icon and its teams-loaded flag, in one of two
 * variants chosen by an integer. Variant 0 shows following_2 and sets the flag to true; any other
 * value shows following_1 and sets it to false. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once. The body has no suspension point, so it finishes in that single
 * call and returns Unit.
 */
package unnamed;

import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FollowStateLambda extends SuspendLambdaBase implements Function2 {

    /**
     * 0 selects the following_2 and true branch; any other value selects the following_1 and false
     * branch.
     */
    public final int variant;
    public final BaseTeamFragment fragment;

    public FollowStateLambda(BaseTeamFragment baseTeamFragment, Continuation continuation2, int i) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation2);
        this.variant = i;
        this.fragment = baseTeamFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.variant;
        BaseTeamFragment baseTeamFragment = this.fragment;
        switch (i) {
            case 0:
                return new FollowStateLambda(baseTeamFragment, continuation2, 0);
            default:
                // Every non-zero variant is stored as 1, which leads to the same branch as the
                // original value.
                return new FollowStateLambda(baseTeamFragment, continuation2, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches are identical. The scope argument is only passed on to create, and
                // the body never reads it.
                return ((FollowStateLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FollowStateLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        BaseTeamFragment baseTeamFragment = this.fragment;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value carries a failure, before any view is touched.
                ResultKt.throwOnFailure(obj);
                baseTeamFragment.getBinding().followIcon.setImageResource(com.soccer.football.livescores.news.R.drawable.following_2);
                baseTeamFragment.setTeamsLoaded(true);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                baseTeamFragment.getBinding().followIcon.setImageResource(com.soccer.football.livescores.news.R.drawable.following_1);
                // Cleared so the flag matches the following_1 icon that was just set.
                baseTeamFragment.setTeamsLoaded(false);
                return Unit.INSTANCE;
        }
    }
}
