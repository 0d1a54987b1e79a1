package com.pririnor.pririnor_sdk.utils

/**
 * Joins a host and paths with single slashes, leaving out null or empty parts:
 * listOf("https://host/", "/files/a.png").toUrl() is "https://host/files/a.png".
 */
fun List<String?>.toUrl(): String = filterNotNull().filter { it.isNotEmpty() }
    .mapIndexed { index, part -> if (index == 0) part.trimEnd('/') else part.trim('/') }
    .joinToString("/")
