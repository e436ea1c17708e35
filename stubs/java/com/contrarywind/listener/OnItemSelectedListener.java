/*
 * Stand-in for the contrarywind WheelView library (com.contrarywind:wheelview, not served): told the index
 * of the item a WheelView settled on after the user scrolled or tapped it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
