/*
 * A search suggestion with a name and a group: equality and hashing use both fields, while sorting
 * and toString use the name alone. Two terms with one name in different groups therefore compare
 * as 0 yet are unequal.
 */
package app.search;

import java.util.Objects;

import suggestion.SuggestionItem;

public final class SearchTerm implements Comparable, SuggestionItem {
    public String group;
    public String name;

    @Override
    public final int compareTo(Object obj) {
        // Throws NullPointerException if either name is null.
        return this.name.compareTo(((SearchTerm) obj).name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SearchTerm.class != obj.getClass()) {
            return false;
        }
        SearchTerm searchTerm = (SearchTerm) obj;
        return this.name.equals(searchTerm.name) && this.group.equals(searchTerm.group);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.group, this.name);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
