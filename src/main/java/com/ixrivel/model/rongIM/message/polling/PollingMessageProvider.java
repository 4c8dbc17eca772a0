/*
 * Renders a polling message in the chat list and keeps it in step with cached poll data. bindView
 * chooses the bubble side from the message direction, tags the event-name view with the poll id,
 * and calls updateView. updateView reads the poll from CalendarDbHelper, draws at once when the
 * poll is cached or the operation is delete, and otherwise fetches details through APIManager. The
 * fetch callback saves the result, marks it cached and draws again through updateViewImpl, whose
 * tag check drops results for a view already rebound to another poll. The hosting Context is cast
 * to MainActivity, which supplies strings and fragment navigation.
 */
package com.ixrivel.model.rongIM.message.polling;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.PollingEntity;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.MessageSummaryUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.network.APIException;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.more.polling.create.available_date.SelectPollingAvailableDateFragment;
import com.ixrivel.ui.main.features.more.polling.detail.PollingDetailFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Ties this provider to PollingMessage content and asks the kit to show read state.
 */
@ProviderTag(messageContent = PollingMessage.class, showReadState = true)
public class PollingMessageProvider extends IContainerItemProvider.MessageProvider<PollingMessage> {

	/**
	 * Views found once in newView and reused across bindView calls. Because one holder serves
	 * different messages over time, updateViewImpl resets the dividers and the click listener
	 * before drawing.
	 */
	private static class ViewHolder {
		TextView tv_created;
		LinearLayout ll_root;
		TextView tv_event_name;
		TextView tv_time_section;
		ImageView iv_polling_options;
		TextView tv_date_options_count;
		TextView tv_date_options_list;
		LinearLayout ll_polling_reply;
		TextView tv_polling_pick_date;
		RelativeLayout rl_polling_date_picked;
		TextView tv_polling_status;
		View view_divider;
		View view_delete_divider;
		LinearLayout ll_polling_info;
	}

	@Override
	public View newView(Context context, ViewGroup group) {
		View view = LayoutInflater.from(context).inflate(R.layout.rong_im_polling_message, group, false);

		ViewHolder holder = new ViewHolder();
		holder.tv_created = view.findViewById(R.id.tv_created);
		holder.ll_root = view.findViewById(R.id.ll_root);

		holder.tv_event_name = view.findViewById(R.id.tv_event_name);
		holder.tv_time_section = view.findViewById(R.id.tv_time_section);
		holder.iv_polling_options = view.findViewById(R.id.iv_polling_options);
		holder.tv_date_options_count = view.findViewById(R.id.tv_date_options_count);
		holder.tv_date_options_list = view.findViewById(R.id.tv_date_options_list);

		holder.ll_polling_reply = view.findViewById(R.id.ll_polling_reply);
		holder.tv_polling_pick_date = view.findViewById(R.id.tv_polling_pick_date);
		holder.rl_polling_date_picked = view.findViewById(R.id.rl_polling_date_picked);
		holder.tv_polling_status = view.findViewById(R.id.tv_polling_status);

		holder.view_divider = view.findViewById(R.id.view_divider);
		holder.view_delete_divider = view.findViewById(R.id.view_delete_divider);

		holder.ll_polling_info = view.findViewById(R.id.ll_polling_info);

		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(View view, int i, PollingMessage pollingMessage, UIMessage uiMessage) {
		ViewHolder holder = (ViewHolder) view.getTag();

		boolean isFromSender = false;

		// Sent messages hide the "created" caption and the reply area and use the right bubble;
		// received messages show both and use the left bubble. isFromSender later forces the host
		// layout in updateViewImpl.
		if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
			holder.tv_created.setVisibility(View.GONE);
			holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
			holder.ll_polling_reply.setVisibility(View.GONE);
			isFromSender = true;
		}else {
			holder.tv_created.setVisibility(View.VISIBLE);
			holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
			holder.ll_polling_reply.setVisibility(View.VISIBLE);
		}

		holder.tv_time_section.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_dialog_event_icon_time, 0, 0, 0);
		holder.iv_polling_options.setImageResource(R.drawable.chat_dialog_event_icon_polling_option);
		// view 复用时用于对比，避免界面错乱
		holder.tv_event_name.setTag(pollingMessage.getPolling_id());

