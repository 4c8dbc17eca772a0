/*
 * Builds a two-page form for creating and publishing a business event. The first page collects the
 * poster, name, head count, times, address, type, tickets, cut-off, language, city, tags and
 * rating; the second holds an ordered list of text and image detail blocks. Choices made on other
 * screens come back as EventBus events and are stored in fields. The top bar's right button moves
 * from page one to page two, and on page two it validates every field in a fixed order and then
 * sends one create-event request. Images are prepared, uploaded, and their returned URLs are
 * stored as either the poster or a detail block.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BusinessEventEditAdapter;
import com.ixrivel.ui.main.features.business.adapter.BusinessPreviewPagerAdapter;
import com.ixrivel.ui.main.features.business.bean.BusinessAddTagBean;
import com.ixrivel.ui.main.features.business.bean.BusinessDetailJsonString;
import com.ixrivel.ui.main.features.business.bean.BusinessEventEditBean;
import com.ixrivel.ui.main.features.business.bean.BusinessTicketSetBean;
import com.ixrivel.ui.main.features.business.bean.BusinessTicketTagsJsonString;
import com.ixrivel.ui.main.features.business.event.BusinessBackEvent;
import com.ixrivel.view.NonSwipeableViewPager;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment holding both pages of the create-event form; it also handles its own child views'
 * clicks through the single onClick switch below.
 */
