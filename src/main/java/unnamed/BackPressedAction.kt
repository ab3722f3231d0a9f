/*
 * Runs owner.d() for action 0 or any unknown code, and owner.c() for action 1.
 */
package unnamed

class BackPressedAction(
    private val owner: o05,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> owner.d()
            1 -> owner.c()
            else -> owner.d()
        }
    }
}
