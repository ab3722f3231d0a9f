// Stand-in for media3's SubtitleParser.OutputOptions as the decompiled code names it
// (OutputOptions): only the type CueParser takes. Nothing in the app creates one.
package unnamed;

public final class OutputOptions {
}
