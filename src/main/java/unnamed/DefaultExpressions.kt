/*
 * Holds shared constant expressions, type helpers and numbered validator holders. As a Kotlin
 * object, all of them are built once, on first access, and then shared by every caller. Each
 * expression here is a constant, so reading its value needs no variables to resolve.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object DefaultExpressions {
    val fadeTransition = AnimationSettings(
        Expression.constant(100L),
        Expression.constant(0.6),
        Expression.constant(AnimationKind.FADE),
        Expression.constant(1.0)
    )
    val alphaDefault: Expression<Double> = Expression.constant(1.0)
    val visibleDefault: Expression<Boolean> = Expression.constant(true)
    val transitionDefault: DelegatingHolder = DelegatingHolder(TransitionSpec(null, null, null))
    val pivotDefault: Expression<VisibilityMode> = Expression.constant(VisibilityMode.VISIBLE)
    val scaleTransitionDefault = ScaleTransitionHolder(ScaleTransitionSpec(null, null, null))
    /**
     * Each type helper pairs a default value with a check that decides whether a parsed value is
     * accepted; here the default is the ScaleMode constant that ArrayHelpers.firstOf picks from
     * values().
     */
    val scaleTypeHelper: TypeHelper<ScaleMode> =
        TypeHelper.from(ArrayHelpers.firstOf(ScaleMode.values()), TypeChecks.isScaleMode)
    val visibilityTypeHelper: TypeHelper<VisibilityOption> =
        TypeHelper.from(ArrayHelpers.firstOf(VisibilityOption.values()), TypeChecks.isVisibilityOption)
    /**
     * Unlike the two helpers above, this one takes VisibilityMode.VISIBLE as its default directly,
     * the same value that pivotDefault wraps.
     */
    val visibilityTypeHelper2: TypeHelper<VisibilityMode> =
        TypeHelper.from(VisibilityMode.VISIBLE, TypeChecks.isVisibilityMode)

    /**
     * The four holders differ only in the integer they are built with, 25 through 28.
     */
    val alphaValidator = ValidatorHolder2(25)
    val durationValidator = ValidatorHolder2(26)
    val startDelayValidator = ValidatorHolder2(27)
    val pivotValidator = ValidatorHolder2(28)

    val unitDefault: Expression<DisplayUnit> = Expression.constant(
        DisplayUnit.DP
    )

    /**
     * The check here is a plain type test on DisplayUnit, paired with DP, the same unit that
     * unitDefault holds.
     */
    val unitTypeHelper: TypeHelper<DisplayUnit> = TypeHelper.from(DisplayUnit.DP) { it is DisplayUnit }
}
