/*
 * Holds public static int arrays and has no behavior; many arrays are empty and the rest are short
 * lists of fixed values in ascending order. Some values recur across arrays: attrsH and attrsL
 * both list 2130969555, and attrsM and attrsQ both list 2130968930.
 */
package unnamed;

public abstract class StyleableAttrs2 {

     /**
      * Each empty initializer makes its own zero-length array. final fixes only the reference, so
      * the contents of the non-empty arrays can still be written.
      */
     public static final int[] attrsA = new int[] {};
     public static final int[] attrsB = new int[] {};
     public static final int[] attrsC = new int[] {};
     public static final int[] attrsD = new int[] {};
     public static final int[] attrsE = new int[] {};
     public static final int[] attrsF = new int[] {};
     public static final int[] attrsG = new int[] {};
    public static final int[] attrsH = new int[] {
            2130968648, 2130968972,
            2130969294, 2130969515,
            2130969555, 2130969784
    };
    public static final int[] attrsI = new int[] {
            2130969000, 2130969295
    };
    public static final int[] attrsJ = new int[] {
            2130968821, 2130969917
    };
    public static final int[] attrsK = new int[] {};
    public static final int[] attrsL = new int[] {
            16842972, 16843551,
            2130969336, 2130969555, 2130970088
    };
     public static final int[] attrsM = new int[] {
            16842960, 2130968930
    };
    public static final int[] attrsN = new int[] {
            2130969005
    };
     public static final int[] attrsO = new int[] {};
     public static final int[] attrsP = new int[] {};
    public static final int[] attrsQ = new int[] {
            2130968930, 2130969704,
            2130969705, 2130969706,
            2130969707
    };
     public static final int[] attrsR = new int[] {};
    public static final int[] attrsS = new int[] {2130968925};
}
