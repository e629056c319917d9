// Stand-in for Bukkit's item stack: only its meta, since the plug-in makes nothing but paper.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material _type) {}
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta _meta) { meta = _meta; }
}
