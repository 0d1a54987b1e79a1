/*
 * Gson type token that keeps the Map<Int, Int> generic type for deserializing rank maps.
 */
package ru.zalsavan.motiv.app.repository.main_page

import com.google.gson.reflect.TypeToken

class RanksMapType : TypeToken<Map<Int, Int>>()
