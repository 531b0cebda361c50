/*
 * Binds HouseNotsaleFragment's list, publish button and sale layout, and sends publish-button
 * clicks through a debouncing listener to onViewClicked. The publish view is held in
 * tvPublishHousView so that unbind can remove that listener after nulling the fields. A second
 * unbind throws.
 */
package com.melmenia.homestay.assistant.fra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;

public class HouseNotsaleFragment_ViewBinding implements Unbinder {
  private HouseNotsaleFragment target;

  private View tvPublishHousView;

  @UiThread
  public HouseNotsaleFragment_ViewBinding(final HouseNotsaleFragment target, View source) {
    this.target = target;

    View view;
    target.mineOrderXrv = Utils.findRequiredViewAsType(source, R.id.mine_order_xrv, "field 'mineOrderXrv'", XRecyclerView.class);
    // One lookup serves both the field and the click handler; a missing id fails with a message
    // that names both.
    view = Utils.findRequiredView(source, R.id.tv_publish_hosu, "field 'mTvPublishHosu' and method 'onViewClicked'");
    target.mTvPublishHosu = Utils.castView(view, R.id.tv_publish_hosu, "field 'mTvPublishHosu'", TextView.class);
    tvPublishHousView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // opens AddressActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSaleLayout = Utils.findRequiredViewAsType(source, R.id.sale_layout, "field 'mSaleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNotsaleFragment target = this.target;
    // target is cleared on the first call, so this guard makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineOrderXrv = null;
    target.mTvPublishHosu = null;
    target.mSaleLayout = null;

    // Detaching the listener stops the view from keeping the fragment reachable through target.
    tvPublishHousView.setOnClickListener(null);
    tvPublishHousView = null;
  }
}
