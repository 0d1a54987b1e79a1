/*
 * Holds one cached composable lambda that builds a fixed OfferService filled with sample texts and
 * draws it with ServiceItem inside a padded box on the screen background colour. The notification
 * text carries an HTML list with a link, so it exercises the item's handling of markup. The event
 * handler ignores whatever it receives, so interacting with this sample changes no state. The
 * lambda is created once through composableLambdaInstance and stored as a function of Composer and
 * Int.
 */
package ru.zalsavan.motiv.app.special_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

/**
 * Internal, so the stored lambda is visible only within this module.
 */
internal object `ComposableSingletons$ServiceItemKt` {
    // Sample service item with a fixed offer and a no-op event handler
    internal val `lambda$1855952685`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1855952685, false, @Composable {
            // A plain local with no remember, so a new OfferService is built on every run of the
            // lambda. Cost and priority are passed as strings ("300", "313"), not numbers.
            val service = OfferService(
                id = 1949,
                name = "Подписка на сервис Иви",
                logotype = "IVI",
                description = "Возможность просматривать контент онлайн-кинотеатра \"Иви\"",
                cost = "300",
                costText = "₽/месяц к Вашему тарифу",
                priority = "313",
                buyButtonText = "Покдлючите сейчас",
                buyButtonDescription = "Абонентская плата по тарифу останется прежней",
                tryButtonText = "Пользуйтесь бесплатно",
                tryButtonDescription = "Стоимость услуги прибавится к абонентской плате по тарифу только с даты следующего списания",
                tariffText = "Тариф останется прежним",
                tariffDescription = "Параметры тарифа не поменяются. К абонентской плате по тарифу прибавится только стоимость услуги",
                serviceDetails = "Подключите услугу без смены параметров \"Своего тарифа\"",
                moduleDetails = "После подключения услуга входит в тариф. Если её отключить, стоимость тарифа не изменится",
                technicalDetails = "Особенности предоставления услуги",
                notificationText = "<ul><li>Подключение услуги \"Везде как дома\" возможно при переключении параметров <a href=\"https://operator.example/sverdlovsk_oblast/tariffs\">Своего тарифа</a>;<br/>Услуга не действует на территориях: Республика Крым, Луганская народная республика, Донецкая народная республика, Запорожская область, Херсонская область</li></ul>"
            )
            // Padding comes after background, so the 16 dp margin around the item keeps the
            // background colour.
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.color_background))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The handler takes one argument and discards it. Passing the bare Modifier adds
                // no size, padding or other layout change from this call site.
                ServiceItem(
                    service = service,
                    onEvent = { _ -> },
                    modifier = Modifier
                )
            }
        }) as Function2<Composer, Int, Unit>
}
