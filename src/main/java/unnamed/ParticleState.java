/*
 * Mutable per-particle state, paired with the fixed size, alpha, drag and motion settings the
 * particle was spawned with.
 */
package unnamed;

public final class ParticleState {
    public float age;
    public final Vector2 acceleration;
    public final Vector2 gravity;
    public final float startSize;
    public final float endSize;
    public final float startAlpha;
    public final float endAlpha;
    public final float drag;
    public final ConfettiShape scaleCurve;
    public final Vector2 velocity;
    public boolean alive;
    public long lifeMillis;
    public float x;
    public float y;
    public int frame;
    public float rotation;
    public int alpha;
    public final int colorSet;
    public final Vector2 origin;

    public ParticleState(Vector2 origin, int colorSet, float startSize, float endSize, ConfettiShape scaleCurve, Vector2 acceleration, float startAlpha, float endAlpha, float drag) {
        // Velocity starts as a fresh zero vector, so each particle begins at rest.
        Vector2 zero = new Vector2(0f, 0f);
        this.origin = origin;
        this.colorSet = colorSet;
        this.startSize = startSize;
        this.endSize = endSize;
        this.scaleCurve = scaleCurve;
        // Each particle lives 2500 ms by default and starts alive and fully opaque, at alpha 255.
        this.lifeMillis = 2500L;
        this.velocity = zero;
        this.acceleration = acceleration;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.drag = drag;
        // y starts equal to startSize, and rotation starts at 60.
        this.y = startSize;
        this.rotation = 60f;
        // Gravity is a separate vector, (0, 0.02), independent of the acceleration passed in.
        this.gravity = new Vector2(0f, 0.02f);
        this.alpha = 255;
        this.alive = true;
    }
}
