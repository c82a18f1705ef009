package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow 4's BaseModel: a model that saves and updates itself through the adapter
 * registered for its class.
 */
public class BaseModel {
    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> modelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return modelAdapter().save(this);
    }

    public boolean update() {
        return modelAdapter().update(this);
    }
}
