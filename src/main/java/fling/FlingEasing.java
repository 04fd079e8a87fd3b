/*
 * Tabulates a curve on [0, 1] at 101 even steps and reads it back piecewise-linearly. The static
 * block uses bisection to find where one cubic Bezier equals each i/100, and stores a second
 * Bezier's value at that parameter in samples. solve finds the table segment for a time fraction
 * and returns that segment's slope with a value interpolated inside it.
 */
package fling;

import helpers.ComposeLayoutHelper;

public abstract class FlingEasing {
    public static final float[] samples = new float[101];

    // Precomputes the spline curves by bisection for each of the 100 steps
    static {
        float[] velocitySamples = new float[101];
        // start is kept between steps, so each root bounds the search for the next, larger time
        // from below; high resets to 1 on every step.
        float start = 0.0f;
        float end = 0.0f;
        for (int i = 0; i < 100; i++) {
            float time = (float) i / 100;
            float high = 1.0f;
            float t;
            float omt;
            float weight;
            float cube;
            while (true) {
                t = (high - start) / 2.0f + start;
                omt = 1.0f - t;
                weight = t * 3.0f * omt;
                cube = t * t * t;
                // This Bezier runs from 0 to 1 with inner controls 0.175 and 0.35; bisection stops
                // once it is within 1e-5 of time.
                float samplesAtT = (t * 0.35000002f + omt * 0.175f) * weight + cube;
                if (Math.abs(samplesAtT - time) < 1e-05) {
                    break;
                }
                if (samplesAtT > time) {
                    high = t;
                    continue;
                }
                start = t;
            }
            // The second Bezier, with inner controls 0.5 and 1.0, is evaluated at the same root t.
            samples[i] = (omt * 0.5f + t) * weight + cube;
            float highS = 1.0f;
            float ts;
            float omts;
            float weightS;
            float cubeS;
            while (true) {
                ts = (highS - end) / 2.0f + end;
                omts = 1.0f - ts;
                weightS = ts * 3.0f * omts;
                cubeS = ts * ts * ts;
                float velocity = (omts * 0.5f + ts) * weightS + cubeS;
                if (Math.abs(velocity - time) < 1e-05) {
                    break;
                }
                if (velocity > time) {
                    highS = ts;
                    continue;
                }
                end = ts;
            }
            velocitySamples[i] = (ts * 0.35000002f + omts * 0.175f) * weightS + cubeS;
        }
        velocitySamples[100] = 1.0f;
        samples[100] = 1.0f;
    }

    /**
     * Example: 0.257 gives segment 25 and slope (samples[26] − samples[25]) / 0.01; a clamped time
     * of 1.0 gives segment 100, distance 1 and velocity 0.
     */
    public static final FlingResult solve(float timeFraction) {
        float clampedTime = kotlin.ranges.a_2.R(timeFraction, 0.0f, 1.0f);
        float segmentAsFloat = 100.0f * clampedTime;
        int segment = (int) segmentAsFloat;
        float startT = segment / 100.0f;
        float distanceResult = 1.0f;
        float velocityResult = 0.0f;
        if (segment < 100) {
            float start = samples[segment];
            float end = samples[segment + 1];
            float endT = (segment + 1) / 100.0f;
            velocityResult = (end - start) / (endT - startT);
            distanceResult = ComposeLayoutHelper.interpolate(clampedTime, startT, velocityResult, start);
        }
        return new FlingResult(distanceResult, velocityResult);
    }
}
