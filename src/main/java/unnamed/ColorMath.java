package unnamed;

import android.graphics.Color;

/**
 * Utility class for converting between color formats (RGB, HSL, CIEXYZ), blending colors,
 * calculating contrast ratios, and determining minimum alpha for a target contrast.
 */
public abstract class ColorMath {

  /**
   * Per-thread scratch array reused by relativeLuminance, so calls avoid a new allocation and
   * threads never share one buffer.
   */
  public static final ThreadLocal<double[]> threadLocalCache = new ThreadLocal<>();

  /**
   * Takes 0-255 channels and writes hue in [0, 360] and saturation and lightness in [0, 1] into
   * outHsl[0..2]. Example: (255, 0, 0) gives h = 0, s = 1, l = 0.5.
   */
  public static void rgbToHsl(int r, int g, int b, float[] outHsl) {
    float rf = r / 255f;
    float gf = g / 255f;
    float bf = b / 255f;

    float max = Math.max(rf, Math.max(gf, bf));
    float min = Math.min(rf, Math.min(gf, bf));
    float deltaMaxMin = max - min;

    float h;
    float s;
    float l = (max + min) / 2f;

    if (max == min) {
      // Monochromatic
      h = s = 0f;
    } else {
      if (max == rf) {
        // Java % keeps the sign, so this is negative when blue exceeds green; the wrap below
        // corrects it.
        h = ((gf - bf) / deltaMaxMin) % 6f;
      } else if (max == gf) {
        h = ((bf - rf) / deltaMaxMin) + 2f;
      } else {
        h = ((rf - gf) / deltaMaxMin) + 4f;
      }

      // Only reached when max != min, so l is strictly between 0 and 1 and the divisor is never
      // zero.
      s = deltaMaxMin / (1f - Math.abs(2f * l - 1f));
    }

    // Example: (255, 0, 128) gives a raw h of about -0.5, which becomes -30 here and 330 below.
    h = (h * 60f) % 360f;
    if (h < 0) {
      h += 360f;
    }

    // The clamps keep float rounding from pushing values outside the stated ranges.
    outHsl[0] = h < 0f ? 0f : Math.min(h, 360f);
    outHsl[1] = s < 0f ? 0f : Math.min(s, 1f);
    outHsl[2] = l < 0f ? 0f : Math.min(l, 1f);
  }

  /**
   * Converts a color from CIE XYZ to its RGB representation.
   */
  public static int xyzToColor(double x, double y, double z) {
    // Expects x, y and z on a 0-100 scale, matching the XYZ values relativeLuminance scales by
    // 100.
    double r = (x * 3.2406 + y * -1.5372 + z * -0.4986) / 100;
    double g = (x * -0.9689 + y * 1.8758 + z * 0.0415) / 100;
    double b = (x * 0.0557 + y * -0.2040 + z * 1.0570) / 100;

    // Apply the sRGB transfer function
    r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
    g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
    b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;

    // Out-of-gamut XYZ input can round outside 0-255, so each channel is clamped. Color.rgb always
    // makes the result opaque.
    int red = (int) Math.round(r * 255);
    int green = (int) Math.round(g * 255);
    int blue = (int) Math.round(b * 255);
    return Color.rgb(
        red < 0 ? 0 : Math.min(red, 255),
        green < 0 ? 0 : Math.min(green, 255),
        blue < 0 ? 0 : Math.min(blue, 255));
  }

  /**
   * Ratio 0 gives color1 and 1 gives color2. Channels are truncated, not rounded: alpha 255
   * blended with 0 at 0.5 gives 127.5, stored as 127.
   */
  public static int blendColors(float ratio, int color1, int color2) {
    float inverseRatio = 1f - ratio;
    float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
    float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
    float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
    float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }

  public static double contrastRatio(int foreground, int background) {
    // The background must be opaque. After reporting a translucent one, 0 is returned if the
    // failure call returns.
    if (Color.alpha(background) != 255) {
      Failures.invalidArgument(Integer.toHexString(background), "background can not be translucent: #");
      return 0;
    }
    if (Color.alpha(foreground) < 255) {
      // If the foreground is translucent, composite the foreground over the background
      foreground = compositeOver(foreground, background);
    }

    // The 0.05 offset keeps black (luminance 0) from dividing by zero and bounds the ratio to
    // 1..21. White on black gives 1.05 / 0.05 = 21.
    double luminance1 = relativeLuminance(foreground) + 0.05;
    double luminance2 = relativeLuminance(background) + 0.05;

    // Now return the lighter luminance divided by the darker luminance
    return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
  }

