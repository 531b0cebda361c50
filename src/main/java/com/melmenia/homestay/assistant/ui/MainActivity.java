/*
 * Hosts three bottom-tab screens in one container and switches between them by hiding the current
 * fragment and adding or showing the chosen one. The radio group's listener maps each button to an
 * index into the fragment array. showFragment keeps mCurrentPos in step and re-checks the matching
 * button. An intent carrying a true "isPush" extra, at launch or arriving later, opens the first
 * tab and calls NoitShow on it. Back must be pressed twice within two seconds to end the process,
 * and a "user_logout" update finishes the activity.
 */
package com.melmenia.homestay.assistant.ui;

import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.fra.HousFragment;
import com.melmenia.homestay.assistant.fra.MineFragment;
import com.melmenia.homestay.assistant.fra.OrderFragment;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;

public class MainActivity extends BaseManagerActivity {
    @BindView(R.id.rb_main)
    RadioButton mRbMain;
    @BindView(R.id.rb_find)
    RadioButton mRbFind;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rg_bottom)
    RadioGroup mRgBottom;

    /**
     * Created once per activity instance; index i must match the i-th child of mRgBottom, because
     * showFragment checks getChildAt(index).
     */
    private Fragment[] fragments = {new OrderFragment(), new HousFragment(), new MineFragment()};
    /**
     * -1 means nothing is shown yet, so the first showFragment call hides nothing.
     */
    private int mCurrentPos = -1;
    /**
     * Starts at 0, so the first back press always shows the toast, since the current time minus 0
     * exceeds 2000.
     */
    private long mExitTime;

    @Override
    protected int getContentResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        mRgBottom.setOnCheckedChangeListener(new MyCheckChangeListener());
        if (null != getIntent() && getIntent().getBooleanExtra("isPush", false)) {
            showFragment(0);
            ((OrderFragment) fragments[0]).NoitShow();

        } else {
            showFragment(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("isPush", false)) {
            // Checking rb_main fires the listener, which calls showFragment(0) before NoitShow
            // runs.
            mRgBottom.check(R.id.rb_main);
            ((OrderFragment) fragments[0]).NoitShow();
        }
    }

    @Override
    public void update(Object bean, String type) {
        if ("user_logout".equals(type)) {
            finish();
        }
    }

    class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (checkedId == R.id.rb_main) {
                showFragment(0);
            } else if (checkedId == R.id.rb_find) {
                showFragment(1);
            } else if (checkedId == R.id.rb_mine) {
                showFragment(2);
            }
        }
    }

    public void showFragment(int fragmentPos) {
        // The early return also ends the loop started by setChecked at the bottom, which fires the
        // listener again with the same index.
        if (mCurrentPos != -1 && fragments[fragmentPos] == fragments[mCurrentPos])
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentPos != -1) {
            transaction.hide(fragments[mCurrentPos]);
        }
        if (!fragments[fragmentPos].isAdded()) {
            // Only the first display adds the fragment to fl_container; later displays just show
            // it, so it keeps its state.
            transaction.add(R.id.fl_container, fragments[fragmentPos]).commitAllowingStateLoss();
        } else {
            transaction.show(fragments[fragmentPos]).commitAllowingStateLoss();
        }
        // A non-empty "jpushBean" string extra on the activity's intent makes every switch to tab
        // 0 call NoitShow.
        if (fragmentPos == 0 && getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("jpushBean")))
            ((OrderFragment) fragments[fragmentPos]).NoitShow();
        // Runs the transaction now, so isAdded is already true when this fragment is next
        // requested.
        getSupportFragmentManager().executePendingTransactions();
        mCurrentPos = fragmentPos;
        ((RadioButton) mRgBottom.getChildAt(mCurrentPos)).setChecked(true);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: presses at 10,000 and 11,500 ms differ by 1,500, which is at most 2000,
                // so the app exits; a press at 13,000 after 10,000 shows the toast and resets the
                // timer.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    Toast.makeText(getApplicationContext(), getString(R.string.exit), Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else { //点击两次后推出程序
                    stopAndFinish();
                }
                // The back key is consumed in both branches, so the default back handling never
                // runs.
                result = true;
                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    private void stopAndFinish() {
        finish();
        // finish alone would leave the process alive, so the process is killed and the VM exited
        // after it.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
