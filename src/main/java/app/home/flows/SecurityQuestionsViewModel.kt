/*
 * Reads every question, answer and button label from the string resources once, while the view
 * model is built, and keeps them as plain strings. They are never reloaded, so a locale change
 * while this view model lives leaves the old texts in place.
 */
package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dravirio.home.StringResourceIds

/**
 * ViewModel exposing the question and answer texts loaded from the string resources.
 */
class SecurityQuestionsViewModel(application: Application) : AndroidViewModel(application) {
    // Question texts from the string resources.
    val defaultQuestion         : String = getApplication<Application>().getString(StringResourceIds.default_question)
    /**
     * Each property calls getString during construction; getString throws
     * Resources.NotFoundException for an unknown id, so one bad id stops the view model from being
     * created.
     */
    val lockQuestion            : String = getApplication<Application>().getString(StringResourceIds.lock_question)
    val hideQuestion            : String = getApplication<Application>().getString(StringResourceIds.hide_question)
    val resetPinQuestion        : String = getApplication<Application>().getString(StringResourceIds.reset_pin_question)
    val launcherQuestion        : String = getApplication<Application>().getString(StringResourceIds.launcher_question)
    val undefaultQuestion       : String = getApplication<Application>().getString(StringResourceIds.undefault_question)
    val uninstallQuestion       : String = getApplication<Application>().getString(StringResourceIds.uninstall_question)

    // Answer texts from the string resources.
    val defaultAnswer           : String = getApplication<Application>().getString(StringResourceIds.default_answer)
    val lockAnswer              : String = getApplication<Application>().getString(StringResourceIds.lock_answer)
    val hideAnswer              : String = getApplication<Application>().getString(StringResourceIds.hide_answer)
    val resetPinAnswer          : String = getApplication<Application>().getString(StringResourceIds.reset_pin_answer)
    val launcherAnswer          : String = getApplication<Application>().getString(StringResourceIds.launcher_answer)
    val undefaultAnswer         : String = getApplication<Application>().getString(StringResourceIds.undefault_answer)
    /**
     * Undefault has a primary and a secondary answer, while most flows here have one.
     */
    val undefaultSecondaryAnswer: String = getApplication<Application>().getString(StringResourceIds.undefault_secondary_answer)
    val uninstallAnswer         : String = getApplication<Application>().getString(StringResourceIds.uninstall_answer)
    /**
     * Uninstall is the only flow here with three answer texts.
     */
    val uninstallSecondaryAnswer: String = getApplication<Application>().getString(StringResourceIds.uninstall_secondary_answer)
    val uninstallTertiaryAnswer : String = getApplication<Application>().getString(StringResourceIds.uninstall_tertiary_answer)

    // Button labels for the undefault and uninstall flows.
    val undefaultButtonVerbiage : String = getApplication<Application>().getString(StringResourceIds.undefault_button_verbiage)
    val uninstallButtonVerbiage : String = getApplication<Application>().getString(StringResourceIds.uninstall_button_verbiage)
}
