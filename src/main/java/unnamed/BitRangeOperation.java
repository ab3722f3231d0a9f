/*
 * Opcode node that appends a fixed bit field, value over width bits, to a BitVector; the model
 * bytes are not read.
 */
package unnamed;

public final class BitRangeOperation extends OpcodeBase {
    public final short value;
    public final short width;

    public BitRangeOperation(OpcodeBase next, int value, int width) {
        super(next);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void writeTo(BitVector vector, byte[] model) {
        vector.appendBits(this.value, this.width);
    }

    @Override
    public final String toString() {
        short s = this.width;
        // Prints exactly width binary digits with leading zeros: a guard bit at position width is
        // set and then dropped by substring(1). Example: width 3 and value 5 give 8|5 = 13 =
        // "1101", printed as <101>; value 1 prints <001>.
        return "<" + Integer.toBinaryString((1 << s) | (((1 << s) - 1) & this.value) | (1 << s)).substring(1) + ">";
    }
}
