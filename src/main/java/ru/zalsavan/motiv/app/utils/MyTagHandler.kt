package ru.zalsavan.motiv.app.utils

/**
 * List handler for HTML passed to Html.fromHtml as is (see toSpanned), under the standard ul/ol/li
 * tag names. It renders them only where the framework leaves these tags to the handler.
 */
class MyTagHandler : ListTagHandler(unorderedTag = "ul", orderedTag = "ol", itemTag = "li")
