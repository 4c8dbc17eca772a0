/*
 * Shows the chosen recipient and the ticket's event form records as editable key/value rows, then
 * asks the presenter to transfer the ticket when the top bar action is tapped. The ticket and the
 * recipient come from the arguments that newInstance writes. setupViews fills the header, builds
 * one row per record and wires the action. On transfer, collectFormFields reads the current row
 * values back into EventFormField objects, and the selected state of the send-with-info toggle
 * tells the presenter whether to include them. When the presenter reports completion,
 * navigateToTicketDetails pops back to the ticket detail screen.
 */
package com.ixrivel.ui.main.features.more.ticket.transfer.confirm;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.response.EventFormRecord;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.ui.main.features.more.ticket.MoreMyTicketsDetailFragment;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

public class MoreTicketTransferConfirmFragment extends BaseFragment implements TicketTransferConfirmContract.View {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.iv_profile_pic)
    ImageView iv_profile_pic;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_send_with_info)
    ImageView iv_send_with_info;
    @BindView(R.id.ll_event_records)
    LinearLayout ll_event_records;

    private User user;
    private TicketDetails ticketDetails;

    private Unbinder unbinder;
    private TicketTransferConfirmContract.Presenter presenter;

    public static Fragment newInstance(TicketDetails ticketDetails, User user) {
        Fragment fragment = new MoreTicketTransferConfirmFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("ticketDetails", ticketDetails);
        // The ticket is stored as a Parcelable and the user as a Serializable, so onCreateView
        // must read each with the matching getter and key.
        bundle.putSerializable("user", user);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_more_ticket_transfer_confirm, container, false);

        presenter = new TicketTransferConfirmPresenter(this);
        unbinder = ButterKnife.bind(this,contentView);
        // Both arguments are read before setupViews, which dereferences ticketDetails and user.
        ticketDetails = getArguments().getParcelable("ticketDetails");
        user = (User) getArguments().getSerializable("user");

        setupViews();

        return contentView;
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

    private void setupViews() {
        tv_username.setText(user.getDisplayNameOrNickName());
        ImageLoader.loadProfileImage(iv_profile_pic, user.getProfile_pic_url());

        // Send-with-info starts selected, so form values are sent unless the user turns the option
        // off.
        iv_send_with_info.setSelected(true);

        populateEventRecords();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int clickId, View anchorView) {
                // Field values are collected at the time of the tap, so edits made after the rows
                // were built are included.
                presenter.transferTicket(ticketDetails, user, collectFormFields(), iv_send_with_info.isSelected());
            }
        });
    }

    @OnClick(R.id.iv_send_with_info)
    public void onViewClicked() {
        // Flips the rows and the flag together: when the flag is selected, a tap hides the rows
        // and clears the flag, and the next tap shows the rows and selects it again.
        ll_event_records.setVisibility(iv_send_with_info.isSelected() ? View.GONE : View.VISIBLE);
        iv_send_with_info.setSelected(!iv_send_with_info.isSelected());
    }

    private void populateEventRecords() {
        for (EventFormRecord r : ticketDetails.getEvent_form_records()) {
            // Inflating with a null parent leaves the row detached; addView below attaches it to
            // the list.
            View recordView = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_edit, null);
            SourceSansTextView tv_key = (SourceSansTextView) recordView.findViewById(R.id.tv_key);
            SourceSansEditText et_value = (SourceSansEditText) recordView.findViewById(R.id.et_value);

            tv_key.setText(r.getEvent_form_field().getFieldNameByLocale());
            // the form field id is kept as the tag so collectFormFields can read it back
            et_value.setTag(r.getEvent_form_field().getId());

            // A null stored value is replaced by an empty string before it is shown.
            et_value.setText(r.getValue() != null ? r.getValue() : "");

            ll_event_records.addView(recordView);
        }
    }

    private EventFormField[] collectFormFields() {
        // Holds one entry per child row, in the order the rows were added, so three records give
        // an array of length three; rows are read even while the list is hidden.
        EventFormField eventFormField[] = new EventFormField[ll_event_records.getChildCount()];
        for(int i = 0; i < ll_event_records.getChildCount(); i++) {
            SourceSansEditText et_value = (SourceSansEditText) ll_event_records.getChildAt(i).findViewById(R.id.et_value);
            // The tag holds the form field id; it is converted to a string and parsed back to an
            // int to pair the id with the edited text.
            eventFormField[i] = new EventFormField(Integer.parseInt(et_value.getTag().toString()), et_value.getText().toString());
        }

        return eventFormField;
    }

    @Override
    public void navigateToTicketDetails() {
        // Pops back to the back-stack entry named by the simple class name of the ticket detail
        // fragment.
        FragmentNavigator.popBackStackTo(getHostActivity(), MoreMyTicketsDetailFragment.class.getSimpleName());
    }
}
