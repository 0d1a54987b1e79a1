/*
 * Renders the special offers page as a lazy vertical list whose first row is the banner header and
 * whose other rows are one ServiceItem each, in the order of offerServices. Data only flows in as
 * parameters, and taps flow back out through onServiceClick, which is handed to every ServiceItem
 * unchanged. The preview composable feeds it one sample service inside AppTheme.
 */
package ru.zalsavan.motiv.app.special_offer.screens.services

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.zalsavan.motiv.app.chat.components.AppTheme
import ru.zalsavan.motiv.app.special_offer.components.HeaderSection
import ru.zalsavan.motiv.app.special_offer.components.ServiceItem
import ru.zalsavan.motiv.app.special_offer.data.models.OfferService

/**
 * The offers page as one scrolling list: the banner with the page title and description, then a
 * card per offered service. A tap on a card reports that service's id.
 */
@Composable
fun SpecialOfferServicesContent(
    context: Context,
    offerServices: List<OfferService>,
    bannerImagePath: String?,
    title: String,
    description: String,
    onServiceClick: (Int) -> Unit,
) {
    // The 16 dp vertical padding is content padding, so it scrolls with the rows instead of
    // staying fixed at the list edges. Rows are 8 dp apart, and that includes the gap between the
    // header and the first card.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header is a single item placed ahead of the services, so it is always the first row
        // and scrolls away with the list. With an empty offerServices, only the header is shown.
        item {
            HeaderSection(
                modifier = Modifier.padding(horizontal = 16.dp),
                context = context,
                imageUrl = bannerImagePath,
                specialOfferTitle = title,
                specialOfferDescription = description
            )
        }
        // No key is given, so rows are identified by position. The 16 dp horizontal padding
        // matches the header, which lines the cards up with the banner.
        items(offerServices) { service ->
            ServiceItem(
                service = service,
                onItemClicked = onServiceClick,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Passes null for the banner path and a no-op click handler, so the preview needs no network image
 * or navigation.
 */
@Preview(showBackground = true)
@Composable
fun SpecialOfferServicesContentPreview() {
    // AppTheme wraps the preview so it gets the same theme values as the running app.
    AppTheme {
        SpecialOfferServicesContent(
            context = LocalContext.current,
            offerServices = listOf(
                OfferService(serviceId = 701, name = "5 ГБ за 100 ₽", shortDescription = "Пакет интернета на 30 дней", price = "100", unit = "руб")
            ),
            bannerImagePath = null,
            title = "Специальные предложения",
            description = "Подключите услугу по специальной цене",
            onServiceClick = {}
        )
    }
}
