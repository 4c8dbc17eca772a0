/*
 * Drives a two-page form for publishing an event. Page 0 collects the poster, name, headcount,
 * start, end and deadline times, address, event type, tickets, language, city and tags. Page 1
 * holds an ordered list of text and image blocks edited through MediaAdapter. Child screens opened
 * with FragmentNavigator report back through BusinessEvent messages, which onUpdateBusinessEvent
 * receives on the main thread and writes into fields that the publish handler later reads. The top
 * bar's right action first moves from page 0 to page 1, then on page 1 checks the state in a fixed
 * order and sends it with ApiClient.publishEvent. Images are compressed and uploaded before their
 * returned URL is stored.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.helper.util.TimeFormatUtil;
import com.evrarix.model.remote.response.UploadResult;
import com.evrarix.ui.main.features.business.adapter.EventPagerAdapter;
import com.evrarix.ui.main.features.business.bean.MediaItem;
import com.evrarix.ui.main.features.business.bean.MediaPayload;
import com.evrarix.ui.main.features.business.bean.TagItem;
import com.evrarix.ui.main.features.business.bean.Ticket;
import com.evrarix.ui.main.features.business.bean.TicketType;
import com.evrarix.ui.main.features.business.event.BackEvent;
import com.evrarix.view.CustomViewPager2;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one switch in onClick handles every tappable row of the
 * launch page, including the deadline toggle and the deadline row.
 */