  public static double relativeLuminance(int color) {
    // The buffer is created lazily, once per thread.
    double[] outXyz = threadLocalCache.get();
    if (outXyz == null) {
      outXyz = new double[3];
      threadLocalCache.set(outXyz);
    }
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    if (outXyz.length != 3) {
      Assertions.invalidArgument("outXyz must have a length of 3.");
      return 0;
    }

    double sr = red / 255.0;
    // Undoes the sRGB transfer curve. Channels below 0.04045 use the linear segment.
    sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
    double sg = green / 255.0;
    sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
    double sb = blue / 255.0;
    sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);

    // Only outXyz[1] feeds the return value. X and Z are still written into the per-thread array.
    outXyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);
    outXyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);
    outXyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);

    // Luminance is the Y component
    return outXyz[1] / 100;
  }

  /**
   * Returns the lowest alpha for the foreground that still reaches the given contrast ratio
   * against the opaque background, or -1 if even the opaque foreground does not reach it.
   */
  public static int calculateMinimumAlpha(float minContrastRatio, int foreground, int background) {
    if (Color.alpha(background) != 255) {
      Failures.invalidArgument(Integer.toHexString(background), "background can not be translucent: #");
      return 0;
    }

    // Fully opaque is the strongest this foreground can get, so the search is skipped when even
    // that misses.
    double ratio = contrastRatio(withAlpha(foreground, 255), background);
    if (ratio < minContrastRatio) {
      return -1;
    }

    // Binary search for the lowest alpha that still meets the contrast
    int minAlpha = 0;
    int maxAlpha = 255;
    // Invariant: maxAlpha meets the ratio, and minAlpha is treated as failing without being
    // tested. The 255-wide gap closes in 8 halvings, so the 11-step cap is never reached. The
    // result is never below 1.
    for (int iterations = 0; iterations <= 10 && maxAlpha - minAlpha > 1; iterations++) {
      int testAlpha = (minAlpha + maxAlpha) / 2;
      if (contrastRatio(withAlpha(foreground, testAlpha), background) < minContrastRatio) {
        minAlpha = testAlpha;
      } else {
        maxAlpha = testAlpha;
      }
    }
    return maxAlpha;
  }

  /**
   * Composite two potentially translucent colors over each other and returns the result.
   */
  public static int compositeOver(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    // Alpha of one layer composited over another, using integer division. Example: fgAlpha 128
    // over bgAlpha 0 gives 255 - 127 * 255 / 255 = 128.
    int a = 0xff - (0xff - fgAlpha) * (0xff - bgAlpha) / 0xff;
    int r = compositeChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
    int g = compositeChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
    int b = compositeChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
    return Color.argb(a, r, g, b);
  }

  public static int compositeChannel(int fg, int fgAlpha, int bg, int bgAlpha, int a) {
    // a is 0 only when both alphas are 0. Returning 0 avoids dividing by zero.
    if (a == 0) {
      return 0;
    }
    // Sum of alpha-weighted channels divided by the result alpha. Example: an opaque fg of 255
    // gives 255 * 255 * 255 / (255 * 255) = 255.
    return ((0xff * fg * fgAlpha) + (bg * bgAlpha * (0xff - fgAlpha))) / (a * 0xff);
  }

  /**
   * Returns the color with the alpha channel replaced with the value passed in. RGB values are
   * unchanged.
   *
   * @param color the color to change the opacity of
   * @param alpha a value between 0 and 255 (inclusive) specifying the new alpha value of the color.
   */
  public static int withAlpha(int color, int alpha) {
    // On an out-of-range alpha, the failure is reported and 0 is returned if that call returns.
    if (alpha < 0 || alpha > 255) {
      Assertions.invalidArgument("alpha must be between 0 and 255.");
      return 0;
    }
    // Keeps the RGB bits and replaces the top byte. Alpha 255 sets the sign bit, as usual for ARGB
    // ints.
    return (color & 0x00ffffff) | (alpha << 24);
  }
}
