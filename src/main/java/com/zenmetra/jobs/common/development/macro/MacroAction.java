package com.zenmetra.jobs.common.development.macro;

/**
 * A developer shortcut on one screen, listed by the developer panel: it runs on its actor, the screen's fragment or
 * activity that was shown when the panel opened.
 */
public abstract class MacroAction {
    private final String name;
    /**
     * Null until setActor is called; execute() acts on it.
     */
    protected Object actor;

    protected MacroAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setActor(Object actor) {
        this.actor = actor;
    }

    /**
     * Runs the shortcut on the actor set last.
     */
    public abstract void execute();
}
