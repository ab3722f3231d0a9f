// Stand-in for a kotlinx-serialization-json value, not named in the decompiled code, that
// unnamed.CaseDispatchFunction (case 23) resolves under the name AbstractJsonLiteral. Nothing in the
// app creates one.
package unnamed;

public interface AbstractJsonLiteral {

    Object resolve();
}
