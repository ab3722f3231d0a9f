// Stand-in for ExoPlayer 2's MediaCodecUtil.ScoreProvider as the decompiled code names it
// (EncoderScoreProvider): scores a codec for a format. unnamed.MultiCallback implements it.
package unnamed;

public interface EncoderScoreProvider {

    int matches(Object codecInfo);
}
