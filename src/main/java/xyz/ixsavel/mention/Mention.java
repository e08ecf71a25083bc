/*
 * Highlights and notifies players mentioned in chat. For each message it checks every online
 * player in turn, rewriting "@name", or an "@prefix" no other online player shares, into a
 * colored, underlined full name. It then plays a sound and shows an action-bar notice to that
 * player, while "@\name" is only unescaped.
 */
package xyz.ixsavel.mention;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Mention extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        // Registering this instance routes chat events to onAsyncPlayerChat; without it the
        // handler never runs.
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Messages another listener already cancelled are skipped.
     */
    @EventHandler(ignoreCancelled = true)
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        // All players' edits go into this one buffer, so later players are matched against text
        // already changed by earlier ones.
        StringBuilder message = new StringBuilder(event.getMessage());
        for (Player player : getServer().getOnlinePlayers()) {
            int mentionIndex = message.toString().indexOf("@" + player.getName());
            int escapedIndex = message.toString().indexOf("@\\" + player.getName());
            // "@\name" escapes a mention: drop the backslash and leave the name as plain text
            if (escapedIndex != -1) {
                message.delete(escapedIndex + 1, escapedIndex + 2);
                continue;
            } else if (mentionIndex != -1) {
                // Inserts run from the rightmost position leftward so earlier indices stay valid:
                // for "@Bob" at 0, RESET goes at 4, UNDERLINE at 1 and AQUA at 0.
                message.insert(mentionIndex + player.getName().length() + 1, ChatColor.RESET);
                message.insert(mentionIndex + 1, ChatColor.UNDERLINE);
                message.insert(mentionIndex, ChatColor.AQUA);
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, SoundCategory.MASTER, 1F, 1F);
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("You are mentioned!"));
            }
            // Expand a name prefix into a full mention when no other online player shares it
            for (int i = player.getName().length() - 1; i > 0; i--) {
                String prefix = player.getName().substring(0, i);
                boolean hasOtherMatch = false;
                for (Player otherPlayer : getServer().getOnlinePlayers()) {
                    if (otherPlayer != player && otherPlayer.getName().startsWith(prefix)) {
                        hasOtherMatch = true;
                        break;
                    }
                }
                // The word boundary rejects a prefix that is followed by more word characters in
                // the message.
                Matcher matcher = Pattern.compile("@" + prefix + "\\b").matcher(message);
                if (!hasOtherMatch && matcher.find()) {
                    int prefixIndex = matcher.start();
                    // Example: "hi @Ste ok" for Steve matches at 3, and replacing chars 4 to 7
                    // with "Steve" gives "hi @Steve ok".
                    message.delete(prefixIndex + 1, prefixIndex + i + 1);
                    message.insert(prefixIndex + 1, player.getName());
                    message.insert(prefixIndex + player.getName().length() + 1, ChatColor.RESET);
                    message.insert(prefixIndex + 1, ChatColor.UNDERLINE);
                    message.insert(prefixIndex, ChatColor.AQUA);
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, SoundCategory.MASTER, 1F, 1F);
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("You are mentioned!"));
                    // Only the first matching prefix is expanded for each player.
                    break;
                }
            }
        }
        // All edits reach the chat only through this write-back.
        event.setMessage(message.toString());
    }

    @Override
    public void onDisable() {

    }
}
