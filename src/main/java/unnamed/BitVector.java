package unnamed;

import java.util.Arrays;

/**
 * A dense bit vector.
 */
public final class BitVector implements Cloneable {
  /**
   * Bit i lives in words[i / 32] at position i % 32, so bit 0 is the lowest bit of words[0].
   */
  public int[] words;
  /**
   * Number of bits appended so far; capacity is words.length * 32 and may exceed it.
   */
  public int size = 0;

  /**
   * Constructs an empty {@link BitVector}.
   */
  public BitVector() {
    words = new int[1]; // Ensure the words array is non-empty
  }

  /**
   * Constructs a vector without allocating storage; the caller assigns the fields.
   */
  public BitVector(int unused) {}

  /**
   * Returns the value of bit at a given index.
   *
   * @param index The index of the bit to return.
   * @return {@code true} if the bit is {@code 1}; {@code false} otherwise.
   */
  public boolean getBit(int index) {
    // There is no check against size: an index past size but inside the array reads a 0 bit. An
    // index past the array throws. Example: index 37 reads word 1 with mask 1 << 5.
    int wordIndex = index / Integer.SIZE;
    int mask = 1 << (index % Integer.SIZE);
    return (words[wordIndex] & mask) != 0;
  }

  /**
   * Appends a bit to the end of the vector.
   *
   * @param bit The bit value to append. {@code true} for value {@code 1}, {@code false} represents
   *     value {@code 0}.
   */
  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      // Only 1 bits are written. This relies on unused bits being 0, which holds because new
      // arrays are zero-filled.
      words[size / Integer.SIZE] |= 1 << (size % Integer.SIZE);
    }
    size++;
  }

  /**
   * Appends a number to the end of this vector as if transforming it to binary representation.
   * The number will be appended in most significant bit-first ('natural') order.
   *
   * @param number The number to append.
   * @param numBits The number of bits to use for the binary representation. Must be between
   *     0 and 32.
   *
   * @see BitVector#appendBit(boolean)
   */
  public void appendBits(int number, int numBits) {
    // Example: number 5 with numBits 4 appends 0, 1, 0, 1, taking the most significant bit first.
    if (numBits >= 0 && numBits <= 32) {
      // Capacity is reserved once here so the appendBit calls in the loop never reallocate.
      ensureCapacity(size + numBits);

      for (int bitOffset = numBits; bitOffset > 0; bitOffset--) {
        int bit = (number >> (bitOffset - 1)) & 0x1;
        appendBit(bit == 1);
      }
      return;
    }
    ArgumentChecks.fail("Num bits must be between 0 and 32");
  }

  public void ensureCapacity(int capacity) {
    if (capacity > words.length * Integer.SIZE) {
      // Rounds up to whole words: a capacity of 33 bits gives 2 words.
      int[] newWords = new int[(capacity + Integer.SIZE - 1) / Integer.SIZE];
      System.arraycopy(words, 0, newWords, 0, words.length);
      words = newWords;
    }
  }

  /**
   * The words array is copied so the clone and the original never share bits. The storage-free
   * constructor skips an array that would only be replaced.
   */
  @Override
  public Object clone() {
    int[] clonedWords = words.clone();
    BitVector copy = new BitVector(0);
    copy.words = clonedWords;
    copy.size = size;
    return copy;
  }

  /**
   * Returns size of this object in bytes.
   */
  public int getByteSize() {
    // Rounds up: 9 bits take 2 bytes.
    return (size + 7) / 8;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof BitVector)) {
      return false;
    }
    BitVector that = (BitVector) other;

    if (this.size != that.size) {
      return false;
    }
    // Array lengths take part in this comparison, so equal vectors also need the same number of
    // words.
    return Arrays.equals(this.words, that.words);
  }

  @Override
  public int hashCode() {
    int hashCode = size * 31;
    hashCode += Arrays.hashCode(words);
    return hashCode;
  }

  @Override
  public String toString() {
      // One character per bit, plus one space per 8 bits, plus one.
      int sizeEstimate = size / Byte.SIZE + size + 1;
      StringBuilder builder = new StringBuilder(sizeEstimate);
      for (int i = 0; i < size; i++) {
        // Add extra spacing every byte.
        if ((i & 0x7) == 0) {
          builder.append(' ');
        }
        builder.append(getBit(i) ? 'X' : '.');
      }
      return builder.toString();
    }
}
