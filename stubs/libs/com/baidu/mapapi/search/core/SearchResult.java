// Stand-in for the Baidu map SDK's SearchResult (com.baidu.mapapi.search.core).
package com.baidu.mapapi.search.core;

/**
 * Base of search results: whether the search found anything.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    /** Outcome of a search. */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
