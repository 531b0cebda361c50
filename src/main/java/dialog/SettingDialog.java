/*
 * A centered dialog for editing a price, a count, start and end times and an on/off status. A
 * caller may pass a SettingBean before showing it, and onResume copies that bean into the views
 * bound in bindView. On confirm, the field text and switch state are written into a reused bean
 * and passed to the listener unless the price is blank. Cancel only notifies the listener.
 */
package dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.henry.calendarview.R;

import view.SwitchButton;

public class SettingDialog extends BaseCenterDialog implements View.OnClickListener {
    private EditText price;
    private EditText count;
    private TextView startTime;
    private TextView endTime;
    private Button confirm;
    private Button cancel;
    private SettingListener listener;
    /**
     * Created on the first confirm and reused afterwards, so each confirm hands the listener the
     * same instance with its fields overwritten.
     */
    private SettingBean message;
    private SwitchButton switchButton;
    /**
     * Prefill source read in onResume. Only non-empty strings overwrite the views, and a status of
     * 1 checks the switch while any other value clears it.
     */
    private SettingBean mSettingData;
    public void setSettingData(SettingBean bean) {
        mSettingData = bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.price_calendar_dialog_setting;
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        price = v.findViewById(R.id.price);
        count = v.findViewById(R.id.count);
        startTime = v.findViewById(R.id.startTime);
        endTime = v.findViewById(R.id.endTime);
        confirm = v.findViewById(R.id.confirm);
        cancel = v.findViewById(R.id.cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        switchButton = v.findViewById(R.id.switch_button);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            if (message == null) {
                message = new SettingBean();
            }
            String mPrice = price.getText().toString().trim();
            String mHouseCount = count.getText().toString().trim();
            String mStartTime = startTime.getText().toString().trim();
            String mEndTime = endTime.getText().toString().trim();
            // status is 1 when the switch is on, 2 when it is off
            int mStatus;
            if (switchButton.isChecked()) {
                mStatus = 1;
            } else {
                mStatus = 2;
            }
            // The bean is filled before the price check, so a blank-price attempt still leaves its
            // values in message even though the listener is not called.
            message.setPrice(mPrice);
            message.setStartTime(mStartTime);
            message.setEndTime(mEndTime);
            message.setCount(mHouseCount);
            message.setStatus(mStatus);
            // Only price is required, and count and times may be empty. Because of the earlier
            // trim, a price made only of spaces counts as empty.
            if (TextUtils.isEmpty(mPrice)) {
                Toast.makeText(getContext(), getString(R.string.please_edit_right_price), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener set, confirm and cancel do nothing, and this dialog does not
            // dismiss itself here.
            if (listener != null) {
                listener.confirm(message);
            }
        } else if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped if setSettingData was never called, leaving the views as they are. Empty bean
        // fields likewise keep the current text rather than clearing it.
        if (mSettingData != null) {
            if (!TextUtils.isEmpty(mSettingData.getStartTime())) {
                startTime.setText(mSettingData.getStartTime());
            }
            if (!TextUtils.isEmpty(mSettingData.getEndTime())) {
                endTime.setText(mSettingData.getEndTime());
            }
            if (!TextUtils.isEmpty(mSettingData.getPrice())) {
                price.setText(mSettingData.getPrice());
            }
            if (!TextUtils.isEmpty(mSettingData.getCount())) {
                count.setText(mSettingData.getCount());
            }
            if (mSettingData.getStatus() == 1) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
    }

    /**
     * Callbacks for the two buttons. The bean passed to confirm is the reused message instance.
     */
    public interface SettingListener {
        void confirm(SettingBean bean);
        void cancel();
    }
}
