// Stand-in for a dependency-injection provider interface, not named in the decompiled code, that
// unnamed.MultiTargetHolder implements under the name InstanceProvider.
package unnamed;

public interface InstanceProvider {

    Object provide();
}
