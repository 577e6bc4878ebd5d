/*
 * Drives the RewardSystem plug-in through Server, typing lines as players or the console and
 * comparing the exact text printed to a captured stream. Each test builds a fresh server over its
 * own temporary folder, and start() can be called again mid-test to restart over that same folder.
 * Log messages are gathered in a static buffer that start() clears.
 */
package com.torderix.RewardSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RewardSystemTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static because the handler is added once in the static block, while JUnit makes a new
     * test-class instance for each test.
     */
    private static final StringBuilder log = new StringBuilder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    static {
        RewardSystem.log.addHandler(new StreamHandler() {
            public void publish(LogRecord record) { log.append(record.getMessage()).append('\n'); }
        });
    }

    @Before
    public void start() throws Exception {

        log.setLength(0);
        // Building the server enables the plug-in, which is why the enable message is already in
        // the log before any command is typed.
        server = new Server(folder.getRoot(), new PrintStream(out, true));
    }

    /**
     * Returns only what these lines printed; a bare player name runs no command and just puts that
     * player online.
     */
    private String type(String... lines) {

        out.reset();
        for (String line : lines) server.type(line);
        return out.toString();
    }

    @Test
    public void enablesAndEachCommandAnswersArgumentErrorsThenDisables() {

        assertTrue(log.toString().contains("[RewardSystem] RewardSystem enabled."));
        for (String command : new String[] {"getreward", "givereward", "listrewards"}) {
            assertEquals("[alice] \u00A7cToo many arguments.\n", type("alice " + command + " a b c"));
        }
        assertEquals("[alice] \u00A7cNot enough arguments.\n", type("alice getreward"));
        assertEquals("[console] \u00A7cNot enough arguments.\n", type("console givereward bob"));
        server.stop();
        assertTrue(log.toString().contains("[RewardSystem] RewardSystem disabled."));
    }

    @Test
    public void listsTheRewards() {

        assertEquals("[bob] \u00A77Rewards:\n[bob]     - diamond: A diamond.\n[bob]     - bread: 16 bread.\n",
                type("bob listrewards"));
    }

    @Test
    public void aPlayerGetsARewardOncePerPeriod() {

        assertEquals("", type("alice getreward dimond"));
        assertEquals("[alice] You got your reward.\nRewardSystem issued server command: give alice diamond 1\n",
                type("alice getreward diamond"));
        assertEquals("[alice] You were rewarded this period.\n", type("alice getreward diamond"));
    }

    @Test
    public void anAdminGivesARewardToAPlayerOnline() {

        // bob must type a line first, or the server would not count him as online.
        assertEquals("", type("bob", "console givereward bob bred"));
        assertEquals("[bob] You got your reward.\nRewardSystem issued server command: give bob bread 16\n[console] The reward was given.\n",
                type("bob", "console givereward bob bread"));
        assertEquals("[console] That player was rewarded this period.\n", type("console givereward bob bread"));
        // carol has never typed a line, so the server holds no player by that name.
        assertEquals("[console] That player is not online.\n", type("console givereward carol bread"));
    }

    @Test
    public void theRewardIsKeptOverARestartAndGivenAgainInTheNextPeriod() throws Exception {

        type("alice getreward diamond");
        // A second server over the same folder; the refusal below must come from state kept across
        // the restart.
        start();
        assertEquals("[alice] You were rewarded this period.\n", type("alice getreward diamond"));
        // The next start() reads this frequence over the plug-in's own config.yml; the test
        // expects the 200 ms sleep below to outlast it.
        Files.writeString(new File(folder.getRoot(), "plugins/RewardSystem/config.yml").toPath(), "config: {frequence: 100}");
        start();
        type("alice getreward diamond");
        Thread.sleep(200);
        assertTrue(type("alice getreward diamond").startsWith("[alice] You got your reward."));
    }

    @Test
    public void onlyAPlayerWithPermissionGetsAReward() {

        assertEquals("[console] Only a player gets rewards.\n", type("console getreward diamond"));
        type("alice");
        // Passing false takes reward.me out of alice's permission set, after which her claim
        // prints nothing.
        server.getPlayer("alice").addAttachment(null, "reward.me", false);
        assertEquals("", type("alice getreward diamond"));
    }
}
