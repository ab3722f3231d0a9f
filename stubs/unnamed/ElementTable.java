// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor as unnamed.TaggedLambda (tag
// 23) uses it under the name ElementTable, in the lambda that renders one element of the
// descriptor's toString: the element names, each element's table and its label (serial name).
package unnamed;

public final class ElementTable {

    public final String serialName;
    public final String[] names;
    public final ElementTable[] elements;

    public ElementTable(String serialName, String[] names, ElementTable[] elements) {
        this.serialName = serialName;
        this.names = names;
        this.elements = elements;
    }

    public ElementTable elementAt(int index) {
        return elements[index];
    }

    public String label() {
        return serialName;
    }
}
