/*
 * Stand-in for the AMap search SDK (com.amap.api.services, its input tips come from AMap's servers): answers
 * from the small place list places.json beside this file (on the class path): the places whose name or address
 * holds the keyword, those of the query's city first, at most 10. The answer reaches the listener on the main
 * thread with code 1000, as the SDK's asynchronous search does; an empty keyword gets no tips and the code for
 * invalid parameters (1901).
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        final String city = query.getCity() == null ? "" : query.getCity();
        mainThread.post(() -> {
            if (listener == null) {
                return;
            }
            if (keyword.isEmpty()) {
                listener.onGetInputtips(new ArrayList<>(), AMapException.CODE_AMAP_INVALID_USER_PARAMS);
                return;
            }
            List<Tip> inCity = new ArrayList<>();
            List<Tip> elsewhere = new ArrayList<>();
            try {
                JSONArray places = places();
                for (int i = 0; i < places.length(); i++) {
                    JSONObject place = places.getJSONObject(i);
                    String name = place.getString("name");
                    String address = place.getString("address");
                    if (!name.contains(keyword) && !address.contains(keyword)) {
                        continue;
                    }
                    Tip tip = new Tip(name, new LatLonPoint(place.getDouble("lat"), place.getDouble("lng")),
                            place.getString("district"), address);
                    (!city.isEmpty() && city.equals(place.getString("city")) ? inCity : elsewhere).add(tip);
                }
            } catch (IOException | JSONException e) {
                // A missing or malformed places.json throws here, on the main thread, where the
                // SDK reports a failed search to the listener as a code other than 1000.
                throw new IllegalStateException("places.json of the Inputtips stand-in", e);
            }
            inCity.addAll(elsewhere);
            listener.onGetInputtips(new ArrayList<>(inCity.subList(0, Math.min(MAX_TIPS, inCity.size()))),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static JSONArray places() throws IOException, JSONException {
        try (InputStream in = Inputtips.class.getResourceAsStream("places.json")) {
            if (in == null) {
                throw new IOException("places.json not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
