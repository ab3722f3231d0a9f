/*
 * Holds a one-element attribute array whose only entry is the platform orientation attribute.
 */
package unnamed;

public abstract class OrientationAttrs {
  public static final int[] orientationAttrs = {
    android.R.attr.orientation
  };
}
