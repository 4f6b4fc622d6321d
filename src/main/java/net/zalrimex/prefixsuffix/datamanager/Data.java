/*
 * Keeps each player's prefix and suffix in two in-memory maps keyed by UUID, backed by a database
 * table reached through plugin.getConnection. The getters read only the maps and never touch the
 * database. cacheData fills the maps, while setPrefix and setSuffix write the row and then the
 * map, all on Bukkit async tasks. Because those tasks write while other threads may read, the maps
 * are ConcurrentHashMaps. PlayerJoin calls removedata and then cacheData, so the getters return
 * null until the async load finishes.
 */
package net.zalrimex.prefixsuffix.datamanager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.zalrimex.prefixsuffix.PrefixSuffix;

import org.bukkit.Bukkit;

public class Data {
    PrefixSuffix plugin = PrefixSuffix.getPlugin(PrefixSuffix.class);

    private final ConcurrentHashMap<UUID, String> prefixMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<UUID, String> suffixMap = new ConcurrentHashMap<>();

    /**
     * Loads the two columns with two separate single-row queries on one connection, which
     * try-with-resources closes. A missing row or a NULL column leaves no map entry, so for a new
     * player both getters keep returning null. SQL errors are only printed.
     */
    public void cacheData(UUID uuid) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Connection connection = plugin.getConnection()) {
                PreparedStatement pStatement = connection.prepareStatement("SELECT prefix FROM PrefixSuffix WHERE uuid = ? LIMIT 1");
                PreparedStatement sStatement = connection.prepareStatement("SELECT suffix FROM PrefixSuffix WHERE uuid = ? LIMIT 1");
                pStatement.setString(1, uuid.toString());
                sStatement.setString(1, uuid.toString());
                ResultSet pResult = pStatement.executeQuery();
                ResultSet sResult = sStatement.executeQuery();

                if (pResult.next()) {
                    String prefix = pResult.getString("prefix");
                    if (prefix != null) prefixMap.put(uuid, prefix);
                }
                if (sResult.next()) {
                    String suffix = sResult.getString("suffix");
                    if (suffix != null) suffixMap.put(uuid, suffix);
                }
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        });
    }

    /**
     * Drops both cached values; used with cacheData on join, this discards anything cached earlier
     * for the same UUID.
     */
    public void removedata(UUID uuid) {
        prefixMap.remove(uuid);
        suffixMap.remove(uuid);
    }

    /**
     * Returns null when nothing is cached, including while cacheData is still running.
     */
    public String getPrefix(UUID uuid) {
        return prefixMap.get(uuid);
    }

    public String getsuffix(UUID uuid) {
        return suffixMap.get(uuid);
    }

    /**
     * Upserts in two steps: UPDATE first, and only if that matched no rows, INSERT a row with uuid
     * and prefix. For a first-time player the UPDATE returns 0, so the INSERT creates the row
     * without setting its suffix column. An empty string, as sent by the clear button, is stored
     * and cached like any other value.
     */
    public void setPrefix(UUID uuid, String prefix) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Connection connection = plugin.getConnection()) {
                PreparedStatement statement = connection.prepareStatement("UPDATE prefixsuffix SET prefix=? WHERE uuid=?");
                statement.setString(1, prefix);
                statement.setString(2, uuid.toString());
                int update = statement.executeUpdate();

                if (update == 0) {
                    PreparedStatement statement2 = connection.prepareStatement("INSERT INTO prefixsuffix (uuid,prefix) VALUES(?,?)");
                    statement2.setString(1, uuid.toString());
                    statement2.setString(2, prefix);

                    statement2.execute();
                }
                // The cache is updated once the row is saved, so an SQLException leaves the cached
                // value unchanged.
                prefixMap.remove(uuid);
                prefixMap.put(uuid, prefix);
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        });
    }

    /**
     * Same UPDATE-then-INSERT as setPrefix, on the suffix column; suffixMap is written only after
     * both database calls return without an SQLException.
     */
    public void setSuffix(UUID uuid, String suffix) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Connection connection = plugin.getConnection()) {
                PreparedStatement statement = connection.prepareStatement("UPDATE prefixsuffix SET suffix=? WHERE uuid=?");
                statement.setString(1, suffix);
                statement.setString(2, uuid.toString());
                int update = statement.executeUpdate();

                if (update == 0) {
                    PreparedStatement statement2 = connection.prepareStatement("INSERT INTO prefixsuffix (uuid,suffix) VALUES(?,?)");
                    statement2.setString(1, uuid.toString());
                    statement2.setString(2, suffix);

                    statement2.execute();
                }
                suffixMap.remove(uuid);
                suffixMap.put(uuid, suffix);
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        });
    }
}
