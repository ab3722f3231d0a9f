/*
 * Reads one layer-transform JSON object into a LayerInfo. parse walks the object's keys against
 * the NAMES table, hands each recognised key to a property parser and skips the rest, while the
 * nested anchor object is matched against KEY. After reading, properties whose first keyframe
 * already holds the identity value are set to null, so LayerInfo receives null for them.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    /**
     * Key order matters: the switch in parse uses each key's position in this list, from a=0
     * through sa=9, so inserting a key shifts every later case.
     */
    public static final BillingStateUpdater NAMES =
            BillingStateUpdater.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static final BillingStateUpdater KEY = BillingStateUpdater.of("k");

    public static LayerInfo parse(JsonReader reader, ParseContext context) {

        // depth records whether this call opened the object, so the matching endObject runs only
        // then; when the reader is already inside the object, the caller closes it.
        int depth = 0;
        // Token 3 opens an enclosing object.
        if (reader.peek() == 3) {
            reader.beginObject();
            depth = 1;
        }

        AnimatablePoint anchorPoint = null;
        AnimatablePath position = null;
        AnimatableVector scale = null;
        AnimatableFloat rotation = null;
        AnimatableVector opacity = null;
        AnimatableFloat startOpacity = null;
        AnimatableFloat endOpacity = null;
        AnimatableFloat skew = null;
        AnimatableFloat skewAngle = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                // The anchor is wrapped in its own object; only its k entry is parsed, and any
                // other entry is skipped.
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(KEY)) {
                            case 0:
                                anchorPoint = AnimatableParsers.parsePoint(reader, context);
                                break;
                            default:
                                reader.skipValue();
                                reader.skipName();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = AnimatableParsers.parsePath(reader, context);
                    break;
                case 2:
                    scale =
                            new AnimatableVector(
                                    FloatValueParser.parseFloat(reader, context, 1.0f, TimeZoneHelper.IDENTITY, false),
                                    4);
                    break;
                // For rz, after the warning the value is still parsed and stored as rotation, so
                // if both rz and r appear, whichever comes later wins.
                case 3:
                    context.addWarning("Lottie doesn't support 3D layers.");
                    // falls through and is read as the rotation
                case 4:
                    rotation = ViewFinder.parseFloatValue(reader, context, false);
                    // The first rotation keyframe must carry a value.
                    List rotationKfs = (List) rotation.keyframes;
                    // An empty list gets a placeholder keyframe built from 0f, null and
                    // context.frameRate, and a null-valued first keyframe is replaced by the same
                    // placeholder.
                    if (rotationKfs.isEmpty()) {
                        rotationKfs.add(new Keyframe(context, 0f, 0f, null, 0f, context.frameRate));
                    } else {
                        Keyframe firstRotationKf = (Keyframe) rotationKfs.get(0);
                        if (firstRotationKf.value == null) {
                            rotationKfs.set(0, new Keyframe(context, 0f, 0f, null, 0f, context.frameRate));
                        }
                    }
                    break;
                case 5:
                    opacity = ViewFinder.parseVector(reader, context);
                    break;
                case 6:
                    startOpacity = ViewFinder.parseFloatValue(reader, context, false);
                    break;
                case 7:
                    endOpacity = ViewFinder.parseFloatValue(reader, context, false);
                    break;
                case 8:
                    skew = ViewFinder.parseFloatValue(reader, context, false);
                    break;
                case 9:
                    skewAngle = ViewFinder.parseFloatValue(reader, context, false);
                    break;
                default:
                    reader.skipValue();
                    reader.skipName();
            }
        }
        if (depth == 1) {
            reader.endObject();
        }

        // Drop properties whose only keyframe holds the default value.
        if (anchorPoint != null && anchorPoint.isAnimated()
                && ((PointF) ((Keyframe) anchorPoint.keyframes.get(0)).value).equals(0 , 0)) {
            // Reached only when isAnimated() is true and the first keyframe equals (0, 0); an
            // anchor of (10, 0), for example, is kept.
            anchorPoint = null;
        }

        // Position gets the same (0, 0) test, except that a StaticShapeValue is always kept.
        if (position != null && !(position instanceof StaticShapeValue) && position.isAnimated()
                && ((PointF) ((Keyframe) position.getKeyframes().get(0)).value).equals(0 , 0)) {
            position = null;
        }

        // Rotation is dropped at 0, scale only when both width and height are 1 (a 1 x 0.5 scale
        // stays), and skew and skew angle at 0; the three opacity values are never dropped.
        if (rotation != null && rotation.isAnimated()
                && ((Float) ((Keyframe) ((List) rotation.keyframes).get(0)).value).floatValue() == 0.0f) {
            rotation = null;
        }

        if (scale != null && scale.isAnimated()
                && ((ScaleValue) ((Keyframe) ((List) scale.keyframes).get(0)).value).width == 1
                && ((ScaleValue) ((Keyframe) ((List) scale.keyframes).get(0)).value).height == 1) {
            scale = null;
        }

        if (skew != null && skew.isAnimated()
                && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).value).floatValue() == 0.0f) {
            skew = null;
        }

        if (skewAngle != null && skewAngle.isAnimated()
                && ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).value).floatValue() == 0.0f) {
            skewAngle = null;
        }

        return new LayerInfo(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity,
                skew, skewAngle);
    }
}
