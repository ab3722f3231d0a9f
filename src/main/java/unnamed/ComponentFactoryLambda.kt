/*
 * Builds a new component object on each call, chosen by kind from a fixed table, and every choice
 * receives the same ComponentHolder2.
 */
package unnamed

class ComponentFactoryLambda(
    private val component: ComponentHolder2,
    private val kind: Int
) : () -> Any {


    /**
     * Nothing is cached, so each invoke creates a fresh instance, and kinds above 28 or below 0
     * yield ComponentItem29.
     */
    override fun invoke(): Any = when (kind) {

        0 -> ComponentItem0(component)
        1 -> ComponentItem1(component)
        2 -> ComponentItem2(component)
        3 -> ComponentItem3(component)
        4 -> ComponentItem4(component)
        5 -> ComponentItem5(component)
        6 -> ComponentItem6(component)
        7 -> ComponentItem7(component)
        8 -> ComponentItem8(component)
        9 -> SelectJsonSerializer(component)
        10 -> ComponentItem10(component)
        11 -> ComponentItem11(component)
        12 -> SeparatorJsonSerializer(component)
        13 -> ComponentItem13(component)
        14-> ComponentItem14(component)
        15 -> ComponentItem15(component)
        16 -> ComponentItem16(component)
        // Only CompositeItem also receives the kind itself, which is 17 here.
        17 -> CompositeItem(component, 17)
        18 -> ComponentItem18(component)
        19 -> ComponentItem19(component)
        20 -> ComponentItem20(component)
        21 -> ComponentItem21(component)
        22 -> ComponentItem22(component)
        23 -> ComponentItem23(component)
        24 -> ComponentItem24(component)
        25 -> JsonTemplateSerializer(component)
        26 -> ComponentItem26(component)
        27 -> ComponentItem27(component)
        28 -> ComponentItem28(component)

        else -> ComponentItem29(component)
    }
}
