// Stand-in for a library event handler, not named in the decompiled code, whose lambda the shrinker
// merged into unnamed.TaggedLambda (tag 28) under the name EventSink. Nothing in the app creates
// one.
package unnamed;

public interface EventSink {

    Object handle(SinkEvent event);
}
