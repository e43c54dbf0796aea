/*
 * A closed-form damped spring: calculateState moves a position and velocity toward finalPosition
 * over an elapsed time in milliseconds. It picks the over-damped, critically damped or
 * under-damped solution by dampingRatio. Constants derived from the frequency are computed on the
 * first call and cached behind initialized, so later edits to naturalFrequency or dampingRatio do
 * not update them, while finalPosition is read fresh on every call.
 */
package animation.spring;

public final class SpringForce {
    public double finalPosition;
    public final SpringState outputState;
    public double dampedFrequency, dampingRatio;
    public boolean initialized;
    public double naturalFrequency, overdampedRoot1, overdampedRoot2, positionTolerance, velocityTolerance;

    public SpringForce() {
        // Double.MAX_VALUE means unset; the first calculateState call throws IllegalStateException
        // if it is still unset.
        finalPosition = Double.MAX_VALUE;
        outputState = new SpringState();
        // The defaults are a natural frequency of √1500 ≈ 38.73 and a damping ratio of 0.5, which
        // selects the under-damped branch.
        naturalFrequency = Math.sqrt(1500.0d);
        dampingRatio = 0.5d;
        initialized = false;
    }

    public SpringForce(float finalPos) {
        this();
        finalPosition = (double) finalPos;
    }

    // Advances the damped spring by the elapsed milliseconds; the returned state object is reused between calls.
    public final SpringState calculateState(double currentPosition, double currentVelocity, long elapsedTime) {
        if (!initialized) {
            if (finalPosition == Double.MAX_VALUE) throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            // Over-damped roots are r = −ζω ± ω√(ζ²−1); the under-damped frequency is ωd =
            // ω√(1−ζ²), e.g. 38.73·√0.75 ≈ 33.54 for the defaults. Critical damping needs neither.
            if (dampingRatio > 1.0d) {
                overdampedRoot1 = ((-dampingRatio) * naturalFrequency) + (Math.sqrt((dampingRatio * dampingRatio) - 1.0d) * naturalFrequency);
                overdampedRoot2 = ((-dampingRatio) * naturalFrequency) - (naturalFrequency * Math.sqrt((dampingRatio * dampingRatio) - 1.0d));
            } else if (dampingRatio >= 0.0d && dampingRatio < 1.0d) dampedFrequency = naturalFrequency * Math.sqrt(1.0d - (dampingRatio * dampingRatio));
            initialized = true;
        }
        // The solver works in seconds and in displacement from the target: 16 ms becomes 0.016 s,
        // and position 10 with target 0 is a displacement of 10.
        double deltaTimeAsSeconds = elapsedTime / 1000.0d;
        double currentDisplacement = currentPosition - finalPosition;
        double expo;
        double cos;
        double sin;
        double cos2;
        double sin2;
        double currentPosition2;
        double currentVelocity2;
        // x(t) = coeff·e^(r2·t) + coeff2·e^(r1·t), with the coefficients chosen so that x(0) and
        // x'(0) equal the starting displacement and velocity; velocity is the derivative of the
        // same sum.
        if (dampingRatio > 1.0d) {
            double coeff2 = ((overdampedRoot2 * currentDisplacement) - currentVelocity) / (overdampedRoot2 - overdampedRoot1);
            double coeff = currentDisplacement - coeff2;
            expo = overdampedRoot2 * deltaTimeAsSeconds;
            cos = coeff2 * Math.pow(2.718281828459045d, overdampedRoot1 * deltaTimeAsSeconds);
            sin = coeff * Math.pow(2.718281828459045d, expo);
            cos2 = coeff * overdampedRoot2 * Math.pow(2.718281828459045d, expo);
            sin2 = coeff2 * overdampedRoot1 * Math.pow(2.718281828459045d, overdampedRoot1 * deltaTimeAsSeconds);
            currentPosition2 = sin + cos;
            currentVelocity2 = cos2 + sin2;
        } else if (dampingRatio == 1.0d) {
            double coeffs_e = (naturalFrequency * currentDisplacement) + currentVelocity;
            double xs = (coeffs_e * deltaTimeAsSeconds) + currentDisplacement;
            double ps_e = Math.pow(2.718281828459045d, (-naturalFrequency) * deltaTimeAsSeconds);
            double vs_e = Math.pow(2.718281828459045d, (-naturalFrequency) * deltaTimeAsSeconds);

            sin = coeffs_e;
            cos2 = (xs * vs_e * (-naturalFrequency)) + (sin * Math.pow(2.718281828459045d, (-naturalFrequency) * deltaTimeAsSeconds));
            cos = xs * ps_e;
            currentPosition2 = cos;
            currentVelocity2 = cos2;
        } else {
            double c3 = 1.0d / dampedFrequency;
            double c1 = ((dampingRatio * naturalFrequency * currentDisplacement) + currentVelocity) * c3;
            double position_e = Math.pow(2.718281828459045d, (-dampingRatio) * naturalFrequency * deltaTimeAsSeconds);
            double velocity_e = Math.pow(2.718281828459045d, (-dampingRatio) * naturalFrequency * deltaTimeAsSeconds);
            cos2 = -naturalFrequency;
            cos = currentDisplacement * (-dampedFrequency);
            sin = cos * Math.sin(dampedFrequency * deltaTimeAsSeconds);
            currentPosition2 = position_e * ((Math.cos(dampedFrequency * deltaTimeAsSeconds) * currentDisplacement) + (Math.sin(dampedFrequency * deltaTimeAsSeconds) * c1));
            currentVelocity2 = velocity_e * (sin + (c1 * dampedFrequency * Math.cos(dampedFrequency * deltaTimeAsSeconds)));
            currentVelocity2 += cos2 * currentPosition2 * dampingRatio;
        }
        // The result is narrowed to float and shifted back by finalPosition to give an absolute
        // position.
        outputState.value = (float) (currentPosition2 + finalPosition);
        outputState.velocity = (float) currentVelocity2;
        return outputState;
    }
}
