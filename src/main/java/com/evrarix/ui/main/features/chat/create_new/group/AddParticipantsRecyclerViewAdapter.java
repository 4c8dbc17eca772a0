/*
 * A user list adapter that lets the user pick group participants and mark chosen ones as admins.
 * Selection lives in selectedParticipants, an insertion-ordered map from user to admin flag. A
 * row's check icon and admin labels are redrawn from that map on each bind. Taps in a row change
 * the map, then post AddUserEvent, RemoveUserEvent or ParticipantSelection on the default EventBus
 * so other screens can follow. removeParticipant lets outside code drop a user and refresh that
 * user's row.
 */
package com.evrarix.ui.main.features.chat.create_new.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.User;
import com.evrarix.model.event.AddUserEvent;
import com.evrarix.model.event.ParticipantSelection;
import com.evrarix.model.event.RemoveUserEvent;
import com.evrarix.view.user_list.UserListRecyclerViewAdapter;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddParticipantsRecyclerViewAdapter extends UserListRecyclerViewAdapter {

    // selected participants mapped to whether they are admins
    public LinkedHashMap<User, Boolean> selectedParticipants = new LinkedHashMap<>();
    /**
     * When true, each bound row hides its whole admin area.
     */
    private boolean hideAdmin = false;

    public AddParticipantsRecyclerViewAdapter(Context context) {
        super(context);
        Logger.log("AddParticipantsRecyclerViewAdapter created");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the add-participants row layout so the holder can bind its extra views over the
        // base user row.
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_list_add_participants_item, parent, false);
        return new AddParticipantsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds the shared user data first; this adapter then overlays selection
        // and admin state.
        super.onBindViewHolder(holder, position);

        final AddParticipantsViewHolder addParticipantsViewHolder = (AddParticipantsViewHolder) holder;

        updateItemState(addParticipantsViewHolder, position);
    }

    /**
     * Row state comes only from the map. For example, with {A=true, B=false}, row A shows "admin",
     * row B shows "add admin", and a row for C, not in the map, is unchecked with both labels
     * hidden.
     */
    private void updateItemState(AddParticipantsViewHolder holder, int position) {
        User user = getUsers().get(position);

        if (selectedParticipants.containsKey(user)) {
            holder.iv_check.setSelected(true);

            if (selectedParticipants.get(user) == true) {
                holder.tv_add_admin.setVisibility(View.GONE);
                holder.tv_admin.setVisibility(View.VISIBLE);
            } else {
                holder.tv_admin.setVisibility(View.GONE);
                holder.tv_add_admin.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_check.setSelected(false);
            holder.tv_admin.setVisibility(View.GONE);
            holder.tv_add_admin.setVisibility(View.GONE);
        }

        // Applied to every bound row, so a change from setHideAdmin shows only after rows are
        // bound again.
        holder.ll_admin.setVisibility(hideAdmin ? View.GONE : View.VISIBLE);
    }

    /**
     * The row is found by user id, but the map entry is removed with the User object as key, so
     * the removal depends on User's own equality.
     */
    public void removeParticipant(User user) {
        int position = -1;

        // Linear scan; the first matching id wins.
        for (int i = 0; i < getUsers().size(); i++ ) {
            if (getUsers().get(i).getUserId().equals(user.getUserId())) {
                position = i;
                break;
            }
        }

        selectedParticipants.remove(user);

        // A user missing from the current list, for example after filtering, is still dropped from
        // the map but no row is refreshed.
        if(position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * A non-static inner class, so it can read the adapter's users and selection map and call
     * notifyItemChanged.
     */
    class AddParticipantsViewHolder extends UserListRecyclerViewAdapter.UserViewHolder {

        @BindView(R.id.ll_user_info)
        LinearLayout ll_user_info;

        @BindView(R.id.iv_check)
        ImageView iv_check;

        @BindView(R.id.ll_admin)
        LinearLayout ll_admin;

        @BindView(R.id.tv_add_admin)
        TextView tv_add_admin;

        @BindView(R.id.tv_admin)
        TextView tv_admin;

        @OnClick({R.id.ll_user_info, R.id.tv_add_admin, R.id.tv_admin})
        void onViewClicked(View view) {

            // A holder whose row is being removed or not yet laid out has no position, so the
            // click is ignored instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            User user = getUsers().get(getAdapterPosition());

            switch (view.getId()) {
                case R.id.ll_user_info:
                    // The check icon's selected state was set from the map at bind time, so it
                    // tells whether this tap should deselect or select.
                    if (iv_check.isSelected()) {
                        selectedParticipants.remove(user);
                        // The false flag marks the removal as coming from this list, so the
                        // receiver removes the user from the participant strip.
                        EventBus.getDefault().post(new RemoveUserEvent(user, false));
                    } else {
                        // A newly picked user always starts as a non-admin.
                        selectedParticipants.put(user, false);
                        EventBus.getDefault().post(new AddUserEvent(user));
                    }

                    // Rebinds the row so updateItemState redraws the check icon and admin labels
                    // from the changed map.
                    notifyItemChanged(getAdapterPosition());

                    break;

                case R.id.tv_add_admin:
                    // The admin toggles change the labels directly instead of rebinding, so the
                    // row's other views are left as they are.
                    selectedParticipants.put(getUsers().get(getAdapterPosition()), true);

                    tv_add_admin.setVisibility(View.GONE);
                    tv_admin.setVisibility(View.VISIBLE);

                    // The event carries the adapter's own map, not a copy, together with the user
                    // whose flag changed.
                    EventBus.getDefault().post(new ParticipantSelection(selectedParticipants, user));
                    break;

                case R.id.tv_admin:
                    selectedParticipants.put(getUsers().get(getAdapterPosition()), false);

                    tv_admin.setVisibility(View.GONE);
                    tv_add_admin.setVisibility(View.VISIBLE);

                    EventBus.getDefault().post(new ParticipantSelection(selectedParticipants, user));
                    break;
            }
        }

        public AddParticipantsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live map, so changes made by callers also change what rows show on the next
     * bind.
     */
    public LinkedHashMap<User, Boolean> getSelectedParticipants() {
        return selectedParticipants;
    }

    /**
     * Does not refresh any rows; the new value shows only when rows are bound again.
     */
    public void setHideAdmin(boolean hideAdmin) {
        this.hideAdmin = hideAdmin;
    }
}
