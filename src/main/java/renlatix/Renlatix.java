/*
 * Stores named teleport passes in the plugin configuration under the renlatix section. Each entry
 * holds a world name, coordinates, facing, price, duration in minutes and an on/off state, and the
 * file is saved after each change. buy charges the player and hands out a named paper item whose
 * lore carries the expiry time. tp later reads that lore back from the held item, checks expiry
 * and existence, teleports the player and takes the item, so the lore text written by buy must
 * stay in the format tp parses.
 */
package renlatix;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Renlatix {
    RenlatixPlugin renlatixPlugin;
    FileConfiguration config;

    /**
     * Prefix for every key path: an entry named spawn lives at renlatix.spawn, with children such
     * as renlatix.spawn.x.
     */
    String root ="renlatix.";
    /**
     * First lore line of every pass; tp requires the held item's lore to contain exactly this
     * text.
     */
    String ligneUsageUnique = "Vous ne pouvez utiliser qu'une seule fois ce renlatix.";
    public Renlatix(RenlatixPlugin _renlatixPlugin){
        renlatixPlugin= _renlatixPlugin;
        this.config = renlatixPlugin.getConfig();
    }

    /**
     * Does nothing when the name already exists. A new entry starts active with no price or
     * duration keys, so getPrix and getDuree read 0 for it until those are set.
     */
    public void create(String _nom, Location _location){
        if(!existe(_nom)){
            this.config.createSection(root+_nom);
            renlatixPlugin.saveConfig();
            config.set(root+_nom+".world",_location.getWorld().getName());
            config.set(root+_nom+".x",_location.getX());
            config.set(root+_nom+".y",_location.getY());
            config.set(root+_nom+".z",_location.getZ());
            config.set(root+_nom+".yaw",_location.getYaw());
            config.set(root+_nom+".pitch",_location.getPitch());
            config.set(root+_nom+".actif","on");
            renlatixPlugin.saveConfig();
        }
    }

    public void updateLocation(String _nom, Location _location){
        if(existe(_nom)){
            config.set(root+_nom+".world",_location.getWorld().getName());
            config.set(root+_nom+".x",_location.getX());
            config.set(root+_nom+".y",_location.getY());
            config.set(root+_nom+".z",_location.getZ());
            config.set(root+_nom+".yaw",_location.getYaw());
            config.set(root+_nom+".pitch",_location.getPitch());
            renlatixPlugin.saveConfig();
        }

    }

    public void setDuree(String _nom, long _duree){
        if (existe(_nom)){
            config.set(root+_nom+".duree",_duree);
            renlatixPlugin.saveConfig();
        }
    }
    /**
     * Unknown names and entries whose duration was never set both give 0, which buy treats as an
     * unlimited pass.
     */
    public long getDuree(String _nom){
        if(existe(_nom)){
            return config.getLong(root+_nom+".duree");
        }
        return 0;
    }

    public void setPrix(String _nom, double _prix){
        if(existe(_nom)) {
            config.set(root + _nom + ".price", _prix);
            renlatixPlugin.saveConfig();
        }
    }

    public void setActif(String _nom, String _actif){
        if(existe(_nom)){
            config.set(root+_nom+".actif",_actif);
            renlatixPlugin.saveConfig();
        }
    }
    /**
     * An existing entry with no stored state counts as on, while an unknown name counts as off;
     * buy relies on the latter to refuse names that do not exist.
     */
    public String getActif(String _nom){
        if (existe(_nom)){
            String etat = config.getString(root+_nom+".actif");
            if(etat != null){
                return etat;
            }else{
                return "on";
            }

        }
        return "off";
    }

    public double getPrix(String _nom){
        if(existe(_nom)){
            return config.getDouble(root+_nom+".price");
        }
        return 0;
    }

    public void remove(String _nom){
        if(existe(_nom)) {
            // Setting the entry's section path to null drops the whole entry, including all its
            // child keys.
            config.set(root + _nom, null);
            renlatixPlugin.saveConfig();
        }
    }

    public boolean existe(String _nom){
        return (config.contains(root+_nom));
    }

    /**
     * Rebuilds the location from the stored keys, casting yaw and pitch back to float; returns
     * null for an unknown name.
     */
    public Location getLocation(String _nom){
        if(existe(_nom)){
            World world = Bukkit.getWorld(config.getString(root+_nom+".world"));
            double x = config.getDouble(root+_nom+".x");
            double y = config.getDouble(root+_nom+".y");
            double z = config.getDouble(root+_nom+".z");

            float yaw = (float) config.getDouble(root+_nom+".yaw");
            float pitch = (float) config.getDouble(root+_nom+".pitch");

            return new Location(world,x,y,z,yaw,pitch);
        }
        return null;
    }

    public Set<String> getListeRenlatix(){
        if (config.getConfigurationSection(root) != null){
            return config.getConfigurationSection(root).getKeys(false);
        }
        return new TreeSet<>();
    }

    /**
     * Checks in order: state off, balance below price, then any inventory item whose display name
     * contains renlatix in any case, so a player holds at most one pass at a time. Only after all
     * three checks pass does it debit the price and give the item.
     */
    public void buy(String _nom, Player _player){
        System.out.println("Etat du renlatix "+_nom+" ");
        System.out.println("Etat du renlatix "+renlatixPlugin.renlatix.getActif(_nom).equals("off"));
        if (renlatixPlugin.renlatix.getActif(_nom).equals("off")){
            _player.sendMessage("§cVous ne pouvez pas acheter ce renlatix pour le moment.");
            return;
        }
        if (renlatixPlugin.argent.solde(_player) < renlatixPlugin.renlatix.getPrix(_nom)){
            _player.sendMessage("§cVous n'avez pas assez d'argent pour acheter ce renlatix.");
            return;
        }
        for(ItemStack itemStack : _player.getInventory().getContents()){
            if (itemStack != null && itemStack.getItemMeta().getDisplayName() != null && itemStack.getItemMeta().getDisplayName().toLowerCase().contains("renlatix")){
                _player.sendMessage("§cVous devez utiliser votre renlatix avant de pouvoir en acheter un autre.");
                return;
            }
        }
        LocalDateTime heureActuelle = LocalDateTime.now();
        Duration duree = Duration.ofMinutes(renlatixPlugin.renlatix.getDuree(_nom));
        LocalDateTime finRenlaTix = heureActuelle.plus(duree);
        renlatixPlugin.argent.debit(_player, renlatixPlugin.renlatix.getPrix(_nom));

        ItemStack papierRenlatix = new ItemStack(Material.PAPER);
        ItemMeta itemMeta = papierRenlatix.getItemMeta();
        itemMeta.setDisplayName("Renlatix "+_nom);
        String heure="";
        String minute="";
        // Hour and minute are padded to two digits because tp reads exactly two characters on each
        // side of the h separator; 9:05 becomes 09h05.
        if(finRenlaTix.getHour() < 10){
            heure = "0"+finRenlaTix.getHour();
        }else{
            heure = ""+finRenlaTix.getHour();
        }
        if(finRenlaTix.getMinute() < 10){
            minute = "0"+finRenlaTix.getMinute();
        }else{
            minute = ""+finRenlaTix.getMinute();
        }
        //gestion des fast pass à durée illimitée.
        if(renlatixPlugin.renlatix.getDuree(_nom) == 0){
            itemMeta.setLore(Arrays.asList(ligneUsageUnique));
            papierRenlatix.setItemMeta(itemMeta);
        }else {
            // Produces a line such as 'à utiliser avant 09h05 le ' followed by the date from
            // LocalDate.toString in yyyy-mm-dd form.
            itemMeta.setLore(Arrays.asList(ligneUsageUnique, "à utiliser avant " + heure + "h" + minute + " le " + finRenlaTix.toLocalDate()));
            papierRenlatix.setItemMeta(itemMeta);
        }
        _player.getInventory().addItem(papierRenlatix);
        _player.updateInventory();

        _player.sendMessage("§aVous venez d'acheter le renlatix "+_nom);


    }
    /**
     * The item in the held slot must be named renlatix plus the entry name, ignoring case, and
     * must carry the single-use lore line; otherwise the player is told to hold it.
     */
    public void tp(String _nom, Player _player){
        ItemStack itemDansSamain = _player.getInventory().getItem(_player.getInventory().getHeldItemSlot());
        ItemMeta itemMeta = itemDansSamain != null ? itemDansSamain.getItemMeta() : null;

        if (itemDansSamain != null && itemDansSamain.getItemMeta().getDisplayName() != null && itemDansSamain.getItemMeta().getDisplayName().toLowerCase().equals("renlatix "+_nom.toLowerCase()) && itemMeta.getLore() != null && itemMeta.getLore().contains(ligneUsageUnique)){
            // Unlimited passes have only one lore line, so they skip the expiry check entirely.
            if(itemMeta.getLore().size() > 1) {
                String heureDeFin = itemMeta.getLore().get(1);

                // The prefix 'à utiliser avant ' contains no h, so the first h is the separator
                // between hour and minute.
                int indexPoint = heureDeFin.indexOf("h");
                String heure = heureDeFin.substring(indexPoint - 2, indexPoint);
                String minute = heureDeFin.substring(indexPoint + 1, indexPoint + 3);
                System.out.println("Heure " + heure + " minute " + minute);


                // Seconds and nanoseconds are cleared so the comparison works on whole minutes; a
                // pass stays valid through its final minute and expires only once the clock has
                // moved past it.
                LocalDateTime heureActuelle = LocalDateTime.now().withSecond(0).withNano(0);
                // The date starts seven characters after the h: two minute digits, then four for '
                // le '. In '09h05 le <date>', with the h at index 2, substring(9) yields the date;
                // a line that ends right after the minutes falls back to today's date.
                LocalDate jourDeFin = heureDeFin.length() > indexPoint + 3 ? LocalDate.parse(heureDeFin.substring(indexPoint + 7)) : heureActuelle.toLocalDate();
                LocalDateTime heureFinRenlaTix = jourDeFin.atTime(Integer.valueOf(heure), Integer.valueOf(minute));

                if (heureActuelle.compareTo(heureFinRenlaTix) > 0) {
                    _player.sendMessage("§cLe renlatix " + _nom + " n'est plus valide.");
                    _player.getInventory().remove(itemDansSamain);
                    return;
                }
            }
            // Checked after expiry, so a pass whose entry was deleted is refused but stays in the
            // inventory.
            if (!existe(_nom)) {
                _player.sendMessage("§cLe renlatix " + _nom + " n'est plus valide.");
                return;
            }
            // The held item is taken only after the teleport call.
            _player.teleport(renlatixPlugin.renlatix.getLocation(_nom));
            //retirer l'item dans la main du player
            _player.getInventory().remove(itemDansSamain);
            _player.sendMessage("§aVous venez d'être téléporté au renlatix "+_nom);
        }else{
            _player.sendMessage("§cVous devez tenir le renlatix "+_nom+" dans votre main.");
        }


    }

}
