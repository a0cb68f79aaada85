// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

public class Event {
    boolean canceled;

    /**
     * No cancelability check here, unlike Forge, which throws.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    public boolean isCanceled() { return canceled; }
}
