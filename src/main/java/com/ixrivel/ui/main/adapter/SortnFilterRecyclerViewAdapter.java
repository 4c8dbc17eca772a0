/*
 * Shows a mixed list for a sort-and-filter menu: String entries become header rows, while
 * ExploreMenuSorting, CategoryInfo and RegionInfo entries become checkable item rows.
 * getItemViewType picks the row kind from the entry's class, and onCreateViewHolder and
 * onBindViewHolder choose the layout and binder from that kind. Two position fields mark the
 * checked rows, one for sorting and one shared by category and region. Clicks on item rows update
 * these marks and the matching static fields in AppConstants, then report the position to the
 * listener. setItems restores the sort mark from AppConstants.selectedSortValue, and
 * clearSelection resets both marks.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.response.CategoryInfo;
import com.ixrivel.model.api.response.ExploreMenuSorting;
import com.ixrivel.model.api.response.RegionInfo;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;

public class SortnFilterRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {
	private Context context;
	private ArrayList<Object> items = new ArrayList<>();
	private OnItemClickListener listener;
	/**
	 * Index in items of the checked sorting row, or -1 for none.
	 */
	private int selectedSortPosition = -1;
	/**
	 * Index of the checked category or region row, or -1; both kinds share this one mark, so at
	 * most one of them shows as checked.
	 */
	private int selectedCategoryPosition = -1;

	public SortnFilterRecyclerViewAdapter(Context context, OnItemClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public ArrayList<Object> getItems() {
		return items;
	}

	/**
	 * Copies the entries into the adapter's own list, so later changes to the caller's list don't
	 * reach it; no notify call is made here.
	 */
	@Override public void setItems(ArrayList<Object> items) {
		this.items.clear();
		this.items.addAll(items);
		// Takes the first sorting entry whose value string equals the stored sort value, e.g.
		// selectedSortValue 2 matches getValue() "2"; if none matches, selectedSortPosition keeps
		// its earlier value.
		for (int i = 0; i < items.size(); i++) {
			Object object = this.items.get(i);
			if(object instanceof ExploreMenuSorting) {
				if(((ExploreMenuSorting) object).getValue().equals(String.valueOf(AppConstants.selectedSortValue))) {
					selectedSortPosition = i;
					break;
				}
			}
		}
	}

	/**
	 * viewType 0 gets the header layout and any other value the item layout, matching what
	 * getItemViewType returns.
	 */
	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			View v = LayoutInflater.from(context).inflate(R.layout.view_sort_n_filter_header, parent, false);
			return new HeaderViewHolder(v);
		} else {
			View v = LayoutInflater.from(context).inflate(R.layout.view_sort_n_filter_item, parent, false);
			return new ItemViewHolder(v);
		}
	}

	/**
	 * Only String entries count as headers; every other class gets type 1, including classes the
	 * item binder does not name.
	 */
	@Override public int getItemViewType(int position) {
		if(items.get(position) instanceof String) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The casts hold because onCreateViewHolder built the holder from the same type value.
		if(getItemViewType(position) == 0) {
			bindHeaderViewHolder((HeaderViewHolder) holder, position);
		} else {
			bindItemViewHolder((ItemViewHolder) holder, position);
		}
	}

	private void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
		String title = (String) items.get(position);
		holder.tv_title.setText(title);
	}

	private void bindItemViewHolder(ItemViewHolder holder, int position) {
		// Colour and icon are set on both branches because a recycled holder keeps whatever its
		// previous row set.
		if(selectedSortPosition == position || selectedCategoryPosition == position) {
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.blue));
			holder.iv_selected.setImageResource(R.drawable.ic_checked);
		} else {
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
			holder.iv_selected.setImageDrawable(null);
		}
		// The text comes from the entry's getName(); an item of any other class keeps the title
		// text from its last use.
		if(items.get(position) instanceof ExploreMenuSorting) {
			ExploreMenuSorting exploreMenuSorting = (ExploreMenuSorting) items.get(position);
			holder.tv_title.setText(exploreMenuSorting.getName());
		} else if(items.get(position) instanceof CategoryInfo) {
			CategoryInfo categoryInfo = (CategoryInfo) items.get(position);
			holder.tv_title.setText(categoryInfo.getName());
		} else if(items.get(position) instanceof RegionInfo) {
			RegionInfo regionInfo = (RegionInfo) items.get(position);
			holder.tv_title.setText(regionInfo.getName());
		}
	}

	@Override public int getItemCount() {
		return items.size();
	}

	/**
	 * Drops both marks and the stored sort value, then redraws every row;
	 * AppConstants.selectedCategoryId and selectedRegionId keep their values.
	 */
	public void clearSelection() {
		selectedSortPosition = -1;
		selectedCategoryPosition = -1;
		AppConstants.selectedSortValue = -1;
		notifyDataSetChanged();
	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_title) SourceSansTextView tv_title;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_selected) ImageView iv_selected;
		@BindView(R.id.tv_title) SourceSansTextView tv_title;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The listener reads the adapter's fields at click time, so it always sees the current
			// list and marks.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// NO_POSITION means the holder no longer maps to an entry, for example while
					// it is being removed, so the click is ignored.
					if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
					// With no listener set, a click changes no mark and no stored value.
					if (listener != null) {
						// Clicking the checked sorting row unchecks it and sets the stored sort
						// value to -1; clicking another makes it the checked row and parses its
						// value string, so a non-numeric value throws NumberFormatException.
						if(items.get(getAdapterPosition()) instanceof ExploreMenuSorting) {
							if(selectedSortPosition == getAdapterPosition()) {
								selectedSortPosition = -1;
								AppConstants.selectedSortValue = -1;
							} else {
								ExploreMenuSorting exploreMenuSorting = (ExploreMenuSorting) items.get(getAdapterPosition());
								selectedSortPosition = getAdapterPosition();
								AppConstants.selectedSortValue = Integer.parseInt(exploreMenuSorting.getValue());
							}
						} else if(items.get(getAdapterPosition()) instanceof CategoryInfo) {
							// Category and region share one selection; picking one resets the other filter
							if(selectedCategoryPosition == getAdapterPosition()) {
								// Unchecking only clears the mark; AppConstants.selectedCategoryId
								// keeps its id.
								selectedCategoryPosition = -1;
							} else {
								CategoryInfo categoryInfo = (CategoryInfo) items.get(getAdapterPosition());
								selectedCategoryPosition = getAdapterPosition();
								AppConstants.selectedCategoryId = categoryInfo.getCategory_id();
								AppConstants.selectedRegionId = AppConstants.defaultFilterId;
							}
						} else if(items.get(getAdapterPosition()) instanceof RegionInfo) {
							// Region rows mirror the category branch: they use the shared mark,
							// store the region id and reset the category id to
							// AppConstants.defaultFilterId.
							if(selectedCategoryPosition == getAdapterPosition()) {
								selectedCategoryPosition = -1;
							} else {
								RegionInfo categoryInfo = (RegionInfo) items.get(getAdapterPosition());
								selectedCategoryPosition = getAdapterPosition();
								AppConstants.selectedRegionId = categoryInfo.getRegion_id();
								AppConstants.selectedCategoryId = AppConstants.defaultFilterId;
							}
						}
						// The adapter calls no notify method after a click, so the new mark shows
						// only once the rows are refreshed from outside.
						listener.onItemClick(getAdapterPosition());
					}
				}
			});
		}
	}
}
