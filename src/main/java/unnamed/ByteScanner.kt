package unnamed

import androidx.media3.common.Format
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsPayloadReader

/** media3's byte reader of a stream section, under the name the decompiled readers give it. */
typealias ByteScanner = ParsableByteArray

/** media3's bit reader over a byte array. */
typealias BitScanner = ParsableBitArray

/** media3's reader of one transport-stream section (init, then consume per section). */
typealias ConsumerBase = SectionPayloadReader

/** media3's timestamp adjuster handed to a section reader's init. */
typealias TimeAdjuster = TimestampAdjuster

/** media3's extractor output that hands out a track per id. */
typealias TrackSink = ExtractorOutput

/** media3's output of one track's samples and format. */
typealias TrackWriter = TrackOutput

/** media3's generator of the track and format ids of a transport stream's readers. */
typealias TrackIdSource = TsPayloadReader.TrackIdGenerator

/** media3's track format. */
typealias CaptionFormat = Format

/** media3's builder of a track format. */
typealias CaptionFormatBuilder = Format.Builder
