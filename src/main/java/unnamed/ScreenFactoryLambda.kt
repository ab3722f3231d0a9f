/*
 * Maps an integer kind to a newly constructed component built around the shared dependency. The
 * kinds run in groups of three per element kind: serializer or parser, template deserializer or
 * converter, and template resolver, from indicators at 0 to images at 27.
 */
package unnamed

/**
 * Creates the component selected by [kind] for [dependency].
 */
class ScreenFactoryLambda(
    private val kind: Int,
    private val dependency: ComponentHolder
) : () -> Any {
    /**
     * Each call constructs a fresh instance; any kind outside 0 to 28, such as -1 or 30, gives
     * ImageTemplateResolver.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> IndicatorJsonSerializer(dependency)
        1 -> IndicatorTemplateDeserializer(dependency)
        2 -> IndicatorTemplateResolver(dependency)
        3 -> ElementJsonSerializer(dependency)
        4 -> ElementTemplateDeserializer(dependency)
        5 -> ElementTemplateResolver(dependency)
        6 -> InputJsonSerializer(dependency)
        7 -> InputTemplateDeserializer(dependency)
        8 -> InputTemplateResolver(dependency)
        9 -> ActionJsonSerializer(dependency)
        10 -> ActionTemplateDeserializer(dependency)
        11 -> ActionTemplateResolver(dependency)
        12 -> PropertyJsonSerializer(dependency)
        13 -> PropertyTemplateDeserializer(dependency)
        14 -> PropertyTemplateResolver(dependency)
        15 -> DivJsonSerializer(dependency)
        16 -> ComponentConverter(dependency)
        17 -> DivTemplateDeserializer(dependency)
        // Kind 18 builds a parser, not a serializer, at the head of the linear-gradient group.
        18 -> LinearGradientJsonParser(dependency)
        19 -> LinearGradientSerializer(dependency)
        20 -> LinearGradientTemplateResolver(dependency)
        21 -> BlockJsonSerializer(dependency)
        22 -> BlockTemplateDeserializer(dependency)
        23 -> BlockTemplateResolver(dependency)
        24 -> FixedPageWidthJsonSerializer(dependency)
        25 -> FixedPagerTemplateConverter(dependency)
        26 -> NeighbourPageWidthResolver(dependency)
        27 -> ImageJsonSerializer(dependency)
        28 -> ImageTemplateDeserializer(dependency)
        else -> ImageTemplateResolver(dependency)
    }
}
