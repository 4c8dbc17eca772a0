/*
 * Shows one of three kinds of business detail content, chosen by the order_id argument. The
 * choices are HTML rendered into a TextView, cleaned HTML loaded into a WebView, or plain contact
 * text with a fallback string. All content arrives as string arguments that are read once in
 * onCreateView.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;

public class BusinessDetailMoreFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.webview_content)
    WebView webview_content;

    @BindView(R.id.tv_contact)
    TextView tv_contact;

    /**
     * Selects the display mode. Only "1", "2" and "3" make a view visible; any other value leaves
     * both views as the layout defines them.
     */
    String orderId;

    /**
     * Source strings for modes 1, 2 and 3, taken from the content1, content2 and content3
     * arguments.
     */
    private String htmlContent;
    private String webContent;
    private String contactText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_business_detail_more, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The arguments must have been set by the code that creates this fragment; without them
        // this line fails.
        orderId = getArguments().getString("order_id");
        htmlContent = getArguments().getString("content1");
        webContent = getArguments().getString("content2");
        contactText = getArguments().getString("content3");

        init();

        if ("1".equals(orderId)) {
            tv_contact.setVisibility(View.VISIBLE);
            tv_contact.setText(Html.fromHtml(htmlContent));
        } else if ("2".equals(orderId)) {
            // Mode 2 needs content2; a null value fails at the first replace below.
            webview_content.setVisibility(View.VISIBLE);

            // Removes every escaped line break, then every backslash and each "< ". For example,
            // "a\\r\\nb" becomes "ab".
            webContent = webContent.replace("\\r\\n", "");
            webContent = webContent.replace("\\", "");
            // For example, "< p>" becomes "<p>".
            webContent = webContent.replace("< ", "<");


            String encodedHtml = webContent;
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // The style limits every image to the page width and scales its height to match.
            String html = "<html><head>" +
                    "<title>EvraRix</title>" +
                    "<style>img{max-width: 100%; width:auto; height: auto;}" +
                    "</style></head>" +
                    "<body>" + encodedHtml + "</body></html>";


            // With a null base URL, relative references in the content have nothing to resolve
            // against.
            webview_content.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        } else if ("3".equals(orderId)) {
            tv_contact.setVisibility(View.VISIBLE);
            // An empty or null contact text shows the new_no_null string instead.
            tv_contact.setText(TextUtils.isEmpty(contactText) ? getString(R.string.new_no_null) : contactText);
        }

        return view;
    }

    private void init() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
