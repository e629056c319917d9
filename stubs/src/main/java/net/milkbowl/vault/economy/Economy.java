// Stand-in for Vault's Economy. The real one takes an OfflinePlayer (as a Player is) and answers an EconomyResponse.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
    double getBalance(Player _joueur);
    void withdrawPlayer(Player _joueur, double _montant);
}
