/*
 * Loads the survey subtitle and four questions once, at construction, substituting "Shield" into
 * the subtitle and the third and fourth questions.
 */
package app.home.flows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dravirio.home.R

class UnsubscribeSurveyViewModel(application: Application) : AndroidViewModel(application) {

    val subTitle = application.getString(R.string.unsubscribe_survey_sub_title, "Shield")
    val question1 = application.getString(R.string.unsubscribe_survey_question_1)
    val question2 = application.getString(R.string.unsubscribe_survey_question_2)
    val question3 = application.getString(R.string.unsubscribe_survey_question_3, "Shield")
    val question4 = application.getString(R.string.unsubscribe_survey_question_4, "Shield")

}
