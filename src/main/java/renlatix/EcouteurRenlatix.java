/*
 * On each interaction, an item named "renlatix <name>" (prefix in any case) passes <name> and the
 * player to the plug-in's Renlatix tp.
 */
package renlatix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class EcouteurRenlatix implements Listener {
    RenlatixPlugin renlatixPlugin;

    public EcouteurRenlatix(RenlatixPlugin _renlatixPlugin){
        renlatixPlugin = _renlatixPlugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent _event){
        ItemStack item = _event.getItem();
        String nom = item != null ? item.getItemMeta().getDisplayName() : null;
        if (nom != null && nom.toLowerCase().startsWith("renlatix ")){
            // Only the prefix check ignores case: "Renlatix plage" yields "plage".
            renlatixPlugin.renlatix.tp(nom.substring("renlatix ".length()), _event.getPlayer());
        }
    }
}
