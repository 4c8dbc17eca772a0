/*
 * Supplies rows for the mention list from a list of UserInfo, with each row showing a portrait, a
 * name and an admin label. setAdminMap copies the given map, whose Boolean values decide each
 * row's tv_admin visibility, and passes the map's keys together with the current users to
 * updateData. A tap on a row goes through onViewClick to the MentionSelectListener, carrying the
 * UserInfo at that row's adapter position.
 */
package com.ixrivel.view.mention;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.MentionSelectListener;
import com.ixrivel.helper.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MentionRecyclerViewAdapter extends BaseRecyclerAdapter<UserInfo> {

    protected Context context;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list, and
     * getUsers hands out this same list.
     */
    private ArrayList<UserInfo> users = new ArrayList<>();
    /**
     * Keyed by UserInfo, so lookups in onBindViewHolder depend on UserInfo's equals and hashCode;
     * a true value shows the admin label.
     */
    private HashMap<UserInfo, Boolean> adminMap = new HashMap<>();
    private MentionSelectListener listener;

    public MentionRecyclerViewAdapter(Context context){
         this.context = context;
    }

    public ArrayList<UserInfo> getUsers() {
        return users;
    }

    @Override
    public void setData(ArrayList<UserInfo> data) {
        // Clearing first means a repeated call replaces the rows rather than adding to them, and
        // an empty list leaves no rows.
        users.clear();
        users.addAll(data);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_mention_item, parent, false);
        return new MentionMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MentionMemberViewHolder viewHolder = (MentionMemberViewHolder) holder;
        UserInfo userInfo = getUsers().get(position);
        // A user with no portrait URI is given an empty URL.
        ImageLoader.loadProfileImage(viewHolder.iv_pic,
                userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString());
        viewHolder.tv_name.setText(userInfo.getName());
        // True gives VISIBLE and false gives INVISIBLE; unlike GONE, INVISIBLE still reserves the
        // label's space in the row.
        viewHolder.tv_admin.setVisibility(adminMap.get(userInfo) ? View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setAdminMap(HashMap<UserInfo, Boolean> adminMap) {
        // The entries are copied, so later changes to the caller's map object do not reach the
        // rows.
        this.adminMap.clear();
        this.adminMap.putAll(adminMap);

        ArrayList<UserInfo> userInfos = new ArrayList<>();
        // Collects every key, but HashMap iteration has no set order, so the list does not follow
        // the caller's insertion order.
        for(Map.Entry<UserInfo, Boolean> entry: adminMap.entrySet()){
            userInfos.add(entry.getKey());
        }
        updateData(getUsers(), userInfos);
    }

    public void setListener(MentionSelectListener listener) {
        this.listener = listener;
    }

    class MentionMemberViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_admin)
        TextView tv_admin;

        @OnClick(R.id.ll_root)
        void onViewClick(){
            // NO_POSITION means the holder is not tied to a current item, for example while it is
            // being removed, so there is no user to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(listener != null){
                listener.onUserSelected(getUsers().get(getAdapterPosition()));
            }
        }

        public MentionMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
