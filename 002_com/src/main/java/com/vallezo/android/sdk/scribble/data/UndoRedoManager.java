package com.vallezo.android.sdk.scribble.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Two stacks of named actions. A new action clears what could be redone.
 */
public class UndoRedoManager {

    private List<Action> undoList = new ArrayList<>();
    private List<Action> redoList = new ArrayList<>();

    public void addToHistory(Action action) {
        undoList.add(action);
        redoList.clear();
    }

    /**
     * Returns the latest action, now redoable, or null when there is none.
     */
    public Action undo() {
        if (undoList.isEmpty()) {
            return null;
        }
        Action action = undoList.remove(undoList.size() - 1);
        redoList.add(action);
        return action;
    }

    public Action redo() {
        if (redoList.isEmpty()) {
            return null;
        }
        Action action = redoList.remove(redoList.size() - 1);
        undoList.add(action);
        return action;
    }

    public static class Action {
        private String actionName;
        private Object object;

        public Action(String actionName, Object object) {
            this.actionName = actionName;
            this.object = object;
        }

        public String getActionName() {
            return actionName;
        }

        public Object getObject() {
            return object;
        }
    }
}
