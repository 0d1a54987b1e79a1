/*
 * Declares the two code-word operations: changing a code word from parameters and checking a
 * verification code, each delivering its result as a Flow.
 */
package ru.zalsavan.motiv.app.code_word.data.repository

import kotlinx.coroutines.flow.Flow

import ru.zalsavan.motiv.app.code_word.data.models.CodeWord
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWord

interface CodeWordRepository {
    fun manageCodeWord(codeWordParams: CodeWordParams): Flow<CodeWord>
    /**
     * Takes the raw verification code string as entered.
     */
    fun verifyCodeWord(verificationCode: String): Flow<VerifiedCodeWord>
}
