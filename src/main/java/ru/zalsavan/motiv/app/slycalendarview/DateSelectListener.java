/*
 * Callback interface with two methods, each receiving the selected Date.
 */
package ru.zalsavan.motiv.app.slycalendarview;

import java.util.Date;

public interface DateSelectListener {
    void dateSelect(Date date);
    void dateLongSelect(Date date);
}
