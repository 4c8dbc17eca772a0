package com.ixrivel.travel_shell;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Reads what a list shows: each row as its adapter draws it, by the text of its title view. */
final class Travel {
    private Travel() {
    }

    @SuppressWarnings("unchecked")
    static List<String> titles(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            collect(row.itemView, out);
        }
        return out;
    }

    /** Taps the row at the given position, as its adapter draws it. */
    @SuppressWarnings("unchecked")
    static void tap(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
    }

    /** The view of the page of that class which the shown tab holds, once it is up; else null. */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        Fragment tab = main.currentFragment();
        if (tab == null) {
            return null;
        }
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && child.getView() != null) {
                return child.getView();
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && (view.getId() == R.id.tv_title || view.getId() == R.id.tv_name)) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
