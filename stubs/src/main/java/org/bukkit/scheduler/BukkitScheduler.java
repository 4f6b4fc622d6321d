/* Stand-in for the Minecraft server's API: runs plug-in tasks off the main thread. */
package org.bukkit.scheduler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final ExecutorService async = Executors.newSingleThreadExecutor();

    /**
     * Tasks run one at a time, in order, unlike in Bukkit.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        async.execute(task);
    }

    /** Waits until every task handed in so far has finished. */
    public void await() throws InterruptedException, ExecutionException {
        async.submit(() -> { }).get();
    }

    public void shutdown() {
        async.shutdown();
    }
}
