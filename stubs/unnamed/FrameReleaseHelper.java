// Stand-in for media3's VideoFrameReleaseHelper as unnamed.MultiPurposeCallback uses it under the
// name FrameReleaseHelper: the display's vsync duration and offset. The app plays video through the
// served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public final class FrameReleaseHelper {

    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
