/*
 * Reads and withdraws players' money through the Vault Economy service, fetched from Bukkit's
 * services manager.
 */
package renlatix;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Argent {
    RenlatixPlugin renlatixPlugin;
    Economy economie;

    public Argent(RenlatixPlugin _renlatixPlugin){
        renlatixPlugin = _renlatixPlugin;
        // Fetched once, so an economy provider must already be registered when the plug-in builds
        // this object.
        economie = Bukkit.getServicesManager().load(Economy.class);
    }

    public double solde(Player _player){
        return economie.getBalance(_player);
    }

    public void debit(Player _player, double _montant){
        economie.withdrawPlayer(_player, _montant);
    }
}
