/*
 * Declares one operation taking a byte array, offset and length, returning a byte array.
 */
package unnamed;

public interface ByteCopier
{
    byte[] copyFrom(byte[] buffer, int offset, int length);
}
