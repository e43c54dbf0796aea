/*
 * A tappable text span that opens its URL with an ACTION_VIEW intent started from the text view's
 * context.
 */
package app.onboarding

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class UrlClickableSpan(
    val textView: TextView,
    val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { intent ->
            textView.context.startActivity(intent)
        }
    }
}
