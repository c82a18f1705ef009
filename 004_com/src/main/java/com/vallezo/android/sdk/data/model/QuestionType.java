/*
 * Enumerates five question kinds: single, multiple, judgment, fill and answer.
 */
package com.vallezo.android.sdk.data.model;

public enum QuestionType {
    SINGLE,MULTIPLE, JUDGMENT,FILL,ANSWER
}
