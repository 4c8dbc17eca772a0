/*
 * Shows a text argument above a scrolling list of 100 rows, where each row pairs a left label
 * counting up with a right label counting down. newInstance packs the text into the arguments
 * bundle. The first onCreateView inflates the layout, keeps it in rootView, binds the views
 * through ButterKnife and fills the list. Later calls return that same view and only rebind. The
 * inner adapter reads both lists by position, and onDestroyView releases the bindings each time
 * the view is torn down.
 */
package com.ixrivel.ui.main.features.business;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;

import java.util.ArrayList;
import java.util.List;

public class TestNewTabsFragment extends BaseFragment implements ScreenView
{

    // never assigned, so the argument is stored under a null key
    private static String KEY_TEXT;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.myrecycleView)
    RecyclerView myrecycleView;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    Unbinder unbinder;
    /**
     * Kept for the fragment's whole life, so onCreateView can hand back the same inflated tree
     * after onDestroyView has cleared the bound fields.
     */
    private View rootView;

    public static Fragment newInstance(String text)
    {
        TestNewTabsFragment fragment = new TestNewTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEXT, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // This path skips list setup, because the RecyclerView inside the kept rootView still
        // holds the adapter set on the first pass.
        if (rootView != null)
        {
            //如果不为空，说明已经存在旧的rootView,直接绑定。
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }

        // A null parent means the root element's layout_ attributes are not resolved against any
        // container here.
        rootView = inflater.inflate(R.layout.frag_test_new_tab, null);

        unbinder = ButterKnife.bind(this, rootView);

        // Needs the arguments bundle that newInstance sets; the value is read back under the same
        // KEY_TEXT it was stored with.
        text.setText(getArguments().getString(KEY_TEXT));

        List<String> left_list = new ArrayList<String>();
        List<String> right_list = new ArrayList<String>();
        // i = 0 gives "s_te1-0" and "s_te2-100", and i = 99 gives "s_te1-99" and "s_te2-1". Both
        // lists end up with exactly 100 entries.
        for (int i = 0; i < 100; i++) {

            left_list.add("s_te1-" + i);
            right_list.add("s_te2-" + (100 - i));
        }

        myrecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextPairAdapter adapter = new TextPairAdapter(getActivity(), left_list, right_list);
        myrecycleView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both lists must be at least as long as each other at every bound position: the row count
     * comes from leftTexts alone, and rightTexts is indexed at the same position.
     */
    class TextPairAdapter extends RecyclerView.Adapter {

        Context context;
        List<String> leftTexts;
        List<String> rightTexts;

        public TextPairAdapter(Context context, List<String> leftTexts, List<String> rightTexts) {
            this.context = context;
            this.leftTexts = leftTexts;
            this.rightTexts = rightTexts;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each row is inflated against the RecyclerView with attachToRoot false, so its layout
            // params fit the list, and the RecyclerView attaches it later.
            return new TextPairViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_test_new_tab_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TextPairViewHolder holder = (TextPairViewHolder) viewHolder;

            holder.firstText.setText(leftTexts.get(position));
            holder.secondText.setText(rightTexts.get(position));

            // A new listener is set on every bind, so a recycled row replaces its old listener
            // rather than stacking a second one.
            holder.firstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Toast.makeText(context,"1",Toast.LENGTH_SHORT).show();
                }
            });
        }


        @Override
        public int getItemCount() {
            // Only the left list sets the count; a shorter right list would make onBindViewHolder
            // go out of range.
            return leftTexts.size();
        }

        class TextPairViewHolder extends RecyclerView.ViewHolder {

            TextView firstText;
            TextView secondText;

            public TextPairViewHolder(View rowView) {
                super(rowView);

                // Both TextViews are looked up once per holder, so rebinding a recycled row does
                // no further view lookups.
                firstText = (TextView) rowView.findViewById(R.id.te1);
                secondText = (TextView) rowView.findViewById(R.id.te2);
            }

        }

    }
}
