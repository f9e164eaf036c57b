// Stands in for the maker's com.viterbi.common base library (not served): marker type of presenters.
package com.viterbi.common.base;

public interface BasePresenter {
}
