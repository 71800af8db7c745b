/*
 * Maps animation progress through a fixed cubic Bezier easing curve running from (0,0) to (1,1).
 * The static block solves the curve once into 301-entry lookup tables by bisection.
 * getInterpolation then reads the forward table, interpolating linearly between neighbouring
 * entries. DECELERATE uses the curve as it is, while ACCELERATE mirrors both input and output and
 * returns 1 - curve(1 - x).
 */
package com.evlerio.reader.ui.general;

import android.view.animation.Interpolator;

public class DkSimulationInterpolator
  implements Interpolator
{
  // y values of the cubic Bezier curve with control points (0.175, 0.5) and (0.35, 1.0), sampled at x = i / 300
  public static final float[] CURVE_VALUES = new float[301];
  // x values of the same curve, sampled at y = i / 300
  public static final float[] INVERSE_CURVE_VALUES = new float[301];
  /**
   * Must be non-null, since getInterpolation switches on it.
   */
  public final Mode mode;
  
  static
  {
    // The lower bounds carry over between samples, as the curve is monotonic
    float lowerT = 0.0F;
    float inverseLowerT = 0.0F;
    int i = 0;
    // Only indices 0 to 299 are solved here; index 300 is set to exactly 1 after the loop.
    while (i < 300)
    {
      float sample = i / 300.0F;
      float upperT = 1.0F;
      float t;
      float oneMinusT;
      float coefficient;
      float cube;
      // Bisect for the curve parameter whose x equals the sample
      for (;;)
      {
        t = (upperT - lowerT) / 2.0F + lowerT;
        oneMinusT = 1.0F - t;
        coefficient = t * 3.0F * oneMinusT;
        cube = t * t * t;
        // Bezier x at t with control x values 0.175 and 0.35, factored as 3t(1-t)((1-t)0.175 +
        // t0.35) + t^3.
        float curveX = (oneMinusT * 0.175F + t * 0.35000002F) * coefficient + cube;
        if (Math.abs(curveX - sample) < 1.0E-5) {
          break;
        }
        // x rises with t, so an overshoot narrows the interval from above.
        if (curveX > sample) {
          upperT = t;
        } else {
          lowerT = t;
        }
      }
      // The same factored form with control y values 0.5 and 1.0 gives the curve's y at this x.
      CURVE_VALUES[i] = coefficient * (oneMinusT * 0.5F + t) + cube;
      float inverseUpperT = 1.0F;
      float s;
      float oneMinusS;
      float inverseCoefficient;
      float inverseCube;
      // Bisect for the curve parameter whose y equals the sample
      for (;;)
      {
        s = (inverseUpperT - inverseLowerT) / 2.0F + inverseLowerT;
        oneMinusS = 1.0F - s;
        inverseCoefficient = s * 3.0F * oneMinusS;
        inverseCube = s * s * s;
        float curveY = (oneMinusS * 0.5F + s) * inverseCoefficient + inverseCube;
        if (Math.abs(curveY - sample) < 1.0E-5) {
          break;
        }
        if (curveY > sample) {
          inverseUpperT = s;
        } else {
          inverseLowerT = s;
        }
      }
      INVERSE_CURVE_VALUES[i] = inverseCoefficient * (oneMinusS * 0.175F + s * 0.35000002F) + inverseCube;
      i++;
    }
    INVERSE_CURVE_VALUES[300] = 1.0F;
    CURVE_VALUES[300] = 1.0F;
  }
  
  public DkSimulationInterpolator(Mode mode)
  {
    this.mode = mode;
  }
  
  @Override
  public float getInterpolation(float input)
  {
    float progress = Math.max(0.0F, Math.min(input, 1.0F));
    switch (this.mode)
    {
    case ACCELERATE: 
      progress = 1.0F - progress;
      break;
    default: 
      break;
    }
    // Truncates to the lower table slot: 0.5012 gives 150, while exactly 1.0 gives 300 and goes to
    // the else branch.
    int index = (int)(progress * 300.0F);
    float value;
    if (index < 300)
    {
      float start = index / 300.0F;
      int next = index + 1;
      float[] values = CURVE_VALUES;
      float startValue = values[index];
      // Linear interpolation inside one 1/300 step: for 0.5012 the value moves 0.36 of the way
      // from entry 150 to entry 151.
      value = startValue + (progress - start) * ((values[next] - startValue) / (next / 300.0F - start));
    }
    else
    {
      value = 1.0F;
    }
    switch (this.mode)
    {
    case ACCELERATE: 
      value = 1.0F - value;
      break;
    default: 
      break;
    }
    return value;
  }
  
  public static enum Mode
  {
    ACCELERATE,
    DECELERATE;
  }
}
