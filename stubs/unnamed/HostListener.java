// Stand-in for the library listener type that unnamed.TaskDispatcher registers with two hosts under
// the decompiled name HostListener. Nothing in the app creates one.
package unnamed;

public interface HostListener {
}
