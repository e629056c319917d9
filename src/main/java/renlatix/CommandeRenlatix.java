/*
 * Handles the /renlatix command for players. Each subcommand is matched on its first argument, its
 * exact argument count, whether the named entry already exists, and a permission node, then passed
 * to the Renlatix store held by the plugin. A request that fits no branch falls through to usage,
 * which prints only the lines the player is allowed to use. Console and other non-player senders
 * get no reply.
 */
package renlatix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandeRenlatix implements CommandExecutor {


    /**
     * Gives access to the plugin's shared renlatix store and, through it, to the configuration;
     * every branch of onCommand goes through it.
     */
    RenlatixPlugin renlatixPlugin;

    public CommandeRenlatix(RenlatixPlugin _renlatixPlugin){
        renlatixPlugin=_renlatixPlugin;
    }
    /**
     * Always returns true, so Bukkit never shows its own usage text; a wrong argument count or a
     * missing permission ends in the custom usage listing instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player){
            Player player = (Player) sender;

            if (args.length == 0) {
                usage(player);
                return true;
            }
            // Computed once for all branches and false when only one argument is given, so 'list'
            // is unaffected. create needs it false, while tp, delete, price, on, off, time and
            // admintp need it true; for example '/renlatix delete spawn' on an unknown name skips
            // delete and reaches usage.
            boolean existe = args.length > 1 && renlatixPlugin.renlatix.existe(args[1]);

            if (args[0].equalsIgnoreCase("create") && args.length == 2 && !existe && player.hasPermission("renlatix.create")) {
                renlatixPlugin.renlatix.create(args[1],player.getLocation());
                player.sendMessage("§aLe Renlatix " + args[1] + " a été créé avec succès.");
                return true;
            }
            if (args[0].equalsIgnoreCase("tp") && args.length == 2 && existe && player.hasPermission("renlatix.tp")) {
                renlatixPlugin.renlatix.updateLocation(args[1],player.getLocation());
                player.sendMessage("§aLe Renlatix " + args[1] + " a été modifié avec succès.");
                return true;
            }
            if (args[0].equalsIgnoreCase("delete") && args.length == 2 && existe && player.hasPermission("renlatix.delete")) {
                renlatixPlugin.renlatix.remove(args[1]);
                player.sendMessage("§aLe Renlatix " + args[1] + " vient d'être supprimé.");
                return true;
            }

            // The store returns an empty set rather than null when there are no entries, so the
            // size check alone chooses the 'none' message.
            if (args[0].equalsIgnoreCase("list") && args.length == 1 && player.hasPermission("renlatix.list")) {
                if(renlatixPlugin.renlatix.getListeRenlatix().size() == 0){
                    player.sendMessage("§cIl n'existe aucun renlatix");
                    return true;
                }
                for(String nom : renlatixPlugin.renlatix.getListeRenlatix()){
                    player.sendMessage("§a"+nom);
                }
                return true;
            }

            // The third argument goes straight to Double.valueOf; the reply echoes the typed text,
            // not the parsed value.
            if (args[0].equalsIgnoreCase("price") && args.length == 3 && existe && player.hasPermission("renlatix.price")) {
                renlatixPlugin.renlatix.setPrix(args[1], Double.valueOf(args[2]));
                player.sendMessage("§aLe prix du renlatix " + args[1] + " est fixé à " + args[2]);
                return true;
            }

            if (args[0].equalsIgnoreCase("on") && args.length == 2 && existe && player.hasPermission("renlatix.activation")) {
                renlatixPlugin.renlatix.setActif(args[1], "on");
                player.sendMessage("§aLe renlatix " + args[1] + " est activé");
                return true;
            }

            if (args[0].equalsIgnoreCase("off") && args.length == 2 && existe && player.hasPermission("renlatix.activation")) {
                renlatixPlugin.renlatix.setActif(args[1], "off");
                player.sendMessage("§aLe renlatix " + args[1] + " est désactivé");
                return true;
            }

            // The duration is in minutes. Per the usage text, 0 means passes bought afterwards
            // never expire, which Renlatix.buy implements by leaving the expiry line out of the
            // lore.
            if (args[0].equalsIgnoreCase("time") && args.length == 3 && existe && player.hasPermission("renlatix.time")) {
                renlatixPlugin.renlatix.setDuree(args[1], Long.valueOf(args[2]));
                player.sendMessage("§aLa durée du renlatix "+args[1]+" est fixé à "+args[2]+" minutes");
                return true;
            }

            // There is no permission or existence check here: Renlatix.buy refuses unknown names
            // itself, because getActif reports them as off.
            if (args[0].equalsIgnoreCase("buy") && args.length == 2){
                renlatixPlugin.renlatix.buy(args[1],player);
                return true;
            }

            // Teleports straight to the stored location, without needing or using up a bought pass
            // item.
            if (args[0].equalsIgnoreCase("admintp") && args.length == 2 && existe && player.hasPermission("renlatix.admintp")){
                player.teleport(renlatixPlugin.renlatix.getLocation(args[1]));
                player.sendMessage("§aVous venez d'être téléporté au renlatix "+args[1]);
                return true;
            }

            usage(player);
            return true;
        }

        return true;
    }
    /**
     * Shows the header, the help line and the buy line to everyone, and each other command only
     * when the player holds its permission node.
     */
    public void usage(Player _player){
        _player.sendMessage("§9------- §b§lRenlatix §9-------");
        _player.sendMessage("§3/renlatix - Affiche la liste des commandes.");
        if (_player.hasPermission("renlatix.list")) {
            _player.sendMessage("§3/renlatix list §3- Donne la list des renlatix.");
        }
        if(_player.hasPermission("renlatix.create")){
            _player.sendMessage("§3/renlatix create §f<nom_du_fast_pass> §3- Crée un renlatix.");
        }

        if(_player.hasPermission("renlatix.delete")){
            _player.sendMessage("§3/renlatix delete §f<nom_du_fast_pass> §3- Supprime un renlatix.");
        }

        if(_player.hasPermission("renlatix.tp")) {
            _player.sendMessage("§3/renlatix tp §f<nom_du_fast_pass> §3- Associe la position courante du joueur au renlatix.");
        }

        if(_player.hasPermission("renlatix.price")){
            _player.sendMessage("§3/renlatix price §f<nom_du_fast_pass> <prix> §3- Fixe le prix du renlatix.");
        }
        if(_player.hasPermission("renlatix.time")){
            _player.sendMessage("§3/renlatix time §f<nom_du_fast_pass> <duree> §3- Fixe la durée du renlatix en minutes. Mettre la durée à 0 pour une durée illimitée.");
        }
        if(_player.hasPermission("renlatix.activation")){
            _player.sendMessage("§3/renlatix on|off §f<nom_du_fast_pass> §3- Active ou désactive le renlatix.");
        }
        _player.sendMessage("§3/renlatix buy §f<nom_du_fast_pass> §3- Pour acheter un renlatix.");

        _player.sendMessage("");
        _player.sendMessage("§3Plugin créé par Martin_");
        _player.sendMessage("§9------- §b§lRenlatix §9-------");
    }
}
