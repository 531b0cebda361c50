/*
 * Connects a NotsaleFragment to its layout by looking up the order recycler view and the
 * empty-page layout by id and storing them in the fragment's fields. No click listeners are
 * attached. unbind nulls both fields and may run only once.
 */
package com.melmenia.homestay.assistant.fra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;

public class NotsaleFragment_ViewBinding implements Unbinder {
  private NotsaleFragment target;

  @UiThread
  public NotsaleFragment_ViewBinding(NotsaleFragment target, View source) {
    this.target = target;

    target.mineOrderXrv = Utils.findRequiredViewAsType(source, R.id.mine_order_xrv, "field 'mineOrderXrv'", XRecyclerView.class);
    target.empty_page = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'empty_page'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotsaleFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineOrderXrv = null;
    target.empty_page = null;

  }
}