public class BusinessEventFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Top bar whose left icon and right text change with the current page; its right-button click
     * drives page change and publishing.
     */
    @BindView(R.id.view_topbar_business) BusinessTopBarView view_topbar_business;
    /**
     * Pager holding the launch page at index 0 and the detail page at index 1; page changes are
     * made in code through setCurrentItem.
     */
    @BindView(R.id.vp_custom) NonSwipeableViewPager vp_custom;
    /**
     * Tab label for the launch page, recoloured by setMessageTabColors and setDetailTabColors.
     */
    @BindView(R.id.tv_event_message) SourceSansTextView tv_event_message;
    @BindView(R.id.tv_event_detail) SourceSansTextView tv_event_detail;

    /**
     * Views given to the pager adapter; onCreateView fills it with exactly two pages, in launch
     * then detail order.
     */
    List<View> pageViews;

    //launch中的空间
    SourceSansTextView start_time_tv;
    SourceSansTextView end_time_tv;
    ImageView posters_image_iv;
    SourceSansTextView address_name_tv;
    SourceSansEditText address_edt;
    SourceSansTextView event_type_tv;
    SourceSansTextView tickets_setting_tv;
    LinearLayout edit_posters_ll;
    SourceSansEditText event_name_edt;
    SourceSansEditText people_number_edt;
    ImageView is_cut_iv;
    LinearLayout cut_off_ll;
    SourceSansTextView cut_off_time_tv;
    LinearLayout is_cut_ll;
    /**
     * Star widget whose listener copies each new value into rating, which is sent as a string when
     * publishing.
     */
    StarRatingView mRatingBar;
    /**
     * Labels for the chosen language, city and tags; publishing requires the city and tag labels
     * to be non-empty.
     */
    SourceSansTextView tv_language, tv_city, tv_tag;

    /**
     * Path of the picked image; set from the gallery result and cleared when an activity result is
     * not RESULT_OK.
     */
    private String photoUri;
    /**
     * Coordinates from the chosen location; they feed reverse geocoding and are sent as strings,
     * so a value never set is sent as "null".
     */
    public Double latitude,longitude;
    /**
     * Latest star rating; stays 0 until the rating widget reports a change.
     */
    private int rating;
    /**
     * Ids from the event type and ticket screens, sent unchanged in the create request.
     */
    String eventTypeId, ticketModuleId;
    /**
     * ticketTypeId holds the ticket summary text, which is also the value checked before
     * publishing; ticketSettingJson is the serialized ticket setup from the same event.
     */
    private String ticketTypeId, ticketSettingJson, cityCode,cityName;
    /**
     * Ticket count bounds from the ticket screen, sent as decimal strings.
     */
    private int ticketMin, ticketMax;
    /**
     * Id and name pairs rebuilt from the ticket list every time a ticket event arrives.
     */
    ArrayList<BusinessTicketTagsJsonString> ticketTags = new ArrayList<BusinessTicketTagsJsonString>();
    /**
     * Detail blocks converted for the request; rebuilt on each publish attempt from editBeans.
     */
    ArrayList<BusinessDetailJsonString> detailJsons;

    //detail中的控件
    ImageView show_image_iv;
    /**
     * Shown together with show_image_iv as the empty-state hint, visible only while editBeans
     * holds nothing but its first entry.
     */
    SourceSansTextView show_text_tv;
    RecyclerView edit_detail_recycler;
    /**
     * Adapter over editBeans; it is refreshed with notifyDataSetChanged after every insert, edit
     * or removal.
     */
    BusinessEventEditAdapter editAdapter;
    /**
     * Detail blocks in display order. Index 0 is a blank entry added in initDetailPage, and only
     * indices 1 and up are published.
     */
    List<BusinessEventEditBean> editBeans;

    //时间选择器
    TimePickerView pickerView;
    /**
     * Builder configured once in initLaunchPage; each showDatePicker call builds a new picker from
     * it.
     */
    TimePickerBuilder timePickerBuilder;
    /**
     * Which date the picker writes: 0 for start, 1 for end, any other value for the cut-off date.
     */
    int pickTarget;
    /**
     * Chosen dates; start and end must be set before publishing, and cutOffDate only when cut-off
     * mode is 0.
     */
    Date startDate, endDate,cutOffDate;

    Unbinder unbinder;

    /**
     * Module id of the first tag module from the tag screen; sent on publish and passed back into
     * the tag screen.
     */
    String moduleId;

    //编辑相关参数
    int editIndex;
    /**
     * Chooses what an uploaded detail image does: true inserts a new block after editIndex, false
     * replaces the image at editIndex.
     */
    boolean insertAfter;

    /**
     * URL of the uploaded poster; an empty value blocks publishing and lets back close the form
     * without a confirmation.
     */
    String posterUrl;
    private String eventTypeName;

    //切换语言Dialog
    Dialog languageDialog;

    /**
     * Cut-off switch state: 1 (the default) hides the cut-off row, and 0 shows it and requires
     * cutOffDate. The value is sent as a string.
     */
    int cutOffMode = 1;
    /**
     * Tag choices from the tag screen: ids are parsed into ints for the request, names are sent as
     * a string array, and all three lists are replaced wholesale by event type 7.
     */
    List<BusinessAddTagBean> selectedTags = new ArrayList<BusinessAddTagBean>();
    List<BusinessAddTagBean> selectedTagNames = new ArrayList<BusinessAddTagBean>();
    List<BusinessAddTagBean> tagModules = new ArrayList<BusinessAddTagBean>();

    /**
     * Creates the fragment with no arguments; all state starts empty and is filled by user input
     * and events.
     */
    public static Fragment newInstance() {
        return new BusinessEventFragment();
    }

    /**
     * Inflates the shell, builds both pages, wires the pager and top bar, and installs the whole
     * validate-and-publish flow on the top bar click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_event_business, container, false);

        // Binds the annotated views; the unbinder is kept in a field.
        unbinder = ButterKnife.bind(this, root);

        pageViews = new ArrayList<View>();

        // The two page layouts are inflated with a null parent because the pager adapter adds them
        // to the pager later.
        LayoutInflater lf = LayoutInflater.from(getContext());

        View launch_view = lf.inflate(R.layout.view_launch_event_business, null);
        // initLaunchPage must run before the pages go into the pager, because it looks up the
        // views and fields the later handlers use.
        initLaunchPage(launch_view);

        View detail_view = lf.inflate(R.layout.view_event_detail_business, null);
        initDetailPage(detail_view);

        pageViews.add(launch_view);
        pageViews.add(detail_view);

        // Adapter order follows pageViews, so index 0 is the launch page and index 1 is the detail
        // page.
        vp_custom.setAdapter(new BusinessPreviewPagerAdapter(pageViews));
        vp_custom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Recolours the tab labels to match the page that is now selected; icons and right
            // text are changed elsewhere, at the call sites that switch pages.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    setMessageTabColors(getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg, getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white));
                } else if (i == 1) {
                    setDetailTabColors(getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
        // The left icon runs the same handleBack as the hardware back key in onResume.
        view_topbar_business.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

        // Right-button handler. On page 0 it only advances to page 1, with no checks. On page 1 it
        // runs the checks below in order, shows a toast for the first one that fails and stops
        // there, and calls the API only when all of them pass.
        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int i, View view) {
                int currentItem = vp_custom.getCurrentItem();
                if (currentItem == 0) {
                    vp_custom.setCurrentItem(1);
                    setDetailTabColors(getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg);
                    view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.back_blue));
                    view_topbar_business.setRightText(getString(R.string.publsh));
                } else if (currentItem == 1) {
                    // The poster is checked first, even though it lives on the launch page.
                    if (TextUtils.isEmpty(posterUrl)) {
                        Toast.makeText(getContext(), getString(R.string.business_select_posters_p), Toast.LENGTH_SHORT).show();
                    } else {
                        String eventName = event_name_edt.getText().toString().trim();
                        // The trimmed name must have 5 to 80 characters inclusive: "Jazz" (4) is
                        // rejected and "Jazz Night" (10) is accepted.
                        if (TextUtils.isEmpty(eventName) || eventName.length() < 5 || eventName.length() > 80){
                            Toast.makeText(getContext(), getString(R.string.business_input_event_name_p), Toast.LENGTH_SHORT).show();
                        }else{
                            String peopleNum = people_number_edt.getText().toString().trim();
                            if (TextUtils.isEmpty(peopleNum)) {
                                Toast.makeText(getContext(), getString(R.string.business_input_people_number_p), Toast.LENGTH_SHORT).show();
                            } else if(startDate == null){
                                Toast.makeText(getContext(), getString(R.string.business_select_start_time_p), Toast.LENGTH_SHORT).show();
                            } else if(endDate == null){
                                Toast.makeText(getContext(), getString(R.string.business_select_end_time_p), Toast.LENGTH_SHORT).show();
                            } else if(TextUtils.isEmpty(address_name_tv.getText().toString().trim())){
                                Toast.makeText(getContext(), getString(R.string.business_input_address_p), Toast.LENGTH_SHORT).show();
                            } else if(TextUtils.isEmpty(address_edt.getText().toString().trim())){
                                Toast.makeText(getContext(), getString(R.string.business_input_detail_address_p), Toast.LENGTH_SHORT).show();
                            } else {
                                // eventTypeName is set to "1" here, but the check below reads the
                                // event type label text instead of this field.
                                eventTypeName = "1";
                                if(TextUtils.isEmpty(event_type_tv.getText().toString())){
                                    Toast.makeText(getContext(), getString(R.string.business_select_event_type_p), Toast.LENGTH_SHORT).show();
                                } else if(cutOffMode == 0 && cutOffDate == null){
                                    Toast.makeText(getContext(), getString(R.string.business_select_deadline_time_p), Toast.LENGTH_SHORT).show();
                                } else if(TextUtils.isEmpty(ticketTypeId)){
                                    Toast.makeText(getContext(), getString(R.string.business_select_ticket_type_p), Toast.LENGTH_SHORT).show();
                                } else{
                                    Date currentTime = new Date();
                                    // Times are compared in epoch milliseconds; a start equal to
                                    // the current time is rejected, and an end equal to the start
                                    // is rejected too.
                                    if(startDate.getTime() <= currentTime.getTime()){
                                        Toast.makeText(getContext(), getString(R.string.business_time_start_greater_current), Toast.LENGTH_SHORT).show();
                                    } else if(endDate.getTime() <= startDate.getTime()){
                                        Toast.makeText(getContext(), getString(R.string.business_time_end_greater_start), Toast.LENGTH_SHORT).show();
                                    } else{
                                        // More than one entry means at least one real detail block
                                        // exists beyond the blank entry at index 0.
                                        if (editBeans.size() > 1) {
                                            detailJsons = new ArrayList<BusinessDetailJsonString>();
                                            // Starts at 1 to skip the blank entry. Text blocks
                                            // become content type "1" with their text, and image
                                            // blocks become type "2" with their uploaded URL.
                                            for (int j = 1; j < editBeans.size(); j++) {
                                                BusinessEventEditBean editBean = editBeans.get(j);
                                                BusinessDetailJsonString jsonString = new BusinessDetailJsonString();
                                                if (editBean.isText) {
                                                    jsonString.setContentType("1");
                                                    jsonString.setContent(editBean.content);
                                                } else {
                                                    jsonString.setContentType("2");
                                                    jsonString.setContent(editBean.img);
                                                }
                                                detailJsons.add(jsonString);
                                            }
                                            // If reverse geocoding has not filled the region yet,
                                            // the same fixed fallback names used by resolveRegion
                                            // are applied here, so the request never carries an
                                            // empty province.
                                            if(TextUtils.isEmpty(province)){
                                                province = "广东省";
                                                cityNameGeo = "深圳市";
                                                districtName = "南山区";
                                            }
                                            if(TextUtils.isEmpty(tv_city.getText().toString().trim())){
                                                Toast.makeText(getContext(), getString(R.string.explore_selete_city_p), Toast.LENGTH_SHORT).show();
                                            }else if(TextUtils.isEmpty(tv_tag.getText().toString().trim())){
                                                Toast.makeText(getContext(), getString(R.string.explore_add_tag_p), Toast.LENGTH_SHORT).show();
                                            }else{
                                                // Tag ids are kept as strings and parsed here; a tag
                                                // whose id is not numeric makes parseInt throw
                                                // NumberFormatException before the request is sent.
                                                int[] tagIdArray = new int[selectedTags.size()];
                                                for(int i3=0;i3<selectedTags.size();i3++){
                                                    tagIdArray[i3] = Integer.parseInt(selectedTags.get(i3).id);
                                                }

                                                // The names array is sized to the list, so an empty
                                                // keyword list sends an empty array.
                                                String[] tagNames=new String[selectedTagNames.size()];
                                                if(selectedTagNames.size() > 0){
                                                    for(int i4=0;i4<selectedTagNames.size();i4++){
                                                        tagNames[i4] = selectedTagNames.get(i4).name;
                                                    }
                                                }

                                                //发布活动接口
                                                APIManager.getInstance().createBusinessEvent(new BaseCallback<Void>(BusinessEventFragment.this.getHostActivity()) {
                                                    // Only the success path is handled here; what a
                                                    // failed request shows is left to BaseCallback.
                                                    @Override
                                                    public void onAPISuccess(Void aVoid) {
                                                        // After a successful create, the result screen is
                                                        // opened on top; this form is not removed here.
                                                        FragmentNavigator.addFragment(getActivity(),
                                                                BusinessReleaseResultFragment.newInstance(),
                                                                2
                                                        );
                                                    }
                                                }, event_name_edt.getText().toString().trim(),getUserInfo().getToken(),people_number_edt.getText().toString().trim(),posterUrl,
                                                        DateUtil.formatDateTime(startDate),DateUtil.formatDateTime(endDate),address_name_tv.getText().toString().trim(),address_edt.getText().toString().trim(),
                                                        eventTypeId,ticketModuleId,UserSession.getUserId()+"",ticketMin+"",ticketMax+"","0",longitude+"",latitude+"",
                                                        cutOffDate == null ? "" : DateUtil.formatDateTime(cutOffDate),cutOffMode+"",province,cityNameGeo,districtName,detailJsons,
                                                        ticketSettingJson,ticketTags,cityCode,rating+"",moduleId,languageCode,tagNames,tagIdArray);
                                            }
                                        } else {
                                            // Reached when only the blank entry exists, so at
                                            // least one text or image block is required to
                                            // publish.
                                            Toast.makeText(getContext(), getString(R.string.business_input_event_detail_p), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        return root;
    }

    /**
     * Language sent with the event: "1" for the simplified-Chinese label and "2" for the other
     * label, set from the locale and then from the language dialog.
     */
    String languageCode = "1";
    /**
     * Comma-joined tag ids and names built by event type 7 and passed back into the tag screen so
     * it can show the current selection.
     */
    String tagIds = "";
    String tagNames = "";
    /**
     * Region names filled by resolveRegion or by the fallback in the publish handler, and sent
     * with the create request.
     */
    String province = "";
    String cityNameGeo = "";
    String districtName = "";

    /**
     * Wires the launch page's clickable rows to onClick, stores its views in fields, sets the
     * initial language, and configures the shared time picker builder and the rating listener.
     */
    private void initLaunchPage(View view) {
        view.findViewById(R.id.fl_bannel).setOnClickListener(this);
        view.findViewById(R.id.ll_event_address).setOnClickListener(this);
        view.findViewById(R.id.ll_event_type).setOnClickListener(this);
        view.findViewById(R.id.ll_tickets_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_start_time).setOnClickListener(this);
        view.findViewById(R.id.ll_end_time).setOnClickListener(this);
        view.findViewById(R.id.ll_language).setOnClickListener(this);
        view.findViewById(R.id.ll_city).setOnClickListener(this);
        view.findViewById(R.id.ll_tag).setOnClickListener(this);

        start_time_tv = (SourceSansTextView) view.findViewById(R.id.tv_start_time);
        end_time_tv = (SourceSansTextView) view.findViewById(R.id.tv_end_time);
        posters_image_iv = (ImageView) view.findViewById(R.id.iv_posters);
        address_name_tv = (SourceSansTextView) view.findViewById(R.id.tv_address_name);
        address_edt = (SourceSansEditText) view.findViewById(R.id.edt_address);
        event_type_tv = (SourceSansTextView) view.findViewById(R.id.tv_event_type);
        tickets_setting_tv = (SourceSansTextView) view.findViewById(R.id.tv_tickets_setting);
        edit_posters_ll = (LinearLayout) view.findViewById(R.id.ll_edit_posters);
        event_name_edt = (SourceSansEditText) view.findViewById(R.id.edt_event_name);
        people_number_edt = (SourceSansEditText) view.findViewById(R.id.edt_people_bum);
        is_cut_iv = (ImageView) view.findViewById(R.id.iv_is_cut);
        cut_off_ll = (LinearLayout) view.findViewById(R.id.ll_cut_off_time);
        cut_off_time_tv = (SourceSansTextView) view.findViewById(R.id.tv_cut_off_time);
        is_cut_ll = (LinearLayout) view.findViewById(R.id.ll_is_cut);
        mRatingBar = (StarRatingView) view.findViewById(R.id.custom_ratingbar);
        tv_language = (SourceSansTextView) view.findViewById(R.id.tv_language);
        tv_city = (SourceSansTextView) view.findViewById(R.id.tv_city);
        tv_tag = (SourceSansTextView) view.findViewById(R.id.tv_tag);

        // The cut-off switch row and the cut-off time row are fields, so they are wired here after
        // lookup rather than by id above.
        is_cut_ll.setOnClickListener(this);
        cut_off_ll.setOnClickListener(this);

        // Must run after posters_image_iv is assigned, since it installs a listener on that view.
        adjustPosterHeight();

        // Only an exact match with Locale.SIMPLIFIED_CHINESE selects code "1"; every other locale
        // starts with code "2".
        if(UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)){
            languageCode = "1";
            tv_language.setText(getString(R.string.explore_jian));
        }else{
            languageCode = "2";
            tv_language.setText(getString(R.string.explore_fan));
        }

        // The select listener writes the picked date to the field chosen by pickTarget and shows
        // it with its weekday; pickTarget must be set before the picker is shown.
        timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any pickTarget other than 0 or 1 writes the cut-off date.
                if (pickTarget == 0) {
                    startDate = date;
                    start_time_tv.setText(DateUtil.formatDate(startDate) + "(" + DateFormatter.getWeekDay(getContext(), startDate) + ")");
                } else if(pickTarget == 1){
                    endDate = date;
                    end_time_tv.setText(DateUtil.formatDate(endDate) + "(" + DateFormatter.getWeekDay(getContext(), endDate) + ")");
                } else{
                    cutOffDate = date;
                    cut_off_time_tv.setText(DateUtil.formatDate(cutOffDate) + "(" + DateFormatter.getWeekDay(getContext(), cutOffDate) + ")");
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            // Custom layout binding: the week, title and finish labels are captured into fields
            // each time a picker is built, and onClick then updates them right after
            // showDatePicker.
            @Override
            public void customLayout(View view) {
                weekText = (SourceSansTextView) view.findViewById(R.id.tv_week);
                timeTitleText = (SourceSansTextView) view.findViewById(R.id.tv_time_title);
                finishText = (SourceSansTextView) view.findViewById(R.id.tv_finish);
                finishText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel value to onTimeSelect, and dismiss
                        // then closes the picker, so the finish label both commits and closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(18)
                .setItemVisibleCount(3)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2f)
                .isCyclic(true)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setLabel("年", "月", "日", ":", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Keeps the week label in step with the wheels while they scroll, before
                    // anything is committed.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        weekText.setText(DateUtil.formatDate(date) + " (" + DateFormatter.getWeekDay(getContext(), date) + ")");
                    }
                });


        // Copies each rating change into the field; the outer class is named because the parameter
        // hides the field.
        mRatingBar.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override
            public void onRateChanged(int rating) {
                BusinessEventFragment.this.rating = rating;
            }
        });

    }

    SourceSansTextView weekText, timeTitleText, finishText;

    /**
     * Sets up the detail list with a single blank entry at index 0; every later block is inserted
     * relative to an adapter position.
     */
    private void initDetailPage(View view) {
        show_image_iv = (ImageView) view.findViewById(R.id.iv_show);
        show_text_tv = (SourceSansTextView) view.findViewById(R.id.tv_show);

        edit_detail_recycler = (RecyclerView) view.findViewById(R.id.rec_edit);
        editBeans = new ArrayList<>();

        BusinessEventEditBean bean = new BusinessEventEditBean();
        editBeans.add(bean);
        editAdapter = new BusinessEventEditAdapter(getActivity(), editBeans, editListener);
        edit_detail_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        edit_detail_recycler.setAdapter(editAdapter);
    }

    /**
     * Toggles the empty-state hint image and text together.
     */
    private void setShowVisible(boolean visible) {
        if (visible) {
            show_image_iv.setVisibility(View.VISIBLE);
            show_text_tv.setVisibility(View.VISIBLE);
        } else {
            show_image_iv.setVisibility(View.GONE);
            show_text_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks from the detail adapter, each carrying the adapter position of the block it acts
     * on.
     */
    BusinessEventEditAdapter.BusinessEventEditListener editListener = new BusinessEventEditAdapter.BusinessEventEditListener() {
        // Opens the text editor in add mode with empty text; the result returns as event type 4
        // with isAdd set, and the new block is inserted after pos.
        @Override
        public void onAddText(int pos) {
            FragmentNavigator.addFragment(getActivity(),
                    BusinessEditTextFragment.newInstance(pos, true,""),
                    2
            );
        }

        @Override
        public void onDelete(int pos) {
            // Removal happens only after the user confirms; once only the blank entry is left, the
            // empty-state hint comes back.
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                            editBeans.remove(pos);
                            if (editBeans.size() == 1) {
                                setShowVisible(true);
                            }
                            editAdapter.notifyDataSetChanged();
                }
            };
            getHostActivity().showConfirmDialog(getString(R.string.dialog_confirm_remove_multimedia_content), onClickListener);
        }

        // Opens the text editor in edit mode with the block's current text; its result replaces
        // the content at pos.
        @Override
        public void onEditText(int pos) {

            FragmentNavigator.addFragment(getActivity(),
                    BusinessEditTextFragment.newInstance(pos, false, editBeans.get(pos).content),
                    2
            );
        }

        // Records where the uploaded image goes before the gallery opens, because the result
        // arrives later in onActivityResult and uploadImage reads these fields.
        @Override
        public void onAddImage(int pos) {
            insertAfter = true;
            editIndex = pos;
            // The dispatcher checks permissions before it reaches openGallery.
            BusinessEventFragmentPermissionsDispatcher.openGalleryWithPermissionCheck(BusinessEventFragment.this);
        }

        // Marks a replace at pos, so the upload callback overwrites that block's img instead of
        // inserting a new block.
        @Override
        public void onEditImage(int pos) {
            insertAfter = false;
            editIndex = pos;
            BusinessEventFragmentPermissionsDispatcher.openGalleryWithPermissionCheck(BusinessEventFragment.this);
        }
    };

    /**
     * Builds a new picker from the shared builder with the given initial date and shows it; the
     * minDate argument is not passed to the builder.
     */
    private void showDatePicker(Calendar selectedDate, Calendar minDate) {
        pickerView = timePickerBuilder.setDate(selectedDate).build();
        pickerView.show();
    }

    /**
     * Handles every launch-page row wired in initLaunchPage, dispatching on the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_bannel:
                // The poster screen is given this fragment, and uploadPoster is public so it can
                // be called from there.
                BusinessEventPostersFragment businessEventPostersFragment = (BusinessEventPostersFragment) BusinessEventPostersFragment.newInstance();
                businessEventPostersFragment.setEventFragment(this);
                FragmentNavigator.addFragment(getActivity(), businessEventPostersFragment,
                        2
                );
                break;
            case R.id.ll_city:
                FragmentNavigator.addFragment(getActivity(),
                        BusinessCityListFragment.newInstance(),
                        2
                );
                break;
            // Cut-off picker: it starts at the existing cut-off date, or at the start date when no
            // cut-off has been chosen.
            case R.id.ll_cut_off_time:
                pickTarget = 2;
                showDatePicker(DateFormatter.toCalendar(cutOffDate == null ? startDate : cutOffDate),DateFormatter.toCalendar(startDate));
                timeTitleText.setText(getString(R.string.business_deadline));
                // The week label shows today when no cut-off date exists, so it can differ from
                // the date the picker starts on.
                weekText.setText(DateUtil.formatDate(cutOffDate == null ? new Date() : cutOffDate) + " (" + DateFormatter.getWeekDay(getContext(), cutOffDate == null ? new Date() : cutOffDate) + ")");
                break;
            // The keyboard is hidden first so the bottom picker is not covered while a text field
            // has focus.
            case R.id.ll_end_time:
                hideKeyboard();
                pickTarget = 1;
                // The end picker starts at the existing end date, or at the start date when no end
                // has been chosen.
                showDatePicker(DateFormatter.toCalendar(endDate == null ? startDate : endDate),DateFormatter.toCalendar(startDate));
                timeTitleText.setText(getString(R.string.end_time));
                weekText.setText(DateUtil.formatDate(endDate == null ? new Date() : endDate) + " (" + DateFormatter.getWeekDay(getContext(), endDate == null ? new Date() : endDate) + ")");
                break;
            // The chosen place returns as event type 1, which also starts reverse geocoding.
            case R.id.ll_event_address:
                startActivity(getHostActivity().createIntent(BusinessLocationActivity.class, true));
                break;
            case R.id.ll_event_type:
                FragmentNavigator.addFragment(getActivity(),
                        BusinessEventTypeFragment.newInstance(),
                        2
                );
                break;
            // Flips between the two cut-off modes: mode 1 shows the on image and hides the cut-off
            // row, and mode 0 shows the off image and the row.
            case R.id.ll_is_cut:
                pickTarget = 2;
                if(cutOffMode == 0){
                    cutOffMode = 1;
                    is_cut_iv.setImageResource(R.drawable.general_switch_on);
                    cut_off_ll.setVisibility(View.GONE);
                }else if(cutOffMode == 1){
                    cutOffMode = 0;
                    is_cut_iv.setImageResource(R.drawable.general_switch_off);
                    cut_off_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_language:
                showLanguageDialog();
                break;
            // The start picker opens on the existing start date; the week label falls back to
            // today when none is set.
            case R.id.ll_start_time:
                hideKeyboard();
                pickTarget = 0;
                showDatePicker(DateFormatter.toCalendar(startDate),null);
                timeTitleText.setText(getString(R.string.start_time));
                weekText.setText(DateUtil.formatDate(startDate == null ? new Date() : startDate) + " (" + DateFormatter.getWeekDay(getContext(), startDate == null ? new Date() : startDate) + ")");
                break;
            case R.id.ll_tag:
                // The current comma-joined selection and module id are passed in so the tag screen
                // can start from them.
                FragmentNavigator.addFragment(getActivity(),
                        BusinessAddTagFragment.newInstance(tagIds,tagNames,moduleId),
                        2
                );
                break;
            case R.id.ll_tickets_setting:
                FragmentNavigator.addFragment(getActivity(),
                        BusinessEventTicketsFragment.newInstance(),
                        2
                );
                break;
        }
    }

    /**
     * Builds the bottom language dialog the first time and reuses it after that; each option sets
     * languageCode and the label, then dismisses.
     */
    private void showLanguageDialog(){
        if(languageDialog == null){
            languageDialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
            View contentView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.dialog_selete_language, null);
            // The two option labels map to codes "1" and "2", matching the codes chosen from the
            // locale in initLaunchPage.
            SourceSansTextView jianTv = (SourceSansTextView) contentView.findViewById(R.id.tv_zh);
            SourceSansTextView fanTv = (SourceSansTextView) contentView.findViewById(R.id.tv_tw);

            languageDialog.setContentView(contentView);
            Window window = languageDialog.getWindow();
            // Anchors the dialog window to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            languageDialog.show();

            jianTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    languageCode = "1";
                    tv_language.setText(getString(R.string.explore_jian));
                    languageDialog.dismiss();
                }
            });

            fanTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    languageCode = "2";
                    tv_language.setText(getString(R.string.explore_fan));
                    languageDialog.dismiss();
                }
            });
        }else{
            // Later calls only show the kept dialog again, with its listeners already attached.
            languageDialog.show();
        }

    }

    /**
     * Receives results from the child screens on the main thread, keyed by e.type: 1 location, 2
     * event type, 3 tickets, 4 text block, 5 poster, 6 city, 7 tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBusinessEvent(BusinessSelectionEvent e) {

        switch (e.type) {
            case 1:
                latitude = e.latitude;
                longitude = e.longitude;
                address_name_tv.setText(e.name);
                address_edt.setText(e.address);

                // Reverse geocoding runs only after the coordinates are stored, because
                // resolveRegion builds its query from these fields.
                resolveRegion();
                break;
            case 2:
                // The id is turned into a string by concatenation before it is stored.
                eventTypeId = e.id + "";
                eventTypeName = e.name;
                event_type_tv.setText(eventTypeName);
                break;
            case 3:
                // Replaces the whole ticket setup; the ticket tags are cleared and rebuilt below,
                // so repeated ticket events do not add up.
                ticketModuleId = e.ticketModuleId;
                ticketMin = e.minCount;
                ticketMax = e.maxCount;
                ticketTypeId = e.content;
                tickets_setting_tv.setText(ticketTypeId);
                ticketSettingJson = e.ticketJson();

                if(ticketTags.size() != 0){
                    ticketTags.clear();
                }
                for(BusinessTicketSetBean bean : e.tickets){
                    BusinessTicketTagsJsonString jsonString = new BusinessTicketTagsJsonString();
                    jsonString.setId(bean.getId()+"");
                    // Concatenating with an empty string turns a null name into the text "null"
                    // rather than throwing.
                    jsonString.setName(bean.getName()+"");
                    ticketTags.add(jsonString);
                }
                break;
            case 4:
                // With isAdd the new block is inserted right after position, so adding from
                // position 0 puts it first after the blank entry; otherwise only the text at
                // position changes and the new bean goes unused.
                BusinessEventEditBean bean = new BusinessEventEditBean();
                bean.isText = true;
                bean.content = e.content;
                if (e.isAdd) {
                    editBeans.add(e.position + 1, bean);
                } else {
                    editBeans.get(e.position).content = e.content;
                }
                editAdapter.notifyDataSetChanged();
                // Any text block means the list is no longer empty, so the hint is hidden.
                setShowVisible(false);
                break;
            case 5:
                // A poster URL delivered by event, which takes the same route as an uploaded
                // poster.
                posterUrl = e.content;
                ImageLoader.loadImage(posters_image_iv, posterUrl);
                edit_posters_ll.setVisibility(View.VISIBLE);
                break;
            // The city id is sent as cityCode; the name is only shown.
            case 6:
                cityCode = e.cityId;
                cityName = e.cityName;
                tv_city.setText(cityName);
                break;
            case 7:
                // The three lists are replaced by the event's own list objects, not copied item by
                // item.
                selectedTags = e.homeModules;
                selectedTagNames = e.keywords;
                tagModules = e.eventTypes;
                // Uses only the first module's id; an empty module list makes get(0) throw.
                moduleId = tagModules.get(0).modules_id;
                tv_tag.setText(getString(R.string.explore_has_selete));

                // Rebuilds the comma-joined strings. Ids "3" and "7" give "3,7," and the trailing
                // comma is then cut, leaving "3,7"; names are cut the same way only when there are
                // any.
                tagIds="";
                tagNames="";

                for(int k=0;k<selectedTags.size();k++){
                    tagIds += selectedTags.get(k).id+",";
                }
                tagIds = tagIds.substring(0,tagIds.length()-1);
                if(selectedTagNames.size() > 0){
                    for(int k1=0;k1<selectedTagNames.size();k1++){
                        tagNames += selectedTagNames.get(k1).name+",";
                    }
                    tagNames = tagNames.substring(0,tagNames.length()-1);
                }

                break;
        }

    }

    /**
     * Starts an asynchronous reverse-geocode of the stored coordinates with the AMap search
     * client; the region fields change only when the callback arrives.
     */
    private void resolveRegion() {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getHostActivity());

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A null result and a null address are both treated as failure.
                RegeocodeAddress regeocodeAddress = result == null ? null : result.getRegeocodeAddress();

                // Only result code 1000 with a non-empty province is taken as success; any other
                // outcome falls back to fixed region names.
                if (rCode == 1000 && regeocodeAddress != null && !TextUtils.isEmpty(regeocodeAddress.getProvince())) {
                    province = regeocodeAddress.getProvince();
                    cityNameGeo = regeocodeAddress.getCity();
                    districtName = regeocodeAddress.getDistrict();
                } else {
                    //无法定位转换为对应经纬度时
                    province = "广东省";
                    cityNameGeo = "深圳市";
                    districtName = "南山区";
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
        // The query uses latitude then longitude, a radius of 50 and the AMap coordinate type; a
        // null latitude or longitude would fail while unboxing.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 50, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Handles picker results: only RESULT_OK is processed, and any other result clears photoUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // Request 10 only resolves photoUri into a path and starts no upload.
                    photoUri = UriUtils.getCameraImagePath(getHostActivity(), Uri.parse(photoUri));
                    break;
                case 11:
                    // Request 11 is the gallery request from openGallery; it uses only the first
                    // chosen Uri and uploads it as a detail block, never as the poster.
                    List<Uri> uris = Matisse.obtainResult(data);
                    photoUri = UriUtils.getPathFromUri(getHostActivity(), uris.get(0));
                    uploadImage(photoUri, false);
                    break;
            }
        } else {
            photoUri = null;
        }
    }

    /**
     * Public entry for a poster upload; it calls the same pipeline with isPoster set to true.
     */
    public void uploadPoster(String uploadUri) {
        uploadImage(uploadUri, true);
    }

    /**
     * Resizes the poster view once, after layout, to a 16:9 box based on its measured width.
     */
    private void adjustPosterHeight() {
        posters_image_iv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call so the resize runs only once.
                posters_image_iv.getViewTreeObserver().removeOnPreDrawListener(this);

                // keep the poster at a 16:9 ratio
                ViewGroup.LayoutParams params = posters_image_iv.getLayoutParams();
                params.width = posters_image_iv.getWidth();
                // Integer math: a width of 1080 gives 1080 * 9 / 16 = 607, with the fraction
                // dropped.
                params.height = posters_image_iv.getWidth() * 9 / 16;
                posters_image_iv.setLayoutParams(params);
                // Returning true lets the current draw go ahead with the new size.
                return true;
            }
        });
    }

    /**
     * Prepares the single image, uploads the first prepared file, and stores the returned URL as
     * the poster or as a detail block.
     */
    public void uploadImage(String uploadUri, boolean isPoster) {
        // The loader takes a list, so the one path is wrapped in it.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(uploadUri);
        ImageLoader.prepareImages(getHostActivity(), imageList,
                new ImageLoader.ImageSelectListener() {
                    @Override
                    public void onImagesReady(ArrayList<String> images) {
                        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(BusinessEventFragment.this.getHostActivity()) {
                            @Override
                            public void onAPISuccess(UploadFileResponse uploadFileResponse) {

                                // The result is applied only while the fragment's view is still
                                // active, so a late response never touches released views.
                                if (BusinessEventFragment.this.isViewActive()) {
                                    if (isPoster) {
                                        edit_posters_ll.setVisibility(View.VISIBLE);
                                        posterUrl = uploadFileResponse.getUrl();
                                        ImageLoader.loadImage(posters_image_iv, posterUrl);
                                    } else {
                                        BusinessEventEditBean bean = new BusinessEventEditBean();
                                        bean.isText = false;
                                        // insertAfter and editIndex are read when the upload
                                        // finishes, so a later image pick before this response
                                        // arrives would change where the URL goes.
                                        if (insertAfter) {
                                            bean.img = uploadFileResponse.getUrl();
                                            editBeans.add(editIndex + 1, bean);
                                        } else {
                                            // The replace path swaps only the URL, keeping the
                                            // block's position.
                                            editBeans.get(editIndex).img = uploadFileResponse.getUrl();
                                        }
                                        // Every change refreshes the whole list and hides the
                                        // empty-state hint.
                                        editAdapter.notifyDataSetChanged();
                                        setShowVisible(false);
                                    }
                                }
                            }
                        }, images.get(0));
                    }
                });
    }

    public void openGallery() {
        // Request code 11 matches the gallery case in onActivityResult, and 1 limits the pick to
        // one image.
        GalleryPermissionUtil.selectImages(this, 11, 1);
    }

    /**
     * Colours the launch tab with a text colour and a background drawable resource, and the detail
     * tab with a text colour and a plain background colour.
     */
    public void setMessageTabColors(int event_message_color, int ff61acff, int event_detail_color, int ffffffff) {
        tv_event_message.setTextColor(event_message_color);
        tv_event_message.setBackgroundResource(ff61acff);
        tv_event_detail.setTextColor(event_detail_color);
        tv_event_detail.setBackgroundColor(ffffffff);
    }

    /**
     * Mirror of setMessageTabColors: the launch tab gets a text colour and a plain background
     * colour, and the detail tab gets a text colour and the drawable resource.
     */
    public void setDetailTabColors(int event_detail_color, int ffffffff, int event_message_color, int ff61acff) {
        tv_event_message.setTextColor(event_detail_color);
        tv_event_message.setBackgroundColor(ffffffff);
        tv_event_detail.setTextColor(event_message_color);
        tv_event_detail.setBackgroundResource(ff61acff);
    }

    /**
     * Installs the back-key handling each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or its key listener receives no back key.
        // Returning true consumes both actions of back, and acting on ACTION_UP alone runs
        // handleBack once per press. Other keys are left to the system.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    handleBack();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Back on page 0 closes the form, asking first when a poster exists; back on page 1 returns to
     * page 0 and restores its tab colours, close icon and next label.
     */
    private void handleBack() {
        int currentItem = vp_custom.getCurrentItem();
        if (currentItem == 0) {
            // A non-empty posterUrl counts as work in progress, so a confirmation dialog appears
            // before the fragment is removed.
            if (!TextUtils.isEmpty(posterUrl)) {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                                FragmentNavigator.removeFragment(BusinessEventFragment.this.getActivity(), BusinessEventFragment.class.getName());
                                getBaseActivity().onBackPressed();
                    }
                };
                getHostActivity().showConfirmDialog(getString(R.string.publishing_event), onClickListener);
            } else {
                // With no poster, the fragment is removed and the host's back press runs straight
                // away.
                FragmentNavigator.removeFragment(getActivity(), BusinessEventFragment.class.getName());
                getHostActivity().onBackPressed();
            }
        } else if (currentItem == 1) {
            // Same page-0 restore as onBackEvent, but without clearing any fields.
            vp_custom.setCurrentItem(0);
            setMessageTabColors(getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg, getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white));
            view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
            view_topbar_business.setRightText(getString(R.string.business_next));
        }
    }

    /**
     * Hides the soft keyboard through the window token of a launch-page view; any view in the same
     * window gives the same token.
     */
    void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(start_time_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns the form to page 0 and clears only the name and head-count fields; poster, dates,
     * tags and detail blocks stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BusinessBackEvent e) {
        vp_custom.setCurrentItem(0);
        setMessageTabColors(getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg, getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white));
        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
        view_topbar_business.setRightText(getString(R.string.business_next));

        event_name_edt.setText("");
        people_number_edt.setText("");
    }
}
