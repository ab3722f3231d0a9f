/*
 * Declares range queries over floats, with bounds, emptiness checks and keyframe segments.
 */
package unnamed;

public interface ScrollRange {

	boolean containsValue(float value);

	float getEnd();

	KeyframeEntry getSegments();

	float getStart();

	boolean isEmpty();

    boolean containsOffset(float offset);

}
