/*
 * Shows a document message as a bubble with a document icon and the file name, and opens the
 * document when tapped. bindView picks the bubble background and the icon by message direction and
 * fills in the name. onItemClick passes the URL and name to DocumentOpenUtil. It casts the view's
 * context to BaseActivity, so the view must belong to one.
 */
package com.ixrivel.model.rongIM.message.document;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.MessageSummaryUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = DocumentMessage.class, showReadState = true)
public class DocumentMessageProvider extends IContainerItemProvider.MessageProvider<DocumentMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_document_message, group, false);
        ViewHolder holder = new ViewHolder();
        holder.ll_root = view.findViewById(R.id.ll_root);
        holder.iv_document = view.findViewById(R.id.iv_document);
        holder.tv_document_name = view.findViewById(R.id.tv_document_name);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, DocumentMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        // Sent and received messages differ in both bubble side and icon, so both are set on every
        // bind; a reused view never keeps the other direction's look.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
            holder.iv_document.setImageDrawable(v.getContext().getResources().getDrawable(R.drawable.chat_dialog_document_send));
        } else {
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
            holder.iv_document.setImageDrawable(v.getContext().getResources().getDrawable(R.drawable.chat_dialog_document_receive));
        }

        // Padding is applied after the background because setting a background drawable can
        // replace the view's padding with the drawable's; here it is 15dp on every side.
        int padding = DensityUtil.dpToPx(15f, v.getContext());
        holder.ll_root.setPadding(padding, padding, padding, padding);
        holder.tv_document_name.setText(content.getDocumentName());
    }

    @Override
    public Spannable getContentSummary(DocumentMessage data) {
        // The conversation list preview shows the document name carried in the message itself.
        return MessageSummaryUtil.buildSummary(data, data.getDocumentName());
    }

    @Override
    public void onItemClick(View view, int position, DocumentMessage content, UIMessage message) {
        DocumentOpenUtil.openDocument(((BaseActivity) view.getContext()),
                content.getDocumentUrl(),
                content.getDocumentName());
    }

    private static class ViewHolder {
        LinearLayout ll_root;
        ImageView iv_document;
        TextView tv_document_name;
    }
}
