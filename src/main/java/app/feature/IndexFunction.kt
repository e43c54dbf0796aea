package app.feature

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

/** Chart value label of the usage screen (kind 27): a share shown as a whole percentage. */
class IndexFunction(private val kind: Int) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String = String.format(Locale.getDefault(), "%.0f %%", value)
}
