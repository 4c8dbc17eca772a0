/*
 * Shows the chosen recipient and the ticket's editable fields, then sends the transfer through the
 * presenter. newInstance packs the ticket and the user into the arguments; onCreateView reads them
 * back after binding and runs initViews, which fills the header, builds one key/value row per
 * ticket field and wires the top bar to submit. The selected state of the send-with-info image
 * decides whether the rows are visible, and it is also passed as the last argument of the
 * transfer. When the presenter reports success, navigateToTicketDetails pops back to the ticket
 * detail screen.
 */
package com.evrarix.ui.main.features.more.ticket.transfer.confirm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.User;
import com.evrarix.model.api.request.FieldValue;
import com.evrarix.model.api.response.EventTicket;
import com.evrarix.model.api.response.TicketField;
import com.evrarix.ui.main.features.more.ticket.MoreMyTicketsDetailFragment;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

public class MoreTicketTransferConfirmFragment extends BaseFragment implements TicketTransferConfirmContract.BusinessRegisterView {

    private Unbinder unbinder;

    @BindView(R.id.view_topbar)             BusinessTopBarView view_topbar;
    @BindView(R.id.iv_profile_pic)          ImageView iv_profile_pic;
    @BindView(R.id.tv_username)             TextView tv_username;
    @BindView(R.id.iv_send_with_info)       ImageView iv_send_with_info;
    @BindView(R.id.ll_event_records)        LinearLayout ll_event_records;

    private TicketTransferConfirmContract.BusinessRegisterPresenter presenter;
    private EventTicket ticketDetails;
    private User user;

    /**
     * The ticket goes in as a Parcelable and the user as a Serializable, so onCreateView has to
     * read each one back with the matching getter and key.
     */
    public static Fragment newInstance(EventTicket eventTicket, User user) {
        Fragment fragment = new MoreTicketTransferConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ticketDetails", eventTicket);
        bundle.putSerializable("user", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_more_ticket_transfer_confirm, container, false);

        presenter = new TicketTransferConfirmPresenter(this);
        unbinder = ButterKnife.bind(this, v);

        ticketDetails = getArguments().getParcelable("ticketDetails");
        user = (User) getArguments().getSerializable("user");

        initViews();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        tv_username.setText(user.getUsername());
        ImageLoader.load(iv_profile_pic, user.getProfilePic());

        // Starts selected with the rows visible, which is the state onViewClicked reverses on each
        // tap.
        iv_send_with_info.setSelected(true);
        populateFieldViews();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int id, View v) {
                // Field values are collected at tap time, so any edits made in the rows are
                // included.
                presenter.transferTicket(ticketDetails, user,
                        collectFieldValues(), iv_send_with_info.isSelected());
            }
        });
    }

    @OnClick(R.id.iv_send_with_info)
    public void onViewClicked() {
        // Visibility is chosen from the state before the flip: if the image is selected the rows
        // are showing, so they are hidden and selection becomes false, and the reverse.
        ll_event_records.setVisibility(iv_send_with_info.isSelected() ? View.GONE : View.VISIBLE);

        iv_send_with_info.setSelected(!iv_send_with_info.isSelected());
    }

    private void populateFieldViews() {
        for (TicketField field : ticketDetails.getFields()) {
            // With a null parent the row's own root layout params are dropped, so the LinearLayout
            // applies its defaults on addView.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_edit, null);

            CustomTextView tvKey = (CustomTextView) v.findViewById(R.id.tv_key);
            AppEditText etValue = (AppEditText) v.findViewById(R.id.et_value);

            tvKey.setText(field.getFieldInfo().getName());
            // the field id is kept in the tag so it can be read back in collectFieldValues()
            etValue.setTag(field.getFieldInfo().getId());
            // A null value shows as an empty box instead of null text.
            etValue.setText(field.getValue() != null ?
                    field.getValue() : "");

            ll_event_records.addView(v);
        }
    }

    private FieldValue[] collectFieldValues() {
        // Each child of ll_event_records is a row from populateFieldViews, so array index i
        // matches child i and the ticket's field order.
        FieldValue[] fieldValues = new FieldValue[ll_event_records.getChildCount()];

        for(int i=0; i<ll_event_records.getChildCount(); i++) {
            AppEditText etValue = (AppEditText) ll_event_records.getChildAt(i).findViewById(R.id.et_value);
            // The tag holds the field id set in populateFieldViews; toString and parseInt turn it
            // back into an int, so a tag of 12 with text "A" yields FieldValue(12, "A").
            fieldValues[i] = new FieldValue(
                    Integer.parseInt(etValue.getTag().toString()),
                    etValue.getText().toString()
            );
        }

        return fieldValues;
    }

    @Override
    public void navigateToTicketDetails() {
        // Pops the back stack to the entry registered under MoreMyTicketsDetailFragment's simple
        // class name.
        FragmentNavigator.popTo(getMainActivity(), MoreMyTicketsDetailFragment.class.getSimpleName());
    }
}
