/*
 * Writes a run of input bytes into a bit vector, each preceded where needed by a header of the
 * code 31 in five bits plus a length. Each segment links to a previous opcode given at
 * construction.
 */
package unnamed;

public final class ByteRangeSegment extends OpcodeBase {

    public final short start;

    public final short count;

    public ByteRangeSegment(OpcodeBase previous, int start, int count) {
        super(previous);
        this.start = (short) start;
        this.count = (short) count;
    }

    @Override
    public final void appendTo(BitVector bits, byte[] data) {
        for (int i = 0; i < this.count; i++) {
            // The header goes before byte 0, and again before byte 31 when count is 32 to 62. For
            // count=40: 31 and 31 in five bits each, 31 bytes, then 31 and 9, then 9 bytes. For
            // count=70: 31, then 39 in sixteen bits, then all 70 bytes.
            if (i == 0 || (i == 31 && this.count <= 62)) {
                //We need to start again a new segment
                bits.appendBits(31, 5); // Latch
                if (this.count > 62) {
                    bits.appendBits(this.count - 31, 16);
                } else {
                    if (i == 0) {
                        //This won't need more than 31
                        bits.appendBits(Math.min(this.count, 31), 5);
                    } else {
                        bits.appendBits(this.count - 31, 5);
                    }
                }
            }
            bits.appendBits(data[this.start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return '<' + String.valueOf(this.start) + "::" +
                (this.start + this.count - 1) + '>';
    }
}
