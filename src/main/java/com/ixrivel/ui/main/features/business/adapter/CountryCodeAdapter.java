package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;

import com.ixrivel.ui.adapter.SelectAreaAdapter;

import java.util.List;

/** The country-code list of the business contact form: ui.adapter.SelectAreaAdapter's rows. */
public class CountryCodeAdapter extends SelectAreaAdapter {

    public CountryCodeAdapter(Context context, List<String> codes) {
        super(context, codes);
    }
}
