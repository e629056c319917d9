// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Bukkit's ItemMeta is an interface, not a class.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String _nom) { displayName = _nom; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> _lore) { lore = _lore; }
}
