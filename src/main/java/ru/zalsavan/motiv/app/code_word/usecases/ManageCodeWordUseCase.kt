/*
 * Passes code word parameters straight to CodeWordRepository.manageCodeWord and returns its Flow
 * unchanged, so any mapping, network work or errors come from the repository.
 */
package ru.zalsavan.motiv.app.code_word.usecases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.code_word.data.models.CodeWord
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository

class ManageCodeWordUseCase @Inject constructor(private val repository: CodeWordRepository) {

    fun execute(codeWordParams: CodeWordParams): Flow<CodeWord> = repository.manageCodeWord(codeWordParams)
}
