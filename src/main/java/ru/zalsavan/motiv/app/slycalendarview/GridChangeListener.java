/*
 * Argument-free callback interface whose one method, gridChanged, reports a grid change.
 */
package ru.zalsavan.motiv.app.slycalendarview;

public interface GridChangeListener {
    void gridChanged();
}
