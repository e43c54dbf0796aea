/*
 * Builds the uninstall survey's subtitle and five question strings from string resources once,
 * when the view model is created, so they use the locale in force at that moment; the subtitle and
 * questions 3 and 4 format in the literal name "Shield".
 */
package app.home.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dravirio.home.StringResourceIds

class UninstallSurveyViewModel(application: Application) : AndroidViewModel(application) {
    val subtitle = application.getString(StringResourceIds.uninstall_survey_sub_title, "Shield")
    val question1 =
        application.getString(StringResourceIds.uninstall_survey_question_1)
    val question2 =
        application.getString(StringResourceIds.uninstall_survey_question_2)
    val question3 =
        application.getString(StringResourceIds.uninstall_survey_question_3, "Shield")
    val question4 =
        application.getString(StringResourceIds.uninstall_survey_question_4, "Shield")
    val question5 =
        application.getString(StringResourceIds.uninstall_survey_question_5)
}
