/*
 * Renders one composable: it builds a fixed OfferService from hardcoded text and shows it through
 * SpecialOfferServicesDetailContent inside a Box filled with the color_background resource. The
 * system dark-mode setting picks the two color resource IDs passed in. The object holds no mutable
 * state.
 */
package ru.zalsavan.motiv.app.special_offer.screens.service

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

/**
 * The lambda is stored in a val, so one instance is created when the object initializes and is
 * reused on every access.
 */
internal object `ComposableSingletons$SpecialOfferServicesDetailContentKt` {

    // Sample service shown on the screen background, colors follow the system theme
    val `lambda$-1645588999`: @Composable () -> Unit = {
        val service = OfferService(
            1949,
            "Подписка на сервис Иви",
            "IVI",
            "Возможность просматривать контент онлайн-кинотеатра \"Иви\"",
            "300",
            "\u20BD/месяц к Вашему тарифу",
            "313",
            "Покдлючите сейчас",
            "Абонентская плата по тарифу останется прежней",
            "Пользуйтесь бесплатно",
            "Стоимость услуги прибавится к абонентской плате по тарифу только с даты следующего списания",
            "Тариф останется прежним",
            "Параметры тарифа не поменяются. К абонентской плате по тарифу прибавится только стоимость услуги",
            "Подключите услугу без смены параметров \"Своего тарифа\"",
            "После подключения услуга входит в тариф. Если её отключить, стоимость тарифа не изменится",
            "Особенности предоставления услуги",
            "<ul><li>Подключение услуги \"Везде как дома\" возможно при переключении параметров <a href=\"https://operator.example/sverdlovsk_oblast/tariffs\">Своего тарифа</a>;<br/>Услуга не действует на территориях: Республика Крым, Луганская народная республика, Донецкая народная республика, Запорожская область, Херсонская область</li></ul>"
        )
        Box(
            Modifier.background(colorResource(R.color.color_background)),
            Alignment.TopStart,
            false
        ) {
            // Both lines read isSystemInDarkTheme during the same composition, so they agree: dark
            // mode gives blue_color and costs, light mode gives dark_blue_color and
            // sky_blue_card_background.
            val primaryColor = if (isSystemInDarkTheme()) R.color.blue_color else R.color.dark_blue_color
            val secondaryColor = if (isSystemInDarkTheme()) R.color.costs else R.color.sky_blue_card_background
            // Every argument is positional, so its order must match the parameter list of
            // SpecialOfferServicesDetailContent. The two trailing empty lambdas make any callbacks
            // it invokes do nothing.
            SpecialOfferServicesDetailContent(
                primaryColor,
                secondaryColor,
                R.string.activate_text,
                R.string.learn_more_about_service,
                service,
                {},
                {}
            )
        }
    }
}
