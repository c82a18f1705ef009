/*
 * Copies a list of annotation entries by cloning each element, in order, into a new ArrayList, so
 * the result shares no bean with the input; an empty input gives an empty list.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

import java.util.ArrayList;
import java.util.List;

public class CloudAnnotationFactory {
    public static List<CloudAnnotationBean> annotationBeanListClone(List<CloudAnnotationBean> beanList) {
        List<CloudAnnotationBean> clonedList = new ArrayList<>();
        for (CloudAnnotationBean cloudAnnotationBean : beanList) {
            clonedList.add(CloudAnnotationBean.clone(cloudAnnotationBean));
        }
        return clonedList;
    }
}
