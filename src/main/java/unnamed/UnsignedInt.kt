/*
 * Wraps an Int as an unsigned 32-bit value.
 */
package unnamed

/** Represents values of 32 bit unsigned integers. */
@JvmInline
public value class UnsignedInt(public val `data`: Int) : Comparable<UnsignedInt> {
  /**
   * Flipping the sign bit maps unsigned order onto signed order: -1 (0xFFFFFFFF) sorts above 1.
   */
  override fun compareTo(other: UnsignedInt): Int =
    (`data` xor Int.MIN_VALUE).compareTo(other.`data` xor Int.MIN_VALUE)

  override fun toString(): String = (`data`.toLong() and 0xFFFFFFFFL).toString()

  public companion object
}
