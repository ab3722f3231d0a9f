/*
 * Holds a div-kit template as 54 unresolved Field values and serialises itself to JSON through the
 * library's built-in parser component. Every property is a star-projected Field, so element types
 * are erased here, and turning the fields into concrete values is left to the serializer and the
 * parsing context. The companion keeps constant Expression defaults that all instances share.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ContainerStyleTemplate(
    @JvmField
    val animationDuration: Field<*>,

    @JvmField
    val alpha: Field<*>,

    @JvmField
    val animationType: Field<*>,

    @JvmField
    val scaleX: Field<*>,

    @JvmField
    val scaleY: Field<*>,

    @JvmField
    val enableShift: Field<*>,

    @JvmField
    val enableDismiss: Field<*>,

    @JvmField
    val gravityStart: Field<*>,

    @JvmField
    val gravityTop: Field<*>,

    @JvmField
    val touchAreaVerticalPadding: Field<*>,

    @JvmField
    val wrapMode: Field<*>,

    @JvmField
    val touchAreaHorizontalPadding: Field<*>,

    @JvmField
    val orientation: Field<*>,

    @JvmField
    val visibility: Field<*>,

    @JvmField
    val width: Field<*>,

    @JvmField
    val margins: Field<*>,

    @JvmField
    val paddings: Field<*>,

    @JvmField
    val alignmentHorizontal: Field<*>,

    @JvmField
    val alignmentVertical: Field<*>,

    @JvmField
    val requestedVisibility: Field<*>,

    @JvmField
    val changeBounds: Field<*>,

    @JvmField
    val disappearDuration: Field<*>,

    @JvmField
    val duration: Field<*>,

    @JvmField
    val coverMode: Field<*>,

    @JvmField
    val animation: Field<*>,

    @JvmField
    val interpolator: Field<*>,

    @JvmField
    val startDelay: Field<*>,

    @JvmField
    val itemChangeBounds: Field<*>,

    @JvmField
    val contentAlignmentHorizontal: Field<*>,

    @JvmField
    val contentAlignmentVertical: Field<*>,

    @JvmField
    val itemOrientation: Field<*>,

    @JvmField
    val invincible: Field<*>,

    @JvmField
    val columnSpan: Field<*>,

    @JvmField
    val height: Field<*>,

    @JvmField
    val itemMargins: Field<*>,

    @JvmField
    val itemPaddings: Field<*>,

    @JvmField
    val rowSpan: Field<*>,

    @JvmField
    val itemWidth: Field<*>,

    @JvmField
    val backgroundColor: Field<*>,

    @JvmField
    val borderColor: Field<*>,

    @JvmField
    val borderWidth: Field<*>,

    @JvmField
    val cornerRadius: Field<*>,

    @JvmField
    val maximumAngle: Field<*>,

    @JvmField
    val minimumAngle: Field<*>,

    @JvmField
    val stateAnimation: Field<*>,

    @JvmField
    val stateAlpha: Field<*>,

    @JvmField
    val stateBackgroundColor: Field<*>,

    @JvmField
    val stateCornerRadius: Field<*>,

    @JvmField
    val stateInterpolator: Field<*>,

    @JvmField
    val clockwiseRotation: Field<*>,

    @JvmField
    val horizontalElasticityTranslate: Field<*>,

    @JvmField
    val horizontalElasticityMagnitudeFirst: Field<*>,

    @JvmField
    val horizontalElasticityMagnitudeSecond: Field<*>,

    @JvmField
    val stateStartDelay: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable>
{
    // Serialisation is delegated: the serializer held lazily as n2 in builtInParserComponent is
    // fetched through value and given the shared builtInParsingContext plus this template, so the
    // class itself holds no JSON logic.
    override fun writeToJSON(): JSONObject = builtInParserComponent.n2.value.serialize(
        builtInParsingContext,
        this
    )

    // Companion values are created once and shared, so every instance and every caller sees the
    // same Expression objects.
    companion object
    {
        // Expression.constant wraps a fixed value that evaluates the same under any resolver. Here
        // that value is the Long 100, which gives an Expression<Long> by inference.
        val DURATION_DEFAULT_VALUE = Expression.constant(100L)
        // This one and the two scale defaults are typed explicitly as Expression<Double>. The
        // others rely on inference, for example Expression<Boolean> for true or Expression of the
        // enum type for FADE.
        val ALPHA_DEFAULT_VALUE: Expression<Double> = Expression.constant(0.6)
        val ANIMATION_TYPE_DEFAULT_VALUE = Expression.constant(AnimationType.FADE)
        val SCALE_X_DEFAULT_VALUE: Expression<Double> = Expression.constant(1.0)
        val SCALE_Y_DEFAULT_VALUE: Expression<Double> = Expression.constant(1.0)
        // Both boolean animation constants are true.
        val ANIMATION_ALPHA_DEFAULT_VALUE = Expression.constant(true)
        val ANIMATION_SCALE_DEFAULT_VALUE = Expression.constant(true)
        val GRAVITY_X_DEFAULT_VALUE = Expression.constant(HorizontalGravity.START)
        val GRAVITY_Y_DEFAULT_VALUE = Expression.constant(VerticalGravity.TOP)
        // Both touch-area padding constants are 0L, despite lacking the DEFAULT_VALUE suffix the
        // other constants carry.
        val TOUCH_AREA_VERTICAL_PADDING = Expression.constant(0L)
        val WRAP_MODE_DEFAULT_VALUE = Expression.constant(WrapMode.NO_WRAP)
        val TOUCH_AREA_HORIZONTAL_PADDING = Expression.constant(0L)
        val ORIENTATION_DEFAULT_VALUE = Expression.constant(Orientation.VERTICAL)
        val VISIBILITY_DEFAULT_VALUE = Expression.constant(Visibility.VISIBLE)
    }
}
