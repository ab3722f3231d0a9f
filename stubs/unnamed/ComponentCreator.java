// Stand-in for the dependency-injection factory whose component unnamed.MultiTargetHolder (provide)
// wraps; the decompiled code names it ComponentFactory, a name it also gives a DivKit image-loader
// helper. Nothing in the app creates one.
package unnamed;

public interface ComponentCreator {

    Object create();
}
