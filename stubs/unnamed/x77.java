// Stand-in for a library animation listener that the decompiled code keeps under its obfuscated name
// x77, for unnamed.AnimatorCallback2's last mode: only the field a and the call d(alpha) made on it
// when the animation ends. Nothing in the app creates one, so it does nothing.
package unnamed;

public class x77 {

    public x77 a;
    public void d(float alpha) {
    }
}
