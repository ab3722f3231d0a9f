/*
 * Track output that sits in front of a delegate and, for formats its parser factory supports,
 * parses samples itself instead of passing raw bytes on. When format finds a supported format it
 * creates a parser handle and announces a cues format to the delegate; without a handle every call
 * forwards unchanged. With a handle, sampleData and readSampleData append bytes to a growable
 * pending buffer, and sampleMetadata parses the sample ending offset bytes before the write end,
 * handing results to a collector with the sample time and flags. format must therefore come before
 * sample data for parsing to happen.
 */
package unnamed;

public final class DrmTrackOutput implements TrackOutput {
    public final TrackOutput delegate;
    public final SubtitleParserFactory drmSessionManager;
    public SubtitleParserHandle drmSession;
    public EncoderFormat lastFormat;
    /**
     * Unparsed bytes live in pendingBuffer between readIndex and writeIndex; bytes before
     * readIndex are consumed and are reclaimed when ensureBufferCapacity compacts the buffer.
     */
    public int readIndex;
    public int writeIndex;
    public byte[] pendingBuffer;
    public final ByteBufferSink scratch;

    public DrmTrackOutput(TrackOutput trackOutput, SubtitleParserFactory drmSessionManager) {
        this.delegate = trackOutput;
        this.drmSessionManager = drmSessionManager;
        this.readIndex = 0;
        this.writeIndex = 0;
        this.pendingBuffer = ByteArrays.EMPTY;
        this.scratch = new ByteBufferSink();
    }

    @Override // unnamed.TrackOutput
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        if (this.drmSession == null) {
            this.delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            return;
        }
        // Samples carrying crypto data are rejected with this message, since their bytes would be
        // parsed here directly.
        Preconditions2.checkArgumentWithMessage("DRM on subtitles is not supported", cryptoData == null);
        // The sample's size bytes sit offset bytes before the write end; e.g. writeIndex 100,
        // offset 10, size 30 gives start 60 and end 90.
        int start = (this.writeIndex - offset) - size;
        this.drmSession.parse(this.pendingBuffer, start, size, ParseOptions.DEFAULT, new StatsCollector(this, timeUs, flags));
        int end = start + size;
        this.readIndex = end;
        // Once everything written has been parsed, both indices reset to 0 so the next sample
        // starts at the buffer's front without copying.
        if (end == this.writeIndex) {
            this.readIndex = 0;
            this.writeIndex = 0;
        }
    }

    @Override // unnamed.TrackOutput
    public final void sampleData(ByteBufferSink byteBufferSink, int length, int sampleDataPart) {
        if (this.drmSession == null) {
            this.delegate.sampleData(byteBufferSink, length, sampleDataPart);
        } else {
            // Capacity is ensured first so the sink can copy length bytes in at writeIndex.
            ensureBufferCapacity(length);
            byteBufferSink.readBytes(this.pendingBuffer, this.writeIndex, length);
            this.writeIndex += length;
        }
    }

    @Override // unnamed.TrackOutput
    public final int readSampleData(DataReader dataReader, int readLength, boolean allowEndOfInput) {
        if (this.drmSession == null) {
            return this.delegate.readSampleData(dataReader, readLength, allowEndOfInput);
        }
        ensureBufferCapacity(readLength);
        int bytesRead = dataReader.read(this.pendingBuffer, this.writeIndex, readLength);
        // A result of -1 means end of input: it is returned when allowEndOfInput is set, otherwise
        // Assertions.handleEndOfInput is called.
        if (bytesRead != -1) {
            this.writeIndex += bytesRead;
            return bytesRead;
        }
        if (allowEndOfInput) {
            return -1;
        }
        Assertions.handleEndOfInput();
        return 0;
    }

    @Override // unnamed.TrackOutput
    public final void format(EncoderFormat format) {
        // Null-checks the MIME type, so a format without one throws NullPointerException before
        // anything changes.
        format.sampleMimeType.getClass();
        String str = format.sampleMimeType;
        Preconditions2.checkArgument(MimeTypeUtils.getTrackType(str) == 3);
        boolean zEquals = format.equals(this.lastFormat);
        SubtitleParserFactory parserFactory = this.drmSessionManager;
        // The handle is rebuilt only when the format differs from the last one seen, so a repeated
        // identical format keeps the current parser; an unsupported format clears it.
        if (!zEquals) {
            this.lastFormat = format;
            this.drmSession = parserFactory.supportsFormat(format) ? parserFactory.create(format) : null;
        }
        SubtitleParserHandle parserHandle = this.drmSession;
        TrackOutput trackOutput = this.delegate;
        if (parserHandle == null) {
            trackOutput.format(format);
            return;
        }
        // The delegate gets a copy whose MIME type is the cues type, with the original MIME type
        // kept in codecs, a maximum subsample offset and the factory's cue replacement behavior.
        FormatBuilder formatBuilder = format.buildUpon();
        formatBuilder.sampleMimeType = MimeTypeUtils.normalize("application/x-media3-cues");
        formatBuilder.codecs = str;
        formatBuilder.subsampleOffsetUs = Long.MAX_VALUE;
        formatBuilder.cueReplacementBehavior = parserFactory.getCueReplacementBehavior(format);
        trackOutput.format(new EncoderFormat(formatBuilder));
    }

    public final void ensureBufferCapacity(int required) {
        int length = this.pendingBuffer.length;
        int writeIndex = this.writeIndex;
        // Nothing moves when the requested bytes already fit after writeIndex.
        if (length - writeIndex >= required) {
            return;
        }
        int pending = writeIndex - this.readIndex;
        // Example: pending 40, required 100 gives max(80, 140) = 140; if the current array is at
        // least that long it is reused and the pending bytes are just shifted to its front.
        int newSize = Math.max(pending * 2, required + pending);
        byte[] buffer = this.pendingBuffer;
        if (newSize > buffer.length) {
            buffer = new byte[newSize];
        }
        System.arraycopy(this.pendingBuffer, this.readIndex, buffer, 0, pending);
        this.readIndex = 0;
        this.writeIndex = pending;
        this.pendingBuffer = buffer;
    }
}
