/*
 * One class serves several roles, chosen by the type tag fixed at construction. Types 1 and 2 read
 * a sample-size box from a stream and either hold one fixed size or read a size per sample. Types
 * 4 and 5 wrap buffers for data source factories. Type 6 builds either a 256-slot array or a
 * capped count, and other types keep a byte grid of sampleCount rows by sampleSize columns. Since
 * data's class depends on the type, each accessor works only for the types whose class it casts
 * to. Static members hold two fixed byte tables and write a page header.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SampleSizeTable implements DataSourceProvider,TotalSource ,
        SizeSource, TableDataSourceProvider {
    public final int type;
    public Object data;
    public int sampleCount;
    public int sampleSize;

    public SampleSizeTable(int sampleSize,int sampleCount,int type) {
        this.type = type;
        switch(type) {
            case 6:
                data = null;
                this.sampleSize = sampleSize;
                // Only the low three bits of the count are kept and 0 becomes 8, so the result is
                // always 1 to 8: 10 gives 2, while 8 and 16 give 8.
                sampleCount &= 7;
                this.sampleCount = sampleCount == 0 ? 8 : sampleCount;
                break;
            default:
                // Rows are indexed by count and columns by size, the layout getByte and toString
                // follow.
                data = new byte[sampleCount][sampleSize];
                this.sampleSize = sampleSize;
                this.sampleCount = sampleCount;
                break;
        }
    }
    public SampleSizeTable(TrackBox box,OpusFormat format) {
        type = 1;
        OpusInput input = box.input;
        data = input;
        // Skips the 12 bytes before the size field, then reads the sample size and the count in
        // that order, leaving the stream at the first per-sample entry.
        input.skip(12);
        int sampleSize = input.readInt();
        // For raw audio the stored size must be a positive multiple of the size computed from
        // channel count and bit depth; if that gives 4, a stored 6 (6 % 4 = 2) or 0 is replaced by
        // 4 after a warning.
        if("audio/raw".equals(format.mimeType)) {
            int size = PcmSizes.sizeOf(format.channelCount,format.bitDepth);
            if(sampleSize == 0 || sampleSize%size!=0) {
                Logger.warn("AtomParsers","Audio sample size mismatch. stsd sample size: "+size
                        + ", stsz sample size: "+sampleSize);
                sampleSize = size;
            }
        }
        // A size of 0 is kept as -1, meaning each sample's size must be read from the stream by
        // readNextSampleSize.
        this.sampleSize = sampleSize == 0 ? -1 : sampleSize;
        sampleCount = input.readInt();
    }

    /**
     * Same parsing as the type 1 constructor, reading from the box's ByteBufferSink instead.
     */
    public SampleSizeTable(EncoderTrackBox box, EncoderFormat format) {
        type = 2;
        ByteBufferSink sink = box.sink;
        data = sink;
        sink.skip(12);
        int sampleSize = sink.readInt();
        if("audio/raw".equals(format.mimeType)) {
            int size = PcmFormatUtil.sizeOf(format.channelCount,format.bitDepth);
            if(sampleSize == 0 || sampleSize%size!=0) {
                CoroutineLauncher.warn("AtomParsers","Audio sample size mismatch. stsd sample size: "+size
                        + ", stsz sample size: "+sampleSize);
                sampleSize = size;
            }
        }
        this.sampleSize = sampleSize == 0 ? -1 : sampleSize;
        sampleCount = sink.readInt();
    }

    /**
     * Types 4 and 5 start with a buffer and 8000 for both counts, type 6 with an empty 256-slot
     * array and zero counts, and any other type leaves data null with both counts 0.
     */
    public SampleSizeTable(int type) {
        this.type = type;
    switch(type) {
        case 4:
            data = new BillingStateUpdater(26);
            sampleCount = 8000;
            sampleSize = 8000;
            break;
        case 5:
            data = new SampleBuffer();
            sampleCount = 8000;
            sampleSize = 8000;
            break;
        case 6:
            data = new SampleSizeTable[256];
            sampleCount = 0;
            sampleSize = 0;
            break;
        default:
            break;
    }
    }



    public byte getByte(int sample,int byteIndex) {
        // Valid only for byte-grid types; the first index must be below sampleCount and the second
        // below sampleSize.
        return ((byte[][]) data)[byteIndex][sample] ;
    }

    public void setByte(int sample,int byteIndex,int value) {
        ((byte[][]) data)[byteIndex][sample] = (byte) value;
    }

    public void setBoolean(int sample,int byteIndex,boolean value) {
        ((byte[][]) data)[byteIndex][sample] = (byte) (value ? 1 : 0);
    }
    @Override
    public SampleSource createDataSource() {
        // Valid only for type 5, whose data is a SampleBuffer.
        return new SampleBufferDataSource(sampleSize,sampleCount,
                (SampleBuffer)data);
    }

    @Override
    public int getSampleSize() {
        switch(type) {
            case 1:
                return sampleSize;
            default:
                return sampleSize;
        }
    }

    @Override
    public ReadableDataSource createTableDataSource() {
        // Valid only for type 4, whose data is a BillingStateUpdater.
        return new SampleDataSource(sampleSize,sampleCount,(BillingStateUpdater)data);
    }

    @Override
    public int getSampleCount() {
        switch(type) {
            case 1:
                return sampleCount;
            default:
                return sampleCount;
        }
    }
    @Override
    public int readNextSampleSize() {
        int size;
        switch(type) {
            case 1:
                size = sampleSize;
                // A fixed size is returned without reading; with -1 each call reads the next int,
                // so calls must follow sample order. Type 1 reads from its OpusInput, and any
                // other type casts data to ByteBufferSink.
                return size == -1 ? ((OpusInput)data).readInt() : size;
            default:
                size = sampleSize;
                return size == -1 ? ((ByteBufferSink)data).readInt() : size;
        }
    }



    @Override
    public String toString() {
        switch(this.type) {
            case 3: {
                int size = sampleSize;
                int count = sampleCount;
                // Type 3 prints one grid row per line, with cells 0 and 1 as " 0" and " 1" and any
                // other byte as two spaces; a single row holding 1 and 5 gives " 1  " plus a
                // newline.
                StringBuilder builder = new StringBuilder(size * 2 * count + 2);
                for (int index = 0; index < count; ++index) {
                    byte[] bytes = ((byte[][]) data)[index];
                    for (int subIndex = 0; subIndex < size; ++subIndex) {
                        switch (bytes[subIndex]) {
                            case 0:
                                builder.append(" 0");
                                break;
                            case 1:
                                builder.append(" 1");
                                break;
                            default:
                                builder.append("  ");
                                break;
                        }
                    }
                    builder.append('\n');
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
    public static final byte[] OGG_HEAD_PAGE = new byte[]{0x4f, 0x67, 0x67, 0x53, 0x00, 0x02, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x1c, (byte) 0xd5, (byte) 0xc5, (byte) 0xf7, 0x01, 0x13, 0x4f, 0x70, 0x75, 0x73,
            0x48, 0x65, 0x61, 0x64, 0x01, 0x02, 0x38, 0x01, (byte) 0x80, (byte) 0xbb, 0x00, 0x00,
            0x00, 0x00, 0x00};

    public static final byte[] OGG_TAGS_PAGE = new byte[]{0x4f, 0x67, 0x67, 0x53, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00,
            0x0b, (byte) 0x99, 0x57, 0x53, 0x01, 0x10, 0x4f, 0x70, 0x75, 0x73,
            0x54, 0x61, 0x67, 0x73, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00};

    public static void writeOggPage(ByteBuffer buffer , long granulePosition, int pageSequence, int segmentCount, boolean firstPage) {
        // Writes the four fixed leading bytes, a zero byte, a flag byte that is 2 only for the
        // first page, the granule position, a zero int, the page sequence, another zero int and
        // then the segment count, all in the buffer's current byte order.
        long segments = segmentCount;
        buffer.put((byte) 0x4f);
        buffer.put((byte) 0x67);
        buffer.put((byte) 0x67);
        buffer.put((byte) 0x53);
        buffer.put((byte) 0);
        buffer.put(firstPage ? (byte)2 : 0);
        buffer.putLong(granulePosition);
        buffer.putInt(0);
        buffer.putInt(pageSequence);
        buffer.putInt(0);
        // The count must fit in one byte: segments >> 8 is zero only for 0 to 255, so 300 (300 >>
        // 8 = 1) or any negative count fails checkArgument.
        CursorUtil.checkArgument(segments >> 8 == 0,"out of range: %s",segments);
        buffer.put((byte)segments);
    }
}
