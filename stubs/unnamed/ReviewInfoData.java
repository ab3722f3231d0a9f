// Stand-in for Play Core's review info as the decompiled code names it (ReviewInfoData), the result
// of a review-info request in unnamed.TaskDispatcher's review flow; nothing in the app creates one.
package unnamed;

public abstract class ReviewInfoData {
}
