/*
 * A single injected instance passes a word straight to PollRepository.checkBadWord and returns the
 * repository's Flow of isCorrect results unchanged.
 */
package ru.zalsavan.motiv.app.reusable

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.models.main.ownTariff.isCorrect
import ru.zalsavan.motiv.app.repository.polls.PollRepository

@Singleton
class CheckBadWordUseCase
@Inject
constructor(private val repository: PollRepository) {

    fun execute(word: String): Flow<isCorrect> {
        return repository.checkBadWord(word)
    }
}
