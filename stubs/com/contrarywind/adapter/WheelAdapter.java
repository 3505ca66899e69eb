/*
 * Stand-in for WheelView (com.contrarywind), which no registry here serves: the items of a wheel.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
