/*
 * Adapts a reader to an Iterator of lines. hasNext reads one line ahead and next hands it out, so
 * calling next without hasNext still works.
 */
package util

public class LineIterator(reader: StringCallback) : Iterator<String> {
    val reader: StringCallback = reader;
    var pendingLine: String? = null;
    var exhausted = false;

    override fun next(): String {
        if (!this.hasNext()) {
            throw NoSuchElementException();
        }
        val line = this.pendingLine;
        this.pendingLine = null;
        return line!!;
    }

    override fun hasNext(): Boolean {
        if (this.pendingLine == null && !this.exhausted) {
            // A null read marks the end for good, so later calls never read again.
            this.pendingLine = reader.bufferedReader.readLine();
            if (this.pendingLine == null) {
                this.exhausted = true;
            }
        }
        return pendingLine != null;
    }
}
