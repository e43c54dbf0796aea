package suggestion

/**
 * Marker for the rows of the search suggestion drop-down (history, suggestions, sponsored
 * keywords, search terms).
 */
interface SuggestionItem
