// Stand-in for Fabric Loader: Mixin's logger, printing WARN and above to stderr (stdout stays clean).
package net.fabricmc.loader.impl;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public class StandInLogger extends LoggerAdapterAbstract {
    public StandInLogger(String name) {
        super(name);
    }

    @Override
    public String getType() {
        return "StandIn stderr logger";
    }

    @Override
    public void catching(Level level, Throwable t) {
        log(level, "Catching " + t, t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        // In Mixin's Level order a value above WARN is INFO, DEBUG or TRACE, and these are dropped
        // entirely.
        if (level.compareTo(Level.WARN) > 0) {
            return;
        }
        FormattedMessage formatted = new FormattedMessage(message, params);
        log(level, formatted.getMessage(), formatted.getThrowable());
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (level.compareTo(Level.WARN) > 0) {
            return;
        }
        System.err.println("[" + getId() + "/" + level + "] " + message);
        if (t != null) {
            t.printStackTrace(System.err);
        }
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing " + t, t);
        return t;
    }
}
