/*
 * A failed ApiResult that carries an integer code and compares by value on that code.
 */
package app.shield.apps;

public final class ErrorState extends ApiResult {
    public final int code;

    public ErrorState(int i) {
        this.code = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // Two ErrorState objects are equal exactly when their codes match, and hashCode hashes the
        // same code, so equal objects hash alike.
        return this.code == errorState.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ")";
    }
}
