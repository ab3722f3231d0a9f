/*
 * Receiver for path drawing commands: move, line, quadratic and cubic curve, elliptical arc, and
 * close, all with float coordinates.
 */
package unnamed;

public interface PathBuilder {
    void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y);
    void close();
    void cubicTo(float x, float y, float x1, float y1, float x2, float y2);
    void lineTo(float x, float y);
    void moveTo(float x, float y);
    void quadTo(float x, float y, float x1, float y1);
}
