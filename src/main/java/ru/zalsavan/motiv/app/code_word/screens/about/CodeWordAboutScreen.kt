package ru.zalsavan.motiv.app.code_word.screens.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.reusable.AboutServiceContent

/**
 * Stateless screen; the caller decides what opening the offices list means, since every link
 * reports the same single callback.
 */
@Composable
fun CodeWordAboutScreen(
    onOpenOfficesClicked: () -> Unit,
) {
    AboutServiceContent(
        serviceTitle = stringResource(R.string.about_code_word_title),
        serviceDescription = stringResource(R.string.about_codeword_info),
        // The clicked link text is not needed; any link opens the offices list
        onUrlClicked = { onOpenOfficesClicked() },
    )
}
