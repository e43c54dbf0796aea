package app.remoteconfig

import kotlinx.serialization.json.JsonBuilder

// Настройка построителя Json, которым разбирается полученная конфигурация
object EnableFlagLambda : (JsonBuilder) -> Unit {
    /**
     * Passed as builderAction, so every fetched config is decoded with this setting.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
