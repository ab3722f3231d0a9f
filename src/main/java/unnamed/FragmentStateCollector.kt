package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a state to the tab [target]; [kind] picks the tab. 9: the squad tab shows a TeamSquadState
 * as its own collector does (SwitchLambda 19). 3 (league table) and 8 (team fixtures): those tabs
 * already follow the same data through their own observers, so nothing more is done here.
 */
class FragmentStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 9) SwitchLambda(target, 19)(value)
    }
}
