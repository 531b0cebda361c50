// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview): only the members the app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped with a
 * refresh header at position 0 and, while loading more is enabled, a footer after the last row, so
 * adapter positions seen by row holders count the header. Pulling down at the top refreshes;
 * scrolling to the end asks for more.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /** Set when the content moved or the finger dragged towards the end since the last idle. */
    private boolean mTowardEnd;
    private boolean mDownAtTop;
    private float mDownY;
    private final int mPullDistance;
    private final int mTouchSlop;
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (mLoadingMoreEnabled == enabled) {
            return;
        }
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mLoadingMore = false;
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Ends the refresh started by a pull and hides the header. */
    public void refreshComplete() {
        mRefreshing = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemChanged(0);
        }
    }

    /** Ends the load started at the end of the list and hides the footer. */
    public void loadMoreComplete() {
        mLoadingMore = false;
        if (mWrapAdapter != null && mLoadingMoreEnabled) {
            mWrapAdapter.notifyItemChanged(mWrapAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.mInner.unregisterAdapterDataObserver(mWrapAdapter.mObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (dy < -mTouchSlop) {
                    mTowardEnd = true;
                }
                // A pull that starts and ends at the top, longer than the header, refreshes.
                if (dy > mPullDistance && mDownAtTop && !canScrollVertically(-1) && mPullRefreshEnabled
                        && !mRefreshing && mLoadingListener != null && mWrapAdapter != null) {
                    mRefreshing = true;
                    mWrapAdapter.notifyItemChanged(0);
                    mLoadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            mTowardEnd = true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        boolean atEnd = mTowardEnd && !canScrollVertically(1);
        mTowardEnd = false;
        if (atEnd && mLoadingMoreEnabled && !mLoadingMore && !mRefreshing && mLoadingListener != null
                && mWrapAdapter != null) {
            mLoadingMore = true;
            mWrapAdapter.notifyItemChanged(mWrapAdapter.getItemCount() - 1);
            mLoadingListener.onLoadMore();
        }
    }

    /** Callbacks for a pull-down refresh and for reaching the end of the list. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Adds the header and footer around the app's adapter and shifts its positions by one. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter mInner;
        final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + (mLoadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position > mInner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
                return mInner.onCreateViewHolder(parent, viewType);
            }
            TextView label = new TextView(parent.getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, mTouchSlop, 0, mTouchSlop);
            label.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            label.setText(viewType == TYPE_HEADER ? "正在刷新..." : "正在加载...");
            return new ViewHolder(label) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                // A hidden label is one pixel high: a GONE row would keep its space, and a row of
                // no height would not count as shown when the list checks whether it is at an end.
                boolean shown = type == TYPE_HEADER ? mRefreshing : mLoadingMore;
                holder.itemView.getLayoutParams().height = shown ? LayoutParams.WRAP_CONTENT : 1;
                holder.itemView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            } else {
                mInner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
