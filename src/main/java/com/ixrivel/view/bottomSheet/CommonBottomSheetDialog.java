/*
 * Bottom sheet dialog that lists tappable options under an optional title. The setStringOptions
 * and setPairOptions methods each add one OptionItemView per option to the content layout, and a
 * tap reports the option's index to the listener and then closes the sheet. For pair options the
 * pairs are also stored so the listener can read one back with getOption.
 */
package com.ixrivel.view.bottomSheet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;

import java.util.ArrayList;

public class CommonBottomSheetDialog extends BottomSheetDialog {
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout ll_bottom_sheet;
    @BindView(R.id.tv_bottom_sheet_title)
    TextView tv_bottom_sheet_title;

    private BottomSheetItemListener listener;
    /**
     * Filled only by setPairOptions and read by getOption.
     */
    private ArrayList<Pair<Integer,String>> options = new ArrayList<>();

    public CommonBottomSheetDialog(@NonNull Context context) {
        super(context);

        initView();
    }

    private void initView(){
        setContentView(R.layout.view_common_bottom_sheet_events);
        ButterKnife.bind(this);

    }

    /**
     * The listener is read when the option is tapped, so setListener may come after the options
     * are added.
     */
    private void addOption(String string, int index,boolean isLast){
        OptionItemView optionItemView = new OptionItemView(getContext());
        optionItemView.bindOption(string,isLast);
        optionItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(CommonBottomSheetDialog.this,index);
                dismiss();
            }
        });
        ll_bottom_sheet.addView(optionItemView);
    }

    public void setTitle(String title){
        tv_bottom_sheet_title.setText(title);
        tv_bottom_sheet_title.setVisibility(View.VISIBLE);
    }

    /**
     * Appends to any options already shown. With three strings the indexes are 0, 1 and 2, and
     * only index 2 is passed as the last.
     */
    public void setStringOptions(ArrayList<String> options){
        for (int i = 0; i < options.size(); i++){
            String option = options.get(i);
            addOption(option,i,i == options.size() - 1);
        }
    }

    /**
     * Replaces the stored pairs, but the new option views are still appended after any already
     * added.
     */
    public void setPairOptions(ArrayList<Pair<Integer,String>> options){
        this.options.clear();
        this.options.addAll(options);
        for (int i = 0; i < options.size(); i++){
            String option = options.get(i).second;
            addOption(option,i,i == options.size() - 1);
        }
    }

    public void setListener(BottomSheetItemListener listener) {
        this.listener = listener;
    }

    public Pair<Integer,String> getOption(int index){
        return options.get(index);
    }
}
