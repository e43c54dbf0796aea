/*
 * The ApiResult that reports progress: step curr of total, with the current item when there is
 * one.
 */
package app.shield.apps

import wifiscan.TaskItem

data class Progress(
    val curr: Int,
    val total: Int,
    val item: TaskItem?
) : ApiResult()
