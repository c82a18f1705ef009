package com.vallezo.android.sdk.scribble.command;

import com.vallezo.android.sdk.scribble.data.NotePage;

import java.util.List;

/**
 * Base class for all editing related commands.
 */
public abstract class Command {
    /**
     * Method called when the command is undone for a single page.
     *
     * @param notePage The note page where the command is undone.
     */
    public abstract void undo(final NotePage notePage);

    /**
     * Method called when the command is repeated for a single page.
     *
     * @param notePage The note page where the command is repeated.
     */
    public abstract void redo(final NotePage notePage);

    /**
     * Method called when the command is undone for a list of pages.
     *
     * @param notePageList The note page list where the command is undone.
     */
    public abstract void undo(final List<NotePage> notePageList);

    /**
     * Method called when the command is repeated for a list of pages.
     *
     * @param notePageList The note page list where the command is repeated.
     */
    public abstract void redo(final List<NotePage> notePageList);
}
