/*
 * Shows each entry certificate type of an order as a two-line row, with the type's resource id as
 * the title and, below it, the file URLs of all its certificates, one per line. The adapter has no
 * listener, so the rows only display.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.ui.main.features.business.bean.EnterCertificate;

import java.util.List;

/**
 * The ways into the venue of one order: each entry certificate type with its certificates' files.
 */
public class EnterCertificateAdapter extends RecyclerView.Adapter<EnterCertificateAdapter.Holder> {
    private final Context context;
    private final List<EnterCertificate.EnterCertificateTypeInfoBean> types;

    public EnterCertificateAdapter(Context context, List<EnterCertificate.EnterCertificateTypeInfoBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EnterCertificate.EnterCertificateTypeInfoBean type = types.get(position);
        // String.valueOf turns the id into text whatever its type.
        holder.title.setText(String.valueOf(type.getResourceId()));
        // URLs are gathered across every certificate in order, and a null certificate list or a
        // null URL list is skipped; for example, certificates with [a] and [b, c] give "a\nb\nc".
        StringBuilder files = new StringBuilder();
        if (type.getTicketCertInfos() != null) {
            for (EnterCertificate.EnterCertificateTypeInfoBean.TicketCertInfosBean cert : type.getTicketCertInfos()) {
                if (cert.getFileUrls() != null) {
                    for (String url : cert.getFileUrls()) {
                        files.append(url).append('\n');
                    }
                }
            }
        }
        // trim drops the newline left after the last URL, and a type with no files gets an empty
        // second line.
        holder.files.setText(files.toString().trim());
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView files;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            files = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
