// Stand-in for ExoPlayer's ParsableByteArray as the decompiled code names it (ByteBufferSink): a
// byte array read from a position, big-endian. Nothing in the app creates one.
package unnamed;

public final class ByteBufferSink {

    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        int value = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16) | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
