package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.AddressBean;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

/**
 * Address list with a single-choice check mark; tapping the selected row again toggles it off, and
 * the new state is reported through velueLisent.
 */
public class AddressAdapter extends BaseAdapter<AddressBean> {
    private int selected = -1;
    private int select = -1;
    private boolean checked = false;
    /** Whether the tap given to setSelection still has to be applied by the next bind of its row. */
    private boolean pending = false;
    velueLisent  listener;

    public AddressAdapter(Context context, int layoutId, List<AddressBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AddressBean s, int position) {
        ImageView view = (ImageView) holder.getView(R.id.iv_checked);
        // State machine: the first bind of a newly selected position checks it; a repeat selection
        // of the same position flips checked. Later binds of that row, such as when it is
        // scrolled back into view, only show the state.
        if(selected == position && !pending){
            view.setSelected(checked);
        } else if(selected == position){
            pending = false;
            if(select == selected){
                if(checked){
                    view.setSelected(false);
                    checked = false;
                    select = position;
                }else {
                    view.setSelected(true);
                    checked = true;
                    select = position;
                }
            }else {
                view.setSelected(true);
                checked = true;
                select = position;
            }
            // listener is only assigned in setSelection, so this line is reached only after
            // setSelection has supplied a listener.
            listener.getDisclick(checked);
        } else {
            view.setSelected(false);
        }
        holder.setText(R.id.tv_number, mContext.getString(R.string.string_has_address)+s.getRoomNumber()+mContext.getString(R.string.string_has_house));
        // Province, city, district and street are joined with no separator; empty parts are
        // skipped, and if all are empty the address view keeps its previous text.
        StringBuilder sb = new StringBuilder();
        if (BaseTools.getInstance().isNotEmpty(s.getpCityName())){
            sb.append(s.getpCityName());
        }
        if (BaseTools.getInstance().isNotEmpty(s.getCityName())){
            sb.append(s.getCityName());
        }
        if (BaseTools.getInstance().isNotEmpty(s.getAreaName())){
            sb.append(s.getAreaName());
        }
        if (BaseTools.getInstance().isNotEmpty(s.getRoomAddress())){
            sb.append(s.getRoomAddress());
        }
        if (BaseTools.getInstance().isNotEmpty(sb.toString())){
            holder.setText(R.id.address, sb.toString());
        }

    }
    /**
     * Stores the listener and position, then rebinds all rows so the old selection is cleared and
     * the new one toggled.
     */
    public void setSelection(int position , velueLisent listener){
        this.listener = listener;
        selected = position;
        pending = true;
        notifyDataSetChanged();
    }
    public interface velueLisent{
        void getDisclick(boolean dis);
    }
}
