// Stand-in for the library component that unnamed.MultiTargetHolder wraps under the decompiled name
// ProvidedComponent. Nothing in the app creates one.
package unnamed;

public class ProvidedComponent {
}
