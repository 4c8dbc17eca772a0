/*
 * Binds one of two lists into item_search rows: keyword suggestions that fill only the title, or
 * activity results with poster, title, current price, a struck-through web price, a sold count and
 * an exclusive tag. Each constructor fills one list. Whenever suggestions is non-null it takes
 * precedence over items in both the count and the bind. Each row's root gets a SelectClickListener
 * built with this adapter and the row position.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.SearchBean;
import com.ixrivel.model.api.SearchListbean;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter {

    List<SearchBean.ActivitiesListBean> items;
    Context context;
    SearchItemClickListener clickListener;
    // The live suggestions of the keyword search screen (ui.activity.search), shown by title.
    List<SearchListbean> suggestions;

    public SearchAdapter(Context context, List<SearchBean.ActivitiesListBean> items, SearchItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Starts in suggestion mode; items stays null until updateItems sets it.
     */
    public SearchAdapter(Context context, ArrayList<SearchListbean> suggestions, SearchItemClickListener clickListener) {
        this.context = context;
        this.suggestions = suggestions;
        this.clickListener = clickListener;
    }

    /**
     * Shows the suggestions found for the keyword; null clears them.
     */
    public void setData(List<SearchListbean> suggestions, String keyword) {
        this.suggestions = suggestions;
        notifyDataSetChanged();
    }

    /**
     * Only swaps the list; rows reflect it after the next notify or rebind, and only while
     * suggestions is null.
     */
    public void updateItems(List<SearchBean.ActivitiesListBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Suggestions decide the count when set; with suggestions and items both null the count is
        // 0, otherwise it is the size of items.
        if (suggestions != null || items == null) {
            return suggestions == null ? 0 : suggestions.size();
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder itemViewHolder = (SearchViewHolder) viewHolder;
        // The suggestion branch returns early, so none of the result views are set for it.
        if (suggestions != null) {
            itemViewHolder.titleText.setText(suggestions.get(position).getTitle());
            itemViewHolder.rootLayout.setOnClickListener(new SelectClickListener(this, position));
            return;
        }
        SearchBean.ActivitiesListBean itemBean = items.get(position);
        ImageLoader.loadImage(itemViewHolder.balanceIcon, itemBean.getPoster_url());
        itemViewHolder.titleText.setText(itemBean.getTitle());

        // A nonempty true_amount must parse as a number, and the web price is parsed only when the
        // current price is nonzero because && stops early. For example 80 against a web price of
        // 100 shows the web price struck through, while 0 or 120 leaves it blank.
        if (!TextUtils.isEmpty(itemBean.getTrue_amount())) {
            if (Double.parseDouble(itemBean.getTrue_amount()) != 0 && Double.parseDouble(itemBean.getTrue_amount()) < Double.parseDouble(itemBean.getWeb_price())) {
                // The web price takes the true_currency symbol, matching the current price.
                itemViewHolder.priceWebText.setText(PriceFormatter.getCurrencySymbol(itemBean.getTrue_currency()) + PriceFormatter.formatPrice(itemBean.getWeb_price()));
            } else {
                itemViewHolder.priceWebText.setText("");
            }

            itemViewHolder.priceText.setText(PriceFormatter.formatPriceWithCurrency(context, itemBean.getTrue_currency(), itemBean.getTrue_amount()));
        } else {
            itemViewHolder.priceText.setText(context.getString(R.string.new_no_tickets_2));
            itemViewHolder.priceWebText.setText("");
        }

        // setFlags leaves strike-through as the only flag, so anti-aliasing is restored
        // afterwards.
        itemViewHolder.priceWebText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemViewHolder.priceWebText.getPaint().setAntiAlias(true);

        // A missing base_num is shown as "999+".
        itemViewHolder.soleText.setText(String.format(Locale.getDefault(), context.getString(R.string.event_sole_num), itemBean.getBase_num() != null ? itemBean.getBase_num() : "999+"));

        itemViewHolder.evrarixTagText.setText(context.getString(R.string.evrarix_only));
        // Comparing from the literal keeps a null is_xs from throwing and hides the tag.
        if ("1".equals(itemBean.getIs_xs())) {
            itemViewHolder.evrarixTagText.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.evrarixTagText.setVisibility(View.GONE);
        }
        itemViewHolder.rootLayout.setOnClickListener(new SelectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_search, viewGroup, false);
        return new SearchViewHolder(itemView);
    }

    public interface SearchItemClickListener {
        void onClick(int position);
    }

    /**
     * Holds the views of item_search, looked up once per inflated row and shared by both modes.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        ImageView balanceIcon;
        TextView titleText, priceText, priceWebText, evrarixTagText, soleText;

        public SearchViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
            balanceIcon = (ImageView) view.findViewById(R.id.iv_balance);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            priceWebText = (TextView) view.findViewById(R.id.tv_price_web);
            evrarixTagText = (TextView) view.findViewById(R.id.tv_evrarix_tag);
            soleText = (TextView) view.findViewById(R.id.tv_sole);
        }
    }
}
