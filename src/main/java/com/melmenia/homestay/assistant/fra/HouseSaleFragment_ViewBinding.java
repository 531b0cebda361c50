/*
 * Connects a HouseSaleFragment to its inflated layout. The constructor looks up the order list,
 * the publish text view and the sale layout by id and stores each one in the fragment's fields.
 * Clicks on the publish view are forwarded to the fragment's onViewClicked. Butterknife's lookup
 * helpers throw if a required view is missing or has the wrong type. unbind clears the fields and
 * the click listener, and it may run only once.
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

public class HouseSaleFragment_ViewBinding implements Unbinder {
  private HouseSaleFragment target;

  /**
   * Held separately so that unbind can still reach the view and detach its listener after the
   * fragment's field has been nulled.
   */
  private View mTvPublishHosuView;

  @UiThread
  public HouseSaleFragment_ViewBinding(final HouseSaleFragment target, View source) {
    this.target = target;

    View view;
    target.mineOrderXrv = Utils.findRequiredViewAsType(source, R.id.mine_order_xrv, "field 'mineOrderXrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_hosu, "field 'mTvPublishHosu' and method 'onViewClicked'");
    target.mTvPublishHosu = Utils.castView(view, R.id.tv_publish_hosu, "field 'mTvPublishHosu'", TextView.class);
    mTvPublishHosuView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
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
    HouseSaleFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineOrderXrv = null;
    target.mTvPublishHosu = null;
    target.mSaleLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    mTvPublishHosuView.setOnClickListener(null);
    mTvPublishHosuView = null;
  }
}
