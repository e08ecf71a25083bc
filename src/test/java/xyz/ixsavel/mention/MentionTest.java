/*
 * Runs the plugin named in plugin.yml on the stub server with three players, and checks how each
 * chat line's mentions are rewritten and who is notified.
 */
package xyz.ixsavel.mention;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.bukkit.Server;
import org.junit.Test;

public class MentionTest {
    @Test
    public void mentionsExpandPrefixesAndEscape() throws Exception {
        Server server = new Server("Alice", "Alan", "Bob");
        // These are the players' live received lists, so later assertions see what later chats
        // add.
        List<String> alice = server.getOnlinePlayers().get(0).received;
        List<String> bob = server.getOnlinePlayers().get(2).received;
        List<String> notified = List.of("ENTITY_ARROW_HIT_PLAYER", "You are mentioned!");
        // Al is a prefix of both Alice and Alan, so the text is expected unchanged.
        assertEquals("@Al who", server.chat("@Al who"));
        assertEquals("@Bob plain", server.chat("@\\Bob plain"));
        assertEquals("hi \u00a7b@\u00a7nBob\u00a7r", server.chat("hi @Bob"));
        assertEquals("@Alicia", server.chat("@Alicia"));
        assertEquals(List.of(), alice);
        assertEquals(notified, bob);
        // A prefix that matches only one player is expected to expand to the full name.
        assertEquals("\u00a7b@\u00a7nAlice\u00a7r look", server.chat("@Alic look"));
        assertEquals(notified, alice);
        assertEquals(notified, bob);
        assertEquals(List.of(), server.getOnlinePlayers().get(1).received);
    }
}
