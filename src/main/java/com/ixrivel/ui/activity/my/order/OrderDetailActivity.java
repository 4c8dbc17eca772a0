/*
 * Shows one order's details. onCreate reads the order id from the launching intent, requests the
 * details through APIManager with an OrderDetailCallback, and places a draggable customer-service
 * button (ll_mobile). The activity is the button's touch listener: onTouch moves the button by the
 * finger's movement within its parent and uses press length to decide whether the button's click
 * listener runs. extractUrl pulls the first link out of a text.
 */
package com.ixrivel.ui.activity.my.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.DisplayUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderDetailActivity extends BaseActivity implements View.OnTouchListener {
    String orderId;
    /**
     * Millisecond times of the last ACTION_DOWN and ACTION_UP on the button, compared in onTouch
     * to tell a long press from a tap.
     */
    private long downTime = 0;
    private long upTime = 0;

    LinearLayout ll_mobile;

    TextView tv_order_no;

    TextView tv_status_name;

    TextView tv_order_total;

    TextView tv_all_price;

    TextView tv_usernames;

    TextView tv_single_car_remarks;

    LinearLayout ll_username_list;

    TextView tv_order_create_time;

    RecyclerView rv_hot;

    TextView tv_hot_des;

    TextView tv_single_car_type;

    TextView tv_single_car_time;

    TextView tv_single_car_on;

    TextView tv_single_car_under;

    TextView tv_single_car_port;

    TextView tv_single_car_price;

    TextView tv_car_type;
    TextView tv_car_title;
    TextView tv_hotel_in;
    TextView tv_car_end;
    TextView tv_car_price;
    TextView tv_car_remarks;
    LinearLayout ll_car;
    LinearLayout ll_car_remarks;
    TextView tv_car_star;

    TextView tv_hotel_type;
    TextView tv_hotel_title;
    TextView tv_hotel_out;
    TextView tv_hotel_price;
    LinearLayout ll_hotel;

    TextView tv_ticket_certificate_remarks;
    TextView tv_ticket_title;
    TextView tv_ticket_time;
    TextView tv_ticket_head;
    TextView tv_ticket_certificate;
    TextView tv_ticket_price;
    TextView tv_ticket_address;
    LinearLayout ll_ticket;

    LinearLayout ll_wifi;
    TextView tv_wifi_name;
    TextView tv_wifi_price;

    TextView tv_user_phone;
    TextView tv_user_name;
    TextView tv_user_email;
    TextView tv_user_name_list;

    LinearLayout ll_car_simple;

    LateralSlidingAdapter hotAdapter;

    /**
     * Side of the square floating button in pixels, set in onCreate and reused by onTouch for the
     * layout size and the bottom limit.
     */
    private int buttonSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_order_info_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        loadOrderDetail();
        ll_mobile.setOnClickListener(new CustomerServiceClickListener(this));
        int screenWidth = DisplayUtils.getScreenWidth(this);


        buttonSize = Gradient.dp2px(this, 70.0F);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        // Places the button near the right edge. For example, on a 1080 px wide screen where 70, 5
        // and 10 dp give 210, 15 and 30 px, the margins are left 855 and top 900.
        lp.setMargins(screenWidth - buttonSize - Gradient.dp2px(this, 5.0F), screenWidth - buttonSize + Gradient.dp2px(this, 10.0F), 0, 0);
        ll_mobile.setLayoutParams(lp);

        ll_mobile.setOnTouchListener(this);
        ll_mobile.setBackgroundResource(R.drawable.shardow_main);
    }

    private void loadOrderDetail() {
        APIManager.getInstance().getOrderDetailInfo(new OrderDetailCallback(this,getBaseActivity2()),orderId);
    }


    //正则匹配链接
    final String extractUrl(String str) {
        String urlStr;
        Pattern pattern = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\" +
                ".[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(str);
        m.find();
        try {
            urlStr = m.group();
        } catch (Exception e) {
            e.printStackTrace();
            urlStr = "";
        }
        return urlStr;
    }

    private int lastRawX, lastRawY;
    private boolean clicked;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //获取触摸动作 如 down move up 等
        //跟随的view
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                //获得触摸点相对于屏幕左上角的坐标 开始记录坐标 每次移动刷新
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:

                //偏移位置为相对于上次记录坐标的移动距离
                int deltaX = (int) event.getRawX() - lastRawX;
                int deltaY = (int) event.getRawY() - lastRawY;

                //获取位置再加上偏移量就是新位置
                int left = Math.max(0, v.getLeft() + deltaX);
                // Keeps the top between 0 and parent height minus buttonSize. The left value is
                // only kept non-negative here and is checked against the right edge below.
                int right = Math.max(0, Math.min(v.getTop() + deltaY, ((View) v.getParent()).getHeight() - buttonSize));



                //判断边界 也就是到屏幕最大移动距离范围 限制view的位置 保证不会出现View消失的问题
                if (!(left < DisplayUtils.getScreenWidth(this) - Gradient.dp2px(this, 70.0F))) {
                    // At the right limit the move is skipped and lastRawX/Y stay unchanged, so the
                    // next move's offset is measured from the last applied point.
                    break;
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                params.width = buttonSize;
                params.height = buttonSize;
                //设置位置
                params.leftMargin = left;
                params.topMargin = right;
                //更新位置
                v.setLayoutParams(params);

                //重新记录坐标点
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // A press longer than 100 ms makes onTouch return true on ACTION_UP, which
                // consumes it so the button's click listener does not fire. A press of 100 ms or
                // less returns false and the click goes through.
                if (upTime - downTime > 100) {
                    clicked = true;
                } else {
                    clicked = false;
                }
                System.out.println("执行顺序up");
                break;

        }
        tv_status_name.invalidate();
        // For down and move events, this returns whatever clicked held after the previous up.
        return clicked;
    }
}
