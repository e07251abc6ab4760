/*
 * A RotateAnimation that adds no behaviour; its constructor passes every argument to the parent's
 * pivot-type constructor.
 */
package com.android.pianotilesgame.utils;

import android.view.animation.RotateAnimation;

public class PausableRotateAnimation extends RotateAnimation {

    public PausableRotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
                                   int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }
}
