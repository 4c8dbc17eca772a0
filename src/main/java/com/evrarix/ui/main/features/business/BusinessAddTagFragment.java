/*
 * Lets the user pick home models, one event type and free-text keywords, then posts them as a
 * BusinessEvent and goes back. Preselection comes from three argument strings: comma-separated
 * model values, comma-separated keywords and a single type. Keywords are filled at once, while
 * models and types arrive from two API calls that replace modelList and typeList and build their
 * adapters. The keyword list always ends with a placeholder that opens the input dialog; the
 * dialog turns it into a keyword and appends a new one, and the top-bar handler removes it before
 * sending.
 */
package com.evrarix.ui.main.features.business;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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

import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.business.adapter.TagAdapter;
import com.evrarix.ui.main.features.business.model.TagItem;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessAddTagFragment extends BaseFragment {

    Unbinder unbinder;

    TagAdapter modelAdapter;
    TagAdapter keywordAdapter;
    TagAdapter typeAdapter;

    /**
     * Set to empty lists in onCreateView; modelList and typeList are replaced by the API
     * responses, and each click listener reads the field, so it works on the list its adapter
     * shows.
     */
    List<TagItem> modelList;
    List<TagItem> keywordList;
    List<TagItem> typeList;

    /**
     * Raw argument strings, used only to preselect items.
     */
    String selectedModels;
    String selectedKeywords;
    String selectedEventType;

    Dialog inputDialog;
    EditText tagEditText;
    TextView confirmView;
    TextView cancelView;

    @BindView(R.id.rv_home_model)
    RecyclerView rv_home_model;
    @BindView(R.id.rv_keyword)
    RecyclerView rv_keyword;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    public static Fragment newInstance(String models, String keyWords, String eventType) {
        Fragment fragment = new BusinessAddTagFragment();

        Bundle bundle = new Bundle();

        // Strings are Serializable, so getString in onCreateView reads these values back; a null
        // argument leaves nothing preselected.
        bundle.putSerializable("models", models);
        bundle.putSerializable("keyWords", keyWords);
        bundle.putSerializable("eventType", eventType);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_tag_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        modelList = new ArrayList<>();
        keywordList = new ArrayList<>();
        typeList = new ArrayList<>();

        selectedModels = getArguments().getString("models");
        selectedKeywords = getArguments().getString("keyWords");
        selectedEventType = getArguments().getString("eventType");

        initData();

        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View item) {
                // The top-bar index is ignored, so any tap validates and submits. Chosen models
                // are gathered here; if the model request has not answered yet, the list is empty
                // and the toast is shown.
                List<TagItem> selectedModels = new ArrayList<>();
                for (int i = 0; i < modelList.size(); i++) {
                    TagItem item2 = modelList.get(i);
                    if (item2.selected) {
                        selectedModels.add(item2);
                    }
                }
                if (selectedModels.size() == 0) {
                    Toast.makeText(getContext(), getString(R.string.explore_home_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<TagItem> selectedTypes = new ArrayList<>();
                for (int i = 0; i < typeList.size(); i++) {
                    TagItem item3 = typeList.get(i);
                    if (item3.selected) {
                        selectedTypes.add(item3);
                    }
                }
                if (selectedTypes.size() == 0) {
                    Toast.makeText(getContext(), getString(R.string.explore_event_type_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the input placeholder is left
                if (keywordList.size() == 1) {
                    Toast.makeText(getContext(), getString(R.string.explore_keyword_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Drops the placeholder so that only typed or preset keywords are sent; for the
                // arguments "red,blue" the list [red, blue, placeholder] becomes [red, blue].
                keywordList.remove(keywordList.size() - 1);

                BusinessEvent businessEvent = new BusinessEvent(7);
                businessEvent.selectedModels = selectedModels;
                // The keyword list itself is sent, not a copy, and every item left in it is one
                // the user kept.
                businessEvent.selectedKeywords = keywordList;
                businessEvent.selectedEventTypes = selectedTypes;
                EventBus.getDefault().d(businessEvent);
                getBaseActivity().onBackPressed();
            }
        });

        return view;
    }

    private void initData() {
        // split keeps an empty piece between two commas, so "a,,b" gives an empty keyword, while
        // trailing empty pieces are dropped.
        if (!TextUtils.isEmpty(selectedKeywords)) {
            String[] keywords = selectedKeywords.split(",");
            for (int i = 0; i < keywords.length; i++) {
                TagItem item = new TagItem();
                item.label = keywords[i];
                item.selected = true;
                keywordList.add(item);
            }
        }
        // The last keyword entry is a placeholder that opens the input dialog
        TagItem item = new TagItem();
        item.label = getString(R.string.explore_input_keyword);
        item.selected = false;
        keywordList.add(item);
        // A tap on the last position, which is always the placeholder, opens the input dialog; any
        // other position asks for confirmation and then removes that keyword.
        keywordAdapter = new TagAdapter(getActivity(), keywordList, new TagAdapter.TagClickListener() {
            @Override
            public void onTagClick(final int position) {
                if (position == keywordList.size() - 1) {
                    showInputDialog();
                } else {
                    DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // position was fixed when the tag was tapped; removing it shifts later
                            // keywords down and keeps the placeholder last.
                            keywordList.remove(position);
                            keywordAdapter.notifyDataSetChanged();
                        }
                    };
                    getBaseActivity().showConfirmDialog(getString(R.string.explore_is_delete) + "\"" + keywordList.get(position).label + "\"" + "?", okListener);
                }
            }
        });

        rv_keyword.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_keyword.setAdapter(keywordAdapter);

        // The response replaces modelList, and an item is preselected when its value equals any of
        // the comma-separated models, so "x,y" selects the items whose value is x or y.
        ApiClient.getInstance().getTagModels(new ApiCallback<ArrayList<TagItem>>(getBaseActivity()) {
            @Override
            public void onSuccess(ArrayList<TagItem> response) {
                modelList = response;
                if (!TextUtils.isEmpty(selectedModels)) {
                    String[] models = selectedModels.split(",");
                    for (int i = 0; i < modelList.size(); i++) {
                        TagItem item = modelList.get(i);
                        for (int j = 0; j < models.length; j++) {
                            if (models[j].equals(item.value)) {
                                item.selected = true;
                            }
                        }
                    }
                }
                // Model tags toggle independently, so several can be selected.
                modelAdapter = new TagAdapter(getActivity(), modelList, new TagAdapter.TagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        TagItem item = modelList.get(position);
                        if (item.selected) {
                            item.selected = false;
                        } else {
                            item.selected = true;
                        }
                        modelAdapter.notifyDataSetChanged();
                    }
                });

                rv_home_model.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rv_home_model.setAdapter(modelAdapter);
            }
        });

        ApiClient.getInstance().getTagTypes(new ApiCallback<ArrayList<TagItem>>(getBaseActivity()) {
            @Override
            public void onSuccess(ArrayList<TagItem> response) {
                typeList = response;

                // The argument is compared with each item's type field, not its value; if several
                // items share that type, all of them start selected.
                if (!TextUtils.isEmpty(selectedEventType)) {
                    for (int i = 0; i < typeList.size(); i++) {
                        TagItem item = typeList.get(i);
                        if (selectedEventType.equals(item.type)) {
                            item.selected = true;
                        }
                    }
                }
                // Event types are single choice
                typeAdapter = new TagAdapter(getActivity(), typeList, new TagAdapter.TagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        // Every type is cleared before the tapped one is set, so after a tap
                        // exactly one type is selected.
                        for (int i = 0; i < typeList.size(); i++) {
                            TagItem tmp = typeList.get(i);
                            tmp.selected = false;
                        }
                        TagItem item = typeList.get(position);
                        item.selected = true;
                        typeAdapter.notifyDataSetChanged();
                    }
                });

                rv_type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rv_type.setAdapter(typeAdapter);

            }
        });
    }

    private void showInputDialog() {
        // The dialog and its views are built once and reused on later shows.
        if (inputDialog == null) {
            inputDialog = new Dialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_tag, null);
            tagEditText = (EditText) view.findViewById(R.id.edt_tag);
            confirmView = (TextView) view.findViewById(R.id.confirm);
            cancelView = (TextView) view.findViewById(R.id.cancel);
            inputDialog.setContentView(view);
            // Not cancelable, so the back key or a tap outside does not close it; only confirm and
            // cancel do.
            inputDialog.setCancelable(false);
        }
        inputDialog.show();
        tagEditText.setText("");
        // The listeners are set again on each show and replace the earlier ones, so one confirm
        // adds one keyword.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tagText = tagEditText.getText().toString().trim();
                // The text is trimmed first, so blank input is refused with a toast; text equal to
                // an existing keyword is added as another entry. The dialog closes in both cases.
                if (!TextUtils.isEmpty(tagText)) {
                    // Turn the placeholder into the new keyword and append a fresh placeholder
                    TagItem addItem = keywordList.get(keywordList.size() - 1);
                    addItem.label = tagText;
                    addItem.selected = true;
                    TagItem item = new TagItem();
                    item.label = getString(R.string.explore_input_keyword);
                    item.selected = false;
                    keywordList.add(item);
                    keywordAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), getString(R.string.explore_keyword_not_empty), Toast.LENGTH_SHORT).show();
                }
                inputDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
    }
}
