package ru.zalsavan.motiv.app.web_resources

// Ключ ссылки на веб-ресурс
private const val LINK_VALUE = "link_value"
