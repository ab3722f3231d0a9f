/*
 * Exposes a fixed table of thirteen attribute ids through a static field; the abstract class has
 * no other members.
 */
package unnamed;

/**
 * Attribute ids of a declared styleable.
 */
public abstract class StyleableAttrs {

  public static final int ATTRS[] = {
    16843071,
    16843072,
    2130968754,
    2130968755,
    2130968756,
    2130968758,
    2130968759,
    2130968760,
    2130968939,
    2130968940,
    2130968942,
    2130968943,
    2130968945
  };
}
