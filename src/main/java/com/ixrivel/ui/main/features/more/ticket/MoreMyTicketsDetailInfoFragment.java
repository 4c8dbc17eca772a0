/*
 * Shows one ticket's name and price, with an editable row for each form record, and sends the
 * edited values back through MyTicketDetailPresenter. onCreateView builds the presenter, binds the
 * views, reads the ticket code id from the arguments and asks the presenter to load the details.
 * showTicketDetails then fills ll_fields with rows whose value boxes carry the form field id as
 * their tag. A top bar click reads those rows back into EventFormField objects and calls
 * saveTicketInfo, and onTicketInfoSaved leaves the screen. While the view exists, the host window
 * resizes for the soft keyboard instead of panning.
 */
package com.ixrivel.ui.main.features.more.ticket;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.request.EventFormField;
import com.ixrivel.model.api.response.EventFormRecord;
import com.ixrivel.model.api.response.TicketDetails;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

public class MoreMyTicketsDetailInfoFragment extends BaseFragment implements MyTicketDetailContract.TicketDetailView {
    static String TAG = "MoreMyTicketsDetailInfoFragment";
    Unbinder unbinder;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;
    @BindView(R.id.tv_ticket_name)
    SourceSansTextView tv_ticket_name;
    @BindView(R.id.tv_ticket_price)
    SourceSansTextView tv_ticket_price;
    @BindView(R.id.ll_fields)
    LinearLayout ll_fields;

    /**
     * Null until showTicketDetails runs. The top bar handler returns early while it is null, so no
     * save can start before the details arrive.
     */
    private TicketDetails ticketDetails;
    private MyTicketDetailPresenter presenter;
    private int ticketCodeId;

    /**
     * The id is stored under "eventTicketCodeId", which is the key onCreateView reads, so the two
     * must change together.
     */
    public static Fragment newInstance(int ticketCodeId) {
        Fragment fragment = new MoreMyTicketsDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("eventTicketCodeId", ticketCodeId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View moreTransactionView = inflater.inflate(R.layout.frag_more_my_tickets_detail_info, container, false);
        presenter = new MyTicketDetailPresenter(this);
        // Binding must happen before view_topBar is used just below, because the bound fields are
        // null until then.
        unbinder = ButterKnife.bind(this, moreTransactionView);

        ticketCodeId = getArguments().getInt("eventTicketCodeId");
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                if (ticketDetails == null) {
                    return;
                }
                dismissKeyboard();

                // Builds one EventFormField per child of ll_fields, in row order. Each child must
                // be a row from showTicketDetails holding an et_value whose tag is the field id; a
                // tag of 42 becomes the string "42" and parses back to 42.
                EventFormField[] eventFormFields = new EventFormField[ll_fields.getChildCount()];
                for (int i = 0; i < ll_fields.getChildCount(); i++) {
                    //override the values
                    SourceSansEditText ssetValue = (SourceSansEditText) ll_fields.getChildAt(i).findViewById(R.id.et_value);
                    eventFormFields[i] = new EventFormField(Integer.parseInt(ssetValue.getTag().toString()), ssetValue.getText().toString());
                }
                // The id sent comes from the loaded details, not from the argument value.
                presenter.saveTicketInfo(ticketDetails.getEvent_ticket_code_id(), eventFormFields);
            }
        });

        presenter.loadTicketDetails(ticketCodeId);
        return moreTransactionView;
    }

    void dismissKeyboard() {
    }


    @Override
    public boolean isBottomBarVisible() {
        return false;
    }


    /**
     * The soft input mode belongs to the host activity's whole window, so it stays after this
     * fragment leaves unless onDestroyView sets it back to pan.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
//        监听虚拟键盘的打开和收起
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public void showTicketDetails(TicketDetails ticketDetails) {
        this.ticketDetails = ticketDetails;
        // Each call appends one row per record to whatever ll_fields already holds.
        for (EventFormRecord record : ticketDetails.getEvent_form_records()) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_key_value_edit, null);
            SourceSansTextView tvKey = (SourceSansTextView) v.findViewById(R.id.tv_key);
            SourceSansEditText etValue = (SourceSansEditText) v.findViewById(R.id.et_value);
            tvKey.setText(record.getEvent_form_field().getFieldNameByLocale());

            etValue.setTag(record.getEvent_form_field().getId());
            // A null value is shown as empty, so saving it unedited sends an empty string for that
            // field.
            etValue.setText(record.getValue() == null ? "" : record.getValue());
            ll_fields.addView(v);
        }
        tv_ticket_name.setText(ticketDetails.getEvent_ticket().getName());
        // getContext is null once the fragment is detached; the price text is then left unchanged.
        if (getContext() != null)
            tv_ticket_price.setText(ticketDetails.getEvent_ticket().getFormattedDisplayPriceHandledFree(getContext()));


    }

    @Override
    public void onTicketInfoSaved() {
        // Runs once the presenter reports the save; going back closes this screen.
        getHostActivity().onBackPressed();
    }
}
