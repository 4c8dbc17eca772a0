/*
 * Shows a refund request screen for one ticket, with six preset reasons in a single-choice list
 * and a free-text message, and submits them through APIManager.applyRefundTicket. The ticket id
 * comes from the arguments set by newInstance. onCreateView builds the reason list, and the tag
 * adapter's callback keeps exactly one reason marked "1" in seleteId. On commit the chosen reason
 * id and the trimmed message are sent. After success a dialog is shown, and when it is dismissed
 * an ApplyTicketSuccessEvent is posted on EventBus and the activity goes back.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.model.api.SignUpTags;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.SignUpTagAdapter;
import com.ixrivel.ui.main.features.business.event.ApplyTicketSuccessEvent;
import com.ixrivel.ui.main.features.business.bean.QrCodeDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyTicketsFragment extends BaseFragment {

    @BindView(R.id.edt_message)
    EditText edt_message;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    SignUpTagAdapter tagAdapter;
    /**
     * Reason list shared with tagAdapter. A tag counts as selected when seleteId equals "1", and
     * its id is its index as a string, from "0" to "5".
     */
    List<SignUpTags> tags;
    QrCodeDetailBean qrCodeDetail;

    private String ticketId;

    Unbinder unbinder;

    /**
     * Stores ticketId under "ticket_id", and onCreateView reads it back from there. Create the
     * fragment through this factory, because otherwise getArguments() is null in onCreateView and
     * the read fails.
     */
    public static Fragment newInstance(String ticketId) {
        ApplyTicketsFragment fragment = new ApplyTicketsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ticket_id", ticketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_apply_tickets, container, false);
        unbinder = ButterKnife.bind(this, view);
        ticketId = getArguments().getString("ticket_id");
        tags = new ArrayList<>();
        // Builds the six reasons in display order. Index 5 (other reasons) starts selected, so a
        // commit made without touching the list sends id "5" and requires a message.
        for (int i = 0; i < 6; i++) {
            SignUpTags signUpTags = new SignUpTags();
            signUpTags.setId(i + "");
            signUpTags.seleteId = "0";
            if (i == 5) {
                signUpTags.seleteId = "1";
            }
            if (i == 0) {
                signUpTags.fieldName = getString(R.string.new_change_journey);
            } else if (i == 1) {
                signUpTags.fieldName = getString(R.string.new_no_discount);
            } else if (i == 2) {
                signUpTags.fieldName = getString(R.string.new_booking_error);
            } else if (i == 3) {
                signUpTags.fieldName = getString(R.string.new_no_authentication_information);
            } else if (i == 4) {
                signUpTags.fieldName = getString(R.string.new_closed);
            } else {
                signUpTags.fieldName = getString(R.string.new_other_reasons);
            }
            tags.add(signUpTags);
        }
        // The listener resets every seleteId to "0", marks only the tapped position, and redraws
        // the whole list, so only one reason is ever selected.
        tagAdapter = new SignUpTagAdapter(getActivity(), tags, new SignUpTagAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelect(int postion) {
                for (int i = 0; i < tags.size(); i++) {
                    tags.get(i).seleteId = "0";
                }
                tags.get(postion).seleteId = "1";
                tagAdapter.notifyDataSetChanged();
            }
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(tagAdapter);
        initCommitButton();
        return view;
    }

    private void initCommitButton() {
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the id of the tag marked "1". Because the listener keeps a single mark,
                // this is that tag's index; for example, the booking-error reason gives "2".
                String seleteId = "";
                for (int i = 0; i < tags.size(); i++) {
                    SignUpTags signUpTags = tags.get(i);
                    if ("1".equals(signUpTags.seleteId)) {
                        seleteId = signUpTags.getId();
                    }
                }
                // the last tag ("other reasons") requires a message
                if ("1".equals(tags.get(5).seleteId)) {
                    if (!TextUtils.isEmpty(edt_message.getText().toString().trim())) {
                        submitRefundApply(seleteId);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.business_reason_refund), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    submitRefundApply(seleteId);
                }
            }
        });
    }

    /**
     * Sends ticketId, the reason id and the trimmed message, which is empty when only spaces were
     * typed. On success it shows a waiting dialog and does nothing more until that dialog is
     * dismissed. Then it posts ApplyTicketSuccessEvent and calls onBackPressed, in that order.
     */
    private void submitRefundApply(String id) {
        APIManager.getInstance().applyRefundTicket(new BaseCallback(getBaseActivity()) {
            @Override
            public void onAPISuccess(Object object) {
                // The response is cast to QrCodeDetailBean, so a different result type would throw
                // ClassCastException here.
                QrCodeDetailBean bean = (QrCodeDetailBean) object;
                qrCodeDetail = bean;
                handleRefundResult(bean);
            }

            private void handleRefundResult(QrCodeDetailBean object) {
                DialogUtil.showDialog(ApplyTicketsFragment.this.getActivity(), ApplyTicketsFragment.this.getString(R.string.business_event_wait_p), false, new DialogUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new ApplyTicketSuccessEvent());
                        getBaseActivity().onBackPressed();
                    }
                });
            }

        }, ticketId, id, "".equals(edt_message.getText().toString().trim()) ? "" : edt_message.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset to null mean unbind runs at most once, because
        // ApplyTicketsFragment_ViewBinding.unbind throws IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
