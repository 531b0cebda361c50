package com.melmenia.homestay.lykj_library.widget;

/**
 * Contract for a dialog-like view with a selectable show animation and queryable visibility.
 */
public interface CanShow {

	/**
	 * specify which show animation will be used
	 *
	 * @param type
	 */
	void setType(int type);

	/**
	 * start show.
	 */
	void show();

	/**
	 * call while dialog will dismiss.
	 */
	public void hide();

	/**
	 * is dialog showed.
	 *
	 * @return
	 */
	public boolean isShow();

}
