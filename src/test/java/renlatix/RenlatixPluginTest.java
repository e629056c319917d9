/*
 * Plays scripted player lines on a fresh Serveur in a temporary folder for each test, then checks
 * the chat replies, positions, balances and paper tickets that the renlatix commands produce.
 * faire runs lines and collects what the last line's player was told; dit and position turn that
 * into assertions.
 */
package renlatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import serveur.Serveur;

class RenlatixPluginTest {
    @TempDir
    File dossier;
    Serveur serveur;

    @BeforeEach
    void demarrer() throws Exception {
        serveur = new Serveur(dossier);
        // admin creates plage while standing at 10 70 -5, the spot later checks expect, then goes
        // back to the default 0 64 0 so a teleport shows.
        faire("admin op", "admin va 10 70 -5", "admin /renlatix create plage", "admin va 0 64 0");
    }

    /** Plays the lines; gives what the player of the last line was told meanwhile. */
    List<String> faire(String... _lignes) {
        // Messages are counted from the current size, so only what this player is told during
        // these lines counts.
        List<String> messages = serveur.joueur(_lignes[_lignes.length - 1].split(" ")[0]).messages;
        int avant = messages.size();
        for (String ligne : _lignes) {
            serveur.action(ligne);
        }
        // Copied because a subList view of the live list would fail once later lines add messages.
        return List.copyOf(messages.subList(avant, messages.size()));
    }

    void dit(String _message, String... _lignes) {
        assertEquals(List.of(_message), faire(_lignes));
    }

    void position(String _joueur, double _x, double _y, double _z) {
        Location location = serveur.joueur(_joueur).getLocation();
        assertEquals(List.of(_x, _y, _z), List.of(location.getX(), location.getY(), location.getZ()));
    }

    @Test
    void usageSelonLesPermissions() {
        List<String> usage = faire("alice /renlatix");
        assertEquals("§3/renlatix buy §f<nom_du_fast_pass> §3- Pour acheter un renlatix.", usage.get(2));
        // A non-op who asks to create just gets the same usage text again.
        assertEquals(usage, faire("alice /renlatix create port"));
        assertEquals(13, faire("admin /renlatix").size());
        dit("§aplage", "admin /renlatix list");
    }

    @Test
    void createPuisAdmintp() {
        dit("§aLe Renlatix port a été créé avec succès.", "admin /renlatix create port");
        dit("§aVous venez d'être téléporté au renlatix plage", "admin /renlatix admintp plage");
        position("admin", 10, 70, -5);
        // port was made at 0 64 0, where admin stood, so this leaves plage's spot.
        faire("admin /renlatix admintp port");
        position("admin", 0, 64, 0);
    }

    @Test
    void tpDeplaceLeRenlatix() {
        // tp resets plage's spot to admin's 1 2 3; moving away first shows that the new spot is
        // used.
        dit("§aLe Renlatix plage a été modifié avec succès.", "admin va 1 2 3", "admin /renlatix tp plage");
        faire("admin va 0 0 0", "admin /renlatix admintp plage");
        position("admin", 1, 2, 3);
    }

    @Test
    void deletePuisListeVide() {
        dit("§aLe Renlatix plage vient d'être supprimé.", "admin /renlatix delete plage");
        dit("§cIl n'existe aucun renlatix", "admin /renlatix list");
    }

    @Test
    void buyDebiteLePrixEtLeTicketSansHeureSert() {
        dit("§aLe prix du renlatix plage est fixé à 25", "admin /renlatix price plage 25");
        dit("§aVous venez d'acheter le renlatix plage", "alice argent 100", "alice /renlatix buy plage");
        // 100 credited minus the price 25 leaves 75.
        assertEquals(75, Bukkit.getServicesManager().load(Economy.class).getBalance(serveur.joueur("alice")));
        var ticket = serveur.joueur("alice").getInventory().getItem(0).getItemMeta();
        assertEquals("Renlatix plage", ticket.getDisplayName());
        // With no duration set, the lore holds only the single-use line, without an end time.
        assertEquals(List.of("Vous ne pouvez utiliser qu'une seule fois ce renlatix."), ticket.getLore());
        faire("alice clic");
        position("alice", 10, 70, -5);
    }

    @Test
    void offPuisOn() {
        dit("§aLe renlatix plage est désactivé", "admin /renlatix off plage");
        dit("§cVous ne pouvez pas acheter ce renlatix pour le moment.", "alice /renlatix buy plage");
        dit("§aLe renlatix plage est activé", "admin /renlatix on plage");
        dit("§aVous venez d'acheter le renlatix plage", "alice /renlatix buy plage");
    }

    @Test
    void achatsEtFauxTicketRefuses() {
        dit("§cVous ne pouvez pas acheter ce renlatix pour le moment.", "alice /renlatix buy inconnu");
        faire("admin /renlatix price plage 25");
        // 24 is under the price of 25, so buying fails; 26 below is enough.
        dit("§cVous n'avez pas assez d'argent pour acheter ce renlatix.", "alice argent 24", "alice /renlatix buy plage");
        faire("alice argent 26", "alice /renlatix buy plage");
        // The unused ticket from the purchase above blocks a second one.
        dit("§cVous devez utiliser votre renlatix avant de pouvoir en acheter un autre.", "alice /renlatix buy plage");
        // getItemMeta returns the ticket's own meta here, so clearing its lore alters the held
        // ticket.
        serveur.joueur("alice").getInventory().getItem(0).getItemMeta().setLore(null);
        dit("§cVous devez tenir le renlatix plage dans votre main.", "alice clic");
    }

    @Test
    void renlatixRelusApresRedemarrage() throws Exception {
        // A second server on the same folder has new players, hence op again; plage must come back
        // from its saved files.
        serveur = new Serveur(dossier);
        faire("admin op", "admin /renlatix admintp plage");
        position("admin", 10, 70, -5);
    }

    @Test
    void ticketDansLeTempsTeleporteEtDisparait() {
        // 1439 minutes is 23 h 59, keeping the ticket valid.
        faire("admin /renlatix time plage 1439", "alice /renlatix buy plage", "alice va 1 1 1");
        dit("§aVous venez d'être téléporté au renlatix plage", "alice clic");
        position("alice", 10, 70, -5);
        assertNull(serveur.joueur("alice").getInventory().getItem(0));
    }

    @Test
    void timeDonneUneHeureDeFinEtLeTicketPerimeEstRepris() {
        dit("§aLa durée du renlatix plage est fixé à 1 minutes", "admin /renlatix time plage 1");
        faire("alice /renlatix buy plage");
        List<String> lore = serveur.joueur("alice").getInventory().getItem(0).getItemMeta().getLore();
        // The second lore line carries the end time as HHhMM le yyyy-MM-dd.
        assertEquals(true, lore.get(1).matches("à utiliser avant \\d\\dh\\d\\d le \\d{4}-\\d\\d-\\d\\d"));
        // getLore returns the stored list, so this makes the held ticket end at 23h59 yesterday.
        lore.set(1, "à utiliser avant 23h59 le " + LocalDate.now().minusDays(1));
        dit("§cLe renlatix plage n'est plus valide.", "alice clic");
        // Still at 0 64 0: an expired ticket does not teleport, and it is taken back below.
        position("alice", 0, 64, 0);
        assertNull(serveur.joueur("alice").getInventory().getItem(0));
    }
}
