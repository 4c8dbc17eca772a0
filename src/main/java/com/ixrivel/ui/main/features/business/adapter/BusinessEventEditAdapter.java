/*
 * Renders each BusinessEventEditBean into one inflated item_business_event_edit row, choosing
 * between the text view and the image view from the bean's isText flag. Every button click becomes
 * a listener call carrying the row's current position, so the owner of the beans list does the
 * actual inserting, editing and deleting and must then notify this adapter. Row 0 is treated as
 * the placeholder whatever its bean holds.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.ui.main.features.business.bean.BusinessEventEditBean;

import java.util.List;

/**
 * The content blocks of the event creation form's detail page. Row 0 is the placeholder that only
 * offers adding; every other row shows its text or image with edit and delete, and adds after
 * itself.
 */
public class BusinessEventEditAdapter extends RecyclerView.Adapter<BusinessEventEditAdapter.Holder> {

    public interface BusinessEventEditListener {
        void onAddText(int pos);

        void onDelete(int pos);

        void onEditText(int pos);

        void onAddImage(int pos);

        void onEditImage(int pos);
    }

    private final Context context;
    /**
     * The same list the caller edits; the adapter never copies it. It must not be null, because
     * getItemCount reads its size directly.
     */
    private final List<BusinessEventEditBean> beans;
    private final BusinessEventEditListener listener;

    public BusinessEventEditAdapter(Context context, List<BusinessEventEditBean> beans, BusinessEventEditListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_business_event_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final BusinessEventEditBean bean = beans.get(position);
        // For example, with beans [placeholder, text, image], row 0 shows only the add buttons,
        // row 1 its text with edit and delete, and row 2 its image with edit and delete.
        boolean placeholder = position == 0;
        // Both visibilities are set on every bind because holders are recycled; otherwise a row
        // reused from a text block could keep showing its text view.
        holder.content.setVisibility(!placeholder && bean.isText ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(!placeholder && !bean.isText ? View.VISIBLE : View.GONE);
        holder.edit.setVisibility(placeholder ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(placeholder ? View.GONE : View.VISIBLE);
        if (!placeholder && bean.isText) {
            holder.content.setText(bean.content);
        } else if (!placeholder) {
            // Only image rows load an image; text rows and the placeholder skip the call.
            ImageLoader.loadImage(holder.image, bean.img);
        }
        // Edit dispatches on the bean's isText flag: text rows go to onEditText, image rows to
        // onEditImage.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isText) {
                    listener.onEditText(holder.getAdapterPosition());
                } else {
                    listener.onEditImage(holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(holder.getAdapterPosition());
            }
        });
        // The add buttons are wired on every row, the placeholder included. The position passed is
        // the tapped row's, read at click time.
        holder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddText(holder.getAdapterPosition());
            }
        });
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddImage(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final ImageView image;
        final TextView edit;
        final TextView delete;
        final TextView addText;
        final TextView addImage;

        Holder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            image = (ImageView) itemView.findViewById(R.id.iv_content);
            edit = (TextView) itemView.findViewById(R.id.tv_edit);
            delete = (TextView) itemView.findViewById(R.id.tv_delete);
            addText = (TextView) itemView.findViewById(R.id.tv_add_text);
            addImage = (TextView) itemView.findViewById(R.id.tv_add_image);
        }
    }
}
