package unnamed

import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import com.soccer.football.livescores.news.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A decompiled coroutine body on [owner] and [arg]; [kind] picks it. 0 shows the team name that
 * was looked up ([arg]) in the team screen ([owner]). 1 and 2 show a follow list row ([owner], an
 * ItemFollowingBinding) as followed (following_2) or not (following_1), as FollowStateLambda's
 * variants 0 and 1 show the team screen's; [arg] is the row's item.
 */
class TaskCoroutine(
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        TaskCoroutine(owner, arg, completion, kind)

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as TaskCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        when (kind) {
            0 -> (owner as BaseTeamFragment).binding.tvTeamName.text = arg as String
            1 -> (owner as ItemFollowingBinding).followIcon.setImageResource(R.drawable.following_2)
            2 -> (owner as ItemFollowingBinding).followIcon.setImageResource(R.drawable.following_1)
        }
        return Unit
    }
}
