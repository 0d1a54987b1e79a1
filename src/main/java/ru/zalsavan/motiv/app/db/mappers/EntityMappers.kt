/*
 * Converts server models for service icons and main-page banners into database entities for
 * storage. Each function maps one entity per input item, in input order. An empty list gives an
 * empty list, and nothing is filtered, merged or checked for duplicate ids.
 */
package ru.zalsavan.motiv.app.db.mappers

import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity
import ru.zalsavan.motiv.app.models.main.IconsResponse
import ru.zalsavan.motiv.app.models.main.MainPageMedia

/**
 * Icons from the server as rows to store, in the same order. The numbers icon flag and the
 * discount keep their defaults; the repository fills them in afterwards.
 */
fun iconsResponseToEntity(icons: List<IconsResponse>): List<ServiceIconEntity> =
    icons.map { icon ->
        ServiceIconEntity(
            id = icon.id,
            servName = icon.serv_name,
            name = icon.name,
            rank = icon.rank,
            new = icon.new,
            primary = icon.primary,
            visibility = icon.visibility
        )
    }

/**
 * Banner media as rows to store, in the same order. A missing banner name is stored as "".
 */
fun mainPageMediaToEntity(media: List<MainPageMedia>): List<MediaEntity> =
    media.map {
        // bannerName is the only field given a fallback; the other fields are copied as they
        // arrive.
        MediaEntity(
            id = it.id,
            bannerName = it.bannerName.orEmpty(),
            rank = it.rank,
            path = it.path,
            link = it.link,
            active = it.active,
            isLoyalty = it.isLoyalty,
            isObmen = it.isObmen,
            isStat = it.isStat
        )
    }
