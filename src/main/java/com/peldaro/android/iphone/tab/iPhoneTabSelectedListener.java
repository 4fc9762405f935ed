package com.peldaro.android.iphone.tab;

/**
 * Callback for tab selection; receives the index of the tapped tab item.
 */
public interface iPhoneTabSelectedListener {

    /**
     * On Tab Item Selected
     *
     * @param index
     */
    public abstract void onTabItemSelected(int index);

}
