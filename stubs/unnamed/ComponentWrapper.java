// Stand-in for the library wrapper of a ProvidedComponent that unnamed.MultiTargetHolder builds
// under the decompiled name ComponentWrapper.
package unnamed;

public final class ComponentWrapper {

    public final ProvidedComponent component;

    public ComponentWrapper(ProvidedComponent component) {
        this.component = component;
    }
}
