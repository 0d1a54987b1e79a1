/*
 * Holds a single boolean flag named `badWord` inside a data class.
 */
package ru.zalsavan.motiv.app.polls.models

data class ContainsBadWord(val badWord: Boolean)
