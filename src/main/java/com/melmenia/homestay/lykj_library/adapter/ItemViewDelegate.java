package com.melmenia.homestay.lykj_library.adapter;

/**
 * Each delegate chooses which rows it handles and supplies the layout and the binding for those
 * rows.
 */
public interface ItemViewDelegate<T> {

	/**
	 * 代理类需要判断每个实体类用哪个item布局显示
	 * 
	 * @return
	 */
	public abstract boolean isForViewType(T item, int position);

	/**
	 * 代理类需获取适配器的公用布局
	 * 
	 * @return
	 */
	public abstract int getItemViewLayoutId();

	/**
	 * 代理类需为适配器提供数据填充的回调
	 * 
	 * @param holder
	 * @param t
	 * @param position
	 */
	public abstract void convert(ViewHolder holder, T t, int position);
}
