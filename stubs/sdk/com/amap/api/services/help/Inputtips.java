/* Stand-in for the AMap (Gaode) SDK, which is not served: called members only. AMap's tip service can't be
 * had, so the keyword is looked up off the main thread in the stand-ins' place table (standin.PlaceTable,
 * Hong Kong and Shenzhen places), in the language ServiceSettings asks for; each place found becomes a
 * Tip, delivered on the main thread with code 1000 (AMap's success code). */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

import standin.PlaceTable;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public static final int SUCCESS = 1000;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<Tip> tips = new ArrayList<>();
            boolean chinese = ServiceSettings.getInstance().getLanguage().startsWith("zh");
            for (PlaceTable.Place place : PlaceTable.find(query.getKeyword())) {
                tips.add(new Tip(place.name(chinese), place.address(chinese), new LatLonPoint(place.latitude, place.longitude)));
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetInputtips(tips, SUCCESS);
                }
            });
        }, "inputtips").start();
    }
}
