/*
 * Hands the verification code to CodeWordRepository.verifyCodeWord and returns its Flow of
 * VerifiedCodeWord as is, adding no checks of its own.
 */
package ru.zalsavan.motiv.app.code_word.usecases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWord
import ru.zalsavan.motiv.app.code_word.data.repository.CodeWordRepository

class VerifyCodeWordUseCase @Inject constructor(private val repository: CodeWordRepository) {

    fun execute(verificationCode: String): Flow<VerifiedCodeWord> = repository.verifyCodeWord(verificationCode)
}
