/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi, native engine, not usable here): the navigation
 * component's page. Without the engine it shows the route as the route-search stand-in plans it: from the
 * start straight to the end, its great-circle length and the time at a steady 30 km/h driving, 12 km/h riding
 * or 5 km/h walking (no start: the device's position, which the page does not know, so no length). Leaving
 * the page (its exit button or back) tells the callback onExitPage.
 */
package com.amap.api.navi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

import java.util.Locale;

public class AmapRouteActivity extends Activity {

    private TextView route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmapNaviParams params = AmapNaviPage.getInstance().params();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        page.setBackgroundColor(Color.WHITE);
        route = new TextView(this);
        route.setTextColor(Color.DKGRAY);
        route.setTextSize(16);
        route.setText(describe(params));
        page.addView(route);
        Button exit = new Button(this);
        exit.setText("退出导航");
        exit.setGravity(Gravity.CENTER);
        exit.setOnClickListener(v -> finish());
        page.addView(exit);
        setContentView(page);
    }

    /** The route as text: travel type, start and end with their coordinates, length and time. */
    public String describe(AmapNaviParams params) {
        LatLng from = params.getStart() != null ? params.getStart().getCoordinate() : null;
        LatLng to = params.getEnd().getCoordinate();
        double metresPerSecond = params.getNaviType() == AmapNaviType.RIDE ? 12 / 3.6
                : params.getNaviType() == AmapNaviType.WALK ? 5 / 3.6 : 30 / 3.6;
        String type = params.getNaviType() == AmapNaviType.RIDE ? "骑行" : params.getNaviType() == AmapNaviType.WALK ? "步行" : "驾车";
        StringBuilder text = new StringBuilder(type).append("导航\n");
        text.append("起点：").append(name(params.getStart(), from)).append('\n');
        text.append("终点：").append(name(params.getEnd(), to)).append('\n');
        if (from == null) {
            return text.toString();
        }
        // This is the straight-line length from start to end, and the way points are never read,
        // where the SDK's page plans a road route through them.
        float metres = AMapUtils.calculateLineDistance(from, to);
        long minutes = Math.round(metres / metresPerSecond / 60);
        return text.append(String.format(Locale.ROOT, "全程%.1f公里，约%d分钟", metres / 1000, minutes)).toString();
    }

    private static String name(Poi poi, LatLng point) {
        String name = poi == null || poi.getName() == null || poi.getName().isEmpty() ? "" : poi.getName() + " ";
        return point == null ? name + "我的位置" : name + String.format(Locale.ROOT, "%.5f,%.5f", point.latitude, point.longitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        INaviInfoCallback callback = AmapNaviPage.getInstance().callback();
        if (callback != null) {
            callback.onExitPage(0);
        }
    }
}
