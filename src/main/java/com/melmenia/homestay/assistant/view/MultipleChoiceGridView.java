/*
 * A GridView that shows a list of strings as toggle buttons and records which ones are selected.
 * setData stores the labels and any preselected ids in fields, then builds a new
 * AdapterSingleChoice whose constructor reads those fields, so they must be set first. Selection
 * flags are kept per 0-based index. The chosen entries are kept as 1-based position strings and
 * rebuilt on every click; getChoiceDatas returns them. When maxChoice is nonzero it caps how many
 * can be selected.
 */
package com.melmenia.homestay.assistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceGridView extends GridView {

    private List<String> type;
    private Context ctx;
    private AdapterSingleChoice adapter;
    /**
     * 0 (the default) means unlimited. It is read on every click, so a change applies to the next
     * tap.
     */
    private int maxChoice;
    /**
     * Preselected 1-based positions. Only the adapter constructor reads this.
     */
    private List<String> choiceIds;

    public void setMaxChoice(int maxChoice) {
        this.maxChoice = maxChoice;
    }

    public MultipleChoiceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MultipleChoiceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultipleChoiceGridView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        ctx = context;
    }

    public void setData(List<String> type) {
        this.type = type;
        // Cleared so the new adapter starts with nothing selected and its own empty result list.
        this.choiceIds = null;
        adapter = new AdapterSingleChoice();
        setAdapter(adapter);
    }

    /**
     * Each id is a 1-based position, so "2" preselects index 1. A non-empty choiceIds list itself
     * becomes the adapter's result list, so later clicks clear and refill the caller's list.
     */
    public void setData(List<String> type, List<String> choiceIds) {
        this.type = type;
        this.choiceIds = choiceIds;
        adapter = new AdapterSingleChoice();
        setAdapter(adapter);
    }

    @Override
    public AdapterSingleChoice getAdapter() {
        return adapter;
    }

    /**
     * Valid only after setData, because adapter is assigned there. The returned list is live, so
     * later clicks change it.
     */
    public List<String> getChoiceDatas() {
        return adapter.datas;
    }

    /**
     * Keeps one Boolean flag per item in sparseArray and mirrors the selected positions into
     * datas.
     */
    public class AdapterSingleChoice extends BaseAdapter {
        private SparseArray<Boolean> sparseArray = new SparseArray<>();
        private List<String> datas = new ArrayList<>();
        private LayoutInflater inflater;
        public AdapterSingleChoice() {
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (choiceIds == null || choiceIds.isEmpty()) {
                for (int i = 0; i < type.size(); i++) {
                    sparseArray.put(i, false);
                }
            } else {
                // choice ids are 1-based positions
                for (int i = 0; i < type.size(); i++) {
                    // For index i, an id equal to i+1 sets true. A non-matching id writes false
                    // only when nothing is stored yet, so it cannot undo an earlier match. With 3
                    // items and ids ["2"]: index 0 false, 1 true, 2 false. Ids outside 1..size
                    // match nothing, and a non-numeric id makes parseInt throw.
                    for (int j = 0; j < choiceIds.size(); j++) {
                        if (i == Integer.parseInt(choiceIds.get(j)) - 1) {
                            sparseArray.put(i, true);
                        } else {
                            if (sparseArray.get(i) == null)
                                sparseArray.put(i, false);
                        }
                    }
                }
                datas = choiceIds;
            }
        }

        @Override
        public int getCount() {
            return type == null ? 0 : type.size();
        }

        @Override
        public String getItem(int position) {
            return type.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_mutiple_choice, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final TextView tv = holder.tv;
            final int pos = position;
            holder.tv.setText(type.get(position));
            // Auto-unboxes the flag. Every index has an entry from the constructor.
            if (sparseArray.get(position)) {
                tv.setBackgroundResource(R.drawable.button_item_press);
                tv.setTextColor(BaseConstancts.COLOR_WHITE);
            } else {
                tv.setBackgroundResource(R.drawable.button_item_normal);
                tv.setTextColor(BaseConstancts.COLOR_TEXT);
            }
            // Re-set on each bind so that the listener captures this row's position, even when the
            // view is recycled.
            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int choiceCount = 0;
                    for (int i = 0; i < sparseArray.size(); i++) {
                        if (sparseArray.get(i))
                            choiceCount++;
                    }
                    if (maxChoice != 0) {
                        // This case happens when more ids were preselected than maxChoice allows.
                        // For example, with a limit of 2 and 3 preselected, every tap is ignored.
                        if (choiceCount > maxChoice) {
                            return;
                        } else if (choiceCount == maxChoice && !sparseArray.get(pos)) {
                            // at the limit only deselecting is allowed
                            return;
                        }
                    }
                    // Flips only this row, then rebuilds datas from all flags.
                    sparseArray.put(pos, !sparseArray.get(pos));
                    if (datas == null) {
                        datas = new ArrayList<>();
                    } else {
                        datas.clear();
                    }
                    // Rebuilt in index order. Flags true at 0 and 2 give ["1","3"].
                    for (int i = 0; i < sparseArray.size(); i++) {
                        if (sparseArray.get(i))
                            datas.add((i + 1) + "");
                    }
                    // Rebinds the views so the background and text colors match the new flags.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }


        private final class ViewHolder {
            TextView tv;
        }
    }

}
