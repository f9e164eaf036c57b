// Stands in for the maker's com.viterbi.common library (not served): the error a request reports.
package com.viterbi.common.entitys;

public class APIException extends Exception {

    public APIException(String message) {
        super(message);
    }
}
