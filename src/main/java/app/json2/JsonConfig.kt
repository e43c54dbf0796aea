/*
 * Holds the JSON encoder and decoder options, plus the SectionHandler passed as serializersModule.
 * Being a data class, it gets equality and copy from these fields.
 */
package app.json2

import app.serialization.SectionHandler

public data class JsonConfig(
    val encodeDefaults: Boolean,
    val ignoreUnknownKeys: Boolean,
    val isLenient: Boolean,
    val allowStructuredMapKeys: Boolean,
    val prettyPrint: Boolean,
    val prettyPrintIndent: String,
    val coerceInputValues: Boolean,
    val useArrayPolymorphism: Boolean,
    val classDiscriminator: String,
    val allowSpecialFloatingPointValues: Boolean,
    val serializersModule: SectionHandler
) {
    /**
     * This replaces the generated data-class text, printing the prefix JsonConf and every field in
     * declaration order, with the string values unquoted.
     */
    override fun toString(): String {
        return "JsonConf(encodeDefaults=" + encodeDefaults + ", ignoreUnknownKeys=" + ignoreUnknownKeys +
            ", isLenient=" + isLenient + ", allowStructuredMapKeys=" + allowStructuredMapKeys +
            ", prettyPrint=" + prettyPrint + ", prettyPrintIndent=" + prettyPrintIndent +
            ", coerceInputValues=" + coerceInputValues + ", useArrayPolymorphism=" + useArrayPolymorphism +
            ", classDiscriminator=" + classDiscriminator +
            ", allowSpecialFloatingPointValues=" + allowSpecialFloatingPointValues +
            ", serializersModule=" + serializersModule + ")"
    }
}
