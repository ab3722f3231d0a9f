// Stand-in for media3's MediaCodecUtil.ScoreProvider as the decompiled code names it
// (DecoderScoreProvider): scores a codec for a format. unnamed.MultiCallback implements it.
package unnamed;

public interface DecoderScoreProvider {

    int matches(Object codecInfo);
}
