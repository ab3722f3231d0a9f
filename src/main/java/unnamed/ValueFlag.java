/*
 * Immutable pair of an int value and a boolean flag.
 */
package unnamed;

public final class ValueFlag {

    public final int value;
    public final boolean flag;

    public ValueFlag(
         int value2,
         int value,
         boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
