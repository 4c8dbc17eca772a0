/*
 * Lets the user view and edit the custom fields of one ticket. The ticket code id comes in the
 * arguments and goes to the presenter to load. showTicket keeps the ticket, shows its name and
 * price, and inflates a key/value row per field with the field id in the editor's tag. A top-bar
 * tap reads every row back into a FieldValue array and passes it, with the ticket's code id, to
 * presenter.saveFields. The window's soft-input mode is resize while the view exists and goes back
 * to pan when it is destroyed.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.model.api.request.FieldValue;
import com.evrarix.model.api.response.EventTicket;
import com.evrarix.model.api.response.TicketField;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.List;

public class MoreMyTicketsDetailInfoFragment extends BaseFragment implements TicketInfoContract.TicketInfoView {

    static String TAG = MoreMyTicketsDetailInfoFragment.class.getSimpleName();

    Unbinder unbinder;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;

    @BindView(R.id.tv_ticket_name)
    CustomTextView tv_ticket_name;

    @BindView(R.id.tv_ticket_price)
    CustomTextView tv_ticket_price;

    @BindView(R.id.ll_fields)
    LinearLayout ll_fields;

    private MoreMyTicketsDetailInfoPresenter presenter;

    private int ticketCodeId;

    /**
     * Null until showTicket runs; the save handler returns early while it is null.
     */
    private EventTicket ticket;

    public static Fragment newInstance(int eventTicketCodeId) {
        Fragment fragment = new MoreMyTicketsDetailInfoFragment();
        Bundle args = new Bundle();
        args.putInt("eventTicketCodeId", eventTicketCodeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_my_tickets_detail_info, container, false);
        presenter = new MoreMyTicketsDetailInfoPresenter(this);
        unbinder = ButterKnife.bind(this, view);

        ticketCodeId = getArguments().getInt("eventTicketCodeId");

        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                if (ticket == null) {
                    return;
                }
                prepareSave();

                // One entry per row, in row order; each row must come from showTicket so that it
                // holds an et_value with a tag.
                FieldValue[] fieldValues = new FieldValue[ll_fields.getChildCount()];
                for(int i = 0; i < ll_fields.getChildCount(); i++)
                {
                    AppEditText et_value = (AppEditText) ll_fields.getChildAt(i).findViewById(R.id.et_value);
                    // The tag set in showTicket is read back as text and parsed: a field id 12
                    // becomes "12" and then 12 again.
                    fieldValues[i] = new FieldValue(Integer.parseInt(et_value.getTag().toString()), et_value.getText().toString());
                }

                // Saves under the loaded ticket's code id rather than the argument.
                presenter.saveFields(ticket.getTicketCodeId(), fieldValues);

            }
        });

        presenter.loadTicket(ticketCodeId);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Resize lets the field list shrink above the keyboard; onDestroyView switches back to
        // pan.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    void prepareSave() {

    }

    @Override
    public void showTicket(EventTicket ticket) {
        this.ticket = ticket;

        List<TicketField> list = ticket.getFields();

        for (TicketField ticketField : list) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_edit, null);

            CustomTextView tv_key = (CustomTextView) view.findViewById(R.id.tv_key);
            AppEditText et_value = (AppEditText) view.findViewById(R.id.et_value);

            tv_key.setText(ticketField.getField().getName());
            // The field id rides in the tag so the save handler can pair each value with its
            // field.
            et_value.setTag(ticketField.getField().getId());

            // A null value shows as empty, so saving an untouched field sends an empty string.
            et_value.setText(ticketField.getValue() != null ? ticketField.getValue() : "");

            ll_fields.addView(view);
        }

        tv_ticket_name.setText(ticket.getTicketType().getName());
        if(getContext() != null){
            tv_ticket_price.setText(ticket.getTicketType().getPriceText(getContext()));
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void close() {
        // Leaves the screen the way a back press on the host activity would.
        getHostActivity().onBackPressed();
    }
}
