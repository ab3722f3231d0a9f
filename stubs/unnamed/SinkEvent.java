// Stand-in for the library event that unnamed.TaggedLambda (tag 28) hands to an EventSink under the
// name SinkEvent. Nothing in the app creates one.
package unnamed;

public class SinkEvent {
}
