/*
 * Animation that turns a view about its Y axis between two angles while moving it along the
 * camera's Z axis, giving a 3D flip. initialize creates the Camera, then the framework calls
 * applyTransformation each frame with the interpolated time, and the camera's matrix is shifted so
 * the turn happens about the given pivot.
 */
package com.tellevik.upbc.cashier.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public final float fromDegrees;

    public final float toDegrees;

    public final float pivotX;
    public final float pivotY;

    public final float depth;

    public final boolean reverse;

    public Camera camera;

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = centerX;
        this.pivotY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera exists only after this runs, so applyTransformation relies on initialize
        // having been called first.
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float fromDegrees = this.fromDegrees;
        // Linear interpolation between the two angles: from 0 to 180 at time 0.5 gives 90 degrees.
        float degrees = fromDegrees + (this.toDegrees - fromDegrees) * interpolatedTime;
        float pivotX = this.pivotX;
        float pivotY = this.pivotY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        camera.save();
        //region 动态相机摆放目标视图
        if (this.reverse) {
            // Reverse moves the view from depth 0 out to the full depth as time runs; otherwise it
            // starts at the full depth and comes forward to 0.
            camera.translate(0.0f, 0.0f, this.depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, this.depth * (1.0f - interpolatedTime));
        }
        //endregion

        //region 动态相机旋转目标视图
        camera.rotateY(degrees);
        //endregion

        camera.getMatrix(matrix);
        camera.restore();
        //region 动态矩阵调整目标视图效果
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        //endregion
    }
}
