// Stand-in for a Bukkit server with an economy behind Vault: it loads the plug-in of plugin.yml, then plays
// the actions of standard input (see the README).
package serveur;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Serveur {
    private final Map<String, Player> joueurs = new HashMap<>();
    private final Map<String, PluginCommand> commandes = new HashMap<>();
    private final Economie economie = new Economie();

    public Serveur(File _dossier) throws Exception {
        Bukkit.demarrer();
        Bukkit.getServicesManager().register(Economy.class, economie);
        Map<String, Object> description = new Yaml().load(Serveur.class.getResourceAsStream("/plugin.yml"));
        for (Object nom : ((Map<?, ?>) description.get("commands")).keySet()) {
            commandes.put(nom.toString(), new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getConstructor().newInstance();
        plugin.initialiser(new File(_dossier, "plugins/" + description.get("name")), commandes);
        // Only onEnable runs; a Bukkit server calls onLoad before it.
        plugin.onEnable();
    }

    public Player joueur(String _nom) {
        return joueurs.computeIfAbsent(_nom, Player::new);
    }

    /** What goes wrong is told to the player, as a server does. */
    public void action(String _ligne) {
        String[] mots = _ligne.trim().split(" +");
        Player joueur = joueur(mots[0]);
        try {
            switch (mots[1]) {
                case "op" -> joueur.op = true;
                case "argent" -> economie.depositPlayer(joueur, Double.parseDouble(mots[2]));
                case "va" -> joueur.location = new Location(Bukkit.getWorld("world"), Double.parseDouble(mots[2]),
                        Double.parseDouble(mots[3]), Double.parseDouble(mots[4]), 0, 0);
                case "clic" -> Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(joueur, joueur.getInventory().getItem(joueur.getInventory().getHeldItemSlot())));
                default -> {
                    PluginCommand commande = commandes.get(mots[1].substring(1));
                    if (mots[1].startsWith("/") && commande != null) {
                        // The executor's boolean is ignored; on false a Bukkit server would send
                        // the command's usage from plugin.yml.
                        commande.getExecutor().onCommand(joueur, commande, mots[1].substring(1), Arrays.copyOfRange(mots, 2, mots.length));
                    } else {
                        joueur.sendMessage("Commande inconnue.");
                    }
                }
            }
        } catch (RuntimeException e) {
            joueur.sendMessage("Une erreur interne est survenue : " + e);
        }
    }

    public static void main(String[] _args) throws Exception {
        Serveur serveur = new Serveur(new File("target/serveur"));
        for (Scanner entree = new Scanner(System.in); entree.hasNextLine(); ) {
            String ligne = entree.nextLine();
            if (!ligne.isBlank()) {
                serveur.action(ligne);
            }
        }
    }

    /** Stands for the economy plug-in of a real server: a balance a player, in memory. */
    static class Economie implements Economy {
        private final Map<String, Double> soldes = new HashMap<>();

        public double getBalance(Player _joueur) { return soldes.getOrDefault(_joueur.getName(), 0.0); }
        public void withdrawPlayer(Player _joueur, double _montant) { depositPlayer(_joueur, -_montant); }
        public void depositPlayer(Player _joueur, double _montant) { soldes.merge(_joueur.getName(), _montant, Double::sum); }
    }
}
