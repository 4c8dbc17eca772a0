/* Stand-in for the AMap (Gaode) SDK, which is not served: called members only. AMap's tip service can't be
 * had, so the keyword goes to the device's own android.location.Geocoder (in the query's
 * language) off the main thread; each address found becomes a Tip, delivered on the main thread
 * with code 1000 (AMap's success code), or an empty list when the device has no geocoder. */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public static final int SUCCESS = 1000;
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<Tip> tips = new ArrayList<>();
            if (Geocoder.isPresent() && query.getKeyword() != null && query.getKeyword().length() > 0) {
                Locale locale = Locale.forLanguageTag(ServiceSettings.getInstance().getLanguage());
                try {
                    for (Address a : new Geocoder(context, locale).getFromLocationName(query.getKeyword(), 10)) {
                        String name = a.getFeatureName() != null ? a.getFeatureName() : query.getKeyword();
                        LatLonPoint point = a.hasLatitude() && a.hasLongitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
                        tips.add(new Tip(name, a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "", point));
                    }
                } catch (IOException | IllegalArgumentException e) {
                    tips.clear();
                }
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetInputtips(tips, SUCCESS);
                }
            });
        }, "inputtips").start();
    }
}
