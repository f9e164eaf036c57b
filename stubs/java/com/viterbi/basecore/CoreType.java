// Plain stand-in for the maker's ad SDK (com.viterbi.basecore, not served): ad slot types.
package com.viterbi.basecore;

public enum CoreType {
    DEFAULT
}
