/*
 * Failure state of keyword loading, carrying a readable error message.
 */
package app.brarono

data class KeywordsError(val message:String) : BraroNoBase(){

    override fun toString(): String = "Error(message=$message)"

}
