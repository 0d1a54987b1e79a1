/*
 * Material card view that reshapes its own outline once, at construction, by editing its shape
 * appearance model.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

/**
 * Card whose bottom corners are rounded by the card's corner radius while the top corners stay
 * square, so a row sits flush under the header above it. Root of services_item.
 */
class BottomCurveCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * A later radius change through setRadius rebuilds the shape with one size on all four
     * corners, so the square top would have to be set again after it.
     */
    init {
        // The radius from the layout is already applied here; only the top corners are flattened.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(0f)
            .setTopRightCornerSize(0f)
            .build()
    }
}
