/*
 * Success state of keyword loading, holding a list of any element type.
 */
package app.brarono

 data class KeywordsSuccess(val keywordsList:List<*>) : BraroNoBase() {

     override fun toString(): String = "Success(keywordsList=$keywordsList)"

 }
