/*
 * Fills the combined path of sibling path items with a linear or radial gradient. The gradient is
 * driven by keyframe animations for colors, opacity, start point and end point, plus optional blur
 * and drop shadow. Every animation is added to the layer and reports changes back through
 * onValueChanged, which invalidates the drawable. setContents collects the path items, and draw
 * rebuilds the path each frame. Shaders are cached per gradient type under a key from
 * getGradientKey. addValueCallback lets callers override animated properties, and clears the
 * caches when the gradient colors are replaced.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawingContent, PathContent, KeyPathElement {
  /**
   * Built shaders are stored here under the key from getGradientKey, so unchanged animation states
   * reuse a shader instead of allocating a new one.
   */
  public final LongCache linearGradientCache = new LongCache();
  public final LongCache radialGradientCache = new LongCache();
  /**
   * When set, this overrides the keyframed colors through getColors.
   */
  public ValueCallbackAnimation gradientColorsCallback;

  public final String name;
  public final boolean hidden;
  public final BaseLayer layer;
  public final LottieDrawable lottieDrawable;
  public final Path path = new Path();
  public final AppPaint paint = new AppPaint(1, 0);
  public final RectF bounds = new RectF();
  public final ArrayList<PathItem> pathItems = new ArrayList<>();
  public final KeyframeAnimation colorAnimation;
  public final int gradientType;
  public final KeyframeAnimation startPointAnimation;
  public final KeyframeAnimation endPointAnimation;
  public final IntKeyframeAnimation opacityAnimation;
  public final int cacheSteps;
  public ValueCallbackAnimation colorFilterCallback;
  public BaseKeyframeAnimation blurAnimation;
  /**
   * Last blur radius applied, so a BlurMaskFilter is only rebuilt when the radius changes.
   */
  public float blurRadius = 0f;
  public DropShadowKeyframeAnimation dropShadowAnimation;
  public GradientFillContent(
      LottieDrawable lottieDrawable,
      ViewSize size,
      BaseLayer layer,
      GradientFillData fillData) {
    this.layer = layer;
    this.name = fillData.name;
    this.hidden = fillData.hidden;
    this.lottieDrawable = lottieDrawable;
    this.gradientType = fillData.gradientType;
    path.setFillType(fillData.fillType);
    // Number of cache buckets per animation's progress; for example, a magnitude of 640 gives 20
    // buckets, so progress is rounded to steps of 0.05.
    this.cacheSteps = (int) (size.getMagnitude() / 32.0F);

    // Each animation registers this object as listener, so any value change invalidates the
    // drawable, and it is added to the layer, which advances its progress.
    colorAnimation = (KeyframeAnimation) fillData.colors.createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = (IntKeyframeAnimation) fillData.opacity.createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);

    startPointAnimation = (KeyframeAnimation) fillData.startPoint.createAnimation();
    startPointAnimation.addUpdateListener(this);
    layer.addAnimation(startPointAnimation);

    endPointAnimation = (KeyframeAnimation) fillData.endPoint.createAnimation();
    endPointAnimation.addUpdateListener(this);
    layer.addAnimation(endPointAnimation);

    // A blur animation exists only when the layer has a blur effect, unless one is created later
    // by a BLUR_RADIUS callback.
    if (layer.getBlurEffect() != null) {
      blurAnimation = ((FloatAnimatable) layer.getBlurEffect().blurRadius).createAnimation();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }

    if (layer.getDropShadow() != null) {
      dropShadowAnimation = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadow());
    }
  }

  @Override
  public final void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
	public final void setContents(List contentsBefore, List contentsAfter) {
		// Only the contents after this fill are scanned, and only PathItem instances are kept; the
		// same items are reused by getBounds and draw.
		for (int i = 0; i <  contentsAfter.size(); i++) {
			Content content = (Content) contentsAfter.get(i);
			if (content instanceof PathItem) pathItems.add((PathItem) content);
		}
	}

	@Override
	public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList keyPathList, KeyPath propertyKeyPath) {
		MiscUtils.resolveKeyPath(keyPath, depth, keyPathList, propertyKeyPath, this);
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final void addValueCallback(BillingStateUpdater callback, Object property) {
		PointF point = LottieProperty.POINT;
		// Identity comparison works here because Integer.valueOf returns a cached instance for
		// small values, so it matches an autoboxed 4 from the caller.
		if (property == Integer.valueOf(4)) this.opacityAnimation.setValueCallback(callback);

		else if (property == LottieProperty.COLOR_FILTER) {
			// Any earlier color filter callback is taken off the layer first, so only one override
			// stays active.
			if (this.colorFilterCallback != null) this.layer.removeAnimation(this.colorFilterCallback);

			this.colorFilterCallback = new ValueCallbackAnimation(callback, null);
			this.colorFilterCallback.addUpdateListener(this);
			this.layer.addAnimation(this.colorFilterCallback);
		}

		else if (property == LottieProperty.GRADIENT_COLORS) {
			if (this.gradientColorsCallback != null) this.layer.removeAnimation(this.gradientColorsCallback);

			// Cached shaders were built from the old colors and their keys would still match, so
			// both caches are emptied before the new colors apply.
			this.linearGradientCache.clear();
			this.radialGradientCache.clear();

			this.gradientColorsCallback = new ValueCallbackAnimation(callback, null);
			this.gradientColorsCallback.addUpdateListener(this);
			this.layer.addAnimation(this.gradientColorsCallback);
		}

		else if (property == LottieProperty.BLUR_RADIUS) {
			// An existing blur animation gets the callback; otherwise a callback-driven animation
			// is created and registered like the others.
			BaseKeyframeAnimation blurAnimation = this.blurAnimation;
			if (blurAnimation != null) blurAnimation.setValueCallback(callback);

			else {
				this.blurAnimation = new ValueCallbackAnimation(callback, null);
				this.blurAnimation.addUpdateListener(this);
				this.layer.addAnimation(this.blurAnimation);
			}
		}

		else {
			DropShadowKeyframeAnimation shadowAnimation = dropShadowAnimation;
			// Drop shadow properties only take effect when the layer has a drop shadow; otherwise
			// the callback is ignored.
			if (property == Integer.valueOf(5) && shadowAnimation != null) shadowAnimation.radiusAnimation.setValueCallback(callback);

			else if (property == LottieProperty.DROP_SHADOW_COLOR && shadowAnimation != null) shadowAnimation.setColorCallback(callback);

			else if (property == LottieProperty.DROP_SHADOW_OPACITY && shadowAnimation != null) shadowAnimation.opacityAnimation.setValueCallback(callback);

			else if (property == LottieProperty.DROP_SHADOW_DIRECTION && shadowAnimation != null) shadowAnimation.directionAnimation.setValueCallback(callback);

			else if (property == LottieProperty.DROP_SHADOW_DISTANCE && shadowAnimation != null) shadowAnimation.distanceAnimation.setValueCallback(callback);
		}
	}

	@Override
	public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		// The shared path is rebuilt here, so getBounds and draw each overwrite what the other
		// left in it.
		this.path.reset();
		Path path = this.path;

		for (int i = 0; i < this.pathItems.size(); i++) {
			PathItem currentPathItem = this.pathItems.get(i);
			Path currentPath = currentPathItem.getPath();
			path.addPath(currentPath, parentMatrix);
		}
		path.computeBounds(outBounds, false);
		// Bounds grow by one unit on every side; for example, left 10 and right 20 become 9 and
		// 21.
		outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
	}

	/**
	 * Returns the callback colors when a gradient color override exists, otherwise the keyframed
	 * colors. When the lengths match, the original array is overwritten in place rather than
	 * copied.
	 */
	public final int[] getColors(int[] original) {
    int[] newColors;

    ValueCallbackAnimation colorCallback = this.gradientColorsCallback;
    if (colorCallback != null) {
    	Integer[] callbackColors = (Integer[]) colorCallback.getValue();

      if (original.length == callbackColors.length) newColors = original;
      else newColors = new int[callbackColors.length];

      // Each boxed Integer is unboxed, so a null entry in the callback array throws
      // NullPointerException.
      for (int i = 0; i < newColors.length; i++) newColors[i] = callbackColors[i];
    }
    else newColors = original;
    return newColors;
  }

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		// Hidden fills draw nothing and skip the trace section end below.
		if (this.hidden) return;

    this.path.reset();
    // Each path item is transformed by parentMatrix while it is added, so the path is in the
    // parent's coordinates.
    for (int i = 0; i < this.pathItems.size(); i++) {
      this.path.addPath(this.pathItems.get(i).getPath(), parentMatrix);
    }
    this.path.computeBounds(this.bounds, false);

    Shader shader;
    // gradient type 1 is linear, anything else radial
    if (this.gradientType == 1) {
      // A cache miss builds the shader from the current animation values; a hit reuses one built
      // for the same bucketed progress.
      final long key = getGradientKey();
      shader = (LinearGradient) this.linearGradientCache.get(key);
      if (shader == null) {
        PointF startPoint = (PointF) this.startPointAnimation.getValue();
        PointF endPoint = (PointF) this.endPointAnimation.getValue();
        GradientColor gradientColor = (GradientColor) this.colorAnimation.getValue();

        shader =
            new LinearGradient(
                startPoint.x,
                startPoint.y,
                endPoint.x,
                endPoint.y,
                getColors(gradientColor.colors),
                gradientColor.positions,
                Shader.TileMode.CLAMP);
        this.linearGradientCache.put(key, shader);
      }
    }
    else {
      final long key = getGradientKey();
      shader = (RadialGradient) this.radialGradientCache.get(key);
      if (shader == null) {
        PointF startPoint = (PointF) this.startPointAnimation.getValue();
        PointF endPoint = (PointF) this.endPointAnimation.getValue();
        GradientColor gradientColor = (GradientColor) this.colorAnimation.getValue();

        int[] colors = getColors(gradientColor.colors);
        float[] positions = gradientColor.positions;

        float x = startPoint.x;
        float y = startPoint.y;
        float dx = endPoint.x - x;
        float dy = endPoint.y - y;
        // The radius is the distance from start to end point; for example, (0,0) to (3,4) gives 5.
        // A zero distance becomes 0.001 because RadialGradient rejects a radius that is not
        // positive.
        float r22 = (float) Math.hypot(dx, dy);
        if (r22 <= 0) r22 = 0.001f;

        shader =
            new RadialGradient(x, y, r22, colors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.put(key, shader);
      }
    }

    // The gradient points are in untransformed coordinates while the path is already transformed,
    // so the shader gets the same parentMatrix.
    shader.setLocalMatrix(parentMatrix);
    this.paint.setShader(shader);
    if (this.colorFilterCallback != null) this.paint.setColorFilter((ColorFilter) this.colorFilterCallback.getValue());

    if (this.blurAnimation != null) {
      float blurRadius = (Float) this.blurAnimation.getValue();
      // A zero radius removes the mask filter, and a new BlurMaskFilter is built only when the
      // radius differs from the one last applied.
      if (blurRadius == 0f) this.paint.setMaskFilter(null);

      else if (blurRadius != this.blurRadius) {
        BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        this.paint.setMaskFilter(filter);
      }
      this.blurRadius = blurRadius;
    }

    if (this.dropShadowAnimation != null) this.dropShadowAnimation.applyTo(this.paint);
    int opacity = (Integer) this.opacityAnimation.getValue();

    // Opacity is a percentage scaled by parentAlpha; for example, parentAlpha 255 and opacity 50
    // give 127 (127.5 truncated), then the result is clamped to 0..255.
    int i = (int) (parentAlpha / 255f * opacity / 100f * 255f);

    PointF zeroPoint = MiscUtils.zeroPoint;
    this.paint.setAlpha(Math.max(0, Math.min(255, i)));
    canvas.drawPath(this.path, this.paint);

    LottieTrace.endSection();
  }

  /**
   * Rounds each animation's progress to cacheSteps buckets and folds the nonzero buckets into the
   * key by multiplying. For example, with 20 steps and progress 0.5, 0 and 1 the buckets are 10, 0
   * and 20, so the key is 17×31×10 = 5270 and then 5270×31×20 = 3267400.
   */
  public final int getGradientKey() {
    int startPointProgress = Math.round(this.startPointAnimation.progress * this.cacheSteps);
    int endPointProgress = Math.round(this.endPointAnimation.progress * this.cacheSteps);
    int colorProgress = Math.round(this.colorAnimation.progress * this.cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) hash = hash * 31 * startPointProgress;

    if (endPointProgress != 0) hash = hash * 31 * endPointProgress;
    if (colorProgress != 0) hash = hash * 31 * colorProgress;

    return hash;
  }
}
