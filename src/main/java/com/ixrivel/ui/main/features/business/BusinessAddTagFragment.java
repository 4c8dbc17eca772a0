/*
 * Lets the user choose home-page modules (several), one event type and a list of typed keywords,
 * then posts the choices as a BusinessSelectionEvent with code 7 on EventBus and goes back.
 * Earlier choices arrive as comma-separated strings in the arguments and become preselected items.
 * onCreateView reads the arguments, calls loadData and wires the top bar. loadData builds the
 * keyword list at once, then makes two API calls whose success callbacks each replace a list and
 * build its adapter. The keyword list ends with a placeholder item that opens the input dialog,
 * and a confirmed entry turns that placeholder into a keyword and appends a fresh one.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.TagAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessAddTagBean;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessAddTagFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    @BindView(R.id.rv_home_model)
    RecyclerView rv_home_model;

    @BindView(R.id.rv_keyword)
    RecyclerView rv_keyword;

    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    /**
     * homeModelList and typeList start empty and are replaced by the API results, so a top-bar
     * click before a response arrives finds nothing selected and only shows a toast.
     */
    List<BusinessAddTagBean> homeModelList;
    TagAdapter homeModelAdapter;
    List<BusinessAddTagBean> keywordList;
    TagAdapter keywordAdapter;
    List<BusinessAddTagBean> typeList;
    TagAdapter typeAdapter;

    /**
     * Raw argument values: models and keyWords are comma-separated, while eventType is one value
     * compared against modules_id.
     */
    String models;
    String keyWords;
    String eventType;

    /**
     * Built once on the first showInputDialog call and reused afterwards.
     */
    Dialog inputDialog;
    EditText tagEditText;
    TextView confirmView;
    TextView cancelView;

    /**
     * The strings go in with putSerializable and are read back with getString in onCreateView; a
     * null or empty value simply means nothing is preselected.
     */
    public static Fragment newInstance(String models, String keyWords, String eventType) {
        Fragment fragment = new BusinessAddTagFragment();
        Bundle bundle = new Bundle();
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

        homeModelList = new ArrayList<>();
        keywordList = new ArrayList<>();
        typeList = new ArrayList<>();

        models = getArguments().getString("models");
        keyWords = getArguments().getString("keyWords");
        eventType = getArguments().getString("eventType");

        // Must follow the list creation and argument reads, because loadData appends to
        // keywordList and its callbacks read models and eventType.
        loadData();

        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int id, View view) {
                // Checks run in the order modules, event type, keywords, and the first empty group
                // shows its toast and returns without posting anything.
                List<BusinessAddTagBean> seletedModules = new ArrayList<>();
                for(int i=0;i<homeModelList.size();i++) {
                    BusinessAddTagBean beans = homeModelList.get(i);
                    if(beans.isSelete) {
                        seletedModules.add(beans);
                    }
                }
                if(seletedModules.size() == 0) {
                    Toast.makeText(getContext(), getString(R.string.explore_home_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                List<BusinessAddTagBean> seledetModuleType = new ArrayList<>();
                for(int i=0;i<typeList.size();i++) {
                    BusinessAddTagBean beans = typeList.get(i);
                    if(beans.isSelete) {
                        seledetModuleType.add(beans);
                    }
                }
                if(seledetModuleType.size() == 0) {
                    Toast.makeText(getContext(), getString(R.string.explore_event_type_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the "input keyword" placeholder is left
                if(keywordList.size() == 1) {
                    Toast.makeText(getContext(), getString(R.string.explore_keyword_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Drops the trailing placeholder so that only real keywords are posted; for
                // example ["a", "b", placeholder] becomes ["a", "b"], and that same list object
                // goes into the event.
                keywordList.remove(keywordList.size()-1);

                // Code 7 marks a tag selection, while BusinessCityListFragment posts code 6 for a
                // city.
                BusinessSelectionEvent event = new BusinessSelectionEvent(7);
                event.homeModules = seletedModules;
                event.keywords = keywordList;
                event.eventTypes = seledetModuleType;

                EventBus.getDefault().post(event);

                getHostActivity().onBackPressed();
            }
        });

        return view;
    }

    private void loadData() {
        if(!TextUtils.isEmpty(keyWords)) {
            // For example "a,b" gives two selected items, "a" and "b", ahead of the placeholder.
            String[] keys = keyWords.split(",");
            for(int i=0;i<keys.length;i++) {
                BusinessAddTagBean tagBean = new BusinessAddTagBean();
                tagBean.name = keys[i];
                tagBean.isSelete = true;
                keywordList.add(tagBean);
            }
        }
        // The last keyword item is a placeholder that opens the input dialog
        BusinessAddTagBean tagBean = new BusinessAddTagBean();
        tagBean.name = getString(R.string.explore_input_keyword);
        tagBean.isSelete = false;
        keywordList.add(tagBean);

        keywordAdapter = new TagAdapter(getActivity(), keywordList, new TagAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last position is always the placeholder, so it opens the input dialog, and
                // any other item asks for confirmation before it is removed.
                if(position == keywordList.size()-1) {
                    showInputDialog();
                } else {
                    DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the index captured at click time and then redraws the grid.
                            keywordList.remove(position);
                            keywordAdapter.notifyDataSetChanged();
                        }
                    };

                    getHostActivity().showConfirmDialog(getString(R.string.explore_is_delete) + "\"" + keywordList.get(position).name + "\"?", ok);
                }
            }
        });
        rv_keyword.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_keyword.setAdapter(keywordAdapter);

        APIManager.getInstance().getHomePageTags(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // Assumes the API delivers an ArrayList of BusinessAddTagBean.
                ArrayList<BusinessAddTagBean> tagBeans = (ArrayList<BusinessAddTagBean>) data;

                homeModelList = tagBeans;

                // Marks each bean whose id equals any entry in models; with models "3,5", beans
                // with id "3" and "5" become selected and ids not in the list are ignored.
                if(!TextUtils.isEmpty(models)) {
                    String[] ids = models.split(",");
                    for(int i=0;i<homeModelList.size();i++) {
                        BusinessAddTagBean beans = homeModelList.get(i);
                        for(int j=0;j<ids.length;j++) {
                            if(ids[j].equals(beans.id)) {
                                beans.isSelete = true;
                            }
                        }
                    }
                }

                homeModelAdapter = new TagAdapter(BusinessAddTagFragment.this.getActivity(), homeModelList, new TagAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Multi-select: each click flips only the clicked item.
                        BusinessAddTagBean tagBean = homeModelList.get(position);
                        if(tagBean.isSelete) {
                            tagBean.isSelete = false;
                        } else {
                            tagBean.isSelete = true;
                        }
                        homeModelAdapter.notifyDataSetChanged();
                    }
                });
                rv_home_model.setLayoutManager(new GridLayoutManager(BusinessAddTagFragment.this.getActivity(), 3));
                rv_home_model.setAdapter(homeModelAdapter);
            }
        });

        APIManager.getInstance().getModules(new BaseCallback(getHostActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                ArrayList<BusinessAddTagBean> tagBeans = (ArrayList<BusinessAddTagBean>) data;

                typeList = tagBeans;

                if(!TextUtils.isEmpty(eventType)) {
                    for(int i=0;i<typeList.size();i++) {
                        BusinessAddTagBean beans = typeList.get(i);
                        // Every bean whose modules_id equals eventType is preselected.
                        if(eventType.equals(beans.modules_id)) {
                            beans.isSelete = true;
                        }
                    }
                }

                // Event types are single choice
                typeAdapter = new TagAdapter(BusinessAddTagFragment.this.getActivity(), typeList, new TagAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Single choice: all items are cleared before the clicked one is set, so
                        // exactly one is selected after any click.
                        for(int i=0;i<typeList.size();i++) {
                            typeList.get(i).isSelete = false;
                        }
                        typeList.get(position).isSelete = true;

                        typeAdapter.notifyDataSetChanged();
                    }
                });
                rv_type.setLayoutManager(new GridLayoutManager(BusinessAddTagFragment.this.getActivity(), 3));
                rv_type.setAdapter(typeAdapter);
            }
        });
    }

    private void showInputDialog() {
        // setCancelable(false) means only the confirm and cancel views close the dialog.
        if(inputDialog == null) {
            inputDialog = new Dialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_tag, null);
            tagEditText = (EditText) view.findViewById(R.id.edt_tag);
            confirmView = (TextView) view.findViewById(R.id.confirm);
            cancelView = (TextView) view.findViewById(R.id.cancel);

            inputDialog.setContentView(view);
            inputDialog.setCancelable(false);
        }
        inputDialog.show();

        // Clears text left over from the previous use of the reused dialog.
        tagEditText.setText("");

        // Listeners are set again on each show, replacing the previous ones.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = tagEditText.getText().toString().trim();
                if(!TextUtils.isEmpty(tag)) {
                    // Reuses the placeholder as the new keyword and appends a fresh placeholder,
                    // so entering "x" into [placeholder] gives ["x", placeholder].
                    BusinessAddTagBean tagBean = keywordList.get(keywordList.size()-1);
                    tagBean.name = tag;
                    tagBean.isSelete = true;

                    BusinessAddTagBean tagBean1 = new BusinessAddTagBean();
                    tagBean1.name = getString(R.string.explore_input_keyword);
                    tagBean1.isSelete = false;

                    keywordList.add(tagBean1);

                    keywordAdapter.notifyDataSetChanged();
                } else {
                    // Input that is empty after trimming adds nothing, and the dialog is still
                    // dismissed below.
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
