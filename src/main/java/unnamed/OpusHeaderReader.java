/*
 * readHeaders sorts each packet by its leading magic. An identification header builds the output
 * format once, the first comment header merges its Vorbis comments into that format's metadata,
 * and any other packet returns false to end header reading. headerWritten is the state shared by
 * readHeaders and reset, so comments can merge again only after a reset with resetFirstPacket set.
 * packetGranules turns a packet's duration into a sample count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and parses Opus header packets.
 */
public final class OpusHeaderReader extends OpusPacketReader {

    /**
     * Opus identification header ("OpusHead").
     */
    public static final byte[] OPUS_HEAD = {79, 112, 117, 115, 72, 101, 97, 100};

    /**
     * Opus comment header ("OpusTags").
     */
    public static final byte[] OPUS_TAGS = {79, 112, 117, 115, 84, 97, 103, 115};

    /**
     * Set on the first comment header, so later comment headers leave the metadata alone.
     */
    public boolean headerWritten;

    public OpusHeaderReader(int numberOfStreams) {
        super(numberOfStreams);
    }

    @Override
    public final long packetGranules(OpusInput packet) {
        byte[] data = packet.data;
        // A one-byte packet supplies 0 as the second byte.
        long durationUs = MediaUtils.packetDurationUs(data[0], data.length > 1 ? data[1] : (byte) 0);
        // Multiplying before dividing keeps precision: at sampleRate 48000, a 20000 microsecond
        // packet gives 48000 * 20000 / 1000000 = 960 granules.
        return sampleRate * durationUs / 1_000_000L;
    }

    @Override
    public final boolean readHeaders(OpusInput packet, long byte_index, OutputHolder outputHolder) throws MediaParseException {
        if (isOpusHeader(packet, OPUS_HEAD)) {
            // Copying only up to limit keeps bytes past the valid data out of the initialization
            // data.
            byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
            // Masking reads byte 9 as unsigned, so a stored 0xFF gives 255 channels rather than
            // -1.
            int channelCount = headerData[9] & 0xFF;
            ArrayList<byte[]> initializationData = MediaUtils.buildInitializationData(headerData);
            // The format is built only once; a later identification header returns true without
            // changing it.
            if (outputHolder.format == null) {
                final OpusFormatBuilder formatBuilder = new OpusFormatBuilder();
                formatBuilder.sampleMimeType = "audio/opus";
                formatBuilder.channelCount = channelCount;
                formatBuilder.sampleRate = 48000;
                formatBuilder.initializationData = initializationData;
                outputHolder.format = new OpusFormat(formatBuilder);
                return true;
            } else {
                return true;
            }
        } else if (isOpusHeader(packet, OPUS_TAGS)) {
            MediaUtils.checkNotNull((OpusFormat) outputHolder.format);
            if (!headerWritten) {
                headerWritten = true;
                // Both magics are eight bytes long, so skipping OPUS_HEAD.length steps past the
                // comment-header magic.
                packet.skipBytes(OPUS_HEAD.length);
                final MetadataEntries vorbisComments = VorbisUtils.parseComments(
                        ImmutableLists.copyOf((String[]) VorbisUtils.readCommentHeader(packet, false, false).comments));
                if (vorbisComments != null) {
                    OpusFormatBuilder formatBuilder1 = ((OpusFormat) outputHolder.format).buildUpon();
                    MetadataEntries originalMetadata =
                            ((OpusFormat) outputHolder.format).metadata;
                    MetadataEntries metadata =
                            (originalMetadata == null) ? vorbisComments : vorbisComments.withAppended(originalMetadata.entries);
                    formatBuilder1.metadata = metadata;
                    outputHolder.format = new OpusFormat(formatBuilder1);
                    return true;
                }
            }
            return true;
        } else {
            MediaUtils.checkNotNull((OpusFormat) outputHolder.format);
            return false;
        }
    }

    @Override
    public final void reset(boolean resetFirstPacket) {
        super.reset(resetFirstPacket);
        if (resetFirstPacket) {
            headerWritten = false;
        }
    }

    /**
     * Peeks without consuming: the position is restored after the read, and a packet with too few
     * bytes left returns false.
     */
    public static boolean isOpusHeader(final OpusInput packet, final byte[] expectedHeaderBytes) {
        if (packet.bytesLeft() < expectedHeaderBytes.length) {
            return false;
        }
        final int position = packet.position;
        byte[] headerBytes = new byte[expectedHeaderBytes.length];
        packet.readBytes(headerBytes, 0, headerBytes.length);
        packet.setPosition(position);
        return Arrays.equals(headerBytes, expectedHeaderBytes);
    }
}
