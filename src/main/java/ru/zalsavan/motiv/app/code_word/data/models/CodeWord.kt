/*
 * A singleton with no members; as a data object, its toString prints its name.
 */
package ru.zalsavan.motiv.app.code_word.data.models

data object CodeWord
