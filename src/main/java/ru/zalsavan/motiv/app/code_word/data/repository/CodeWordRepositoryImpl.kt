/*
 * Implements the code-word operations on top of the subscriber network service. Each method builds
 * a request from its input, calls the service, maps the response to a model and emits it once. The
 * work is shifted to the IO dispatcher by flowOn.
 */
package ru.zalsavan.motiv.app.code_word.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import ru.zalsavan.motiv.app.api.SubscriberServices
import ru.zalsavan.motiv.app.code_word.data.models.CodeWord
import ru.zalsavan.motiv.app.code_word.data.models.CodeWordParams
import ru.zalsavan.motiv.app.code_word.data.models.VerifiedCodeWord
import ru.zalsavan.motiv.app.code_word.utils.toExternal
import ru.zalsavan.motiv.app.code_word.utils.toNetwork
import ru.zalsavan.motiv.app.reusable.VerifyCodeRequest

@Singleton
class CodeWordRepositoryImpl @Inject constructor(
    val subService: SubscriberServices
) : CodeWordRepository {

    override fun manageCodeWord(
        codeWordParams: CodeWordParams
    ): Flow<CodeWord> =
        flow {
            val request = codeWordParams.toNetwork()
            // Runs only when the flow is collected, and again on each new collection. Any
            // exception from the call is not caught here and reaches the collector.
            val response = subService.manageCodeWord(request)
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)

    override fun verifyCodeWord(verificationCode: String): Flow<VerifiedCodeWord> =
        flow {
            // The code is wrapped as is, with no mapping step, unlike the parameters in
            // manageCodeWord.
            val request = VerifyCodeRequest(verificationCode)
            val response = subService.verifyCodeWord(request)
            emit(response.toExternal())
        }.flowOn(Dispatchers.IO)
}
