/*
 * Gson type token that keeps Map<Int, Boolean> for deserializing visibility maps.
 */
package ru.zalsavan.motiv.app.repository.main_page

import com.google.gson.reflect.TypeToken

class VisibilityMapType : TypeToken<Map<Int, Boolean>>()
