/*
 * Stand-in for WheelView (com.contrarywind): told the index the wheel stops at.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
