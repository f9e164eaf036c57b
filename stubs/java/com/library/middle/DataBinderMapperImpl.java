// Stands in for the data-binding mapper of the maker's library com.library.middle (not served): like
// com.viterbi.common's, it owns no layouts, so it binds nothing.
package com.library.middle;

public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
