// Stand-in for kotlinx.serialization's EnumSerializer (internal to the served library), which the
// decompiled code names EnumValuesSerializer: only the two fields unnamed.CallbackRunner (type 1)
// reads when it builds the enum's descriptor, the descriptor already set and the enum's constants.
// Nothing in the app creates one.
package unnamed;

public final class EnumValuesSerializer {

    public Object descriptor;
    public Object values;
}
