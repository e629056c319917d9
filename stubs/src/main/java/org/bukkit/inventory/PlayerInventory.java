// Stand-in for Bukkit's player inventory: 36 slots, the one in hand being slot 0.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private final ItemStack[] contenu = new ItemStack[36];

    public ItemStack[] getContents() { return contenu.clone(); }
    public ItemStack getItem(int _slot) { return contenu[_slot]; }
    public int getHeldItemSlot() { return 0; }

    /**
     * When full, the item is lost; Bukkit returns the leftovers.
     */
    public void addItem(ItemStack _item) {
        int vide = Arrays.asList(contenu).indexOf(null);
        if (vide >= 0) {
            contenu[vide] = _item;
        }
    }

    public void remove(ItemStack _item) {
        Arrays.asList(contenu).replaceAll(item -> _item.equals(item) ? null : item);
    }
}
