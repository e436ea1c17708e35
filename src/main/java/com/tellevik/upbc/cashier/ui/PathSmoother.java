/*
 * Smooths a list of map coordinates by replacing each point with one pulled part of the way from
 * the previous output toward the next input. smooth runs smoothPath at the default level.
 * smoothPath resets the state and walks the list, calling smoothSegment for each next point, which
 * in turn repeats smoothPoint level times. smoothPoint blends longitude and latitude separately,
 * using weights derived from the shared velocity and accel fields, and then updates accel, so each
 * result depends on the calls made before it on the same instance.
 */
package com.tellevik.upbc.cashier.ui;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径平滑算法实现
 **/
public class PathSmoother {

    public double endLat; // 结束点纬度
    public double startLat; // 开始点纬度
    public double startLng; // 起点经度
    public double endLng; // 终点经度

    public double outLng;
    public double outLat;

    // 模拟移动的速率
    public double velocityX;
    public double velocityY;

    public double accelX;
    public double accelY;

    public double speedA;
    public double speedB;

    public double weightA;
    public double weightB;

    /**
     * 过滤度：取值范围为1到5
     */
    public int level = 3;

    /**
     * 平滑因子
     */
    public double offset = 0.0;

    /**
     * 偏向因子
     */
    public double bias = 0;

    /**
     * 速度重置
     */
    public final void resetState() {
        // Starting values for a path. With these values and zero bias and offset, smoothPoint
        // yields a weight of about 0.755 and leaves accel at about the same value, so the weight
        // stays near 0.755 from step to step.
        this.velocityX = 0.001;
        this.velocityY = 0.001;
        this.accelX = 0.5698402909980532E-3;
        this.accelY = 0.5698402909980532E-3;
    }

    public PathSmoother() {
    }

    /**
     * 计算单步平滑后的坐标
     *
     * @param startLng 起点经度
     * @param endLng   终点经度
     * @param startLat 起点纬度
     * @param endLat   终点纬度
     * @return LatLng
     */
    public final LatLng smoothPoint(double startLng, double endLng, double startLat, double endLat) {
        this.startLng = startLng;
        this.endLng = endLng;
        // Worked step from the reset state: speedA = sqrt(0.001² + 0.00056984²) ≈ 0.0011510, and
        // weightA = sqrt(1.3247e-6 / 2.3247e-6) ≈ 0.7549. Moving from longitude 0 to 1 then gives
        // 0.7549, and accelX returns to sqrt(0.2451 × 1.3247e-6) ≈ 0.00056984.
        this.speedA = this.bias + Math.sqrt(this.velocityX * this.velocityX + this.accelX * this.accelX);
        this.weightA = this.offset + Math.sqrt(this.speedA * this.speedA / (this.speedA * this.speedA + this.velocityX * this.velocityX));
        this.outLng = this.startLng + (this.endLng - this.startLng) * this.weightA;
        this.accelX = Math.sqrt((1 - this.weightA) * this.speedA * this.speedA);

        this.startLat = startLat;
        this.endLat = endLat;
        // Same computation as the longitude block, using the Y fields, so the two axes are
        // weighted independently.
        this.speedB = this.bias + Math.sqrt(this.velocityY * this.velocityY + this.accelY * this.accelY);
        this.weightB = this.offset + Math.sqrt(this.speedB * this.speedB / (this.speedB * this.speedB + this.velocityY * this.velocityY));
        this.outLat = this.startLat + (this.endLat - this.startLat) * this.weightB;
        this.accelY = Math.sqrt((1 - this.weightB) * this.speedB * this.speedB);

        LatLng linePoint = new LatLng(this.outLat, this.outLng);
        return linePoint;
    }

    /**
     * 去噪处理，使行车轨迹更光滑
     */
    public List<LatLng> smooth(List<LatLng> originList) {
        return this.smoothPath(originList, this.level);
    }

    public final List<LatLng> smoothPath(List<LatLng> originList, int level) {
        List<LatLng> newPath = new ArrayList<>();
        // Null input or input with two or fewer points gives an empty list, not the input itself.
        if (null == originList || originList.size() <= 2) {
            return newPath;
        }
        this.resetState();
        LatLng first = originList.get(0); // 前
        newPath.add(first);
        for (int i = 1; i < originList.size(); i++) {
            LatLng end = originList.get(i); // 后
            // first holds the last smoothed output, so each new point is blended from the previous
            // result rather than from the raw previous point. A null result skips that input.
            LatLng second = this.smoothSegment(first, end, level);
            if (second == null) {
                continue;
            }
            first = second;
            newPath.add(first);

        }
        return newPath;
    }

    /**
     * 对线段做多次平滑处理
     *
     * @param p0 起点
     * @param p1 终点
     * @return 平滑后的点
     */
    public final LatLng smoothSegment(LatLng p0, LatLng p1, int level) {
        //如果速度为空，初始化速度
        if (this.velocityX == 0 || this.velocityY == 0) {
            this.resetState();
        }
        if (p0 == null || p1 == null) {
            return null;
        }
        // The level is clamped to 1..5, so 0 becomes 1 and 9 becomes 5.
        if (level < 1) {
            level = 1;
        } else if (level > 5) {
            level = 5;
        }
        LatLng result = null;
        LatLng last = p1;
        // p0 stays fixed while the target becomes the last result, so each pass pulls closer to
        // p0. At level 3 with a weight of about 0.755, the point ends about 0.755³ ≈ 0.43 of the
        // way from p0 to p1.
        for (int i = 0; i < level; i++) {
            result =
                    this.smoothPoint(p0.longitude, last.longitude, p0.latitude, last.latitude);
            last = result;
        }
        return result;
    }

}
