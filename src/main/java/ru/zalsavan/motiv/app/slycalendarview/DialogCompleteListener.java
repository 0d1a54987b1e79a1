/*
 * Argument-free callback interface whose one method, complete, reports completion.
 */
package ru.zalsavan.motiv.app.slycalendarview;

public interface DialogCompleteListener {
    void complete();
}
