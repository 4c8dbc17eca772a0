/*
 * Shows up to three HTML detail sections in stacked WebViews inside one scroll view, with three
 * header tabs that jump to a section when clicked and highlight the section currently in view. The
 * arguments carry the three HTML strings and a type number. onCreateView reads them, relabels tab
 * two for types 5 and 6, then calls initContent, which cleans each string, loads it, hides absent
 * sections, fills a list adapter and registers this fragment as the scroll listener. Click jumps
 * and scroll highlighting both work out section offsets from WebView content heights passed
 * through Gradient.dpToPx, so they are only right once the pages have rendered.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.ui.main.features.business.adapter.DetailPagerAdapter;
import com.ixrivel.ui.main.features.explore.main.Gradient;

/**
 * 详情Tab页面
 */
public class DetailMorePagerFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener {

    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rev_content)
    ListView rev_content;
    @BindView(R.id.fl_detail_1)
    FrameLayout fl_detail_1;
    @BindView(R.id.fl_detail_2)
    FrameLayout fl_detail_2;
    @BindView(R.id.fl_detail_3)
    FrameLayout fl_detail_3;
    @BindView(R.id.tv_detail_1)
    TextView tv_detail_1;
    @BindView(R.id.tv_detail_2)
    TextView tv_detail_2;
    @BindView(R.id.tv_detail_3)
    TextView tv_detail_3;
    @BindView(R.id.webview_content1)
    WebView webview_content1;

    @BindView(R.id.webview_content2)
    WebView webview_content2;

    @BindView(R.id.webview_content3)
    WebView webview_content3;

    @BindView(R.id.sv_content)
    ObservableScrollView sv_content;

    @BindView(R.id.tv_div)
    View tv_div;

    @BindView(R.id.tv_detail_10)
    TextView tv_detail_10;

    String detailContent1;
    String detailContent2;
    String detailContent3;
    int scenicType;
    /**
     * Hold the content heights of sections one and two as last read in onScrolled.
     */
    int contentHeight1, contentHeight2;

    DetailPagerAdapter detailAdapter;

    @Override
    public boolean isInterceptEnabled() {
        return false;
    }

    public static DetailMorePagerFragment newInstance(String content1, String content2, String content3, int scenicType) {
        Bundle args = new Bundle();
        DetailMorePagerFragment fragment = new DetailMorePagerFragment();
        args.putString("content1", content1);
        args.putString("content2", content2);
        args.putString("content3", content3);
        args.putInt("scenic_type", scenicType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_detail_more_pager, container, false);
        unbinder = ButterKnife.bind(this, rootView);


        detailContent1 = getArguments().getString("content1");
        detailContent2 = getArguments().getString("content2");
        detailContent3 = getArguments().getString("content3");

        scenicType = getArguments().getInt("scenic_type");

        // Only types 5 and 6 change tab two's label; any other value keeps the label set in the
        // layout.
        if (scenicType == 5 || scenicType == 6) {
            tv_detail_2.setText(getText(R.string.new_activity_information_2));
        }
        initContent();
        return rootView;
    }

    private void initContent() {
        // Section one counts as present only when it is non-null, non-empty and not the literal
        // text "null"; in every other case its header and WebView are removed from the layout.
        if (!"null".equals(detailContent1) && !TextUtils.isEmpty(detailContent1)) {
            // Paragraph tags become a space and a line break, and the word font-size is blanked so
            // that, for example, "font-size:20px" becomes " :20px", which no longer applies and
            // leaves the body's 14.5px size in force.
            detailContent1 = detailContent1.replace("<p>", " ");
            detailContent1 = detailContent1.replace("</p>", "<br>");
            detailContent1 = detailContent1.replace("font-size", " ");
            // The inline style caps images at the view width while keeping their aspect ratio;
            // with a null base URL, relative links and images in the content have no base to
            // resolve against.
            webview_content1.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px; line-height:180%;'>" + detailContent1 + "</body>", "text/html", "UTF-8", null);

        } else {
            fl_detail_1.setVisibility(View.GONE);
            webview_content1.setVisibility(View.GONE);

            // With section one gone, tab two starts highlighted because it is now the top section.
            showTab2();
        }

        // Section two is always loaded, with no presence check, so content2 must be non-null.
        // Blanking text-indent, width, margin and padding works the same way as font-size, for
        // example "width:600px" becomes " :600px".
        detailContent2 = detailContent2.replace("text-indent", " ");
        // Turns "< p" into "<p", so a tag written with a space after the bracket is read as markup
        // instead of being shown as text.
        detailContent2=detailContent2.replace("< ","<");
        detailContent2=detailContent2.replace("font-size"," ");
        detailContent2=detailContent2.replace("width"," ");
        detailContent2=detailContent2.replace("margin"," ");
        detailContent2=detailContent2.replace("padding"," ");
        webview_content2.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;} </style><body style='font-size:14.5px'>" + detailContent2 + "</body>", "text/html", "UTF-8", null);
        // Returning true stops link taps from loading anything in section two's WebView; sections
        // one and three get no such client.
        webview_content2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // Section three uses the same presence test as section one; when it is absent a divider is
        // shown in its place.
        if (!"null".equals(detailContent3) && !TextUtils.isEmpty(detailContent3)) {
            detailContent3 = detailContent3.replace("font-size", " ");
            webview_content3.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + detailContent3 + "</body>", "text/html", "UTF-8", null);
        } else {
            fl_detail_3.setVisibility(View.GONE);
            webview_content3.setVisibility(View.GONE);
            tv_div.setVisibility(View.VISIBLE);
        }

        // The adapter gets the strings after cleaning, including a null or "null" section one or
        // three.
        detailAdapter = new DetailPagerAdapter(getActivity(), detailContent1, detailContent2, detailContent3);
        rev_content.setAdapter(detailAdapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostActivity().onBackPressed();
            }
        });


        sv_content.setScrollViewListener(this);
    }

    @OnClick({R.id.fl_detail_1, R.id.fl_detail_2, R.id.fl_detail_3})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.fl_detail_1:

                sv_content.scrollTo(0, 0);
                break;
            case R.id.fl_detail_2:

                // Section two starts below section one, so the jump target is section one's
                // converted content height plus 5 pixels.
                sv_content.scrollTo(0, Gradient.dpToPx(getContext(), webview_content1.getContentHeight()) + 5);
                break;
            case R.id.fl_detail_3:

                // Section three's offset adds the converted heights of sections one and two, plus
                // the same 5 pixels as the tab-two jump.
                sv_content.scrollTo(0, Gradient.dpToPx(getContext(), webview_content1.getContentHeight()) + Gradient.dpToPx(getContext(), webview_content2.getContentHeight()) + 5);
                break;

        }
    }

    /**
     * showTab1, showTab2 and showTab3 each colour their own header blue and the other two white
     * with grey text; a change to one style must be copied to the other two.
     */
    private void showTab1() {
        fl_detail_1.setBackgroundColor(getActivity().getResources().getColor(R.color.blue));
        fl_detail_2.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        fl_detail_3.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        tv_detail_1.setTextColor(getActivity().getResources().getColor(R.color.blue));
        tv_detail_2.setTextColor(getActivity().getResources().getColor(R.color.txt_light_grey));
        tv_detail_3.setTextColor(getActivity().getResources().getColor(R.color.txt_light_grey));

    }

    private void showTab2() {
        fl_detail_1.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        fl_detail_2.setBackgroundColor(getActivity().getResources().getColor(R.color.blue));
        fl_detail_3.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        tv_detail_1.setTextColor(getActivity().getResources().getColor(R.color.txt_light_grey));
        tv_detail_2.setTextColor(getActivity().getResources().getColor(R.color.blue));
        tv_detail_3.setTextColor(getActivity().getResources().getColor(R.color.txt_light_grey));

    }

    private void showTab3() {
        fl_detail_1.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        fl_detail_2.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        fl_detail_3.setBackgroundColor(getActivity().getResources().getColor(R.color.blue));

        tv_detail_1.setTextColor(getActivity().getResources().getColor(R.color.txt_light_grey));
        tv_detail_2.setTextColor(getActivity().getResources().getColor(R.color.txt_light_grey));
        tv_detail_3.setTextColor(getActivity().getResources().getColor(R.color.blue));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Picks the tab from the scroll offset y. For example, with converted heights of 800 and 1200,
     * y=500 highlights tab one, y=1500 tab two, and y=2100 tab three if section three exists. A y
     * exactly on a boundary, such as 800, matches no branch and leaves the current highlight as it
     * is.
     */
    @Override
    public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // WebView content heights are converted before comparing with the scroll offset
        contentHeight1 = webview_content1.getContentHeight();
        contentHeight2 = webview_content2.getContentHeight();

        if (Gradient.dpToPx(getContext(), contentHeight1) > y) {
            showTab1();
        } else if (Gradient.dpToPx(getContext(), contentHeight1) < y && Gradient.dpToPx(getContext(), contentHeight1) + Gradient.dpToPx(getContext(), contentHeight2) > y) {

            showTab2();
        } else if (Gradient.dpToPx(getContext(), contentHeight1) + Gradient.dpToPx(getContext(), contentHeight2) < y && !"null".equals(detailContent3) && !TextUtils.isEmpty(detailContent3)) {
            showTab3();
        }

    }

}
