/*
 * Runs a two-state face recognition flow in two fragment slots. The top slot shows either a start
 * page or a result page, and the bottom slot always shows the button fragment, told which state is
 * active. initEvent opens the start state with the launching intent. onActivityResult moves to the
 * result state on RESULT_OK; otherwise it returns to the start state carrying the result code.
 * isSuccess records the last outcome, so leaving by the back text or the back key reports a
 * finished result only after a success.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.fra.BottomButtonFragment;
import com.melmenia.homestay.assistant.fra.ResultFragment;
import com.melmenia.homestay.assistant.fra.StartPageFragment;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;

public class FaceRecognitionActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Each fragment is created on first use and reused on later switches.
	 */
	private StartPageFragment mStartPageFragment = null;
	private BottomButtonFragment mBottomButtonFragment = null;
	private ResultFragment mResultFragment = null;
	
	public static final int STATE_START = 0;
	public static final int STATE_RESULT = 1;
	public static final String EXTRA_RESULT_CODE = "extra_result_code";
	private TextView tv_back;
	private boolean isSuccess=false;

	@Override
	protected int getContentResId() {
		return R.layout.activity_facerecgnition;
	}

	@Override
	protected void initEvent() {
		tv_back= (TextView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		switchFragment(STATE_START, getIntent());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			isSuccess=true;
			switchFragment(STATE_RESULT, data);
			break;
	
		default:
			isSuccess=false;
			if (data == null) {
				// A cancelled or failed call can return no intent, so one is created here to carry
				// the result code to the start page.
				data = new Intent();
			}
			data.putExtra(EXTRA_RESULT_CODE, resultCode);
			switchFragment(STATE_START, data);
			break;
		}
	}

	private void switchFragment(int state, Intent data) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		switch (state) {
		case STATE_START:
			if (mStartPageFragment == null) {
				mStartPageFragment = new StartPageFragment();
			}
			setFragmentArguments(mStartPageFragment, data);
			ft.replace(R.id.layout_top, mStartPageFragment);
			break;

		case STATE_RESULT:
			if (mResultFragment == null) {
				mResultFragment = new ResultFragment();
			}
			setFragmentArguments(mResultFragment, data);
			ft.replace(R.id.layout_top, mResultFragment);
			break;

		default:
			break;
		}

		if (mBottomButtonFragment == null) {
			mBottomButtonFragment = new BottomButtonFragment();
		}
		
		// The bottom fragment always gets the state under extra_state, even when no intent was
		// given.
		if (data == null) {
			data = new Intent();
		}
		data.putExtra("extra_state", state);
		setFragmentArguments(mBottomButtonFragment, data);
		ft.replace(R.id.layout_bottom, mBottomButtonFragment);

		// commitAllowingStateLoss lets the switch go through even when the activity's state has
		// already been saved, where commit would throw. The change can be lost if the activity is
		// later recreated.
		ft.commitAllowingStateLoss();
	}

	private void setFragmentArguments(Fragment fragment, Intent data) {
		// Extras are merged only into a bundle the fragment already has; when getArguments() is
		// null the data is not passed on.
		if (data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (fragment != null) {
					if (fragment.getArguments() != null)
					fragment.getArguments().putAll(bundle);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_back) {
			// The finished result is set only after a successful recognition; a failed or
			// cancelled one just closes the screen.
			if(isSuccess){
				setMyResult("已完成");
			}
			finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isSuccess){
				setMyResult("已完成");
			}
			finish();
			// Returning true consumes the back key, so the default back handling does not also
			// run.
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}
}
