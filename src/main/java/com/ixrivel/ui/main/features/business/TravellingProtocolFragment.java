/*
 * Shows three protocol entries, and a tap on any one opens WebViewActivity with that entry's title
 * string and a URL from UrlConfig. onCreateView inflates the layout, binds the three rows through
 * ButterKnife and sets all three click listeners. The three listeners differ only in the string
 * resource and the UrlConfig getter they use.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UrlConfig;
import com.ixrivel.ui.main.WebViewActivity;

/**
 * @describe: 旅行协议
 */
public class TravellingProtocolFragment extends BaseFragment
{
    /**
     * Takes no arguments, so the fragment needs no bundle.
     */
    public static Fragment newInstance() {
        return new TravellingProtocolFragment();
    }

    @BindView(R.id.ll_travelling_p1)
    LinearLayout ll_travelling_p1;
    @BindView(R.id.ll_travelling_p2)
    LinearLayout ll_travelling_p2;
    @BindView(R.id.ll_travelling_p3)
    LinearLayout ll_travelling_p3;

    /**
     * Holds the binding returned by ButterKnife.bind, which can clear the three row fields.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.frag_travelling_protocol,container,false);
        unbinder = ButterKnife.bind(this, rootView);

        // each entry opens its protocol page in the web view
        ll_travelling_p1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Title and URL travel as extras under the keys "title" and "url". The title is
                // resolved with getString when the tap happens.
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("title",getString(R.string.new_restrictions_explain_sue_3));
                intent.putExtra("url", UrlConfig.getExplainSue3Url());
                startActivity(intent);
            }
        });
        ll_travelling_p2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("title",getString(R.string.new_restrictions_explain_sue_4));
                intent.putExtra("url", UrlConfig.getExplainSue4Url());
                startActivity(intent);
            }
        });
        ll_travelling_p3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("title",getString(R.string.new_restrictions_explain_sue_5));
                intent.putExtra("url", UrlConfig.getExplainSue5Url());
                startActivity(intent);
            }
        });
        return rootView;
    }


}
