/*
 * Presenter for the own-tariff feature connection screen. It reads the saved region from the auth
 * preferences when it is built, but binds no intents, so it never pushes states to the view.
 */
package ru.zalsavan.motiv.app.presenters.main

import android.content.Context
import android.content.SharedPreferences

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

import ru.zalsavan.motiv.app.states.main.FeaturesConnectionOwnTariffState
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.get
import ru.zalsavan.motiv.app.views.main.FeaturesConnectionOwnTariffView

class FeaturesConnectionOwnTariffPresenter(val ctx: Context) :
    MviBasePresenter<FeaturesConnectionOwnTariffView, FeaturesConnectionOwnTariffState>() {

    val prefs: SharedPreferences = PreferenceHelper.customPrefs(ctx, "AUTH_PREFS")
    /**
     * Read once at construction, with a default of 0. The !! throws if the preference helper
     * returns null.
     */
    val region: Int = prefs.get("region", 0)!!


    override fun bindIntents() {

    }
}
