/*
 * Acts as a zero-argument factory that builds a new object each time it is invoked. The object is
 * chosen by the index fixed at construction. Indices 0 to 28 each map to one class, and any other
 * index yields NonModalTemplateParser. The holder argument is only a constructor parameter and is
 * not kept as a property.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ServiceProvider(
  holder: ComponentHolder,
  val index: Int,
) : Lambda<Any>(0),
  Function0<Any> {
  /**
   * Every call constructs a fresh instance, so repeated invokes never share one. Four indices
   * build IndexedComponent, each with its own number.
   */
  override fun invoke(): Any = when (this@ServiceProvider.index) {
      0 -> IndexedComponent(17)
      1 -> ColorSerializer()
      2 -> OrientedColorSerializer()
      3 -> IndexedComponent(18)
      4 -> UnitComponent()
      5 -> UnitValueSerializer()
      6 -> IndexedComponent(19)
      7 -> SolidColorSerializer()
      8 -> GradientColorSerializer()
      9 -> GradientStopSerializer()
      10 -> StrokeComponent()
      11 -> DashedStrokeComponent()
      12 -> DotsStrokeComponent()
      13 -> StrokeStyleComponent()
      14 -> SolidStrokeComponent()
      15 -> DefaultTemplateResolver()
      16 -> ShapeSerializer()
      17 -> ShapeComponent()
      18 -> IndexedComponent(20)
      19 -> IsEnabledJsonSerializer()
      20 -> IsVisibleJsonSerializer()
      21 -> IndexedComponent(21)
      22 -> ValueSerializer()
      23 -> ValueComponent()
      24 -> StateSerializer()
      25 -> ExpressionSerializer()
      26 -> ExpressionComponent()
      27 -> TemplateSerializer()
      28 -> TemplateComponent()
      else -> NonModalTemplateParser()
    }
}
