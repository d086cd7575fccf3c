/*
 * Builds a shared Klaxon instance with converters for three enum-like types, reading each from a
 * JSON string through its fromValue and writing its value field as a quoted JSON string.
 */
@file:JvmName("AgentTypesKt")

package io.livekit.android.room.types

import com.beust.klaxon.Converter
import com.beust.klaxon.JsonValue
import com.beust.klaxon.Klaxon
import kotlin.reflect.KClass

val klaxon = Klaxon()
    .convert(AgentInput::class, { AgentInput.fromValue(it.string!!) }, { """"${it.value}"""" })
    .convert(AgentOutput::class, { AgentOutput.fromValue(it.string!!) }, { """"${it.value}"""" })
    .convert(AgentSdkState::class, { AgentSdkState.fromValue(it.string!!) }, { """"${it.value}"""" })

/**
 * Registers a converter for class k; with isUnion set, direct subclasses of k are matched as well.
 */
private fun <T> Klaxon.convert(
    k: KClass<*>,
    fromJson: (JsonValue) -> T,
    toJson: (T) -> String,
    isUnion: Boolean = false,
) = this.converter(object : Converter {
    @Suppress("UNCHECKED_CAST")
    override fun toJson(value: Any): String = toJson.invoke(value as T)

    // The result is cast to Any, so a null result would fail here.
    override fun fromJson(jv: JsonValue): Any = fromJson.invoke(jv) as Any

    // Union types also match their direct subclasses.
    override fun canConvert(cls: Class<*>): Boolean =
        cls == k.java || (isUnion && cls.superclass == k.java)
})
