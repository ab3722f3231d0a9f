/*
 * Computes a spring's position and velocity a given time after a start state, using the
 * closed-form solution of a damped harmonic oscillator around finalPosition. The first sample
 * derives the overdamped roots or the damped frequency from dampingRatio and naturalFrequency,
 * then sets mInitialized, so later changes to either are not picked up. Each call overwrites and
 * returns the same valueHolder, so a caller must copy its numbers before sampling again.
 */
package unnamed;

public final class SpringAnimator {
    public double dampedFrequency;
    public double dampingRatio = 0.5d;
    /**
     * Double.MAX_VALUE marks an unset target; sample refuses to run until it is replaced.
     */
    public double finalPosition = Double.MAX_VALUE;
    public double initialPosition;
    public double initialVelocity;
    public boolean mInitialized;
    /**
     * About 38.73 rad/s, the square root of 1500; with the default damping ratio of 0.5 the spring
     * starts underdamped and oscillates.
     */
    public double naturalFrequency = Math.sqrt(1500.0d);
    public double overdampedRoot1;
    public double overdampedRoot2;
    public final SpringState valueHolder = new SpringState();

    public final SpringState sample(double position, double velocity, long elapsedMillis) {
        double newDisplacement;
        double newVelocity;
        if (!this.mInitialized) {
            if (this.finalPosition != Double.MAX_VALUE) {
                double ratio = this.dampingRatio;
                if (ratio > 1.0d) {
                    double frequency = this.naturalFrequency;
                    double sqrt = Math.sqrt((ratio * ratio) - 1.0d) * frequency;
                    double ratioAgain = this.dampingRatio;
                    this.overdampedRoot1 = (ratioAgain * (-frequency)) + sqrt;
                    this.overdampedRoot2 = ((-ratioAgain) * frequency) - (Math.sqrt((ratioAgain * ratioAgain) - 1.0d) * this.naturalFrequency);
                } else if (ratio >= 0.0d && ratio < 1.0d) {
                    this.dampedFrequency = this.naturalFrequency * Math.sqrt(1.0d - (ratio * ratio));
                }
                this.mInitialized = true;
            } else {
                ErrorLogger.reportError("Error: Final position of the spring must be set before the animation starts");
                // Returns null and leaves mInitialized false, so the next call checks
                // finalPosition again.
                return null;
            }
        }
        // Elapsed milliseconds become seconds, and the state is expressed as displacement from
        // finalPosition.
        double seconds = ((double) elapsedMillis) / 1000.0d;
        double displacement = position - this.finalPosition;
        double currentRatio = this.dampingRatio;
        if (currentRatio > 1.0d) {
            double root2 = this.overdampedRoot2;
            double root1 = this.overdampedRoot1;
            // Overdamped: x(t) = A·e^(r2·t) + B·e^(r1·t), with B = (r2·x0 − v0)/(r2 − r1) and A =
            // x0 − B. With ratio 2 and frequency 1, the roots are about −0.268 and −3.732.
            double coefficientB = ((root2 * displacement) - velocity) / (root2 - root1);
            double coefficientA = displacement - coefficientB;
            double pow = (Math.pow(2.718281828459045d, this.overdampedRoot2 * seconds) * coefficientA) + (Math.pow(2.718281828459045d, root1 * seconds) * coefficientB);
            double root2Again = this.overdampedRoot2;
            double pow2 = (Math.pow(2.718281828459045d, root2Again * seconds) * (coefficientA * root2Again)) + (Math.pow(2.718281828459045d, this.overdampedRoot1 * seconds) * (this.overdampedRoot1 * coefficientB));
            newDisplacement = pow;
            newVelocity = pow2;
        } else if (((double) currentRatio) == 1.0d) {
            double frequency = this.naturalFrequency;
            double coefficientB = (frequency * displacement) + velocity;
            double combined = displacement + (coefficientB * seconds);
            newDisplacement = Math.pow(2.718281828459045d, (-frequency) * seconds) * combined;
            newVelocity = (Math.pow(2.718281828459045d, (-this.naturalFrequency) * seconds) * combined * (-this.naturalFrequency)) + (Math.pow(2.718281828459045d, (-this.naturalFrequency) * seconds) * coefficientB);
        } else {
            // Underdamped: x(t) = e^(−ζωt)·(x0·cos(ωd·t) + ((ζω·x0 + v0)/ωd)·sin(ωd·t)). The
            // velocity is e^(−ζωt) times the bracket's derivative, plus −ζω·x(t).
            double inverseFrequency = 1.0d / this.dampedFrequency;
            double sineCoefficient = ((currentRatio * this.naturalFrequency * displacement) + velocity) * inverseFrequency;
            newDisplacement = Math.pow(2.718281828459045d, (-currentRatio) * this.naturalFrequency * seconds) * ((Math.cos(this.dampedFrequency * seconds) * displacement) + (Math.sin(this.dampedFrequency * seconds) * sineCoefficient));
            double decayTerm = this.naturalFrequency * (-newDisplacement);
            double ratioNow = this.dampingRatio;
            newVelocity = (Math.pow(2.718281828459045d, (-ratioNow) * this.naturalFrequency * seconds) * (((-this.dampedFrequency) * displacement * Math.sin(this.dampedFrequency * seconds)) + ((sineCoefficient * this.dampedFrequency) * Math.cos(this.dampedFrequency * seconds)))) + (decayTerm * ratioNow);
        }
        // Stored as floats, with the displacement shifted back to an absolute position.
        this.valueHolder.value = (float) (this.finalPosition + newDisplacement);
        this.valueHolder.velocity = (float) newVelocity;
        return this.valueHolder;
    }

    public SpringAnimator() {
    }

    /**
     * Sets the target directly; the no-arg constructor leaves it unset, so finalPosition must be
     * assigned before sampling.
     */
    public SpringAnimator(float position) {
        this.finalPosition = (double) position;
    }
}
