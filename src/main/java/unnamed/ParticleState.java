package unnamed;

public final class ParticleState {
    public float age;
    public final Vec2 acceleration;
    public final Vec2 gravity;
    public final float startSize;
    public final float endSize;
    public final float startAlpha;
    public final float endAlpha;
    public final float drag;
    public final ScaleCurve scaleCurve;
    public final Vec2 velocity;
    public boolean alive;
    public long lifeMillis;
    public float x;
    public float y;
    public int frame;
    public float rotation;
    public int alpha;
    public final int colorSet;
    public final Vec2 origin;

    /**
     * Every particle starts alive and opaque (255), at zero velocity, rotated 60, with a 2500 ms
     * life and a fixed gravity of 0.02 on y. Acceleration, sizes, alpha range and drag come from
     * the caller.
     */
    public ParticleState(Vec2 origin, int colorSet, float startSize, float endSize, ScaleCurve scaleCurve, Vec2 acceleration, float startAlpha, float endAlpha, float drag) {
        Vec2 zero = new Vec2(0f, 0f);
        this.origin = origin;
        this.colorSet = colorSet;
        this.startSize = startSize;
        this.endSize = endSize;
        this.scaleCurve = scaleCurve;
        this.lifeMillis = 2500L;
        this.velocity = zero;
        this.acceleration = acceleration;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.drag = drag;
        this.y = startSize;
        this.rotation = 60f;
        this.gravity = new Vec2(0f, 0.02f);
        this.alpha = 255;
        this.alive = true;
    }
}