public class BusinessEventFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Takes no arguments: every field starts at its declared default and is filled later by user
     * input and by incoming BusinessEvent messages.
     */
    public static Fragment newInstance() {
        return new BusinessEventFragment();
    }




    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    @BindView(R.id.vp_custom)
    CustomViewPager2 vp_custom;

    @BindView(R.id.tv_event_message)
    CustomTextView tv_event_message;

    @BindView(R.id.tv_event_detail)
    CustomTextView tv_event_detail;
    /**
     * Boxed values that stay null until a type-1 location event sets them; locateAddress unboxes
     * them into a LatLonPoint right after they are assigned.
     */
    public Double latitude;
    public Double longitude;

    private String eventTypeName;// 赛事类型
    /**
     * Set only by a type-3 ticket event; publishing stops with a toast while it is empty.
     */
    private String ticketTypeName;// 购票类型
    private String extraInfo;
    Unbinder unbinder;
    private String cityCode;
    private String cityName2;
    List<View> pageViews;
    /**
     * Both stay 0 until a ticket event arrives and are sent as decimal strings, so an untouched
     * form sends "0" for each.
     */
    private int ticketMinCount;
    private int ticketMaxCount;
    /*活动创建相关*/
    com.bigkoo.pickerview.f.b_2 timePicker;
    /**
     * Tells the picker callback which field to fill: 0 writes startTime, 1 writes endTime, and any
     * other value (2 is used) writes deadline. It must be set before the picker is shown, because
     * the callback reads it only when a date comes back.
     */
    int pickType;
    /**
     * All three stay null until picked. Publishing requires start and end, and it requires
     * deadline only while cutOffEnabled is 0; a null deadline is sent as an empty string.
     */
    Date startTime,endTime,deadline;
    /**
     * Holds the local path of a picked image before upload. onActivityResult resets it to null
     * whenever the result is not RESULT_OK.
     */
    private String cameraUri;

    /*发布活动相关*/
    ImageView ivPosters,ivCutSwitch,ivShow;
    LinearLayout llEditPosters,llCutOffTime,llIsCut;
    AppEditText edtEventName,edtPeopleNum,edtAddress;
    StarRatingBar ratingBar;
    CustomTextView tvStartTime,tvEndTime,tvAddressName,tvCutOffTime,tvWeek,tvTimeTitle,tvEventType,tvFinish,tvTicketsSetting,tvShow,tvLanguage,tvCity,tvTag;

    com.bigkoo.pickerview.b.a_2 timePickerBuilder;
    private int rating;//评分
    /**
     * mediaIndex and insertMode are written by the media listener just before the album opens and
     * are read when the upload succeeds. They hold only the most recent request: insert places the
     * image at mediaIndex + 1, and replace overwrites the image at mediaIndex.
     */
    int mediaIndex;
    boolean insertMode;
    /*编辑详情相关*/
    List<MediaItem>mediaItems;
    /**
     * The adapter is given the same mediaItems list instance, so each change to the list in this
     * class is followed by notifyDataSetChanged. Index 0 of that list is a blank placeholder; real
     * content starts at index 1.
     */
    com.evrarix.ui.main.features.business.adapter.MediaAdapter mediaAdapter;
    RecyclerView mediaRecyclerView;
    /*编辑门票相关*/
    ArrayList<TicketType> ticketTypes=new ArrayList<>();
     /**
      * A non-empty posterUrl is the first publish check, and it also makes back navigation on page
      * 0 ask for confirmation before closing.
      */
     String posterUrl,eventTypeId,eventId;

    /*截止时间开关 1=开 0=关，默认开*/
    int cutOffEnabled=1;
    /**
     * Created on the first showLanguageDialog call and reused afterwards, along with its two click
     * listeners.
     */
    Dialog languageDialog;
    /**
     * initLaunchEventView replaces this default with a value derived from the session locale.
     */
    String languageCode="1"; //语言代码 1=zh_cn,2=zh_hant
    /**
     * Taken from the first selected category of a type-7 tag event, then passed both to the tag
     * screen and to publishEvent.
     */
    String ticketTypeId;

    /**
     * The three lists are replaced whole by a type-7 event rather than merged; at publish time the
     * tag ids are parsed as integers.
     */
    List<TagItem>selectedTags=new ArrayList<>();
    List<TagItem>selectedSubTags=new ArrayList<>();
    List<TagItem> selectedCategories=new ArrayList<>();
    /**
     * Comma-joined forms of the current selection, passed back to BusinessAddTagFragment; for
     * example, tag ids 3 and 7 give "3,7".
     */
    String tagIds="",tagNames="";
    /**
     * Rebuilt from mediaItems on each publish attempt that gets past the time and content checks.
     */
    ArrayList<MediaPayload> ticketItems;
    /**
     * Filled by the reverse-geocode callback in locateAddress. Publishing substitutes fixed
     * defaults for all three when province is still empty.
     */
    String province="",cityName="",district="";


    /**
     * Both pages are inflated with no parent and then handed to EventPagerAdapter. The add order
     * (launch page at index 0, detail page at index 1) is what the page listener, the top bar
     * handler and handleBack rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.frag_event_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        pageViews = new ArrayList<View>();
        LayoutInflater inflaterView = LayoutInflater.from(getContext());
        View launchView = inflaterView.inflate(R.layout.view_launch_event_business, null);
        initLaunchEventView(launchView);
        View eventView = inflaterView.inflate(R.layout.view_event_detail_business, null);
        initEventDetailView(eventView);


        pageViews.add(launchView);
        pageViews.add(eventView);

        vp_custom.setAdapter(new EventPagerAdapter(pageViews));
        vp_custom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Only the two tab labels are restyled here, so swiping keeps the tab colors in step
            // with the current page.
            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    setLaunchTabStyle(getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg, getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white));
                }else if(position==1){
                    setDetailTabStyle(getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



        // Starts with the close icon because page 0 is shown first; page changes through the top
        // bar and through handleBack swap it for the back icon and back again.
        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));

        view_topbar_business.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
        // The which argument is ignored; the action depends only on the pager's current page.
        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int which, View view) {

                int index=vp_custom.getCurrentItem();
                // On page 0 the action is "next": it switches to the detail page, sets the left
                // icon to back and sets the right text to the publish label.
                if(index==0){

                    vp_custom.setCurrentItem(1);
                    setDetailTabStyle(getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg);
                    view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.back_blue));
                    view_topbar_business.setRightText(getString(R.string.publsh));

                }else if(index==1){

                    // 发布时必须进行基础检测
                    String title = edtEventName.getText().toString().trim();
                    // Each check stops at the first failure with a single toast, so an empty
                    // poster is reported even when the title is also missing. The title must be 5
                    // to 80 characters after trimming: "Hi" is rejected and a 5-character title
                    // passes.
                    if (TextUtils.isEmpty(posterUrl)) {
                        Toast.makeText(getContext(), getString(R.string.business_select_posters_p), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(title) || title.length()<5||title.length()>80) {
                        Toast.makeText(getContext(), getString(R.string.business_input_event_name_p), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edtPeopleNum.getText().toString().trim())) {
                        Toast.makeText(getContext(), getString(R.string.business_input_people_number_p), Toast.LENGTH_SHORT).show();
                    }  else if (startTime==null) {
                        Toast.makeText(getContext(), getString(R.string.business_select_start_time_p), Toast.LENGTH_SHORT).show();
                    } else if (endTime==null) {
                        Toast.makeText(getContext(), getString(R.string.business_select_end_time_p), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvAddressName.getText().toString().trim())) {
                        Toast.makeText(getContext(), getString(R.string.business_input_address_p), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
                        Toast.makeText(getContext(), getString(R.string.business_input_detail_address_p), Toast.LENGTH_SHORT).show();
                    } else {
                        eventTypeName="1";
                        if (TextUtils.isEmpty(tvEventType.getText().toString())) {
                            Toast.makeText(getContext(), getString(R.string.business_select_event_type_p), Toast.LENGTH_SHORT).show();
                        } else if (cutOffEnabled==0&&deadline==null) {
                            Toast.makeText(getContext(), getString(R.string.business_select_deadline_time_p), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(ticketTypeName)) {
                            Toast.makeText(getContext(), getString(R.string.business_select_ticket_type_p), Toast.LENGTH_SHORT).show();
                        }else {

                            // Start must be strictly later than now, and end strictly later than
                            // start. Equal values fail: a start and an end both at 10:00 trigger
                            // the end-time toast.
                            Date date=new Date();
                            long curTime=date.getTime();
                            long startTimeValue = startTime.getTime();
                            long endTimeValue = endTime.getTime();
                            if(startTimeValue<=curTime){
                                Toast.makeText(getContext(), getString(R.string.business_time_start_greater_current), Toast.LENGTH_SHORT).show();
                            }
                            else  if(endTimeValue<=startTimeValue){
                                Toast.makeText(getContext(), getString(R.string.business_time_end_greater_start), Toast.LENGTH_SHORT).show();
                            }
                             else if(mediaItems.size()<=1){
                                Toast.makeText(getContext(), getString(R.string.business_input_event_detail_p), Toast.LENGTH_SHORT).show();
                            }else {
                                ticketItems=new ArrayList<>();
                                // Starts at 1 to skip the placeholder. Text blocks become type "1"
                                // with their text and image blocks become type "2" with their URL,
                                // in list order.
                                for (int i = 1; i < mediaItems.size(); i++) {
                                    MediaItem mediaItem=mediaItems.get(i);
                                    MediaPayload temMediaPayload=new MediaPayload();
                                    if(mediaItem.isText){
                                        temMediaPayload.setType("1");
                                        temMediaPayload.setContent(mediaItem.text);
                                    }
                                    else {
                                        temMediaPayload.setType("2");
                                        temMediaPayload.setContent(mediaItem.imageUrl);
                                    }
                                    ticketItems.add(temMediaPayload);
                                }

                                // Covers the case where reverse geocoding has not filled province
                                // yet, or never ran because no location was chosen.
                                if(TextUtils.isEmpty(province)){
                                    province="广东省";
                                    cityName="深圳市";
                                    district="南山区";
                                }
                                // These two checks return only after ticketItems has been built; a
                                // later attempt rebuilds that list from scratch.
                                if(TextUtils.isEmpty(tvCity.getText().toString().trim())){
                                    Toast.makeText(getContext(), getString(R.string.explore_selete_city_p), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if(TextUtils.isEmpty(tvTag.getText().toString().trim())){
                                    Toast.makeText(getContext(), getString(R.string.explore_add_tag_p), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Each selected tag id must be a decimal string, or parseInt
                                // throws NumberFormatException; with no tags selected the array is
                                // empty.
                                int[] finalTagIds=new int[selectedTags.size()];
                                for (int i = 0; i < selectedTags.size(); i++) {
                                    finalTagIds[i]= Integer.parseInt(selectedTags.get(i).id);
                                }
                                // Collects sub-tag names rather than ids; the array has length 0
                                // when nothing was selected.
                                String[] finalSubTagList=new String[selectedSubTags.size()];
                                if(selectedSubTags.size()>0){
                                    for (int i = 0; i < selectedSubTags.size(); i++) {
                                        finalSubTagList[i]= selectedSubTags.get(i).name;
                                    }
                                }

                                // Numeric fields are sent as strings (coordinates, counts, rating
                                // and cutOffEnabled as "0" or "1"), and a null deadline becomes
                                // "". Only success is handled here, by opening the release-result
                                // screen.
                                ApiClient.getInstance().publishEvent(new ApiCallback<Void>(getBaseActivity()) {
                                    @Override
                                    public void onSuccess(Void result) {
                                        FragmentNavigator.open(getActivity(),
                                                BusinessReleaseResultFragment.newInstance(), 2);
                                    }
                                }, edtEventName.getText().toString().trim(),getAccount().getAccountId(),edtPeopleNum.getText().toString().trim(),
                                        posterUrl, DateUtil.formatRequestDate(startTime),DateUtil.formatRequestDate(endTime), tvAddressName.getText().toString().trim(),  edtAddress.getText().toString().trim(),
                                        eventTypeId, eventId, SessionManager.getMemberId()+"",ticketMinCount+"", ticketMaxCount+"","0",  longitude+"", latitude+"",
                                        deadline==null?"":DateUtil.formatRequestDate(deadline), cutOffEnabled+"",province,cityName,district,ticketItems,extraInfo,ticketTypes,
                                        cityCode,rating+"",ticketTypeId,languageCode, finalSubTagList,finalTagIds);
                            }
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Wires every launch-page row to this fragment's onClick and caches the views that later
     * handlers and event updates write to.
     */
    private void initLaunchEventView(View launchView){
        launchView.findViewById(R.id.fl_bannel).setOnClickListener(this);
        launchView.findViewById(R.id.ll_event_address).setOnClickListener(this);
        launchView.findViewById(R.id.ll_event_type).setOnClickListener(this);
        launchView.findViewById(R.id.ll_tickets_setting).setOnClickListener(this);
        launchView.findViewById(R.id.ll_start_time).setOnClickListener(this);
        launchView.findViewById(R.id.ll_end_time).setOnClickListener(this);
        launchView.findViewById(R.id.ll_language).setOnClickListener(this);
        launchView.findViewById(R.id.ll_city).setOnClickListener(this);
        launchView.findViewById(R.id.ll_tag).setOnClickListener(this);


        tvStartTime=launchView. findViewById(R.id.tv_start_time);
        tvEndTime=launchView. findViewById(R.id.tv_end_time);
        ivPosters=launchView. findViewById(R.id.iv_posters);
        tvAddressName=launchView. findViewById(R.id.tv_address_name);
        edtAddress=launchView. findViewById(R.id.edt_address);
        tvEventType=launchView. findViewById(R.id.tv_event_type);
        tvTicketsSetting=launchView. findViewById(R.id.tv_tickets_setting);
        llEditPosters=launchView. findViewById(R.id.ll_edit_posters);
        edtEventName=launchView. findViewById(R.id.edt_event_name);
        edtPeopleNum=launchView. findViewById(R.id.edt_people_bum);
        ivCutSwitch=launchView. findViewById(R.id.iv_is_cut);
        llCutOffTime=launchView. findViewById(R.id.ll_cut_off_time);
        tvCutOffTime=launchView. findViewById(R.id.tv_cut_off_time);
        llIsCut=launchView. findViewById(R.id.ll_is_cut);
        ratingBar=launchView.findViewById(R.id.custom_ratingbar);

        tvLanguage=launchView.findViewById(R.id.tv_language);
        tvCity=launchView.findViewById(R.id.tv_city);
        tvTag=launchView.findViewById(R.id.tv_tag);


        //设置点击事件
        llIsCut.setOnClickListener(this::onClick);
        // The toggle row and the deadline row go through the same onClick switch as the other
        // rows.
        llCutOffTime.setOnClickListener(this::onClick);

        //根据屏幕等比例调整海报大小
        adjustPosterHeight();

        // Only a locale equal to simplified Chinese yields code "1". Any other locale, English
        // included, yields "2" and the traditional-Chinese label.
        if(SessionManager.getLocale().equals(Locale.SIMPLIFIED_CHINESE)){
            //简体中文
            languageCode="1";
            tvLanguage.setText(getString(R.string.explore_jian));
        }else {
            //繁体中文
            languageCode="2";
            tvLanguage.setText(getString(R.string.explore_fan));
        }


        //选择时间
        //时间选择器 ，自定义布局
         timePickerBuilder = new com.bigkoo.pickerview.b.a_2(getContext(), new com.bigkoo.pickerview.d.e() {
            @Override
            public void a(Date date, View v) {//选中事件回调

                // Each branch stores the chosen date in the field selected by pickType and shows
                // it as a formatted date followed by its weekday in parentheses.
                if(pickType==0){
                    startTime=date;
                    tvStartTime.setText(DateUtil.formatDate(startTime)+"("+TimeFormatUtil.getWeekName(getContext(),startTime)+")");
                }
                else if(pickType==1){
                    endTime=date;
                    tvEndTime.setText(DateUtil.formatDate(endTime)+"("+TimeFormatUtil.getWeekName(getContext(),endTime)+")");
                }
                else {
                    deadline=date;
                    tvCutOffTime.setText(DateUtil.formatDate(deadline)+"("+TimeFormatUtil.getWeekName(getContext(),deadline)+")");
                }
            }
        }).a(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.d.a_2() {//自定义布局
            // tvWeek, tvTimeTitle and tvFinish are assigned only in this callback; the time-row
            // branches of onClick write into tvTimeTitle and tvWeek.
            @Override
            public void a(View v) {
                tvWeek= v.findViewById(R.id.tv_week);
                tvTimeTitle= v.findViewById(R.id.tv_time_title);
                tvFinish= v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePicker.j();
                        timePicker.e();
                    }
                });
            }
        }).a(new boolean[]{true, true, true, true, true, false})
                .c(18)
                .a(3)
                .c(true)
                .a(2.0f)
                .b(true)
                .b(0xFFFFFFFF)
                .d(0xFF000000)
                .a("年", "月", "日", ":", "", "")
                .d(false)
                .a(false)
               .a(new com.bigkoo.pickerview.d.d_2() {
                   @Override
                   public void a(Date date) {
                       // Updates the header as the value changes, using the same date-plus-weekday
                       // format but with a space before the parenthesis.
                       tvWeek.setText(DateUtil.formatDate(date)+" ("+TimeFormatUtil.getWeekName(getContext(),date)+")");
                   }
               });
        //设置监听事件
        ratingBar.setOnRateChangeListener(new StarRatingBar.OnRateChangeListener() {
            @Override
            public void onRateChange(int i) {
                // Stays 0 if the bar is never touched, and is sent as a string at publish time.
                rating=i;
            }
        });


    }
    /**
     * Seeds the list with one blank MediaItem at index 0. The publish loop skips it, and the
     * empty-content checks compare the list size to 1 because of it.
     */
    private void initEventDetailView(View eventView){
        ivShow=eventView. findViewById(R.id.iv_show);
        tvShow=eventView. findViewById(R.id.tv_show);

        mediaRecyclerView=eventView. findViewById(R.id.rec_edit);

        mediaItems=new ArrayList<>();
        MediaItem mediaItem=new MediaItem();
        mediaItems.add(mediaItem);

        mediaAdapter = new com.evrarix.ui.main.features.business.adapter.MediaAdapter(getActivity(), mediaItems, mediaListener);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mediaRecyclerView.setAdapter(mediaAdapter);


    }

    /**
     * Shows the hint icon and text only when the list is back to the placeholder alone. It is
     * hidden after each text or image is added or replaced, and shown again when a delete leaves
     * size 1.
     */
    private void setPreviewVisible(boolean visible) {
        if (visible) {
            ivShow.setVisibility(View.VISIBLE);
            tvShow.setVisibility(View.VISIBLE);
        } else {
            ivShow.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);
        }
    }

    /**
     * A field initializer, so the listener already exists when initEventDetailView passes it to
     * MediaAdapter during onCreateView.
     */
    com.evrarix.ui.main.features.business.adapter.MediaAdapter.MediaActionListener  mediaListener = new com.evrarix.ui.main.features.business.adapter.MediaAdapter.MediaActionListener() {
        @Override
        public void onAddText(int position) {

            // Opens the text editor in insert mode with empty text. The result comes back as a
            // type-4 event and is inserted at position + 1.
            FragmentNavigator.open(getActivity(),
                    BusinessEditTextFragment.newInstance(position, true,""), 2);
        }

        @Override
        public void onEditText(int position) {
            // Passes the current text of the item at position; a type-4 event with insert false
            // then overwrites that item's text in place.
            FragmentNavigator.open(getActivity(),
                    BusinessEditTextFragment.newInstance(position, false,mediaItems.get(position).text), 2);
        }

        @Override
        public void onReplaceImage(int position) {
            // Replace and insert share the album flow and differ only in insertMode, which the
            // upload callback reads to decide between overwriting and inserting.
            insertMode = false;
            mediaIndex = position;
            AlbumSelectionListener.selectImage(BusinessEventFragment.this);
        }

        @Override
        public void onInsertImage(int position) {
            insertMode = true;
            mediaIndex = position;
            AlbumSelectionListener.selectImage(BusinessEventFragment.this);
        }

        @Override
        public void onDelete(final int position) {
            // Removal happens only after the dialog is confirmed and confirmAction succeeds. It
            // uses the position captured when delete was tapped.
            DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApiClient.getInstance().confirmAction(new ApiCallback<Void>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Void result) {
                            mediaItems.remove(position);
                            if (mediaItems.size() == 1){
                                setPreviewVisible(true);
                            }
                                mediaAdapter.notifyDataSetChanged();
                        }
                    } );
                }
            };
            getBaseActivity().showConfirmDialog(getString(R.string.dialog_confirm_remove_multimedia_content), dialogListener);
        }
    };

    /**
     * Passes selectedDate into the shared builder, builds a fresh picker and stores it in
     * timePicker before showing it.
     */
    private void showTimePicker(Calendar selectedDate, Calendar startTime) {
        timePicker = timePickerBuilder
                .a(selectedDate)
                .a();
        timePicker.c();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()){
            // Also sets pickType to 2. Going from 0 to 1 shows the on icon and hides the deadline
            // row; going from 1 to 0 shows the off icon and reveals it. A deadline already picked
            // is kept when toggling and is still sent if non-null.
            case R.id.ll_is_cut:
                pickType=2;
                if(cutOffEnabled==0){
                    //打开
                    cutOffEnabled=1;
                    ivCutSwitch.setImageResource(R.drawable.general_switch_on);
                    llCutOffTime.setVisibility(View.GONE);
                }else if(cutOffEnabled==1){
                    cutOffEnabled=0;
                    ivCutSwitch.setImageResource(R.drawable.general_switch_off);
                    llCutOffTime.setVisibility(View.VISIBLE);
                }
                break;
            // The poster screen is given a reference to this fragment through setEventFragment
            // before it is opened.
            case R.id.fl_bannel:
                // 封面图片选择界面（弹窗）
                Fragment fragment = BusinessEventPostersFragment.newInstance();
                ((BusinessEventPostersFragment)(fragment)).setEventFragment(this);
                FragmentNavigator.open(getActivity(),
                        fragment, 2);
                break;
            case R.id.ll_event_type:
                FragmentNavigator.open(getActivity(),
                        BusinessEventTypeFragment.newInstance(), 2);
                break;
            case R.id.ll_tickets_setting://编辑门票设置
                FragmentNavigator.open(getActivity(),
                        BusinessEventTicketsFragment.newInstance(), 2);
                break;
            // The picker opens at the existing deadline, or at startTime when no deadline is set.
            // The header shows the deadline, or today's date when none is set.
            case R.id.ll_cut_off_time:
                //退票截止时间
                pickType=2;
                if(deadline==null){
                    showTimePicker(TimeFormatUtil.toCalendar(startTime),TimeFormatUtil.toCalendar(startTime));
                }else {
                    showTimePicker(TimeFormatUtil.toCalendar(deadline),TimeFormatUtil.toCalendar(startTime));
                }
                tvTimeTitle.setText(getString(R.string.business_deadline));
                if(deadline==null){
                    tvWeek.setText(DateUtil.formatDate(new Date())+" ("+TimeFormatUtil.getWeekName(getContext(),new Date())+")");
                }else {
                    tvWeek.setText(DateUtil.formatDate(deadline)+" ("+TimeFormatUtil.getWeekName(getContext(),deadline)+")");
                }
                break;
            case R.id.ll_language:
                showLanguageDialog();
                break;
            case R.id.ll_city:
                //定位区域
                FragmentNavigator.open(getActivity(),
                        BusinessCityListFragment.newInstance(), 2);
                break;
            // Passes the current comma-joined ids, names and category id so the tag screen
            // receives the existing selection.
            case R.id.ll_tag:
                //添加标签
                FragmentNavigator.open(getActivity(),
                        BusinessAddTagFragment.newInstance(tagIds,tagNames,ticketTypeId), 2);
                break;
            case R.id.ll_event_address://地点
                startActivity(getBaseActivity().newIntent(BusinessLocationActivity.class, true));
                break;
            // Hides the keyboard, then opens the picker at the current startTime; the header falls
            // back to today's date when startTime is null.
            case R.id.ll_start_time:
                hideKeyboard();
                pickType=0;
                //活动开始时间
                showTimePicker(TimeFormatUtil.toCalendar(startTime),null);
                tvTimeTitle.setText(getString(R.string.start_time));

                tvWeek.setText(DateUtil.formatDate(startTime==null?new Date():startTime)+" ("+TimeFormatUtil.getWeekName(getContext(),startTime==null?new Date():startTime)+")");
                break;
            // The picker opens at endTime if one is set, otherwise at startTime, while the header
            // falls back to today when endTime is null.
            case R.id.ll_end_time:
                hideKeyboard();
                pickType=1;
                //活动结束时间
                if(endTime==null){
                    showTimePicker(TimeFormatUtil.toCalendar(startTime),TimeFormatUtil.toCalendar(startTime));
                }else {
                    showTimePicker(TimeFormatUtil.toCalendar(endTime),TimeFormatUtil.toCalendar(startTime));
                }
                tvTimeTitle.setText(getString(R.string.end_time));
                if(endTime==null){
                    tvWeek.setText(DateUtil.formatDate(new Date())+" ("+TimeFormatUtil.getWeekName(getContext(),new Date())+")");
                }else {
                    tvWeek.setText(DateUtil.formatDate(endTime)+" ("+TimeFormatUtil.getWeekName(getContext(),endTime)+")");
                }
                break;
        }
    }
    /**
     * Builds the dialog on the first call and shows it; later calls only show it again. Each
     * choice sets languageCode and the label, then dismisses the dialog.
     */
    private void showLanguageDialog() {
        if (languageDialog == null) {
            languageDialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
            View languageView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_selete_language, null);
            CustomTextView tv_zh = languageView.findViewById(R.id.tv_zh);
            CustomTextView tv_tw = languageView.findViewById(R.id.tv_tw);

            languageDialog.setContentView(languageView);
            languageDialog.getWindow().setGravity(Gravity.BOTTOM);
            languageDialog.show();
            tv_zh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    //设置语言
                    languageCode="1";
                    tvLanguage.setText(getString(R.string.explore_jian));
                    languageDialog.dismiss();

                }
            });

            tv_tw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置语言
                    languageCode="2";
                    tvLanguage.setText(getString(R.string.explore_fan));
                    languageDialog.dismiss();


                }
            });

        } else {
            languageDialog.show();
        }
    }
    //事件监听返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBusinessEvent(BusinessEvent businessEvent) {
        // Dispatches on the message type; types not listed leave the form unchanged.
        switch (businessEvent.type) {
            // Stores the coordinates and both address texts, then starts an asynchronous reverse
            // geocode. A publish attempt before that reply uses the default province, city and
            // district.
            case 1://位置信息
                latitude=businessEvent.latitude;
                longitude=businessEvent.longitude;
                tvAddressName.setText(businessEvent.addressName);
                edtAddress.setText(businessEvent.address);
                locateAddress();
                break;
            case 2://赛事类型
                eventTypeId=businessEvent.id+"";
                eventTypeName = businessEvent.content;
                tvEventType.setText(eventTypeName);
                break;
            case 3:// 门票信息
                eventId=businessEvent.eventId;
                ticketMinCount=businessEvent.minCount;
                ticketMaxCount=businessEvent.maxCount;
                ticketTypeName = businessEvent.content;//购票类型
                tvTicketsSetting.setText(ticketTypeName);
                extraInfo=businessEvent.extraInfo;
                // Clears the previous ticket types so that repeated edits replace the list instead
                // of appending. Each ticket's id and number are copied as strings.
                if(ticketTypes.size()!=0){
                    ticketTypes.clear();
                }
                for (int i = 0; i < businessEvent.tickets.size(); i++) {
                    Ticket ticket=businessEvent.tickets.get(i);
                    TicketType ticketTypeTem=new TicketType();
                    ticketTypeTem.setId(ticket.getId()+"");
                    ticketTypeTem.setNumber(ticket.getNumber() + "");
                    ticketTypes.add(ticketTypeTem);
                }
                break;
            // With insert true the new text goes after the given position; for example, adding
            // from the placeholder at position 0 puts it at index 1. Otherwise the text at that
            // position is overwritten.
            case 4:{
              MediaItem mediaItem = new MediaItem();
                mediaItem.isText = true;
                mediaItem.text = businessEvent.content;
                if (businessEvent.insert) {
                    mediaItems.add( businessEvent.position + 1, mediaItem);
                } else {

                    mediaItems.get( businessEvent.position).text = businessEvent.content;
                }
                mediaAdapter.notifyDataSetChanged();
                setPreviewVisible(false);

                break;
            }
            // Takes an already-uploaded poster URL directly, with no compression or upload step.
            case 5:
                posterUrl=businessEvent.content;
                ImageLoader.load(ivPosters, posterUrl);
                llEditPosters.setVisibility(View.VISIBLE);


                break;
            // cityName2 is only displayed. publishEvent sends cityCode together with cityName,
            // which the reverse geocode fills.
            case 6:
                cityCode=businessEvent.cityCode;
                cityName2=businessEvent.cityName;

                tvCity.setText(cityName2);
                break;
            // ticketTypeId comes from the first category. Ids are joined with commas and the
            // trailing comma is cut, so ids 4 and 9 give "4,9". Names are joined only when
            // sub-tags exist, otherwise tagNames stays "".
            case 7:
                selectedTags=businessEvent.tags;
                selectedSubTags=businessEvent.subTags;
                selectedCategories=businessEvent.categories;

                ticketTypeId=selectedCategories.get(0).categoryId;
                tvTag.setText(getString(R.string.explore_has_selete));
                tagIds="";
                tagNames="";
                for (int i = 0; i < selectedTags.size(); i++) {
                    tagIds+=selectedTags.get(i).id+",";
                }
                tagIds=tagIds.substring(0,tagIds.length()-1);
                if(selectedSubTags.size()>0){
                    for (int i = 0; i < selectedSubTags.size(); i++) {
                        tagNames+=selectedSubTags.get(i).name+",";
                    }
                    tagNames=tagNames.substring(0,tagNames.length()-1);
                }
                break;
        }

    }

    /**
     * Creates a new search object on each call, and only its reverse-geocode callback does
     * anything. When the result is null or has no province, fixed defaults are stored instead.
     */
    private void locateAddress() {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getBaseActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                  @Override
                  public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                      RegeocodeAddress regeocodeAddress = result == null ? null : result.getRegeocodeAddress();
                      if(regeocodeAddress != null && !TextUtils.isEmpty(regeocodeAddress.getProvince())){
                          province=regeocodeAddress.getProvince();
                          cityName=regeocodeAddress.getCity();
                          district=regeocodeAddress.getDistrict();
                      }else {
                          province="广东省";
                          cityName="深圳市";
                          district="南山区";
                      }

                  }

                  @Override
                  public void onGeocodeSearched(GeocodeResult result, int rCode) {

                  }



              }
        );
        // Reads the latitude and longitude fields as they are at call time; the only caller sets
        // both just before calling.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Routes an external poster path through the same compress-and-upload flow with isPoster set
     * to true.
     */
    public void setPosterImage(String posterPath) {
        uploadImage(posterPath, true);//上传海报
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 takes the first selected image's path and uploads it as a detail image.
        // Request 10 only converts cameraUri into a camera path and uploads nothing here. Any
        // result other than OK clears cameraUri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:

                    cameraUri = FileUtil.getPath(getBaseActivity(), (Uri) com.zhihu.matisse.a_2.a(data).get(0));
                    uploadImage(cameraUri, false);
                    break;
                case 10:
                    cameraUri = FileUtil.getCameraPath(getBaseActivity(), Uri.parse(cameraUri));
                    break;
            }
        } else {
            cameraUri = null;
        }
    }

    /**
     * Waits for the first pre-draw so that the view has a measured width, and removes itself so it
     * runs once. The height is width × 9 / 16 in integer division: a width of 1080 gives 607.
     */
    private void adjustPosterHeight() {
        ivPosters.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ivPosters.getViewTreeObserver().removeOnPreDrawListener(this);

                // 海报按 16:9 显示
                ViewGroup.LayoutParams layoutParams = ivPosters.getLayoutParams();
                layoutParams.width = ivPosters.getWidth();
                layoutParams.height = (ivPosters.getWidth() * 9) / 16;
                ivPosters.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    /**
     * Compresses the image, uploads it, and applies the returned URL only if isAlive() still
     * holds, so views are not touched after the fragment is gone. Detail images follow insertMode
     * and mediaIndex as they are when the upload finishes.
     */
    public void uploadImage(final String compressedImageUri, final boolean isPoster) {
        ArrayList<String> uris = new ArrayList<String>();
        uris.add(compressedImageUri);
        ImageLoader.compress(getBaseActivity(), uris, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onCompressed(ArrayList<String> images) {
                // A single path goes in, so only the first compressed result is used.
                String uri = images.get(0);
                ApiClient.getInstance().uploadImage(new ApiCallback<UploadResult>(getBaseActivity()) {
                    @Override
                    public void onSuccess(UploadResult result) {
                        if (isAlive()) {
                            if (isPoster) {
                                llEditPosters.setVisibility(View.VISIBLE);
                                posterUrl = result.getUrl();
                                ImageLoader.load(ivPosters,posterUrl);
                            } else {
                                // 替换或插入详情图片
                                MediaItem mediaItem = new MediaItem();
                                mediaItem.isText = false;
                                if (insertMode) {
                                    mediaItem.imageUrl = result.getUrl();
                                    mediaItems.add(mediaIndex + 1, mediaItem);
                                } else {
                                    mediaItems.get(mediaIndex).imageUrl = result.getUrl();
                                }
                                mediaAdapter.notifyDataSetChanged();
                                setPreviewVisible(false);
                            }
                        }
                    }
                }, uri);
            }
        });
    }


    /**
     * Request code 11 matches the branch in onActivityResult that uploads the picked image.
     */
    public void pickImageFromGallery() {
        PermissionUtil.openAlbum(this, 11, 1);
    }

    /**
     * 设置Tab页的样式
     */
    public void setLaunchTabStyle(int launchTextColor, int launchBackground, int detailTextColor, int detailBackground) {
        // Here launchBackground is a drawable resource id and detailBackground is a color int;
        // callers pass the arguments in that form.
        tv_event_message.setTextColor(launchTextColor);
        tv_event_message.setBackgroundResource(launchBackground);
        tv_event_detail.setTextColor(detailTextColor);
        tv_event_detail.setBackgroundColor(detailBackground);
    }

    /**
     * 设置Tab页的样式
     */
    public void setDetailTabStyle(int launchTextColor, int launchBackground, int detailTextColor, int detailBackground) {
        // The reverse of setLaunchTabStyle: launchBackground is a color int and detailBackground
        // is a drawable resource id.
        tv_event_message.setTextColor(launchTextColor);
        tv_event_message.setBackgroundColor(launchBackground);
        tv_event_detail.setTextColor(detailTextColor);
        tv_event_detail.setBackgroundResource(detailBackground);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view is made focusable and given focus so that its key listener receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled on ACTION_UP only, so a press triggers handleBack once rather
                // than for both down and up. Back is consumed here, other keys are not.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    handleBack();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
    /**
     * On page 0, back closes the fragment. If a poster is set, closing waits for the confirm
     * dialog and a successful confirmAction. On page 1, back returns to page 0 and restores the
     * close icon and the "next" label.
     */
    private void handleBack() {
        int index = vp_custom.getCurrentItem();
        if (index == 0) {
            if(!TextUtils.isEmpty(posterUrl)){

                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiClient.getInstance().confirmAction(new ApiCallback<Void>(getBaseActivity()) {
                            @Override
                            public void onSuccess(Void result) {
                                //移除自身
                                FragmentNavigator.remove(getActivity(), BusinessEventFragment.class.getName());
                                getBaseActivity().onBackPressed();

                            }
                        } );
                    }
                };
                getBaseActivity().showConfirmDialog(getString(R.string.publishing_event), dialogListener);
            }else {
                //移除自身
                FragmentNavigator.remove(getActivity(), BusinessEventFragment.class.getName());
                getBaseActivity().onBackPressed();
            }
        } else if (index == 1) {
            vp_custom.setCurrentItem(0);
            setLaunchTabStyle(getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg, getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white));
            view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
            view_topbar_business.setRightText(getString(R.string.business_next));
        }
    }

    /**
     * 关闭键盘事件
     */
    void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvStartTime.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }
    //点击返回键的时候回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent backEvent) {
        // Returns to page 0, resets the top bar and clears only the name and headcount fields. The
        // poster, times, tags and media blocks keep their values.
        vp_custom.setCurrentItem(0);
        setLaunchTabStyle(getContext().getResources().getColor(R.color.white), R.drawable.blue_shape_3dp_bg, getContext().getResources().getColor(R.color.black), getContext().getResources().getColor(R.color.white));
        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
        view_topbar_business.setRightText(getString(R.string.business_next));
        edtEventName.setText("");
        edtPeopleNum.setText("");
    }
}
