// Stand-in for a Minecraft server and its plugin manager: loads plugin.yml's main, hands it chat.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<Player> players = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(String... names) throws Exception {
        for (String name : names) {
            players.add(new Player(name));
        }
        Properties yml = new Properties();
        // Properties reads plugin.yml as flat key: value lines only, unlike Bukkit, which parses
        // full YAML.
        yml.load(getClass().getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance()).enable(this);
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public String chat(String message) throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(message);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    // Every annotated method gets the chat event whatever its event type, unlike
                    // Bukkit, which dispatches by type.
                    method.invoke(listener, event);
                }
            }
        }
        return event.getMessage();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            System.out.println("<chat> " + server.chat(input.nextLine()));
        }
    }
}
