/*
 * Holds a static lookup from aspect-ratio alignment names to AspectRatioType constants, such as
 * "xMidYMid" to AspectRatioType.xMidYMid. It is filled once when the class is initialized.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioScaleTypes
{
    /**
     * Keys are matched case-sensitively, so "xmidymid" gets null from get. The map is public and
     * mutable, so any caller can change the shared table.
     */
    public static final HashMap scaleTypes = new HashMap(10);

    static
    {
        scaleTypes.put("none", AspectRatioType.none);
        scaleTypes.put("xMinYMin", AspectRatioType.xMinYMin);
        scaleTypes.put("xMidYMin", AspectRatioType.xMidYMin);
        scaleTypes.put("xMaxYMin", AspectRatioType.xMaxYMin);
        scaleTypes.put("xMinYMid", AspectRatioType.xMinYMid);
        scaleTypes.put("xMidYMid", AspectRatioType.xMidYMid);
        scaleTypes.put("xMaxYMid", AspectRatioType.xMaxYMid);
        scaleTypes.put("xMinYMax", AspectRatioType.xMinYMax);
        scaleTypes.put("xMidYMax", AspectRatioType.xMidYMax);
        scaleTypes.put("xMaxYMax", AspectRatioType.xMaxYMax);
    }

}
