// Stand-in for the Bukkit API's player: prints and keeps what the player hears and reads.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;

public class Player {
    public final List<String> received = new ArrayList<>();
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return new Location();
    }

    private void receive(String line) {
        received.add(line);
        System.out.println(name + ": " + line);
    }

    /**
     * Records only the sound's name and ignores location, category, volume and pitch, unlike
     * Bukkit, which plays the sound.
     */
    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        receive(sound.name());
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            receive(BaseComponent.toPlainText(components));
        }
    }
}
