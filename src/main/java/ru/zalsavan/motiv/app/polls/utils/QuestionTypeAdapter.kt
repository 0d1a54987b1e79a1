/*
 * Gson adapter that writes a QuestionType as the simple class name of its value and reads it back
 * from that name. The two directions mirror each other: RateScale is written as "RateScale", and
 * deserialize maps that string back to QuestionType.RateScale.
 */
package ru.zalsavan.motiv.app.polls.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.zalsavan.motiv.app.polls.models.QuestionType

class QuestionTypeAdapter : JsonSerializer<QuestionType>,
    JsonDeserializer<QuestionType> {
    override fun serialize(
        src: QuestionType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.javaClass?.simpleName)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): QuestionType {
        // Only these exact class names are accepted. Snake-case strings such as "rate_scale", and
        // any unknown name, throw IllegalArgumentException, unlike the fallback to Accept in
        // QuestionResponse.toExternal.
        return when (json?.asString) {
            "RateScale" -> QuestionType.RateScale
            "Free" -> QuestionType.Free
            "RadioButton" -> QuestionType.RadioButton
            "CheckBox" -> QuestionType.CheckBox
            "Accept" -> QuestionType.Accept
            else -> throw IllegalArgumentException("Unknown QuestionType")
        }
    }
}