		// 15 dp, converted to pixels, is applied on every side.
		int padding = DensityUtil.dpToPx(15, view.getContext());
		holder.ll_root.setPadding(padding, padding, padding, padding);

		// 更新 polling 缓存信息和界面
		updateView(((MainActivity) view.getContext()), holder, pollingMessage, isFromSender, uiMessage.getMessageId(), uiMessage.getSenderUserId());	}

	@Override
	public Spannable getContentSummary(PollingMessage data) {
		// 会话列表中显示的消息摘要
		return MessageSummaryUtil.getSummary(data, data.getPolling_name());
	}

	/**
	 * Opens the poll's detail screen on MainActivity's main fragment manager; only the polling_id
	 * from the message is needed, not cached data.
	 */
	@Override
	public void onItemClick(View view, int i, PollingMessage pollingMessage, UIMessage uiMessage) {
		// 跳转到 polling 详情
		FragmentNavigator.navigate((((MainActivity) view.getContext())).getMainFragmentManager(),
				PollingDetailFragment.newInstance(pollingMessage.getPolling_id()));
	}

	/**
	 * polling 界面更新逻辑
	 */
	private void updateView(MainActivity mainActivity, ViewHolder holder, PollingMessage pollingMessage, boolean isFromSender, int messageId, String senderUserId){
		// The entity is null when no poll with this id is saved locally. Worked cases: a create
		// message with no cached poll skips the immediate draw and fetches. An edit message whose
		// poll is stored and marked detail-cached draws once and fetches nothing. A delete message
		// always draws, possibly with a null entity, and never fetches.
		PollingEntity pollingEntity = CalendarDbHelper.getPollingEntity(BaseApplication.getAppContext(), pollingMessage.getPolling_id());

		// A message without operation is not rendered, because a switch on a null String throws.
		if (null == pollingMessage.getOperation())
			return;

		// 若polling信息已存在 / 被删除(并不存在polling缓存) 更新界面
		if (null != pollingEntity || pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_DELETE))
			updateViewImpl(mainActivity, holder, pollingEntity, pollingMessage, isFromSender, senderUserId);

		// polling被删除时或当前polling信息已缓存 不获取polling详情
		if (!pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_DELETE)
				&& (null == pollingEntity || !CalendarUtil.isPollingDetailCached(pollingMessage.getPolling_id())))
			getPollingDetail(mainActivity, holder, pollingMessage, isFromSender, messageId, senderUserId);
	}

	/**
	 * 获取 polling 详情，并更新 View
	 */
	private void getPollingDetail(final MainActivity mainActivity, final ViewHolder holder, final PollingMessage pollingMessage,
								  final boolean isFromSender, final int messageId, final String senderUserId){

		// The request is asynchronous, so by the time a callback runs the holder may be showing
		// another message; updateViewImpl detects this through the tag.
		APIManager.getInstance().getPollingDetail(new BaseCallback<PollingInfo>(mainActivity) {

			@Override
			public void onAPISuccess(final PollingInfo pollingInfo) {
				// The draw uses the entity built straight from the response, not a fresh database
				// read.
				PollingEntity pollingEntity = new PollingEntity(pollingInfo);

				// Saving and then marking the id as cached lets later binds of this poll draw from
				// the database without another request.
				CalendarDbHelper.savePollingInfo(BaseApplication.getAppContext(), pollingInfo);
				CalendarUtil.cachePollingDetail(pollingMessage.getPolling_id());

				updateViewImpl(mainActivity, holder, pollingEntity, pollingMessage, isFromSender, senderUserId);
			}

			@Override
			public void onAPIFailure(Throwable throwable) {
				// polling 被删除
				if (throwable instanceof APIException && ((APIException) throwable).getErrorCode() == 6200) {
					// For error code 6200 the local chat message is removed by its id instead of
					// reporting the failure, and both result callbacks do nothing. Every other
					// error goes to BaseCallback's default handling.
					RongIM.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback<Boolean>() {
						@Override
						public void onSuccess(Boolean aBoolean) {
						}

						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
						}
					});
				}
				else
					super.onAPIFailure(throwable);
			}
		}, pollingMessage.getPolling_id(), null);

	}

	/**
	 * 界面实现
	 */
	private void updateViewImpl(MainActivity mainActivity, ViewHolder holder, PollingEntity pollingEntity, PollingMessage pollingMessage, boolean isFromSender, String senderUserId){

		// Stale-draw guard: if the event-name tag no longer equals this message's poll id, the
		// holder has been rebound and nothing is changed.
		if (null == holder.tv_event_name.getTag() || !holder.tv_event_name.getTag().equals(pollingMessage.getPolling_id()))
			return;

		// Clears state a previous binding may have left on this reused holder; the steps below
		// turn back on only what they need.
		holder.view_divider.setVisibility(View.GONE);
		holder.view_delete_divider.setVisibility(View.GONE);

		holder.tv_polling_pick_date.setOnClickListener(null);

		// Non-delete cases read pollingEntity.getName(), and both callers pass a non-null entity
		// for those operations. The delete case uses the name carried in the message, because the
		// poll may not exist locally. An unrecognised operation changes nothing here but still
		// runs the steps below.
		switch (pollingMessage.getOperation()) {
			case PollingMessage.POLLING_OPERATION_CREATE:
			case PollingMessage.POLLING_OPERATION_RESTART:
				// create and restart share a layout and differ only in the caption text.
				if(pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_CREATE))
					holder.tv_created.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_invite));
				else
					holder.tv_created.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_restart_title));

				holder.tv_event_name.setText(String.format(Locale.getDefault(), mainActivity.getString(R.string.chat_msg_pick_a_date_title), pollingEntity.getName()));
				holder.ll_polling_info.setVisibility(View.VISIBLE);
				holder.tv_polling_status.setVisibility(View.GONE);
				break;

			case PollingMessage.POLLING_OPERATION_EDIT:
				holder.tv_event_name.setText(String.format(Locale.getDefault(), mainActivity.getString(R.string.chat_msg_pick_a_date_updated), pollingEntity.getName()));
				holder.tv_created.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_updated_title));
				holder.ll_polling_info.setVisibility(View.VISIBLE);
				holder.tv_polling_status.setVisibility(View.GONE);
				break;

			case PollingMessage.POLLING_OPERATION_END:
				holder.tv_created.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_ended_title));
				holder.tv_event_name.setText(String.format(Locale.getDefault(), mainActivity.getString(R.string.chat_msg_pick_a_date_title), pollingEntity.getName()));
				holder.ll_polling_info.setVisibility(View.VISIBLE);
				holder.ll_polling_reply.setVisibility(View.GONE);  // polling 已结束，隐藏操作 UI
				holder.tv_polling_status.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_ended));
				holder.tv_polling_status.setVisibility(View.VISIBLE);
				holder.view_divider.setVisibility(View.VISIBLE);
				break;

			case PollingMessage.POLLING_OPERATION_DELETE:
				holder.tv_created.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_deleted_title));
				holder.tv_event_name.setText(String.format(Locale.getDefault(), mainActivity.getString(R.string.chat_msg_pick_a_date_title), pollingMessage.getPolling_name()));
				holder.ll_polling_info.setVisibility(View.GONE);
				holder.ll_polling_reply.setVisibility(View.GONE);  // polling 已被删除，隐藏操作 UI
				holder.tv_polling_status.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_deleted));
				holder.tv_polling_status.setVisibility(View.VISIBLE);
				holder.view_divider.setVisibility(View.GONE);
				holder.view_delete_divider.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}

		// 若当前polling无日期选项 / 或被删除则显示被删除状态
		if (pollingEntity != null && 0 == pollingEntity.getOptionsCount()) {
			// A poll with zero date options is drawn exactly like a deleted one, overriding what
			// the switch set, and uses the message's poll name.
			holder.tv_created.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_deleted_title));
			holder.tv_event_name.setText(String.format(Locale.getDefault(), mainActivity.getString(R.string.chat_msg_pick_a_date_title), pollingMessage.getPolling_name()));
			holder.ll_polling_info.setVisibility(View.GONE);
			holder.ll_polling_reply.setVisibility(View.GONE);  // polling 已被删除，隐藏操作 UI
			holder.tv_polling_status.setText(mainActivity.getString(R.string.chat_msg_pick_a_date_deleted));
			holder.tv_polling_status.setVisibility(View.VISIBLE);
			holder.view_divider.setVisibility(View.GONE);
			holder.view_delete_divider.setVisibility(View.VISIBLE);
		}

		// 更新时间,备选日期组
		if (pollingEntity != null && (!pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_DELETE)
				|| 0 != pollingEntity.getOptionsCount())) {
			// Runs for any cached poll except a delete message whose poll has no options. For
			// example, a delete message whose cached poll still has 2 options still shows its time
			// range, the count 2 filled into the options string, and the option list.
			holder.tv_time_section.setText(DateRangeFormatter.format(mainActivity, pollingEntity.getStartTime(), pollingEntity.getEndTime()));
			String options_count = String.format(Locale.getDefault(), mainActivity.getString(R.string.chat_msg_pick_a_date_options), pollingEntity.getOptionsCount());
			holder.tv_date_options_count.setText(options_count);
			holder.tv_date_options_list.setText(pollingEntity.getOptionsDateList());
		}

		// 创建者/操作者，此时隐藏 pick a date UI
		boolean operatorIsHost = isFromSender || (!pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_CREATE)
				&& !pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_EDIT)
				&& !pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_RESTART));

		// operatorIsHost is true for the sender's own messages and for every received operation
		// other than create, edit and restart. A received end message therefore counts as host: it
		// shows the reply container with both the pick-date and date-picked views hidden, plus the
		// divider because the operation is end.
		if (operatorIsHost) {
			holder.ll_polling_reply.setVisibility(View.VISIBLE);
			holder.tv_polling_pick_date.setVisibility(View.GONE);
			holder.rl_polling_date_picked.setVisibility(View.GONE);
			if (pollingMessage.getOperation().equals(PollingMessage.POLLING_OPERATION_END))
				holder.view_divider.setVisibility(View.VISIBLE);
		} else if (1 == pollingEntity.getPollingStatus()){
			if (4 == pollingEntity.getMyPollingStatus()) {  // 已接受
				holder.tv_polling_pick_date.setVisibility(View.GONE);
				holder.rl_polling_date_picked.setVisibility(View.VISIBLE);
				holder.view_divider.setVisibility(View.VISIBLE);
				holder.ll_polling_reply.setVisibility(View.VISIBLE);
			} else if (3 == pollingEntity.getMyPollingStatus()) {  // 已邀请
				holder.tv_polling_pick_date.setVisibility(View.VISIBLE);
				holder.rl_polling_date_picked.setVisibility(View.GONE);
				holder.view_divider.setVisibility(View.VISIBLE);
				holder.ll_polling_reply.setVisibility(View.VISIBLE);
			}
		}

		// 已邀请状态点击跳转到日期选择界面
		if (pollingEntity != null && 3 == pollingEntity.getMyPollingStatus()) {
			// The listener was cleared earlier and is attached only when the personal status is 3,
			// so in every other state the button has no click action. It opens date selection for
			// this poll with an empty list of chosen dates.
			holder.tv_polling_pick_date.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FragmentNavigator.navigate(mainActivity.getMainFragmentManager(),
							SelectPollingAvailableDateFragment.newInstance(pollingEntity.getPollingId(), new ArrayList<String>()));
				}
			});
		}
	}

}
