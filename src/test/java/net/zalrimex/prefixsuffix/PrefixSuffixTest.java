/*
 * Each test builds a new Server over a JUnit temporary folder, which enables the plug-in there.
 * play feeds action lines through Server.handle and returns exactly what they printed, so the
 * assertions compare whole screens. Permissions, open menus and the SQLite file carry over between
 * play calls within one test. Calling start again builds a second server over the same folder, the
 * way a restart would.
 */
package net.zalrimex.prefixsuffix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays each job through the stand-in server, from onEnable on, the way its console does.
 */
class PrefixSuffixTest {
    /**
     * The last two slots every menu listing ends with: 52 clears the title, 53 closes the menu.
     */
    private static final String MENU_CONTROLS = "  52: HOPPER §c清除稱號\n  53: RED_WOOL §c關閉選單\n";

    @TempDir
    File folder;
    /**
     * Collects everything the server prints; play empties it before each batch, so setup output
     * never reaches an assertion.
     */
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // Autoflush and UTF-8 keep the Chinese text and § codes intact when the screen is read
        // back. The constructor also enables the plug-in, so config.yml and data.db exist before
        // each test body runs.
        server = new Server(folder, new PrintStream(screen, true, StandardCharsets.UTF_8));
    }

    /** What the given lines print. */
    private String play(String... lines) throws Exception {
        screen.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return screen.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enableSavesConfigAndCreatesTable() throws Exception {
        File pluginFolder = new File(folder, "PrefixSuffix");
        // Proves saveDefaultConfig copied the bundled file into the plug-in's own subfolder.
        assertTrue(Files.readString(new File(pluginFolder, "config.yml").toPath()).contains("PrefixGuiName"));
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(pluginFolder, "data.db"))) {
            // getTables yields a row only when a table of that name exists.
            assertTrue(connection.getMetaData().getTables(null, null, "PrefixSuffix", null).next());
        }
    }

    @Test
    void usageGoesToPlayersOnly() throws Exception {
        // The alias and the command's own name lead to the same usage text.
        assertEquals("[Steve] /ps prefix\n[Steve] /ps suffix\n", play("cmd Steve ps"));
        assertEquals("[Steve] /ps prefix\n[Steve] /ps suffix\n", play("cmd Steve prefixsuffix"));
        // The console would print "[console] ..." if it were sent anything, so the empty screen
        // shows it gets no reply.
        assertEquals("", play("console ps"));
    }

    @Test
    void prefixMenuShowsUnlockedAsPaper() throws Exception {
        // Only the node built from the exact coloured title unlocks it; unlocked titles show as
        // PAPER, locked ones as BARRIER, in config order from slot 0.
        assertEquals("[Steve] opens \"§8前綴選單\" (54 slots)\n  0: PAPER §c[勇者]\n  1: BARRIER §a[村民]\n  2: BARRIER §6[國王]\n" + MENU_CONTROLS,
                play("perm Steve ps.prefix.§c[勇者]", "cmd Steve ps prefix"));
    }

    @Test
    void suffixMenuShowsUnlockedAsPaper() throws Exception {
        assertEquals("[Steve] opens \"§8後綴選單\" (54 slots)\n  0: BARRIER §b★\n  1: PAPER §d♥\n" + MENU_CONTROLS,
                play("perm Steve ps.suffix.§d♥", "cmd Steve ps suffix"));
    }

    @Test
    void choosingInPrefixMenu() throws Exception {
        play("perm Steve ps.prefix.§c[勇者]", "cmd Steve ps prefix");
        // Choosing slot 0 stores the title, and the placeholder then yields it.
        assertEquals("[Steve] §a已選擇前綴 §c[勇者]\n<§c[勇者]>\n", play("click Steve 0", "papi Steve <%PrefixSuffix_prefix%>"));
        // After clearing, the placeholder gives "" rather than being left as written.
        assertEquals("[Steve] §a已清除前綴\n<>\n", play("click Steve 52", "papi Steve <%PrefixSuffix_prefix%>"));
        // Once the menu is closed, handle drops further clicks, so the click on slot 0 prints
        // nothing.
        assertEquals("[Steve] closes \"§8前綴選單\"\n", play("click Steve 53", "click Steve 0"));
    }

    @Test
    void lockedEmptyAndShiftClicksTakeNothing() throws Exception {
        play("cmd Steve ps prefix");
        // Both clicks on locked slot 1, plain and shift, print the locked message. The empty slot
        // 20 and the outside slot -999 print nothing. No "takes" line appears, so the locked item
        // stays in the menu, and the prefix stays empty.
        assertEquals("[Steve] §c尚未解鎖\n[Steve] §c尚未解鎖\n<>\n", play("click Steve 1", "click Steve 1 shift", "click Steve 20", "click Steve 20 shift", "click Steve -999", "papi Steve <%PrefixSuffix_prefix%>"));
    }

    @Test
    void choosingInSuffixMenu() throws Exception {
        play("perm Steve ps.suffix.§b★", "cmd Steve ps suffix");
        assertEquals("[Steve] §a已選擇後綴 §b★\n<§b★>\n", play("click Steve 0", "papi Steve <%PrefixSuffix_suffix%>"));
        assertEquals("[Steve] §a已清除後綴\n<>\n", play("click Steve 52", "papi Steve <%PrefixSuffix_suffix%>"));
    }

    @Test
    void reloadNeedsAdmin() throws Exception {
        File config = new File(folder, "PrefixSuffix/config.yml");
        // Edits the file on disk; the loaded copy keeps the old title until a reload.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("&6[國王]", "&e[騎士]"));
        // Without ps.admin the reload prints nothing at all, not even a refusal.
        assertEquals("", play("cmd Alex ps reload"));
        assertEquals("[Op] Config Reloaded\n", play("perm Op ps.admin", "cmd Op ps reload"));
        // Slot 2 now shows the edited title, so the reload reaches the next menu opened.
        assertTrue(play("cmd Op ps prefix").contains("  2: BARRIER §e[騎士]\n"));
    }

    @Test
    void joinReadsChoiceKeptAcrossRestart() throws Exception {
        play("perm Steve ps.prefix.§c[勇者]", "cmd Steve ps prefix", "click Steve 0", "cmd Steve ps suffix", "click Steve 52");
        // The new server enables the plug-in again over the same data.db. Because the UUID comes
        // from the name, the new Steve maps to the same row.
        start();
        // Before joining, both placeholders are empty: "<|>". After join, the saved prefix is back
        // and the suffix stays empty because slot 52 cleared it: "<§c[勇者]|>".
        assertEquals("<|>\n<§c[勇者]|>\n", play("papi Steve <%PrefixSuffix_prefix%|%PrefixSuffix_suffix%>", "join Steve", "papi Steve <%PrefixSuffix_prefix%|%PrefixSuffix_suffix%>"));
    }

    @Test
    void unknownPlaceholderStaysAsWritten() throws Exception {
        // The unknown parameter "title" is left untouched, while the suffix placeholder still
        // resolves to "".
        assertEquals("%PrefixSuffix_title% <>\n", play("papi Steve %PrefixSuffix_title% <%PrefixSuffix_suffix%>"));
    }
}
