// Stand-in for a dependency-injection supplier interface, not named in the decompiled code, that
// unnamed.MultiTargetHolder implements under the name InstanceSupplier.
package unnamed;

public interface InstanceSupplier {

    Object supply();
}
