/*
 * Serializable holder that pairs one CloudGroup with a list of Library entries.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.Library;

import java.io.Serializable;
import java.util.List;

public class GroupContainer implements Serializable {
    public CloudGroup group;
    public List<Library> libraryList;
}
