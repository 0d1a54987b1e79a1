/*
 * An injectable view model with no state, dependencies or behaviour.
 */
package ru.zalsavan.motiv.app.code_word.screens.about

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class CodeWordAboutViewModel @Inject constructor() : ViewModel()
