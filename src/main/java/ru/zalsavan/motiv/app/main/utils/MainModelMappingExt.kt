/*
 * Converts the main screen's network response objects into their external models by passing each
 * field in constructor order. Nested remain lists go through toExternalPackageRemains, and story
 * lists are mapped one element at a time.
 */
package ru.zalsavan.motiv.app.main.utils

import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfo
import ru.zalsavan.motiv.app.main.models.MobileAppUpdateInfoResponse
import ru.zalsavan.motiv.app.main.models.PackageIndicator
import ru.zalsavan.motiv.app.main.models.PackageIndicatorResponse
import ru.zalsavan.motiv.app.main.models.PackageRemain
import ru.zalsavan.motiv.app.main.models.PackageRemainResponse
import ru.zalsavan.motiv.app.main.models.Story
import ru.zalsavan.motiv.app.main.models.StoryResponse
import ru.zalsavan.motiv.app.main.models.StoryViewed
import ru.zalsavan.motiv.app.main.models.StoryViewedResponse

internal fun MobileAppUpdateInfoResponse.toExternal() =
        MobileAppUpdateInfo(isActual, primaryText, descriptionText, backgroundImageUrl)

/**
 * Keeps order and size: an empty list maps to an empty list, and each element goes through the
 * single StoryResponse mapper below.
 */
internal fun List<StoryResponse>.toExternal(): List<Story> = map { it.toExternal() }

internal fun StoryResponse.toExternal() = Story(id, name, rank, path, looked, link, requiresToken)

internal fun StoryViewedResponse.toExternal() = StoryViewed(id, status)

internal fun PackageIndicatorResponse.toExternal() =
        PackageIndicator(
                discount,
                packageMessage,
                roamingMessage,
                roamingMessageLink,
                packageRemainResponses.toExternalPackageRemains()
        )

/**
 * Another List extension named toExternal would share the erased JVM signature of the story list
 * mapper, so this one needs a distinct name.
 */
internal fun List<PackageRemainResponse>.toExternalPackageRemains() =
        map { it.toExternal() }

internal fun PackageRemainResponse.toExternal() =
        PackageRemain(type, totalAmount, totalUnit, totalScale, restAmount, restUnit, restScale)
