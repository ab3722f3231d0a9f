/*
 * Holds shared defaults for building components: constant expressions for scale, enabled, hidden,
 * visibility, fill mode, blend mode and alignment, plus type helpers. Each type helper pairs an
 * enum value, or a list built from an enum's values, with a member of tn1. The object is
 * initialized once, when first accessed, and every field is read-only, so all callers share the
 * same instances.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ComponentDefaults2 {
    /**
     * The transition default is built from four constant expressions: 100, 0.6, the FADE value of
     * ad1, and 1.0.
     */
    val defaultTransition =
        bd1(
            Expression.Companion.constant(100L),
            Expression.Companion.constant(0.6),
            Expression.Companion.constant(ad1.FADE),
            Expression.Companion.constant(1.0)
        )
    val horizontalAlignmentTypes =
        TypeHelper.Companion.from(
            ij.o(yc1.values()),
            tn1.l
        )
    val verticalAlignmentTypes =
        TypeHelper.Companion.from(
            ij.o(zc1.values()),
            tn1.m
        )
    val horizontalAlignmentType =
        TypeHelper.Companion.from(
            yc1.CENTER,
            tn1.n
        )
    val verticalAlignmentType =
        TypeHelper.Companion.from(
            zc1.CENTER,
            tn1.o
        )
    val fillModeType =
        TypeHelper.Companion.from(
            ko1.FILL,
            tn1.p
        )
    val defaultScale =  Expression.Companion.constant(1.0)
    val defaultEnabled =  Expression.Companion.constant(true)
    val defaultHorizontalAlignment =  Expression.Companion.constant(
        yc1.CENTER
    )
    val defaultVerticalAlignment =  Expression.Companion.constant(
        zc1.CENTER
    )
    /**
     * The empty transform and empty shadow defaults each wrap an object built with all three
     * arguments null.
     */
    val defaultEmptyTransform =
        i12(wd2(null, null, null))
    val blendModeType =
        TypeHelper.Companion.from(
            gf1.SOURCE_IN
        , tn1.q)
    val visibilityType =
        TypeHelper.Companion.from(
            pd2.VISIBLE
        , tn1.r)
    val defaultDisabled =  Expression.Companion.constant(false)
    val defaultShadowColor =  Expression.Companion.constant(0x14000000)
    val defaultHidden =  Expression.Companion.constant(false)
    val defaultFillMode =  Expression.Companion.constant(
        ko1.FILL
    )
    val defaultBlendMode =  Expression.Companion.constant(
        gf1.SOURCE_IN
    )
    val defaultVisibility =  Expression.Companion.constant(
        pd2.VISIBLE
    )
    /**
     * Four validators are built with the consecutive arguments 26 to 29. What each argument
     * selects is decided inside vk1.
     */
    val alphaValidator: vk1 = vk1(26)
    val scaleValidator: vk1 = vk1(27)
    val durationValidator: vk1 = vk1(28)
    val startDelayValidator: vk1 = vk1(29)
    val defaultEmptyShadow =
        h12(vs1(null, null, null))
}
