/*
 * Builds the Renlatix and Argent objects first, so they are set before the "renlatix" command
 * executor and the interaction listener, both handed this plugin, can be called.
 */
package renlatix;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class RenlatixPlugin extends JavaPlugin {
    Renlatix renlatix;
    Argent argent;

    @Override
    public void onEnable(){
        renlatix = new Renlatix(this);
        argent = new Argent(this);
        getCommand("renlatix").setExecutor(new CommandeRenlatix(this));
        Bukkit.getPluginManager().registerEvents(new EcouteurRenlatix(this), this);
    }
}
